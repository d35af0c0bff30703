package com.melmelin.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melmelin.AppDriver;
import com.melmelin.JournalSteps;
import com.melmelin.MainActivity;
import com.melmelin.MomentSteps;
import com.melmelin.MoreSteps;
import com.melmelin.R;
import com.melmelin.domain.model.feed.FeedItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Jobs N6 and N7: the home feed shows a card for each moment added to the journal; a card opens its moment; a card dismissed from its menu leaves the feed; an onboarding card's button opens its screen (N28). */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Test
    public void cardOfANewPhotoOpensTheMoment() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        MomentSteps.photo(u, "First steps in the park", 2026, 12, 1);
        Activity main = MomentSteps.loggedIn(u);

        // N6 and N28: after a pull-to-refresh the onboarding pager shows; a card's button sends its https link, which MainActivity
        // (singleTask, already running) takes as Android hands it over, opens the card's screen, and the card leaves the pager
        assertNotNull(MomentSteps.onFeed(main, () -> AppDriver.find(main.getWindow().getDecorView(), "First steps in the park")));
        pullToRefresh(main);
        View card = MomentSteps.onFeed(main, () -> AppDriver.find(main.getWindow().getDecorView(), "Add a child to your journal"));
        assertNotNull("no onboarding card: " + AppDriver.texts(main), card);
        MoreSteps.drainStarted(main);
        MomentSteps.row(card).findViewById(R.id.cta_btn).performClick();
        Intent link = AppDriver.nextStarted(main, 5_000);
        assertNotNull("the button opened nothing: " + AppDriver.texts(main), link);
        ResolveInfo to = main.getPackageManager().resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(MainActivity.class.getName(), to.activityInfo.name);
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link);
        AppDriver.settle(2_000);
        assertEquals(R.id.child, MoreSteps.screen(main));
        assertNull("the card stays in the pager", AppDriver.find(main.getWindow().getDecorView(), "Add a child to your journal"));
        ShadowDialog.getLatestDialog().onBackPressed();
        AppDriver.settle(1_500);

        MomentSteps.openFromFeed(main, "First steps in the park");
        assertEquals(R.id.day_moment_single, AppDriver.nav(main).getCurrentDestination().getId());
    }

    /** N7: a card dismissed from its menu leaves the feed, and the server keeps it dismissed; the other cards stay. */
    @Test
    public void dismissedCardLeavesTheFeed() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        MomentSteps.entry(u, "Bath time", 2026, 12, 2);
        LocalDate born = LocalDate.now().minusMonths(4);
        long child = AppDriver.call("POST", "children", u.token, "{\"journalId\":" + u.journalId + ",\"firstName\":\"Mia\",\"dob\":\""
                + born.getYear() + "-" + born.getMonthValue() + "-" + born.getDayOfMonth() + "\"}")
                .getAsJsonObject().getAsJsonObject("child").get("id").getAsLong();
        Activity main = MomentSteps.loggedIn(u);
        View title = MomentSteps.onFeed(main, () -> containing(main.getWindow().getDecorView(), "Naps at four months"));
        assertNotNull("no article card: " + AppDriver.texts(main), title);
        MomentSteps.row(title).findViewById(R.id.feed_article_card_menu_img).performClick();
        AppDriver.settle(1_500);
        assertEquals(R.id.feed_menu_options, AppDriver.nav(main).getCurrentDestination().getId());
        assertTrue("the menu shows no Dismiss row", AppDriver.texts(MomentSteps.dialog(main)).contains("Dismiss"));
        MomentSteps.dialog(main).findViewById(R.id.dismiss).performClick();
        AppDriver.settle(3_000);

        // the feed shows what it holds when it is opened again (it takes no new list while it stays open)
        JournalSteps.tab(main, R.id.memories);
        JournalSteps.tab(main, R.id.feed);
        List<String> cards = cards(main);
        for (long end = System.currentTimeMillis() + 10_000; !cards.contains("article-" + child + "-1") && System.currentTimeMillis() < end; cards = cards(main)) {
            AppDriver.settle(250);
        }
        assertTrue("the card stays on the feed: " + cards, cards.contains("article-" + child + "-1") && !cards.contains("article-" + child + "-2"));
        boolean dismissed = false;
        for (JsonElement c : MomentSteps.get(u, "feed?activeOnly=false").getAsJsonArray("cards")) {
            JsonObject card = c.getAsJsonObject();
            if (card.get("title").getAsString().endsWith("Naps at four months")) dismissed = !card.get("ignoredTimestamp").isJsonNull();
        }
        assertTrue("the server did not get the dismissal", dismissed);
    }

    /** A follower removed from the journal their app opens on gets a feed at the next start, not an endless spinner. */
    @Test
    public void feedOfAFollowerRemovedFromTheCurrentJournalShowsTheirCards() throws Exception {
        MomentSteps.User owner = MomentSteps.user();
        MomentSteps.User follower = MomentSteps.user();
        MomentSteps.photo(follower, "Sandcastle", 2026, 12, 3);
        AppDriver.call("POST", "journals/" + owner.journalId + "/invites", owner.token,
                "{\"emailAddress\":\"" + follower.email + "\",\"firstName\":\"Bo\"}");
        MomentSteps.firstSync(MomentSteps.loggedIn(follower));
        String followers = "journals/" + owner.journalId + "/followers";
        for (JsonElement f : MomentSteps.get(owner, followers).getAsJsonArray("followers")) {
            JsonObject row = f.getAsJsonObject();
            if (follower.email.equals(row.getAsJsonObject("user").get("emailAddress").getAsString())) {
                AppDriver.call("DELETE", followers + "/" + row.get("id").getAsLong(), owner.token, null);
            }
        }

        Activity main = AppDriver.start(AppDriver.nextStarted(AppDriver.launch(), 15_000));
        assertNotNull("the feed is not set up: " + AppDriver.texts(main),
                MomentSteps.onFeed(main, () -> AppDriver.find(main.getWindow().getDecorView(), "Sandcastle")));
    }

    /**
     * A pull-to-refresh of the feed. The layout calls its refresh listener when the pull's spinner animation ends, and
     * Robolectric plays no view animation (it draws no frames), so the listener is called here as that end does.
     */
    private static void pullToRefresh(Activity main) throws Exception {
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_to_refresh);
        swipe.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        AppDriver.settle(2_000);
    }

    /** The ids of the cards in the feed's list. */
    private static List<String> cards(Activity main) {
        RecyclerView list = main.findViewById(R.id.feed_recycler);
        List<String> ids = new ArrayList<>();
        if (list == null) return ids;
        PagingDataAdapter<?, ?> adapter = (PagingDataAdapter<?, ?>) list.getAdapter();
        for (Object item : adapter.snapshot().getItems()) ids.add(((FeedItem) item).getId());
        return ids;
    }

    private static View containing(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = containing(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }
}
