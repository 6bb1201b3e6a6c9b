/*
 * Plain stand-in for the SDKs' servers, for running the app on this machine; not the real service.
 * POST <base>/app/e answers {"code":0} and prints the events (the body un-XOR'd with the secret
 * key); POST <base>/app/config answers with the text of the config file.
 * Usage: java -cp target/classes server.StandInServer <port> <secret key> <config json file>
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class StandInServer {

    public static void main(String[] args) throws IOException {
        int port = Integer.parseInt(args[0]);
        byte[] key = args[1].getBytes(StandardCharsets.UTF_8);
        Path config = Path.of(args[2]);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (path.endsWith("/app/e")) {
                for (int i = 0; i < body.length; i++) {
                    body[i] ^= key[i % key.length];
                }
                System.out.println("events (X-Tag " + exchange.getRequestHeaders().getFirst("X-Tag") + "): "
                        + new String(body, StandardCharsets.UTF_8));
                answer(exchange, 200, "{\"code\":0}".getBytes(StandardCharsets.UTF_8));
            } else if (path.endsWith("/app/config")) {
                System.out.println("config request: " + new String(body, StandardCharsets.UTF_8));
                answer(exchange, 200, Files.readAllBytes(config));
            } else {
                answer(exchange, 404, new byte[0]);
            }
        });
        server.start();
        System.out.println("stand-in server on http://" + server.getAddress().getHostString() + ":" + port + "/");
    }

    private static void answer(HttpExchange exchange, int status, byte[] text) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, text.length == 0 ? -1 : text.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(text);
        }
    }
}
