/*
 * Checks that requests reach a local server acting as HTTP proxy: first with a proxy set directly,
 * then with one read from the proxy system properties after a refresh, and last that a refresh
 * with an empty host makes requests fail.
 */
package one.tranic.t.proxy;

import static one.tranic.t.proxy.RequestWithProxyParser.*;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.*;
import org.junit.Test;

public class RequestWithProxyParserTest {
    @Test
    public void jobsGoThroughTheProxy() throws Exception {
        // Port 0 picks a free port, which is later read back for the proxy address.
        HttpServer s = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        s.createContext("/", e -> { e.sendResponseHeaders(200, 2); e.getResponseBody().write("ok".getBytes()); e.close(); });
        s.start();
        // The target uses port 1, not the server's port, so an "ok" reply shows the request went
        // through the proxy.
        String url = "http://localhost:1/", port = "" + s.getAddress().getPort();
        try {
            setCustomProxy(new Proxy(Proxy.Type.HTTP, s.getAddress()));
            assertEquals("ok", new String(openStream(url).readAllBytes()));
            assertEquals(200, openConnection(url).getResponseCode());
            System.setProperty("http.proxyHost", "localhost");
            System.setProperty("http.proxyPort", port);
            setCustomProxy(Proxy.NO_PROXY);
            refreshProxy();
            assertEquals("ok", new String(openStream(new URL(url)).readAllBytes()));
            System.setProperty("http.proxyHost", "");
            refreshProxy();
            // With the host cleared, the test expects the direct request to port 1 to fail.
            assertThrows(IOException.class, () -> openStream(url));
        } finally {
            s.stop(0);
        }
    }
}
