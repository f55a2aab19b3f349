/*
 * Checks that HttpByPost sends a POST through the JVM's HTTP proxy settings to a local server
 * acting as the ad controller, carries the app id in the smAppId header, and returns the value of
 * the VservAppAdsEnabled response header. It then points the proxy at a port with nothing
 * listening and expects an IOException.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

public class HTTPPostTest {

    @Test
    public void postsTheAppIdAndAnswersTheControllersAdsSwitch() throws Exception {
        Emulator.start();
        // the ad controller, on this machine: Java's proxy settings send the request for ads.example here
        HttpServer controller = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Holds the method, request URI and smAppId header; an array is used so the handler lambda
        // can write into a captured effectively final local.
        String[] seen = new String[3];
        controller.createContext("/", exchange -> {
            seen[0] = exchange.getRequestMethod();
            seen[1] = exchange.getRequestURI().toString();
            seen[2] = exchange.getRequestHeaders().getFirst("smAppId");
            exchange.getResponseHeaders().add("VservAppAdsEnabled", "true");
            // A length of -1 sends no response body, only the headers.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        controller.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        try {
            System.setProperty("http.proxyPort", String.valueOf(controller.getAddress().getPort()));
            assertEquals("true", HTTPPost.instanse().HttpByPost());
            assertEquals("POST", seen[0]);
            // Because the request goes through a proxy, the request line carries the absolute URL,
            // so the full address is seen.
            assertEquals("http://ads.example/vAppAdsController", seen[1]);
            assertEquals(ConfigValue.appId, seen[2]);

            // Binding and then closing a socket frees a local port, so connecting to it is
            // refused.
            ServerSocket closed = new ServerSocket(0, 0, java.net.InetAddress.getByName("127.0.0.1"));
            closed.close();
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
            try {
                HTTPPost.instanse().HttpByPost();
                fail("an unreachable controller");
            } catch (IOException expected) {
            }
        } finally {
            // Stopping the server and clearing both proxy properties keeps later tests in the same
            // JVM from routing through a dead proxy.
            controller.stop(0);
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
