// Starts the app in Robolectric, its host here, with the stand-in servers of this folder: the
// manifest's Application, then the launcher activity; prints what the start screen and the coupon
// list that it opens show. Background tasks run inline, so the scrape is stored before the list
// opens; the rows that fit on its screen are printed.
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.jaldanix.uber.taxi.coupon.promo.code.CouponApp_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftui.MainActivity;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftui.StartActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @BeforeClass
    public static void serve() throws Exception {
        StandIns.serve("stubs/www");
    }

    @Test
    public void start() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        CouponApp_lyft app = (CouponApp_lyft) RuntimeEnvironment.getApplication();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        StandIns.idleUntil(() -> app.mConfig != null);
        GridView apps = start.findViewById(R.id.crossPromotionGridView);
        System.out.println("Start screen: config fetched, " + apps.getCount() + " apps promoted");

        start.showMain(null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        RecyclerView list = main.findViewById(R.id.rv_coupons_list);
        StandIns.idleUntil(() -> list.getChildCount() > 0);
        System.out.println("Coupon list:");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.description_lyft);
            TextView uses = list.getChildAt(i).findViewById(R.id.uses);
            System.out.println("  " + title.getText() + " (" + uses.getText() + ")");
        }
    }
}
