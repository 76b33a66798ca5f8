/*
 * Starts a local HTTP server at the host and port of BelvaLor.url that records each request and
 * answers with a small JSON body. It wraps Gdx.net so TestScreen's request goes through the real
 * Net while its listener's outcome is noted and a latch is counted down. Creating TestScreen must
 * send one GET to the new-game path and end in handleHttpResponse without throwing.
 */
package test;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import belvalor.BelvaLor;
import belvalor.Harness;

public class TestScreenTest {

    @Test
    public void asksTheWebServiceAndParsesTheAnswer() throws Exception {
        Harness.start();
        // Thread-safe lists, since the server and network threads add to them while the test
        // thread reads.
        List<String> seen = new CopyOnWriteArrayList<String>();
        URL url = new URL(BelvaLor.url);
        HttpServer server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            byte[] body = "{\"game\":1}".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        CountDownLatch done = new CountDownLatch(1);
        List<String> outcome = new CopyOnWriteArrayList<String>();
        Net net = Gdx.net;
        // Passes the request on and notes how TestScreen's own listener ends.
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[] {Net.class}, (p, m, a) -> {
            if (!m.getName().equals("sendHttpRequest")) return m.invoke(net, a);
            Net.HttpResponseListener listener = (Net.HttpResponseListener) a[1];
            net.sendHttpRequest((Net.HttpRequest) a[0], new Net.HttpResponseListener() {
                public void handleHttpResponse(Net.HttpResponse response) {
                    listener.handleHttpResponse(response);
                    // Noted only after TestScreen's own listener returns, so an exception while
                    // parsing leaves no "parsed".
                    outcome.add("parsed");
                    done.countDown();
                }
                public void failed(Throwable t) {
                    listener.failed(t);
                    outcome.add("failed");
                    done.countDown();
                }
                public void cancelled() {
                    // A cancel releases the latch with no outcome, which makes the final check
                    // fail.
                    done.countDown();
                }
            });
            return null;
        });
        try {
            new TestScreen();
            assertTrue(done.await(10, TimeUnit.SECONDS));
        } finally {
            // Net and the server are restored in any case, so later tests in the same JVM see the
            // real Net and a free port.
            Gdx.net = net;
            server.stop(0);
        }
        assertEquals(List.of("GET /webservice/newgame.php"), seen);
        assertEquals(List.of("parsed"), outcome);
    }
}
