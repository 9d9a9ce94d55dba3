package one.tranic.t.proxy;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class ProxyConfigReader {
    /**
     * Reads http.proxyHost and http.proxyPort at each call; no host gives NO_PROXY.
     */
    public static Proxy getProxy() {
        String host = System.getProperty("http.proxyHost");
        if (host == null || host.isEmpty()) return Proxy.NO_PROXY;
        // A missing or non-numeric port falls back to 80.
        int port = Integer.getInteger("http.proxyPort", 80);
        // The host is not resolved here.
        return new Proxy(Proxy.Type.HTTP, InetSocketAddress.createUnresolved(host, port));
    }
}
