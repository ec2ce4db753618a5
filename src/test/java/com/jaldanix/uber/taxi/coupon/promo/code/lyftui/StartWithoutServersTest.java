/*
 * Runs the launcher screen while every request answers 404 and checks that it keeps going: no
 * config is stored, the promotion area stays hidden, the list can still be opened, and the offers
 * built into the app are stored instead. StandIns is pointed at a folder that doesn't exist before
 * any test of the class runs.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;

import com.jaldanix.uber.taxi.coupon.promo.code.CouponApp_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftdata.CouponsContentProvider_lyft;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandIns;

/** The config server and the offers page answer 404. */
@RunWith(RobolectricTestRunner.class)
public class StartWithoutServersTest {

    private final CouponApp_lyft app = (CouponApp_lyft) RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void serveNothing() throws Exception {
        // A folder with no files makes the dispatcher answer 404 for every path.
        StandIns.serve("target/no-server");
    }

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void configNotFoundLeavesTheStartScreenRunning() throws Exception {
        // The shared start returns once the screen has sent any notification, here one with no
        // config.
        StartActivity start = StartActivityTest.start();
        assertNull(app.mConfig);
        assertFalse(start.isFinishing());
        assertEquals(View.GONE, start.findViewById(R.id.crossPromotionLayout).getVisibility());
        start.showMain(null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unreachablePageStoresTheBuiltInOffersOnce() throws Exception {
        StartActivityTest.start();
        // Eleven built-in offers are stored when the offers page can't be read.
        assertEquals(11, coupons().getCount());
        // A second start must not add them again: the count stays at eleven rather than 22.
        Robolectric.buildActivity(StartActivity.class).setup();
        Cursor cursor = coupons();
        assertEquals(11, cursor.getCount());
        cursor.moveToFirst();
        // The first row by _id holds the first built-in offer.
        assertEquals("LEUPP31", cursor.getString(cursor.getColumnIndex("code")));
    }

    private Cursor coupons() {
        // A null projection returns every column, so the code column can be found by name.
        return app.getContentResolver().query(CouponsContentProvider_lyft.CONTENT_URI_LYFT, null, null, null, "_id");
    }
}
