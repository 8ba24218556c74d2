/*
 * Stand-in for the upload server that MyApp.send_farmer_details talks to (the real one can't be
 * had here). It takes the multipart POST that the app makes, stores what came under its folder
 * (part "farmer_details" as farmers-N.json, part "image" under its file name) and answers
 * {"response_status":"success"} when farmer JSON came, {"response_status":"failure"} when not.
 *
 * Run: java stubs/upload-server/uploadserver/UploadServer.java PORT FOLDER
 */
package uploadserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

public class UploadServer {

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Upload server on port " + args[0] + ", storing in " + args[1]);
    }

    public static HttpServer start(int port, File folder) throws IOException {
        folder.mkdirs();
        AtomicInteger count = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            boolean farmers = false;
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (type != null && type.contains("boundary=")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
                // ISO-8859-1 maps every byte to one char, so offsets in the text are byte offsets.
                String text = new String(body, StandardCharsets.ISO_8859_1);
                for (int at = text.indexOf(boundary); at >= 0; ) {
                    int next = text.indexOf("\r\n" + boundary, at + boundary.length());
                    int headersEnd = text.indexOf("\r\n\r\n", at);
                    if (next < 0 || headersEnd < 0 || headersEnd > next) {
                        break;
                    }
                    String headers = text.substring(at, headersEnd);
                    byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
                    String name = value(headers, "name");
                    String file = value(headers, "filename");
                    if ("farmer_details".equals(name)
                            && new String(content, StandardCharsets.UTF_8).trim().startsWith("[")) {
                        Files.write(new File(folder, "farmers-" + count.incrementAndGet() + ".json").toPath(), content);
                        farmers = true;
                    } else if ("image".equals(name) && file != null) {
                        Files.write(new File(folder, new File(file).getName()).toPath(), content);
                    }
                    at = next + 2;
                }
            }
            reply(exchange, "{\"response_status\":\"" + (farmers ? "success" : "failure") + "\"}");
        });
        server.start();
        return server;
    }

    /** The value of name="..." in a part's headers, or null. */
    static String value(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            return null;
        }
        at += name.length() + 3;
        return headers.substring(at, headers.indexOf('"', at));
    }

    static void reply(HttpExchange exchange, String answer) throws IOException {
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
