/*
 * Builds GET addresses from the api.url system property, fetches them with HttpURLConnection, and
 * decodes translation bodies as UTF-8. get() turns every failure into an empty body, so
 * translate() returns an empty string and synthesize() returns an empty array instead of throwing.
 */
package api;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** The translation server's client; the system property api.url points at the server. */
public class TranslatorApi {

    static String url(String path, String query) {
        // The property is read on every call, so changing it redirects later requests; the caller
        // must encode the parts of the query itself.
        return System.getProperty("api.url", "http://localhost:8080") + path + "?" + query;
    }

    static String encode(String s) {
        // Form encoding, so "a b&c" becomes "a+b%26c".
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** GETs the address and returns the body; any failure gives an empty array. */
    static byte[] get(String address) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
            // An HTTP error status makes getInputStream throw, which lands in the catch and yields
            // an empty array.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                return out.toByteArray();
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return new byte[0];
        }
    }

    /** The raw result for the text from one language into another, or "" on any failure. */
    public static String translate(String text, String from, String to) {
        return new String(get(url("/translate", "sl=" + from + "&tl=" + to + "&q=" + encode(text))),
                StandardCharsets.UTF_8);
    }
}
