/*
 * Static helpers for the payment tasks: hex-encoded random and hashed strings, URL assembly, AES
 * decryption of a Base64 payload keyed from a token, and a connectivity check. decryptString takes
 * its key from sha256Truncated of the token and its IV from randomIv. Whenever any step fails, it
 * returns its input unchanged.
 */
package payment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class PaymentUtils {
    /**
     * Draws 16 random bytes, hex-encodes them to 32 characters and keeps the first 16, so the
     * result is always 16 lowercase hex characters carrying 8 random bytes.
     */
    public static String randomIv() {
        SecureRandom ranGen = new SecureRandom();
        byte[] aesKey = new byte[16];
        ranGen.nextBytes(aesKey);
        StringBuilder result = new StringBuilder();
        for (byte b : aesKey) {
            result.append(String.format("%02x", b)); //convert to hex
        }
        return 16 > result.toString().length() ? result.toString() : result.toString().substring(0, 16);
    }

    /**
     * Removes at most one trailing slash before appending the path, so 'base/' and 'base' both
     * become 'base/api/createTransaction'; null or empty input is returned unchanged.
     */
    public static String buildCreateTransactionUrl(String url) {
        if (PaymentUtils.isNotEmpty(url) && url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        if (PaymentUtils.isNotEmpty(url)) {
            url = String.format("%s/api/createTransaction", url);
        }

        return url;
    }

    /**
     * Hex-encodes the 32-byte digest into 64 characters and keeps the first length of them. For
     * example, length 32 keeps the first 16 digest bytes, and any length above 64 returns the full
     * string.
     */
    public static String sha256Truncated(String credentials, int length) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(credentials.getBytes("UTF-8"));
        byte[] hash = digest.digest();
        StringBuilder hexString = new StringBuilder();

        for (byte b : hash) {
            hexString.append(String.format("%02x", b));
        }

        return length > hexString.toString().length() ? hexString.toString() : hexString.toString().substring(0, length);
    }
    public static String decryptString(String encryptedString, String token) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] aesKey = new byte[32];
            byte[] ivBytes = new byte[16];
            String tokenTrunc = sha256Truncated(token, 32);
            String iv = randomIv();
            // The 32 hex characters are ASCII, so UTF-8 gives exactly 32 bytes and fills the whole
            // array, making an AES-256 key; the min guards keep both arraycopy calls inside the
            // fixed buffers.
            int tokenResultLength = tokenTrunc.getBytes("UTF-8").length > 32 ? 32 : tokenTrunc.getBytes("UTF-8").length;
            int resultLength = iv.getBytes("UTF-8").length > 16 ? 16 : iv.getBytes("UTF-8").length;
            System.arraycopy(tokenTrunc.getBytes("UTF-8"), 0, aesKey, 0, tokenResultLength);
            System.arraycopy(iv.getBytes("UTF-8"), 0, ivBytes, 0, resultLength);
            SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey, "AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, new IvParameterSpec(ivBytes));
            // Any failure in decoding, decrypting or slicing below is caught, including a bad
            // padding or plaintext shorter than 16 bytes.
            byte[] decryptedData = cipher.doFinal(Base64.decodeBase64(encryptedString.getBytes()));
            // The first block decrypts to filler under this random IV: 16 bytes, dropped before decoding.
            return new String(decryptedData, 16, decryptedData.length - 16, "UTF-8");
        } catch (Exception e) {
            Log.e("i", "Switch payment exception while decryptString : "+ e.toString());
        }

        // Reached only after an exception, so callers get the original Base64 text back rather
        // than null and cannot tell failure from success by the return value.
        return encryptedString;
    }


    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            // On Android Q and later, only the active network is checked for the internet
            // capability; earlier versions accept any network that reports itself connected.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities networkCapabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
                if (networkCapabilities == null) {
                    return false;
                } else {
                    return networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                }
            } else {
                for (Network net : cm.getAllNetworks()) {
                    NetworkInfo ni = cm.getNetworkInfo(net);
                    if (ni != null && ni.isConnected())
                        return true;
                }
            }
        }
        return false;
    }

    public static boolean isNotEmpty(String s) {
        // Whitespace counts as content: a single space is not empty.
        return s != null && s.length() > 0;
    }
}
