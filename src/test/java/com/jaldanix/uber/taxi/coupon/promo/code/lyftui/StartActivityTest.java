package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.jaldanix.uber.taxi.coupon.promo.code.CouponApp_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIns;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @BeforeClass
    public static void serve() throws Exception {
        StandIns.serve("stubs/www");
    }

    @Test
    public void startThenListShowsTheStoredCoupons() throws Exception {
        CouponApp_lyft app = (CouponApp_lyft) RuntimeEnvironment.getApplication();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        StandIns.idleUntil(() -> app.mConfig != null);
        start.showMain(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_coupons_list);
        StandIns.idleUntil(() -> list.getChildCount() == 2);
        assertEquals("$10 Off Your First Order",
                ((TextView) list.getChildAt(0).findViewById(R.id.description_lyft)).getText().toString());
        assertEquals("Free Delivery This Weekend",
                ((TextView) list.getChildAt(1).findViewById(R.id.description_lyft)).getText().toString());
    }
}
