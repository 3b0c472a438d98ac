/*
 * Checks where SplashActivity leads: to LoginActivity when no cookie is stored, to MainMenuView
 * after a login, and to NetWorkFailedActivity when its fetch cannot connect.
 */
package com.dalvenex.ByrClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends ForumTestBase {
    @Test
    public void noCookieGoesToLoginAfterTheSplash() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper's clock is advanced by 1500 ms so that a delayed start can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void storedCookieOpensTheMainMenu() throws Exception {
        login("alice", "alice123");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = nextStarted();
        assertEquals(MainMenuView.class.getName(), next.getComponent().getClassName());
        MainMenuView menu = open(next);
        assertEquals("alice", menu.data.userId);
    }

    @Test
    public void failedFetchShowsTheNetworkFailedScreen() throws Exception {
        login("alice", "alice123");
        int closed;
        // A server socket is opened on a free port and closed at once, which yields a port number
        // that is most likely not listening.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Pointing the HTTP proxy at that closed port makes the splash screen's fetch fail to
        // connect.
        System.setProperty("http.proxyPort", String.valueOf(closed));
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(NetWorkFailedActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
