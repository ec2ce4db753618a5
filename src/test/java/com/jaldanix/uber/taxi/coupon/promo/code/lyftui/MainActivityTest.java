/*
 * Checks the coupon list screen: rows stored through the provider appear in the RecyclerView with
 * their texts, a tap opens the detail screen for that row's id, and the banner area follows config
 * events sent through NotifyHelper_lyft. insert is shared with DetailActivityTest and fills every
 * column the screens read. AsyncTask work runs inline, and StandIns.idleUntil runs the main looper
 * until the list has laid out its rows.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.Config_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.NotifyHelper_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftdata.CouponsContentProvider_lyft;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Stores a coupon through the provider and returns its _id. */
    static int insert(String title, String code, String expires) {
        // Keys are the provider's column names given as plain strings; the description is built
        // from the title so tests can predict it, for example "Second" gives "About Second".
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("code", code);
        values.put("expires", expires);
        values.put("description", "About " + title);
        values.put("uses", "5 uses today");
        values.put("line0", "$5");
        values.put("line1", "OFF");
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(CouponsContentProvider_lyft.CONTENT_URI_LYFT, values);
        // The id is the last path segment of the URI the provider returns.
        return Integer.parseInt(uri.getLastPathSegment());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listShowsEachRowAndATapOpensItsDetail() throws Exception {
        insert("First", "AAA", null);
        int second = insert("Second", "BBB", null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_coupons_list);
        // Runs the main looper until both rows are laid out, and fails after ten seconds if they
        // never are.
        StandIns.idleUntil(() -> list.getChildCount() == 2);

        // The test expects rows in insertion order, so child 1 is "Second".
        View row = list.getChildAt(1);
        assertEquals("Second|5 uses today|$5|OFF", text(row, R.id.description_lyft) + "|" + text(row, R.id.uses)
                + "|" + text(row, R.id.shortDescLine0_lyft) + "|" + text(row, R.id.shortDescLine1));
        row.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default 0 can't be mistaken for a real id, since ids start at 1.
        assertEquals(second, detail.getIntExtra("coupon_id", 0));
    }

    /**
     * Sends a config through the shared NotifyHelper_lyft instance, under the action string the
     * screens observe, with only the banner provider set.
     */
    private static void configArrives(String bannerProvider) {
        Config_lyft config = new Config_lyft();
        config.setBanner_UsedAds(bannerProvider);
        NotifyHelper_lyft.getInstance().notifyObservers(
                "com.ascendik.screenfilterlibrary.util.CONFIG_FETCHED_LYFT", config);
    }

    @Test
    public void bannerFollowsAConfigThatArrivesLater() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A detail screen is open as well, and the one event is expected to change both screens,
        // since every observer of the single instance is notified.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        ViewGroup banner = main.findViewById(R.id.banner);
        View startAppBanner = main.findViewById(R.id.startAppBanner);

        configArrives("admob");
        // The test expects provider names to match whatever their case: "admob" here, "STARTAPP"
        // below.
        assertTrue(banner.getChildAt(0) instanceof com.google.android.gms.ads.AdView);
        assertTrue(((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0)
                instanceof com.google.android.gms.ads.AdView);

        configArrives("Facebook");
        // The second banner is added after the first instead of replacing it, so it sits at index
        // 1.
        assertTrue(banner.getChildAt(1) instanceof com.facebook.ads.AdView);

        configArrives("STARTAPP");
        assertEquals(View.VISIBLE, startAppBanner.getVisibility());

        // An unknown provider hides startAppBanner and adds nothing, so only the two banners added
        // above remain.
        configArrives("Unity");
        assertEquals(View.GONE, startAppBanner.getVisibility());
        assertEquals(2, banner.getChildCount());
    }
}
