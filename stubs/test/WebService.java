package test;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the game's web service, which is not rebuilt here: listens on loopback on the port
 * given as its argument (default 8080, where BelvaLor.url points) and answers
 * GET /webservice/newgame.php with a new game number, counting up; anything else gets 404.
 * Run it with: java stubs/test/WebService.java [port]
 */
public class WebService {

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        AtomicInteger games = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String method = exchange.getRequestMethod(), path = exchange.getRequestURI().getPath();
            boolean found = method.equals("GET") && path.equals("/webservice/newgame.php");
            byte[] body = (found ? "{\"game\":" + games.incrementAndGet() + "}" : "not found")
                    .getBytes(StandardCharsets.UTF_8);
            System.out.println(method + " " + path + " -> " + (found ? 200 : 404));
            exchange.getResponseHeaders().set("Content-Type", found ? "application/json" : "text/plain");
            exchange.sendResponseHeaders(found ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("web service stand-in on http://localhost:" + port);
    }
}
