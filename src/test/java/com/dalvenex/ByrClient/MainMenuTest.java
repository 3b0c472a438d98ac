/*
 * Tests MainMenuView as a logged-in user. openMenu logs in, fetches the forum's main page through
 * NetClient and passes the HTML as the mainpageHtmlStr extra. Each test then clicks toolbar cells,
 * top-ten rows or dialog buttons, or sends menu and back keys. It reads the resulting activity,
 * dialog or toast through Robolectric shadows. The search helper chains three dialogs (the toolbar
 * cell, the choice list, then the text query) and idles so queued work runs before anything is
 * asserted.
 */
package com.dalvenex.ByrClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.dalvenex.ByrClient.Article.OneArticleActivity;
import com.dalvenex.ByrClient.Board.BoardActivity;
import com.dalvenex.ByrClient.mail.MailListActivity;
import com.dalvenex.ByrClient.net.NetClient;
import com.netqin.ByrClient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainMenuTest extends ForumTestBase {
    static MainMenuView openMenu() {
        // Logging in must come first: the forum answers the main page "/" with 403 when the
        // request carries no session.
        login("alice", "alice123");
        Intent intent = new Intent(app(), MainMenuView.class);
        intent.putExtra("mainpageHtmlStr", NetClient.fetch(app(), "http://m.byr.cn/?m=0108"));
        return Robolectric.buildActivity(MainMenuView.class, intent).setup().get();
    }

    private static String started() {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each call reads the
        // next start in order.
        return shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void toolbarOpensEachScreen() {
        MainMenuView menu = openMenu();
        GridView toolbar = menu.findViewById(R.id.GridView_toolbar);
        // The position argument picks the cell: 0 is the section list, 1 is the mailbox, 2 is the
        // user's profile, 3 is favourites and 4 is search.
        toolbar.performItemClick(null, 0, 0);
        assertEquals(ClientSecViewActivity.class.getName(), started());
        toolbar.performItemClick(null, 1, 1);
        Intent mail = shadowOf(app()).getNextStartedActivity();
        assertEquals(MailListActivity.class.getName(), mail.getComponent().getClassName());
        // The mailbox opens at page 1, and the profile is queried for the logged-in id.
        assertEquals(1, mail.getIntExtra("p", 0));
        toolbar.performItemClick(null, 2, 2);
        Intent profile = shadowOf(app()).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("alice", profile.getStringExtra("queryid"));
        toolbar.performItemClick(null, 3, 3);
        assertEquals(FavorateActivity.class.getName(), started());
        toolbar.performItemClick(null, 4, 4);
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(search.isShowing());
        // The search dialog offers two choices, user and board.
        assertEquals(2, search.getListView().getAdapter().getCount());
    }

    @Test
    public void topTenRowOpensThatArticle() {
        MainMenuView menu = openMenu();
        ListView topTen = menu.findViewById(R.id.toptenlist);
        // Row 1 is the second-ranked article, and the intent must carry that same entry's board
        // and href and start at page 1.
        topTen.performItemClick(null, 1, 1);
        Intent article = shadowOf(app()).getNextStartedActivity();
        assertEquals(OneArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(menu.data.topTen[1].board, article.getStringExtra("board"));
        assertEquals(menu.data.topTen[1].href, article.getStringExtra("href"));
        assertEquals(1, article.getIntExtra("p", 0));
    }

    @Test
    public void menuKeyShowsTheOptionsGridAndClosesIt() {
        MainMenuView menu = openMenu();
        // onKeyDown is called directly rather than dispatched through the window.
        menu.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        Dialog options = ShadowDialog.getLatestDialog();
        GridView grid = options.findViewById(R.id.gridview);
        grid.performItemClick(null, 0, 0);
        // Each toast or dialog check reads only the latest one, so every check follows its own
        // click: cell 0 starts a VIEW intent, cell 2 toasts the version, cell 1 shows help and
        // cell 3 shows thanks.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app()).getNextStartedActivity().getAction());
        grid.performItemClick(null, 2, 2);
        assertEquals(menu.getString(R.string.version), ShadowToast.getTextOfLatestToast());
        grid.performItemClick(null, 1, 1);
        assertEquals(menu.getString(R.string.help_title), shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        grid.performItemClick(null, 3, 3);
        assertEquals(menu.getString(R.string.thanks_title), shadowOf(ShadowDialog.getLatestDialog()).getTitle());

        // The options grid is shown as the activity's managed dialog 2.
        assertTrue(shadowOf(menu).getDialogById(2) != null);
        // Pressing menu while the grid has focus closes it.
        options.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        // the grid is removed, so the next menu key builds it anew
        assertEquals(null, shadowOf(menu).getDialogById(2));
    }

    private static AlertDialog exitDialog(MainMenuView menu) {
        // Each back press shows the exit dialog again, so each button is tested on a fresh lookup.
        menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void backKeyOffersLogoutExitAndCancel() {
        MainMenuView menu = openMenu();
        // Cancel keeps the menu open.
        exitDialog(menu).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(menu.isFinishing());
        // The neutral button exits and keeps the session cookie.
        exitDialog(menu).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(menu.isFinishing());
        assertTrue(cookie().startsWith("nforum[UTMPUSERID]=alice"));

        // A new menu is opened because the first one is already finishing.
        MainMenuView again = openMenu();
        // The positive button logs out: the menu finishes and the cookie is cleared.
        exitDialog(again).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(again.isFinishing());
        assertEquals("", cookie());
    }

    /** Search from the toolbar: picks `choice` (0 user, 1 board), types `text` and confirms. */
    private static void search(MainMenuView menu, int choice, String text) {
        ((GridView) menu.findViewById(R.id.GridView_toolbar)).performItemClick(null, 4, 4);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, choice, choice);
        // After the choice is picked, the latest dialog is the text query, whose custom view is
        // the EditText.
        AlertDialog query = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) shadowOf(query).getView()).setText(text);
        query.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the confirm button run before the caller asserts.
        idle();
    }

    @Test
    public void boardSearchIgnoresCaseOrSaysNotFound() {
        MainMenuView menu = openMenu();
        // "jAVA" finds the board regardless of case, and the intent carries the board's own
        // spelling "Java".
        search(menu, 1, "jAVA");
        Intent board = shadowOf(app()).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("Java", board.getStringExtra("board"));
        assertEquals(1, board.getIntExtra("p", 0));
        search(menu, 1, "NoSuchBoard");
        assertEquals(menu.getString(R.string.board_not_found), ShadowToast.getTextOfLatestToast());
        // No activity is started for an unknown board, and the earlier intent was already taken,
        // so the queue is empty.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void userSearchOpensTheProfile() throws Exception {
        MainMenuView menu = openMenu();
        search(menu, 0, "bob");
        UserProfileActivity profile = open(shadowOf(app()).getNextStartedActivity());
        // The profile loads after the activity opens, so the test waits for the loading dialog to
        // close before reading it.
        waitUntil(() -> !profile.loadingDialog.isShowing());
        assertEquals("bob", profile.profile.userId);
        assertEquals(menu.getString(R.string.user_found),
                ((android.widget.TextView) profile.findViewById(R.id.tips)).getText().toString());
    }
}
