package stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melmelin.AppDriver;
import com.melmelin.MainActivity;
import com.melmelin.MomentSteps;
import com.melmelin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

/**
 * Job N44, the server-forced resync: when the server's forceHistoricalResync flag is set, the next start of the main
 * screen acks it and syncs every journal backward again, which brings a moment the server restored with its old update
 * stamp (so that the forward "since" sync never fetches it) into the day's moments. The flag and the restore have no API
 * of their own: like the server's operator, the test sets them in the stand-in's store (this package).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class ForcedResyncTest {
    @Test
    public void aForcedResyncBringsAMomentRestoredOnTheServerWithItsOldStamp() throws Exception {
        MomentSteps.User u = MomentSteps.user();
        LocalDate today = LocalDate.now();
        long shells = photo(u, "Shells", today);
        photo(u, "Beach day", today);
        Store store = AppDriver.backend().store;
        long uid;
        synchronized (store) {
            // hidden on the server, as if deleted by mistake: the first sync leaves it out
            store.entries.get(shells).addProperty("deleted", true);
            uid = store.tokens.get(u.token);
        }
        Activity main = MomentSteps.loggedIn(u);
        View day = dayShows(main, today, "Beach day");
        assertNotNull("the first sync brought no moment", day);
        assertNull(AppDriver.find(day, "Shells"));

        synchronized (store) {
            // the server's data fix restores it with its old stamp, older than the app's newest moment, so the
            // forward ("since") sync never fetches it; the server asks for a historical resync
            store.entries.get(shells).addProperty("deleted", false);
            store.users.get(uid).addProperty("_forceResync", true);
        }
        Activity again = AppDriver.start(AppDriver.nextStarted(AppDriver.launch(), 15_000));
        assertEquals(MainActivity.class, again.getClass());
        assertNotNull("the resync brought no restored moment", dayShows(again, today, "Shells"));
        synchronized (store) {
            assertFalse("the flag was not acked", Store.bool(store.users.get(uid), "_forceResync", true));
        }
    }

    private static long photo(MomentSteps.User u, String caption, LocalDate day) throws Exception {
        return MomentSteps.photo(u, caption, day.getYear(), day.getMonthValue(), day.getDayOfMonth()).get("id").getAsLong();
    }

    /**
     * Opens the day from the calendar tab, as its day cell does, and waits until its moments show the caption (the
     * list laid out as MomentSteps.layOut does); the list, or null on time-out.
     */
    private static View dayShows(Activity main, LocalDate day, String caption) throws InterruptedException {
        MomentSteps.openDay(main, day);
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; AppDriver.settle(250)) {
            View sheet = MomentSteps.dialog(main);
            RecyclerView list = sheet == null ? null : sheet.findViewById(R.id.day_moment_recycler);
            if (list == null || list.getAdapter() == null) continue;
            MomentSteps.layOut(list, sheet);
            if (AppDriver.find(list, caption) != null) return list;
        }
        return null;
    }
}
