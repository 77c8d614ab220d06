// Stand-in for the translation and speech server the app calls (api.url setting, default http://localhost:8080).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.regex.*;

public class TranslatorServer {
    private static final String WORDS = "ik je hou aime van de jou toi het le huis maison huis domicile de la "
            + "kat chat hond chien goed bon goed bien goede bonne morgen matin dag jour water eau is est groot grand "
            + "klein petit brood pain boek livre een un en et wij nous zij elle hij il niet pas ja oui "
            + "dank merci vriend ami school école";
    private static final Map<String, Map<String, List<String>>> LISTS = new HashMap<>();

    static {
        Map<String, List<String>> nf = new HashMap<>(), fn = new HashMap<>();
        String[] w = WORDS.split(" ");
        for (int i = 0; i < w.length; i += 2) {
            nf.computeIfAbsent(w[i], k -> new ArrayList<>()).add(w[i + 1]);
            fn.computeIfAbsent(w[i + 1], k -> new ArrayList<>()).add(w[i]);
        }
        LISTS.put("nl-fr", nf);
        LISTS.put("fr-nl", fn);
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.createContext("/translate", x -> {
            Map<String, String> p = query(x);
            send(x, 200, "text/plain; charset=utf-8", translate(p.get("sl"), p.get("tl"), p.getOrDefault("q", ""))
                    .getBytes(StandardCharsets.UTF_8));
        });
        s.createContext("/speak", x -> {
            Map<String, String> p = query(x);
            try {
                Process pr = new ProcessBuilder("espeak-ng", "-v", p.getOrDefault("tl", "nl"), "--stdout", "--",
                        p.getOrDefault("q", "")).redirectError(ProcessBuilder.Redirect.DISCARD).start();
                byte[] wav = pr.getInputStream().readAllBytes();
                if (pr.waitFor() != 0) {
                    throw new IOException();
                }
                send(x, 200, "audio/wav", wav);
            } catch (Exception e) {
                send(x, 500, "text/plain", new byte[0]);
            }
        });
        s.start();
        return s;
    }

    static String translate(String sl, String tl, String text) {
        Map<String, List<String>> list = LISTS.get(sl + "-" + tl);
        if (list == null) {
            return text;
        }
        List<String> all = list.get(text.trim().toLowerCase());
        if (all != null && all.size() > 1) {
            return all.get(0) + "\n\n###dict" + String.join("\n", all);
        }
        Matcher m = Pattern.compile("\\p{L}+").matcher(text);
        StringBuilder b = new StringBuilder();
        while (m.find()) {
            List<String> t = list.get(m.group().toLowerCase());
            m.appendReplacement(b, Matcher.quoteReplacement(t == null ? m.group() : t.get(0)));
        }
        return m.appendTail(b).toString();
    }

    private static Map<String, String> query(HttpExchange x) {
        Map<String, String> p = new HashMap<>();
        String q = x.getRequestURI().getRawQuery();
        for (String kv : q == null ? new String[0] : q.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) {
                p.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    private static void send(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }
}
