/*
 * Exercises the mail screens against the seeded forum data. openMailbox builds MailListActivity
 * for a page and waits for its loading dialog. openMail clicks a row and opens the OneMail that
 * starts. act picks reply or delete from the mail's dialog, and compose and send fill
 * PostAndReMailActivity and submit it. Tests switch users with login between steps so each mailbox
 * is read by its owner, and several tests change the data by sending or deleting and then read it
 * back from a freshly opened mailbox.
 */
package com.dalvenex.ByrClient.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import com.dalvenex.ByrClient.ForumTestBase;
import com.dalvenex.ByrClient.net.NetClient;
import com.dalvenex.util.PrefsHelper;
import com.netqin.ByrClient.R;

import java.net.URLDecoder;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MailTest extends ForumTestBase {
    static MailListActivity openMailbox(int page) throws Exception {
        Intent intent = new Intent(app(), MailListActivity.class).putExtra("p", page);
        MailListActivity box = Robolectric.buildActivity(MailListActivity.class, intent).setup().get();
        // The list fills after the activity opens, so callers only get the box once its loading
        // dialog has closed.
        waitUntil(() -> !box.loadingDialog.isShowing());
        return box;
    }

    static OneMail openMail(MailListActivity box, int row) throws Exception {
        ((ListView) box.findViewById(R.id.maillist)).performItemClick(null, row, row);
        OneMail mail = open(shadowOf(app()).getNextStartedActivity());
        // The mail body loads after opening, and tests read it only after its loading dialog
        // closes.
        waitUntil(() -> !mail.loadingDialog.isShowing());
        return mail;
    }

    /** Taps the mail and picks `action` (0 reply, 1 delete). */
    static void act(OneMail mail, int action) {
        ((ListView) mail.findViewById(R.id.onemail)).performItemClick(null, 0, 0);
        // Tapping the mail shows a list dialog, and the action index picks from it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, action, action);
    }

    static PostAndReMailActivity compose(Intent intent, String to, String title, String content) {
        PostAndReMailActivity composer = Robolectric.buildActivity(PostAndReMailActivity.class, intent).setup().get();
        composer.idView.setText(to);
        composer.titleInput.setText(title);
        composer.contentInput.setText(content);
        // Submitting is left to the caller to check: it may be refused with a toast or sent
        // asynchronously.
        composer.findViewById(R.id.post_submit).performClick();
        return composer;
    }

    static Intent newMail() {
        // A blank compose form: no recipient, title or quoted content, posting to /mail/send.
        return new Intent(app(), PostAndReMailActivity.class).putExtra("id", "").putExtra("href", "/mail/send")
                .putExtra("title", "").putExtra("bundlecontent", "");
    }

    static String send(Intent intent, String to, String title, String content) throws Exception {
        PostAndReMailActivity composer = compose(intent, to, title, content);
        // send waits until the composer finishes and returns the latest toast, which reports
        // success or failure.
        waitUntil(composer::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void mailboxListsNumberedRowsAndPages() throws Exception {
        login("alice", "alice123");
        MailListActivity first = openMailbox(1);
        // alice's seed holds seven mails, five a page, so page 1 shows five and page 2 shows two.
        assertEquals(5, first.mails.itemCount);
        MailEntry newest = first.mails.items[0];
        // Each seeded mail is inserted at the front, so 来信7 comes first. It is from bob because 7
        // is odd.
        assertEquals("来信7", newest.title);
        assertEquals("bob", newest.author);
        // Seeded numbers share one counter with the posts: 18 post ids come first, so alice's
        // mails are numbered 19 to 25, and 来信7 is 25.
        assertEquals("25", newest.mailNumber);
        Map<?, ?> row = (Map<?, ?>) ((ListView) first.findViewById(R.id.maillist)).getAdapter().getItem(0);
        // Row titles are prefixed with the 1-based position and a dot, and the row text is
        // "author|date".
        assertEquals("1.来信7", row.get("ItemTitle"));
        assertEquals("bob|" + newest.date, row.get("ItemText"));
        assertEquals(2, first.mails.nextPage);
        first.findViewById(R.id.first).performClick();
        // On the first page, the first-page button only toasts.
        assertEquals(first.getString(R.string.nofirst), ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.next).performClick();
        // The next button starts the mailbox at page 2.
        assertEquals(2, shadowOf(app()).getNextStartedActivity().getIntExtra("p", 0));

        MailListActivity last = openMailbox(2);
        assertEquals(2, last.mails.itemCount);
        assertEquals(1, last.mails.prevPage);
        last.findViewById(R.id.end).performClick();
        // On the last page, both the end and next buttons only toast.
        assertEquals(last.getString(R.string.noend), ShadowToast.getTextOfLatestToast());
        last.findViewById(R.id.next).performClick();
        assertEquals(last.getString(R.string.nonext), ShadowToast.getTextOfLatestToast());
        last.findViewById(R.id.postnew).performClick();
        Intent composer = shadowOf(app()).getNextStartedActivity();
        assertEquals(PostAndReMailActivity.class.getName(), composer.getComponent().getClassName());
        // The new-mail button opens a blank composer aimed at /mail/send.
        assertEquals("/mail/send", composer.getStringExtra("href"));
        MailListActivity back = openMailbox(1);
        back.findViewById(R.id.back).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void mailboxPastNinePagesKeepsItsPageNumbers() throws Exception {
        login("alice", "alice123");
        for (int i = 1; i <= 45; i++) {
            // The posts carry alice's session and name carol as recipient.
            assertTrue(NetClient.post(app(), "id=carol&title=t" + i + "&content=c", "/mail/send"));
        }
        // 46 mails, five a page
        login("carol", "carol789");
        MailListActivity first = openMailbox(1);
        assertEquals(2, first.mails.nextPage);
        first.findViewById(R.id.end).performClick();
        // With 46 mails the last page is (46 + 4) / 5 = 10, so the end button must carry the
        // two-digit page 10.
        assertEquals(10, shadowOf(app()).getNextStartedActivity().getIntExtra("p", 0));
    }

    @Test
    public void emptyMailboxClosesTheLoadingDialog() throws Exception {
        login("carol", "carol789");
        // carol's only seeded mail is deleted, leaving her inbox empty.
        assertTrue(NetClient.post(app(), "", "/mail/delete/" + openMailbox(1).mails.items[0].mailNumber));
        MailListActivity empty = openMailbox(1);
        // An empty inbox is reported with the net_wrong toast, and openMailbox still returning
        // shows the loading dialog was closed.
        assertEquals(empty.getString(R.string.net_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mailShowsHeaderAndBody() throws Exception {
        login("alice", "alice123");
        // Row 1 is the second-newest mail, 来信6, sent by carol because 6 is even.
        OneMail mail = openMail(openMailbox(1), 1);
        assertEquals("来信6", mail.title);
        assertEquals("第6封信\n祝好", mail.contentLoader.content);
        Map<?, ?> row = (Map<?, ?>) ((ListView) mail.findViewById(R.id.onemail)).getAdapter().getItem(0);
        // The header row joins the title, a newline, then "author|date".
        assertEquals("来信6\ncarol|" + mail.date, row.get("ItemTitle"));
        act(mail, 0);
        assertEquals(PostAndReMailActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void writtenMailReachesTheRecipient() throws Exception {
        login("alice", "alice123");
        PostAndReMailActivity empty = compose(newMail(), "bob", "", "内容");
        // A blank subject is refused first, then a blank body.
        assertEquals(empty.getString(R.string.emptysubject), ShadowToast.getTextOfLatestToast());
        empty = compose(newMail(), "bob", "标题", "");
        assertEquals(empty.getString(R.string.emptycontent), ShadowToast.getTextOfLatestToast());
        // A blank recipient also gives the emptycontent toast, and no refused form finishes the
        // composer.
        empty = compose(newMail(), "", "标题", "内容");
        assertEquals(empty.getString(R.string.emptycontent), ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        // The forum answers a send to an unknown id with 404, which the composer reports as
        // postmail_fail.
        assertEquals(app().getString(R.string.postmail_fail), send(newMail(), "nobody", "标题", "内容"));
        assertEquals(app().getString(R.string.postmail_ok), send(newMail(), "bob", "周末", "一起吃饭"));
        login("bob", "bob456");
        // New mail is inserted at the front of the inbox, so bob's first row is the one just sent.
        MailEntry got = openMailbox(1).mails.items[0];
        assertEquals("周末", got.title);
        assertEquals("alice", got.author);
    }

    @Test
    public void sentFormCarriesTheBackupFlagOnlyWhenChecked() {
        PostAndReMailActivity composer = Robolectric.buildActivity(PostAndReMailActivity.class, newMail()).setup().get();
        composer.idView.setText("bob");
        composer.titleInput.setText("t");
        composer.contentInput.setText("c");
        composer.backupCheckBox.setChecked(false);
        // Calling the listener directly with a null view lets the test read the postContent it
        // builds.
        new MailPostClickListener(composer).onClick(null);
        assertTrue(composer.postContent.startsWith("id=bob&title=t&content=c\n"));
        assertFalse(composer.postContent.contains("&backup=on"));
        composer.backupCheckBox.setChecked(true);
        new MailPostClickListener(composer).onClick(null);
        // The backup flag, when checked, is appended at the very end.
        assertTrue(composer.postContent.endsWith("&backup=on"));
    }

    @Test
    public void replyQuotesTheMailAndReachesItsAuthor() throws Exception {
        login("bob", "bob456");
        // bob's seeded inbox holds only alice's "你好" mail, so row 0 is that mail.
        OneMail mail = openMail(openMailbox(1), 0);
        act(mail, 0);
        Intent reply = shadowOf(app()).getNextStartedActivity();
        assertEquals("alice", reply.getStringExtra("id"));
        assertEquals("Re:你好", reply.getStringExtra("title"));
        // a one-line mail quotes no line, only its header
        assertEquals("\n【 在 alice 的大作中提到: 】\n: ...................\n",
                URLDecoder.decode(reply.getStringExtra("bundlecontent"), "utf-8"));
        // The reply goes back to alice with the Re: title carried over.
        assertEquals(app().getString(R.string.postmail_ok), send(reply, "alice", "Re:你好", "好的"));

        login("alice", "alice123");
        MailEntry got = openMailbox(1).mails.items[0];
        assertEquals("Re:你好", got.title);
        assertEquals("bob", got.author);
    }

    @Test
    public void deleteRemovesTheMailOrReportsFailure() throws Exception {
        login("alice", "alice123");
        OneMail mail = openMail(openMailbox(1), 0);
        // Deleting the newest mail, 来信7, makes 来信6 the first row.
        act(mail, 1);
        waitUntil(mail::isFinishing);
        assertEquals(mail.getString(R.string.del_ok), ShadowToast.getTextOfLatestToast());
        assertEquals("来信6", openMailbox(1).mails.items[0].title);

        OneMail again = openMail(openMailbox(1), 0);
        // A blank stored cookie sends the delete without a session, so the forum refuses it and
        // the app toasts del_fail.
        new PrefsHelper(app()).put("cookie", "");
        act(again, 1);
        waitUntil(again::isFinishing);
        assertEquals(again.getString(R.string.del_fail), ShadowToast.getTextOfLatestToast());
        login("alice", "alice123");
        // After logging back in, the raw inbox page still lists 来信6, so the refused delete changed
        // nothing.
        assertTrue(NetClient.fetch(app(), "http://m.byr.cn/mail?p=1").contains(">来信6</a>"));
    }
}
