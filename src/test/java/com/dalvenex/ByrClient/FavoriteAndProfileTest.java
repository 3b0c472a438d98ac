/*
 * Robolectric tests for FavorateActivity and UserProfileActivity against the forum server from
 * ForumTestBase. Each open helper builds the activity, then runs the main looper until its
 * loadingDialog closes, so the list is filled before it is read. row reads the "content" entry of
 * the map behind a list row.
 */
package com.dalvenex.ByrClient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvenex.ByrClient.Board.BoardActivity;
import com.dalvenex.ByrClient.Board.SectionActivity;
import com.netqin.ByrClient.R;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FavoriteAndProfileTest extends ForumTestBase {
    static FavorateActivity openFavorites() throws Exception {
        FavorateActivity favorites = Robolectric.buildActivity(FavorateActivity.class).setup().get();
        waitUntil(() -> !favorites.loadingDialog.isShowing());
        return favorites;
    }

    static String row(ListView list, int i) {
        return (String) ((Map<?, ?>) list.getAdapter().getItem(i)).get("content");
    }

    static UserProfileActivity openProfile(String id) throws Exception {
        Intent intent = new Intent(app(), UserProfileActivity.class).putExtra("queryid", id);
        UserProfileActivity profile = Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
        waitUntil(() -> !profile.loadingDialog.isShowing());
        return profile;
    }

    @Test
    public void favoritesOpenTheirBoardOrSection() throws Exception {
        login("alice", "alice123");
        ListView list = openFavorites().findViewById(R.id.FavorList);
        // This user has four favourites. Board rows start BoardActivity at page 1 and section rows
        // start SectionActivity. A section favourite given by its forum name is mapped to its
        // numeric id, 104 here.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Java技术", row(list, 0));
        list.performItemClick(null, 0, 0);
        Intent board = shadowOf(app()).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), board.getComponent().getClassName());
        assertEquals("Java", board.getStringExtra("board"));
        assertEquals(1, board.getIntExtra("p", 0));
        list.performItemClick(null, 2, 2);
        Intent section = shadowOf(app()).getNextStartedActivity();
        assertEquals(SectionActivity.class.getName(), section.getComponent().getClassName());
        assertEquals(2, section.getIntExtra("section", -1));
        // a section favourite named by its forum name maps to that section's id
        list.performItemClick(null, 3, 3);
        assertEquals(104, shadowOf(app()).getNextStartedActivity().getIntExtra("section", -1));
    }

    @Test
    public void oneFavoriteOrNoneIsListed() throws Exception {
        login("bob", "bob456");
        ListView one = openFavorites().findViewById(R.id.FavorList);
        assertEquals(1, one.getAdapter().getCount());
        assertEquals("贴图秀", row(one, 0));
        login("carol", "carol789");
        ListView none = openFavorites().findViewById(R.id.FavorList);
        // With no favourites the list still has one row, a placeholder message, so the count alone
        // can't tell one favourite from none.
        assertEquals(1, none.getAdapter().getCount());
        assertEquals("没有任何版面", row(none, 0));
    }

    @Test
    public void pageWithoutTheListClosesTheLoadingDialog() throws Exception {
        login("alice", "alice123");
        // A page without the favourites list leaves boards null. The loading dialog must still
        // close, or openFavorites would time out.
        serve("<p>系统维护中</p>");
        assertEquals(null, openFavorites().boards);
    }

    @Test
    public void profileShowsIdDetailsAndInfoText() throws Exception {
        UserProfileActivity profile = openProfile("alice");
        assertEquals(profile.getString(R.string.user_found),
                ((TextView) profile.findViewById(R.id.tips)).getText().toString());
        ListView rows = profile.findViewById(R.id.user_profilelist);
        // A found user gets six rows: the id first, then labelled details, and the free info text
        // last with its line break kept.
        assertEquals(6, rows.getAdapter().getCount());
        assertEquals("alice", row(rows, 0));
        assertEquals("性别:女", row(rows, 1));
        assertEquals("发文:4", row(rows, 3));
        assertEquals("喜欢Java\n也喜欢Linux", row(rows, 5));
    }

    @Test
    public void unknownOrEmptyUserIsNotFound() throws Exception {
        // An unknown id and an empty id both put user_not_found in tips.
        for (String id : new String[] {"nobody", ""}) {
            UserProfileActivity profile = openProfile(id);
            assertEquals(profile.getString(R.string.user_not_found),
                    ((TextView) profile.findViewById(R.id.tips)).getText().toString());
        }
    }
}
