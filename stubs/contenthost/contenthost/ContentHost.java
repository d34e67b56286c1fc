/*
 * Stand-in for the app's content web hosts (www.studycontent.example, www.media-host.example,
 * content.example:8080, ...), which do not exist. It is an HTTP proxy on this machine: the app's
 * JVM is pointed at it with http.proxyHost/http.proxyPort, and each request for
 * http://<host>[:port]/<path> is answered with the file www/<host>/<path> beside this file
 * (404 when there is none). Repeated slashes in a path count as one. Each answer starts after
 * LATENCY_MILLIS, the round trip of a mobile network, so that a screen has drawn its first frame
 * before its first download arrives, as on a device.
 *
 * Run alone:  java stubs/contenthost/contenthost/ContentHost.java [port]   (default 8089)
 */
package contenthost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class ContentHost {
    static final int LATENCY_MILLIS = 300;

    private final HttpServer server;

    public ContentHost(File root, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(root, exchange));
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(File root, HttpExchange exchange) throws IOException {
        try {
            Thread.sleep(LATENCY_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        if (host != null && host.contains(":")) {
            host = host.substring(0, host.indexOf(':'));
        }
        String path = uri.getPath().replaceAll("/+", "/");
        File file = new File(new File(root, String.valueOf(host)), path);
        boolean found = !path.contains("..") && file.isFile();
        byte[] body = found ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.sendResponseHeaders(found ? 200 : 404, found ? body.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Starts the host on a free port of this machine and points this JVM's HTTP proxy at it. */
    public static ContentHost startAsProxy() throws IOException {
        ContentHost host = new ContentHost(new File("stubs/contenthost/www"), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(host.port()));
        return host;
    }

    public static void main(String[] args) throws IOException {
        File root = new File("stubs/contenthost/www");
        ContentHost host = new ContentHost(root, args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("content host on 127.0.0.1:" + host.port() + " serving " + root);
    }
}
