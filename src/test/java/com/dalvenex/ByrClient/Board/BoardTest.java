/*
 * Robolectric tests for the path from the section list to a board and an article, and for
 * BoardActivity's paging, row parsing and post-new gating. They run against the forum server from
 * ForumTestBase. openBoard starts one board page and waits until its progress dialog closes.
 * Boards list five articles a page, newest first, so n articles make ceil(n/5) pages.
 */
package com.dalvenex.ByrClient.Board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dalvenex.ByrClient.ClientSecViewActivity;
import com.dalvenex.ByrClient.ForumTestBase;
import com.dalvenex.ByrClient.PostAndRe.PostAndReActivity;
import com.dalvenex.ByrClient.net.NetClient;
import com.netqin.ByrClient.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class BoardTest extends ForumTestBase {
    static BoardActivity openBoard(String board, int page) throws Exception {
        Intent intent = new Intent(app(), BoardActivity.class).putExtra("board", board).putExtra("p", page);
        BoardActivity activity = Robolectric.buildActivity(BoardActivity.class, intent).setup().get();
        waitUntil(() -> !activity.progressDialog.isShowing());
        return activity;
    }

    /**
     * Each call takes one recorded start off the application's queue. A test expecting several
     * starts therefore calls it once per start, in order.
     */
    private static Intent started() {
        return shadowOf(app()).getNextStartedActivity();
    }

    @Test
    public void sectionsLeadToBoardsAndSubSections() throws Exception {
        ClientSecViewActivity sections = Robolectric.buildActivity(ClientSecViewActivity.class).setup().get();
        ((ListView) sections.findViewById(R.id.myListView)).performItemClick(null, 2, 2);
        Intent section = started();
        assertEquals(2, section.getIntExtra("section", -1));

        SectionActivity boards = open(section);
        ((ListView) boards.findViewById(R.id.myBoardList)).performItemClick(null, 10, 10);
        Intent board = started();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("Java", board.getStringExtra("board"));
        assertEquals(1, board.getIntExtra("p", 0));

        // the forum's log and statistics row of section 0 is a sub-section of its own
        SectionActivity site = open(new Intent(app(), SectionActivity.class).putExtra("section", 0));
        ((ListView) site.findViewById(R.id.myBoardList)).performItemClick(null, 3, 3);
        SectionActivity sub = open(started());
        assertEquals(103, sub.sectionId);
        assertEquals(2, ((ListView) sub.findViewById(R.id.myBoardList)).getAdapter().getCount());
    }

    @Test
    public void boardListsItsArticleRows() throws Exception {
        BoardActivity board = openBoard("Java", 2);
        // seven articles, five a page, newest first: page 2 holds the oldest two
        assertEquals(2, board.articleData.itemCount);
        // items[1] is the second row, which is the oldest article. replyCount stays a string. The
        // row map joins author and title in ItemTitle and puts the reply count between spaces in
        // ItemText.
        ArticleItem oldest = board.articleData.items[1];
        assertEquals("Java入门", oldest.title);
        assertEquals("alice", oldest.author);
        assertEquals("1", oldest.articleId);
        assertEquals("5", oldest.replyCount);
        ListView list = board.findViewById(R.id.articlelist);
        assertEquals("alice Java入门", ((Map<?, ?>) list.getAdapter().getItem(1)).get("ItemTitle"));
        assertTrue(((String) ((Map<?, ?>) list.getAdapter().getItem(1)).get("ItemText")).contains(" 5 "));

        // The tap passes the board and the article id as href, the same form openArticle in
        // ArticleTest takes.
        list.performItemClick(null, 1, 1);
        Intent article = started();
        assertEquals("Java", article.getStringExtra("board"));
        assertEquals("1", article.getStringExtra("href"));
    }

    @Test
    public void pagingMovesBetweenPagesAndToastsAtTheEdges() throws Exception {
        BoardActivity first = openBoard("Java", 1);
        // On page 1, prevPage 0 makes first and pre toast instead of navigating. next starts page
        // 2 and finishes this activity.
        assertEquals(0, first.articleData.prevPage);
        assertEquals(2, first.articleData.nextPage);
        first.findViewById(R.id.first).performClick();
        assertEquals(first.getString(R.string.nofirst), ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.pre).performClick();
        assertEquals(first.getString(R.string.nopre), ShadowToast.getTextOfLatestToast());
        first.findViewById(R.id.next).performClick();
        assertEquals(2, started().getIntExtra("p", 0));
        assertTrue(first.isFinishing());

        // Page 2 is the last page (seven articles, five a page), so next and end toast and pre
        // starts page 1.
        BoardActivity last = openBoard("Java", 2);
        last.findViewById(R.id.next).performClick();
        assertEquals(last.getString(R.string.nonext), ShadowToast.getTextOfLatestToast());
        last.findViewById(R.id.end).performClick();
        assertEquals(last.getString(R.string.noend), ShadowToast.getTextOfLatestToast());
        last.findViewById(R.id.pre).performClick();
        assertEquals(1, started().getIntExtra("p", 0));

        BoardActivity again = openBoard("Java", 1);
        // From page 1, end jumps straight to page 2. back only finishes the activity.
        again.findViewById(R.id.end).performClick();
        assertEquals(2, started().getIntExtra("p", 0));
        BoardActivity back = openBoard("Linux", 1);
        back.findViewById(R.id.back).performClick();
        assertTrue(back.isFinishing());
    }

    @Test
    public void boardPastNinePagesKeepsItsPageNumbers() throws Exception {
        login("bob", "bob456");
        // 39 new articles plus the seven seeded make 46, so ceil(46/5) = 10 pages. end must read
        // both digits of the last page number.
        for (int i = 1; i <= 39; i++) {
            assertTrue(NetClient.post(app(), "subject=t" + i + "&content=c", "/article/Java/post"));
        }
        // 46 articles, five a page
        BoardActivity first = openBoard("Java", 1);
        assertEquals(2, first.articleData.nextPage);
        first.findViewById(R.id.end).performClick();
        assertEquals(10, started().getIntExtra("p", 0));
    }

    @Test
    public void rowsFromOneThatDoesNotParseAreLeftOut() throws Exception {
        // The served page has a title-only row between two well-formed rows. Only the first row
        // survives (itemCount 1), so a row that fails to parse drops every row after it too. serve
        // answers every address with this page.
        String row = "<li><a href=\"/article/Java/3\">第一篇</a> <br />2026-01-01 <a href=\"/user/query/bob\">bob</a>"
                + "|01-01 08:00<a class=\"plant\">0</a></li>";
        serve("<ul class=\"list sec\">" + row + "<li><a href=\"/article/Java/2\">置顶公告</a></li>" + row + "</ul>");
        BoardActivity board = openBoard("Java", 1);
        assertEquals(1, board.articleData.itemCount);
        assertEquals(1, ((ListView) board.findViewById(R.id.articlelist)).getAdapter().getCount());
    }

    @Test
    public void unreadableBoardShowsTheNetworkToast() throws Exception {
        // A board the server doesn't have leaves the list unloaded and toasts net_wrong.
        BoardActivity missing = openBoard("NoSuchBoard", 1);
        assertEquals(missing.getString(R.string.net_wrong), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postNewOpensTheComposerOnlyWhenLoggedIn() throws Exception {
        // Without a session cookie, postnew toasts notloginpost. After login it starts the
        // composer with the board's post path as href.
        BoardActivity guest = openBoard("Linux", 1);
        guest.findViewById(R.id.postnew).performClick();
        assertEquals(guest.getString(R.string.notloginpost), ShadowToast.getTextOfLatestToast());

        login("alice", "alice123");
        BoardActivity board = openBoard("Linux", 1);
        board.findViewById(R.id.postnew).performClick();
        Intent composer = started();
        assertEquals(PostAndReActivity.class.getName(), composer.getComponent().getClassName());
        assertEquals("/article/Linux/post", composer.getStringExtra("href"));
    }
}
