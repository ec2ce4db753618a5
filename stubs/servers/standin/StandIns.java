// Stand-in for the servers that can't be reached here, the config server and the offers page: the
// files of a folder (stubs/www) are served on this machine by okhttp's MockWebServer, and the
// app's https requests, which go through java.net.URL, are answered from the same server.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class StandIns {
    /** The port that the string config_base_url names. */
    public static final int PORT = 8765;

    private static MockWebServer server;
    private static volatile File root;

    /** Serves the files under the folder from now on; a file that isn't there answers 404. */
    public static synchronized void serve(String folder) throws IOException {
        root = new File(folder);
        if (server != null) {
            return;
        }
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                File file = new File(root, request.getRequestUrl().encodedPath());
                if (!file.isFile()) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    String name = file.getName();
                    String type = name.endsWith(".json") ? "application/json"
                            : name.endsWith(".png") ? "image/png" : "text/html; charset=utf-8";
                    return new MockResponse().setHeader("Content-Type", type)
                            .setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(500);
                }
            }
        });
        server.start(PORT);
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return new URL("http", "localhost", PORT, url.getFile()).openConnection();
            }
        });
    }

    /** Runs the main looper, frames included, until the condition holds, for ten seconds at most. */
    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
