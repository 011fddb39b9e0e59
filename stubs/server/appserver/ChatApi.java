// Stands in for the chat, video and idea endpoints of the app's server: old chat messages, chat
// image and audio uploads, the videos of a language and submitted ideas, all kept in memory. The
// chat messages come in through ChatServer, the socket.io stand-in.
package appserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static appserver.AppServer.TIME;
import static appserver.AppServer.msg;
import static appserver.AppServer.str;

public final class ChatApi {
    private static final Map<AppServer, ChatApi> OF = new WeakHashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>(); // userId
    private final Map<String, byte[]> files = new HashMap<>();              // path
    private final Map<String, JsonArray> videos = new HashMap<>();          // lang
    private final List<JsonObject> ideas = new ArrayList<>();

    static void register(AppServer s) {
        ChatApi api = new ChatApi();
        synchronized (OF) { OF.put(s, api); }
        s.route("getUsersOldMessage", (b, h) -> {
            AppServer.User u = s.sessionUser(h);
            if (u == null) return msg(0, "Session expired, please log in again");
            JsonObject r = msg(1, "Messages of " + u.username);
            r.add("data", api.messages(u.userId));
            return r;
        });
        s.route("uploadChatImage", (b, h) -> api.upload(s.sessionUser(h), b));
        s.route("uploadChatAudio", (b, h) -> api.upload(s.sessionUser(h), b));
        s.route("getVideos", (b, h) -> AppServer.list(api.videos(str(b, "lang"))));
        s.route("submitIdea", (b, h) -> {
            AppServer.User u = s.sessionUser(h);
            if (u == null) return msg(0, "Session expired, please log in again");
            String idea = str(b, "idea").trim();
            if (idea.isEmpty()) return msg(0, "Please write your idea");
            JsonObject stored = b.deepCopy();
            stored.addProperty("time", LocalDateTime.now().format(TIME));
            api.addIdea(stored);
            return msg(1, "Thank you " + u.name + ", we have received your idea of " + idea.length() + " characters.");
        });
    }

    /** The chat part of the server s. */
    public static ChatApi of(AppServer s) {
        synchronized (OF) { return OF.get(s); }
    }

    // ---- hooks for tests ----

    public synchronized void addVideo(String lang, String title, String description, String url) {
        JsonObject v = new JsonObject();
        JsonArray list = videos.computeIfAbsent(lang, k -> new JsonArray());
        v.addProperty("id", lang + "-" + (list.size() + 1));
        v.addProperty("title", title);
        v.addProperty("description", description);
        v.addProperty("videourl", url);
        list.add(v);
    }

    /** Every idea submitted, oldest first: the request's fields plus "time". */
    public synchronized List<JsonObject> ideas() { return new ArrayList<>(ideas); }

    /** The chat messages of userId, oldest first, as the server keeps them. */
    public synchronized JsonArray messages(String userId) {
        JsonArray a = new JsonArray();
        messages.getOrDefault(userId, List.of()).forEach(a::add);
        return a;
    }

    // ---- for ChatServer ----

    synchronized void addMessage(JsonObject m) {
        messages.computeIfAbsent(str(m, "userId"), k -> new ArrayList<>()).add(m);
    }

    synchronized byte[] file(String path) { return files.get(path); }

    private synchronized JsonArray videos(String lang) {
        return videos.getOrDefault(lang, new JsonArray()).deepCopy();
    }

    private synchronized void addIdea(JsonObject idea) { ideas.add(idea); }

    /** Keeps the Base64 "file" of body under a new path, which the chat server serves. */
    private synchronized JsonObject upload(AppServer.User u, JsonObject b) {
        if (u == null) return msg(0, "Session expired, please log in again");
        byte[] data;
        try {
            data = Base64.getDecoder().decode(str(b, "file"));
        } catch (IllegalArgumentException e) {
            return msg(0, "The file is not Base64");
        }
        if (data.length == 0) return msg(0, "The file is empty");
        String path = "chat/files/" + u.userId + "-" + (files.size() + 1) + "." + str(b, "extension");
        files.put(path, data);
        JsonObject r = msg(1, "Uploaded " + data.length + " bytes");
        r.addProperty("path", path);
        return r;
    }
}
