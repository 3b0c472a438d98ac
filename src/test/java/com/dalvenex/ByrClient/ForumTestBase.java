package com.dalvenex.ByrClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalvenex.ByrClient.net.NetClient;
import com.dalvenex.util.PrefsHelper;

import com.sun.net.httpserver.HttpServer;

import forum.ForumServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Runs each test against a freshly seeded forum stand-in, reached through the proxy setting. */
@RunWith(RobolectricTestRunner.class)
public abstract class ForumTestBase {
    protected ForumServer forum;
    private HttpServer other;

    @Before
    public void startForum() throws Exception {
        forum = ForumServer.start().useAsProxy();
    }

    @After
    public void stopForum() {
        forum.stop();
        if (other != null) {
            other.stop(0);
        }
    }

    /** Points the proxy at a server that answers every address with this page, as a changed site would. */
    protected void serve(String page) throws IOException {
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", ex -> {
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        other.start();
        System.setProperty("http.proxyPort", String.valueOf(other.getAddress().getPort()));
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper while worker threads finish, until done holds (10 s at most). */
    protected static void waitUntil(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 400 && !ok; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
            Thread.sleep(25);
            ok = done.getAsBoolean();
        }
        assertTrue("timed out", ok);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and returns its intent. */
    protected static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Creates and shows the activity that an intent names, as the host would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void login(String id, String password) {
        assertTrue(NetClient.login(id, password, app()));
    }

    protected static String cookie() {
        return new PrefsHelper(app()).get("cookie", "");
    }
}
