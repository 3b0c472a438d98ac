/*
 * Drives LoginActivity under Robolectric. Each test builds a fresh activity with form, fills the
 * name and password fields, and clicks submit or the guest button. It then checks the toast,
 * whether the activity finishes, the stored cookie and preferences, and which activity is started
 * next. The successful login also opens the started MainMenuView to check what the main page
 * shows.
 */
package com.dalvenex.ByrClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvenex.util.PrefsHelper;
import com.netqin.ByrClient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ForumTestBase {
    private LoginActivity form(String name, String password) {
        // setup() runs the activity through create, start and resume first, so the field views
        // exist before they are filled.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.usernameField.setText(name);
        login.passwordField.setText(password);
        return login;
    }

    private static void submit(LoginActivity login) {
        login.findViewById(R.id.login_submit).performClick();
    }

    @Test
    public void emptyNameOrPasswordIsRefusedWithAToast() {
        LoginActivity login = form("", "alice123");
        submit(login);
        assertEquals(login.getString(R.string.emptyname_toast), ShadowToast.getTextOfLatestToast());
        // Once the name is filled, the same form is refused for the empty password with its own
        // toast.
        login.usernameField.setText("alice");
        login.passwordField.setText("");
        submit(login);
        assertEquals(login.getString(R.string.emptypwd_toast), ShadowToast.getTextOfLatestToast());
        // Neither refused submit leaves a cookie behind.
        assertEquals("", cookie());
    }

    @Test
    public void wrongPasswordFailsAndTheFormStays() throws Exception {
        LoginActivity login = form("alice", "wrong");
        login.rememberCheck.setChecked(false);
        submit(login);
        String failed = login.getString(R.string.login_fail);
        // The failure toast comes after the click returns, so the test polls for it instead of
        // reading the toast at once.
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertEquals("", cookie());
        // The stored username reads back as an empty string, not the "?" default, so the key is
        // present but blank.
        assertEquals("", new PrefsHelper(login).get("username", "?"));
    }

    @Test
    public void rightPasswordStoresTheCookieAndOpensTheMainMenu() throws Exception {
        LoginActivity login = form("alice", "alice123");
        submit(login);
        Intent next = nextStarted();
        assertTrue(login.isFinishing());
        // The cookie begins with the user-id pair that the forum's login response sets for alice.
        assertTrue(cookie().startsWith("nforum[UTMPUSERID]=alice;"));
        // The remember box is left untouched here, and the password is still stored.
        assertEquals("alice123", new PrefsHelper(login).get("pwd", ""));

        MainMenuView menu = open(next);
        assertEquals("alice", ((TextView) menu.findViewById(R.id.user)).getText().toString());
        // The expected value is alice's seeded registration date.
        assertEquals("2019-09-01", ((TextView) menu.findViewById(R.id.numofpost)).getText().toString());
        // the stand-in ranks its articles by posts: the six-post article first, ten rows in all
        ListView topTen = menu.findViewById(R.id.toptenlist);
        assertEquals(10, topTen.getAdapter().getCount());
        assertEquals("Java", menu.data.topTen[0].board);
        // Each row's content joins the 1-based rank, "|", the title and the author in parentheses.
        assertEquals("1|Java入门(alice)", ((java.util.Map<?, ?>) topTen.getAdapter().getItem(0)).get("content"));
    }

    @Test
    public void guestButtonOpensTheSectionList() throws Exception {
        LoginActivity login = form("", "");
        // The guest button ignores the empty fields and opens the section list without logging in,
        // so no cookie is stored.
        login.findViewById(R.id.guest_submit).performClick();
        assertEquals(ClientSecViewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", cookie());
    }
}
