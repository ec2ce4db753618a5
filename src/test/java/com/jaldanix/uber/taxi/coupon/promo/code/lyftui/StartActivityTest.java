/*
 * Runs the launcher screen against files served locally from stubs/www by StandIns and checks the
 * fetched config, the cross-promotion grid, the offers that replace the coupon table, the list
 * opened from there and the rotation of interstitial ads. Serving is set up once for the class and
 * then pointed at a folder that doesn't exist, so later classes get 404s. start() is shared with
 * StartWithoutServersTest: it waits for the first event from NotifyHelper_lyft, whatever its
 * action, before any assertion. Preferences and the app's mConfig are read directly to see what
 * the screen stored.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jaldanix.uber.taxi.coupon.promo.code.CouponApp_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.Config_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.NotifyHelper_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftdata.CouponsContentProvider_lyft;

import java.util.Observer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /**
     * The manifest's Application, cast so the tests can read the config it keeps in mConfig.
     */
    private final CouponApp_lyft app = (CouponApp_lyft) RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @BeforeClass
    public static void serve() throws Exception {
        // StandIns.serve keeps one server for the whole run, so this starts it or only points it
        // at this folder.
        StandIns.serve("stubs/www");
    }

    @AfterClass
    public static void stopServing() throws Exception {
        // The server is never stopped, so pointing it at a missing folder makes every later
        // request answer 404.
        StandIns.serve("target/no-server");
    }

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Starts the launcher activity and runs until the app's config fetch has been answered. */
    static StartActivity start() throws InterruptedException {
        // A one-element array lets the lambda set the flag, since a captured local must be
        // effectively final.
        boolean[] answered = {false};
        Observer observer = (observable, event) -> answered[0] = true;
        // The observer is added before the activity is built, so an event sent during setup isn't
        // missed.
        NotifyHelper_lyft.getInstance().addObserver(observer);
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Any notification counts, whatever its action; StartWithoutServersTest relies on one
        // arriving even when the fetch fails.
        StandIns.idleUntil(() -> answered[0]);
        // Removed again so it doesn't stay registered with the single instance into later tests.
        NotifyHelper_lyft.getInstance().deleteObserver(observer);
        return start;
    }

    @Test
    public void startThenListShowsTheStoredCoupons() throws Exception {
        StartActivity start = start();
        // showMain only starts an Intent; the test takes it from the shadow and builds
        // MainActivity from it.
        start.showMain(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_coupons_list);
        // Three stored offers are expected, the same rows listed in
        // offersPageReplacesTheStoredCoupons.
        StandIns.idleUntil(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("$10 Off Your First Order",
                ((TextView) list.getChildAt(0).findViewById(R.id.description_lyft)).getText().toString());
        assertEquals("Free Delivery This Weekend",
                ((TextView) list.getChildAt(1).findViewById(R.id.description_lyft)).getText().toString());
        assertTrue(((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        main.testApps(null);
        // After testApps the stored inter_rotation counter is expected to be 2.
        assertEquals(2, prefs.getInt("inter_rotation", 0));
    }

    @Test
    public void configDrivesTheStartScreen() throws Exception {
        StartActivity start = start();
        Config_lyft config = app.mConfig;
        assertEquals("Admob", config.getBanner_UsedAds());
        assertEquals("Admob,Facebook,Startapp", config.getInterstital_UsedAds());
        assertEquals("000000000000000_000000000000002", config.getFb_InterId());

        assertEquals(View.VISIBLE, start.findViewById(R.id.crossPromotionLayout).getVisibility());
        GridView grid = start.findViewById(R.id.crossPromotionGridView);
        // The config promotes two apps; clicking position 1 opens the store page of the second.
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 0);
        Intent promoted = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promoted.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.second", promoted.getDataString());

        // Rating opens the store page for this app's own package name.
        start.openRateOnGooglePlay(null);
        assertEquals("https://play.google.com/store/apps/details?id=com.jaldanix.uber.taxi.coupon.promo.code",
                shadowOf(start).getNextStartedActivity().getDataString());
    }

    @Test
    public void offersPageReplacesTheStoredCoupons() throws Exception {
        start();
        // string_id holds the offer's id from the page, kept apart from the local _id.
        String[] columns = {"string_id", "title", "code", "uses", "line0", "line1", "expires", "description"};
        Cursor cursor = app.getContentResolver().query(CouponsContentProvider_lyft.CONTENT_URI_LYFT,
                columns, null, null, "_id");
        // Three rows, not the eleven built-in ones StartWithoutServersTest sees, so the fetched
        // page replaced what was stored.
        assertEquals(3, cursor.getCount());
        StringBuilder rows = new StringBuilder();
        while (cursor.moveToNext()) {
            for (int i = 0; i < columns.length; i++) {
                rows.append(cursor.getString(i)).append(i < columns.length - 1 ? "|" : "\n");
            }
        }
        // Offer 104 has no expiry or description; these read back as empty strings, not null,
        // which would print as "null".
        assertEquals("101|$10 Off Your First Order|SAVE10NOW|120 uses today|$10|OFF|Expires: 12/31/26"
                        + "|Get $10 off your first order.\n"
                        + "102|Free Delivery This Weekend|FREEDELIVERYWEEKEND|45 uses today|FREE|DELIVERY"
                        + "|Ends Sunday|Delivery fee waived on orders over $15.\n"
                        + "104|$3 Off Any Order|WELCOME3|7 uses today|$3|OFF||\n",
                rows.toString());
    }

    @Test
    public void interstitialsRotateThroughTheConfiguredProviders() throws Exception {
        StartActivity start = start();
        // The first provider in the configured order Admob,Facebook,Startapp is current at start.
        assertEquals("Admob", start.mInter_lyft);
        InterstitialAd admob = start.mAdmobInter_lyft;

        // Each moreApps call shows the current interstitial, raises inter_rotation by one, and
        // moves to the next provider in the list, whose ad is then loaded.
        start.moreApps(null);
        assertTrue(admob.shown);
        assertEquals(1, prefs.getInt("inter_rotation", 0));
        assertEquals("Facebook", start.mInter_lyft);
        assertTrue(start.mFacebookInter_lyft.isAdLoaded());

        start.moreApps(null);
        start.moreApps(null);
        // Three calls give rotation 3, and 3 mod 3 providers is 0, so the rotation is back at
        // Admob.
        assertEquals(3, prefs.getInt("inter_rotation", 0));
        assertEquals("Admob", start.mInter_lyft);
    }
}
