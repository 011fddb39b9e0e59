// Stands in for the chat server, which can't be had: a small socket.io (Engine.IO 4, websocket
// transport only) server on 127.0.0.1 that relays chat messages between a user's app and support,
// keeping them in ChatApi, and serves the uploaded chat files over plain HTTP GET. No socket.io
// server package is served here, so the protocol is written out: the websocket handshake and
// frames, then Engine.IO open/ping and socket.io connect/event packets.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static appserver.AppServer.TIME;
import static appserver.AppServer.str;

public final class ChatServer {
    /** A connected app (status "online") or support desk (status "support"). */
    private static final class Client {
        final Socket socket; final String userId, status;
        Client(Socket socket, String userId, String status) { this.socket = socket; this.userId = userId; this.status = status; }
    }

    private final ServerSocket server;
    private final ChatApi api;
    private final List<Client> clients = new CopyOnWriteArrayList<>();

    private ChatServer(AppServer app) throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        api = ChatApi.of(app);
    }

    /** Binds a free port and starts serving, keeping messages and files in app's ChatApi. */
    public static ChatServer start(AppServer app) {
        try {
            ChatServer chat = new ChatServer(app);
            daemon(chat::acceptLoop);
            return chat;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String url() { return "http://127.0.0.1:" + server.getLocalPort() + "/"; }

    public void stop() {
        try {
            server.close();
            for (Client c : clients) c.socket.close();
        } catch (IOException ignored) {
        }
    }

    /** Support answers userId: the message is kept and relayed to that user's apps. */
    public void supportSays(String userId, String text) {
        JsonObject m = new JsonObject();
        m.addProperty("userId", userId);
        m.addProperty("message", text);
        m.addProperty("msgContentType", 1);
        relay(m, true);
    }

    // ---- relay ----

    /** Keeps m as delivered and sends it to the other side: support's desks, or the user's apps. */
    private void relay(JsonObject m, boolean fromSupport) {
        if (str(m, "id").isEmpty()) m.addProperty("id", UUID.randomUUID().toString());
        if (str(m, "time").isEmpty()) m.addProperty("time", LocalDateTime.now().format(TIME));
        m.addProperty("fromSupport", fromSupport);
        m.addProperty("messStatus", 1);
        api.addMessage(m);
        JsonArray packet = new JsonArray();
        packet.add("new message");
        packet.add(m);
        for (Client c : clients) {
            boolean desk = "support".equals(c.status);
            if (fromSupport ? !desk && c.userId.equals(str(m, "userId")) : desk) send(c, "42" + packet);
        }
    }

    // ---- HTTP and websocket ----

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "chat-server");
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                daemon(() -> serve(s));
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void serve(Socket s) {
        Client client = null;
        try (s) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            String[] request = line(in).split(" ");
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (String h = line(in); !h.isEmpty(); h = line(in)) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim(), h.substring(colon + 1).trim());
            }
            String path = request.length > 1 ? request[1] : "/";
            if (!"websocket".equalsIgnoreCase(headers.get("Upgrade"))) {
                serveFile(s.getOutputStream(), path.substring(1));
                return;
            }
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest(
                    (headers.get("Sec-WebSocket-Key") + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8)));
            s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            client = new Client(s, String.valueOf(headers.get("userId")), String.valueOf(headers.get("status")));
            clients.add(client);
            // No "2" ping is ever sent and no pingTimeout is kept, unlike an Engine.IO 4 server,
            // which pings every pingInterval and drops a client that doesn't answer "3" in time.
            send(client, "0{\"sid\":\"" + UUID.randomUUID() + "\",\"upgrades\":[],\"pingInterval\":25000,"
                    + "\"pingTimeout\":60000,\"maxPayload\":1000000}");
            for (String text = frame(in, client); text != null; text = frame(in, client)) packet(client, text);
        } catch (Exception gone) {
            // the connection ends
        } finally {
            if (client != null) clients.remove(client);
        }
    }

    private void serveFile(OutputStream out, String path) throws IOException {
        byte[] data = api.file(path);
        String head = data == null ? "HTTP/1.1 404 Not Found\r\nContent-Length: 0\r\n\r\n"
                : "HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + data.length + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.UTF_8));
        if (data != null) out.write(data);
        out.flush();
    }

    /** One Engine.IO packet from the client: "40" connects to "/", "42[event, data]" is an event. */
    private void packet(Client c, String text) {
        if (text.startsWith("40")) {
            // Any 40 is answered as a connect to "/"; socket.io names the namespace asked for in
            // its reply, or answers with a 44 packet when that namespace doesn't exist.
            send(c, "40{\"sid\":\"" + UUID.randomUUID() + "\"}");
        } else if (text.startsWith("42")) {
            // Acknowledgement ids (42<id>[...]) aren't read here and no 43 answer is ever sent, as
            // socket.io would do for an event that asks for one.
            JsonArray event = JsonParser.parseString(text.substring(2)).getAsJsonArray();
            JsonElement data = event.size() > 1 ? event.get(1) : null;
            if ("message".equals(event.get(0).getAsString()) && data != null && data.isJsonObject()) {
                JsonObject m = data.getAsJsonObject().deepCopy();
                boolean desk = "support".equals(c.status);
                if (!desk) m.addProperty("userId", c.userId);
                relay(m, desk);
            }
        }
    }

    private static String line(InputStream in) throws IOException {
        StringBuilder b = new StringBuilder();
        for (int ch = in.read(); ch != '\n'; ch = in.read()) {
            if (ch < 0) throw new IOException("closed");
            if (ch != '\r') b.append((char) ch);
        }
        return b.toString();
    }

    /** The next text frame's payload (answering pings), or null when the client closes. */
    private String frame(DataInputStream in, Client c) throws IOException {
        // A text frame with FIN clear is returned as if it were whole, and continuation and binary
        // frames are skipped; a websocket server joins fragments into one message.
        while (true) {
            int b0 = in.readUnsignedByte(), b1 = in.readUnsignedByte();
            long len = b1 & 0x7F;
            if (len == 126) len = in.readUnsignedShort();
            else if (len == 127) len = in.readLong();
            byte[] mask = new byte[4];
            if ((b1 & 0x80) != 0) in.readFully(mask);
            byte[] payload = new byte[(int) len];
            in.readFully(payload);
            for (int i = 0; i < payload.length; i++) payload[i] ^= mask[i % 4];
            int opcode = b0 & 0x0F;
            // No close frame is sent back before the connection ends, unlike a websocket server,
            // which answers a close frame with one of its own.
            if (opcode == 8) return null;
            if (opcode == 9) write(c, 0x8A, payload);
            if (opcode == 1) return new String(payload, StandardCharsets.UTF_8);
        }
    }

    private void send(Client c, String text) {
        try {
            write(c, 0x81, text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException gone) {
            clients.remove(c);
        }
    }

    private static void write(Client c, int head, byte[] payload) throws IOException {
        synchronized (c) {
            OutputStream out = c.socket.getOutputStream();
            out.write(head);
            if (payload.length < 126) {
                out.write(payload.length);
            } else if (payload.length < 65536) {
                out.write(126);
                out.write(payload.length >> 8);
                out.write(payload.length & 0xFF);
            } else {
                out.write(127);
                for (int shift = 56; shift >= 0; shift -= 8) out.write((int) ((long) payload.length >> shift) & 0xFF);
            }
            out.write(payload);
            out.flush();
        }
    }
}
