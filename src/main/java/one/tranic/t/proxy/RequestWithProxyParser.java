/*
 * Opens HTTP connections and input streams through one shared static proxy, which is read from
 * ProxyConfigReader at class load and can later be replaced or re-read; each request uses
 * whichever proxy is current when called.
 */
package one.tranic.t.proxy;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;

public class RequestWithProxyParser {
    private static Proxy proxy = ProxyConfigReader.getProxy();

    public static void setCustomProxy(Proxy proxy) {
        RequestWithProxyParser.proxy = proxy;
    }

    public static void refreshProxy() {
        RequestWithProxyParser.proxy = ProxyConfigReader.getProxy();
    }

    public static HttpURLConnection openConnection(String url) throws IOException {
        return openConnection(new URL(url));
    }

    public static HttpURLConnection openConnection(URL url) throws IOException {
        // The cast throws ClassCastException for protocols such as file or jar that do not yield
        // an HttpURLConnection.
        return (HttpURLConnection) url.openConnection(proxy);
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openConnection(proxy).getInputStream();
    }

    public static InputStream openStream(String url) throws IOException {
        return openStream(new URL(url));
    }
}
