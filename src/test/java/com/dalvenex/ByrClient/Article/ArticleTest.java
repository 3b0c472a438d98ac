/*
 * Robolectric tests that drive OneArticleActivity, its reply/delete dialog and PostAndReActivity
 * against the freshly seeded forum server from ForumTestBase. openArticle waits for the loading
 * dialog to close, act taps a post row and picks a dialog choice, and compose and send fill in and
 * submit the composer. Tests that post or delete change the seeded thread. Their counts rely on
 * each test getting a fresh server and on four posts a page, so n posts make ceil(n/4) pages.
 */
package com.dalvenex.ByrClient.Article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvenex.ByrClient.ForumTestBase;
import com.dalvenex.ByrClient.PostAndRe.PostAndReActivity;
import com.dalvenex.ByrClient.net.NetClient;
import com.dalvenex.util.PrefsHelper;
import com.netqin.ByrClient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ArticleTest extends ForumTestBase {
    /**
     * Runs the main looper until the progress dialog closes, so the worker has filled article
     * before any assertion reads it.
     */
    static OneArticleActivity openArticle(String board, String href, int page) throws Exception {
        Intent intent = new Intent(app(), OneArticleActivity.class)
                .putExtra("board", board).putExtra("href", href).putExtra("p", page);
        OneArticleActivity activity = Robolectric.buildActivity(OneArticleActivity.class, intent).setup().get();
        waitUntil(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    /** Taps post row `row` and picks `action` (0 reply, 1 delete) in the dialog it shows. */
    static void act(OneArticleActivity article, int row, int action) {
        ((ListView) article.findViewById(R.id.onearticlelist)).performItemClick(null, row, row);
        // The latest dialog is the one the row tap opened. It must offer exactly two choices:
        // reply at 0 and delete at 1.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, action, action);
    }

    /**
     * Does not wait for the post, so tests can check the empty-field toasts and see the composer
     * still open.
     */
    static PostAndReActivity compose(Intent intent, String subject, String content) {
        PostAndReActivity composer = Robolectric.buildActivity(PostAndReActivity.class, intent).setup().get();
        ((TextView) composer.findViewById(R.id.subject)).setText(subject);
        ((TextView) composer.findViewById(R.id.content)).setText(content);
        composer.findViewById(R.id.post_submit).performClick();
        return composer;
    }

    /**
     * Waits until the composer finishes itself after the server answers. The latest toast then
     * tells post_ok from post_fail.
     */
    static String send(Intent intent, String subject, String content) throws Exception {
        PostAndReActivity composer = compose(intent, subject, content);
        waitUntil(composer::isFinishing);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void articleShowsTitlePostsAndPages() throws Exception {
        OneArticleActivity first = openArticle("Java", "1", 1);
        assertEquals("Java入门", ((TextView) first.findViewById(R.id.articleTitle)).getText().toString());
        // six posts, four a page
        assertEquals(5, first.article.entryCount);
        // entryCount is one more than the posts on the page: page 1 holds 4 posts, so entryCount
        // is 5 while the list shows 4. entries[1] is therefore the first post of the page.
        ArticleEntry opening = first.article.entries[1];
        assertEquals("alice", opening.author);
        assertEquals("Java", opening.board);
        assertEquals("/article/Java/post/1", opening.href);
        assertEquals("1", opening.postId);
        assertEquals("有没有推荐的Java入门书？\n谢谢大家\n先看基础\n再做练习", opening.content);
        assertEquals(4, ((ListView) first.findViewById(R.id.onearticlelist)).getAdapter().getCount());
        // prevPage 0 means there is no earlier page, so pre toasts nopre instead of starting an
        // activity. end starts the last page, here 2.
        assertEquals(0, first.article.prevPage);
        assertEquals(2, first.article.nextPage);
        first.findViewById(R.id.pre).performClick();
        assertEquals(first.getString(R.string.nopre), ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.end).performClick();
        assertEquals(2, shadowOf(app()).getNextStartedActivity().getIntExtra("p", 0));

        // Page 2 holds posts 5 and 6, so entryCount is 2 + 1 = 3. next toasts nonext and first
        // restarts at page 1.
        OneArticleActivity last = openArticle("Java", "1", 2);
        assertEquals(3, last.article.entryCount);
        last.findViewById(R.id.next).performClick();
        assertEquals(last.getString(R.string.nonext), ShadowToast.getTextOfLatestToast());
        last.findViewById(R.id.first).performClick();
        assertEquals(1, shadowOf(app()).getNextStartedActivity().getIntExtra("p", 0));
    }

    @Test
    public void threadPastNinePagesKeepsItsPageNumbers() throws Exception {
        login("bob", "bob456");
        // The 33 replies raise the thread to 39 posts, so ceil(39/4) = 10 pages. The last reply
        // puts a "p=" followed by letters into the post text.
        for (int i = 1; i <= 33; i++) {
            String content = i < 33 ? "回复" + i : "见 index.php?p=about";
            assertTrue(NetClient.post(app(), "content=" + java.net.URLEncoder.encode(content, "utf-8"), "/article/Java/post/1"));
        }
        // 39 posts, four a page
        OneArticleActivity first = openArticle("Java", "1", 1);
        assertEquals(2, first.article.nextPage);
        // end has to open page 10, which needs every leading digit after "p=", not just the first.
        first.findViewById(R.id.end).performClick();
        assertEquals(10, shadowOf(app()).getNextStartedActivity().getIntExtra("p", 0));
        // the last page has no paging links, so its last "p=" is the one in the text
        OneArticleActivity last = openArticle("Java", "1", 10);
        // Page 10 holds posts 37 to 39, so entryCount is 3 + 1 = 4. nextPage 0 and currentPage 10
        // show the "p=about" in the text did not change the paging.
        assertEquals(4, last.article.entryCount);
        assertEquals(0, last.article.nextPage);
        assertEquals(10, last.article.currentPage);
    }

    @Test
    public void unreadableArticleShowsTheNetworkToast() throws Exception {
        // For a thread the server doesn't have, the page read fails and net_wrong is toasted.
        OneArticleActivity missing = openArticle("Java", "999", 1);
        assertEquals(missing.getString(R.string.net_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postImagesAreDownloadedAndShown() throws Exception {
        // Image links become absolute URLs in imageUrls, and each is downloaded into images at the
        // same index. The post text keeps its line break but no image markup.
        OneArticleActivity picture = openArticle("Picture", "18", 1);
        ArticleEntry post = picture.article.entries[1];
        assertEquals("http://m.byr.cn/att/Picture/18/0", post.imageUrls[0]);
        assertNotNull(post.images[0]);
        assertEquals("拍了一张照片\n", post.content);
    }

    @Test
    public void replyQuotesThePostAndAppearsInTheArticle() throws Exception {
        login("bob", "bob456");
        OneArticleActivity article = openArticle("Java", "1", 1);
        // Choosing reply on row 0 starts the composer with a "Re:" title and the post's href. The
        // bundlecontent extra holds a URL-encoded quote: a line naming the author, the first two
        // of the four lines prefixed ": ", then a dotted line.
        act(article, 0, 0);
        Intent reply = shadowOf(app()).getNextStartedActivity();
        assertEquals("Re:Java入门", reply.getStringExtra("title"));
        assertEquals("/article/Java/post/1", reply.getStringExtra("href"));
        // the quote names the author and keeps two of the four lines
        String quote = java.net.URLDecoder.decode(reply.getStringExtra("bundlecontent"), "utf-8");
        assertEquals("\n【 在 alice 的大作中提到: 】\n: 有没有推荐的Java入门书？\n: 谢谢大家\n: ...................\n", quote);

        // The reply is the seventh post, so it lands last on page 2, at entries[entryCount - 1].
        // Its content is the typed text followed by the quote.
        assertEquals(article.getString(R.string.post_ok), send(reply, "Re:Java入门", "看Head First"));
        OneArticleActivity page2 = openArticle("Java", "1", 2);
        ArticleEntry added = page2.article.entries[page2.article.entryCount - 1];
        assertEquals("bob", added.author);
        assertTrue(added.content.startsWith("看Head First\n\n【 在 alice 的大作中提到: 】"));
    }

    @Test
    public void newArticleIsListedOnItsBoard() throws Exception {
        login("carol", "carol789");
        // A new article posts to the board's post path with an empty title and quote. After
        // post_ok, the board's first page, fetched with the session cookie, shows the subject as
        // link text.
        Intent intent = new Intent(app(), PostAndReActivity.class).putExtra("href", "/article/Linux/post")
                .putExtra("title", "").putExtra("bundlecontent", "");
        assertEquals(app().getString(R.string.post_ok), send(intent, "新文章", "正文"));
        String board = com.dalvenex.ByrClient.net.NetClient.fetch(app(), "http://m.byr.cn/board/Linux?p=1");
        assertTrue(board.contains(">新文章</a>"));
    }

    @Test
    public void composerRefusesEmptyFieldsAndFailsWithoutASession() throws Exception {
        Intent intent = new Intent(app(), PostAndReActivity.class).putExtra("href", "/article/Linux/post")
                .putExtra("title", "").putExtra("bundlecontent", "");
        // Each empty field stops the submit with its own toast, and the composer stays open.
        PostAndReActivity composer = compose(intent, "", "正文");
        assertEquals(composer.getString(R.string.emptysubject), ShadowToast.getTextOfLatestToast());
        composer = compose(intent, "标题", "");
        assertEquals(composer.getString(R.string.emptycontent), ShadowToast.getTextOfLatestToast());
        assertFalse(composer.isFinishing());

        // a guest can open the composer from a post, but the forum refuses what it sends
        new PrefsHelper(app()).put("cookie", "");
        OneArticleActivity article = openArticle("Java", "1", 1);
        act(article, 0, 0);
        assertEquals(app().getString(R.string.post_fail),
                send(shadowOf(app()).getNextStartedActivity(), "Re:Java入门", "游客回复"));
    }

    @Test
    public void deleteRemovesOwnPostOnlyInAnyBoard() throws Exception {
        login("alice", "alice123");
        // Row 1 of page 1 belongs to another user, so delete reports del_fail. The article
        // activity finishes either way.
        OneArticleActivity other = openArticle("Java", "1", 1);
        act(other, 1, 1);
        waitUntil(other::isFinishing);
        assertEquals(other.getString(R.string.del_fail), ShadowToast.getTextOfLatestToast());

        // Page 2 opens with post 5, written by the logged-in user. Deleting it leaves one post
        // there (entryCount 2), and page 1 keeps its four posts (5).
        OneArticleActivity own = openArticle("Java", "1", 2);
        assertEquals("alice", own.article.entries[1].author);
        act(own, 0, 1);
        waitUntil(own::isFinishing);
        assertEquals(own.getString(R.string.del_ok), ShadowToast.getTextOfLatestToast());
        assertEquals(2, openArticle("Java", "1", 2).article.entryCount);
        assertEquals(5, openArticle("Java", "1", 1).article.entryCount);
    }
}
