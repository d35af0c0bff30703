package com.melmelin.feed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melmelin.MomentSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job N6: the home feed shows a card for each moment added to the journal; a card opens its moment. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    @Test
    public void cardOfANewPhotoOpensTheMoment() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        MomentSteps.photo(u, "First steps in the park", 2026, 12, 1);
        Activity main = MomentSteps.loggedIn(u);
        MomentSteps.openFromFeed(main, "First steps in the park");
        assertEquals(R.id.day_moment_single, MomentSteps.nav(main).getCurrentDestination().getId());
    }
}
