/*
 * Opens the coupon detail screen for rows stored through the provider and checks what it shows and
 * what its actions do with the coupon code: copy to the clipboard, a ride link that carries the
 * code as promo, and the QR screen. The @Before hook makes AsyncTask work run on the calling
 * thread, so any work the activities start this way is done before the assertions. Rows are added
 * with MainActivityTest.insert, which sets the description to "About " followed by the title.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldanix.uber.taxi.coupon.promo.code.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Before
    public void runTasksInline() {
        // Swaps the AsyncTask executor for one that runs each task at once on the caller.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static DetailActivity open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class);
        // The row id travels in the coupon_id extra, and setup takes the activity through its
        // start-up lifecycle.
        return Robolectric.buildActivity(DetailActivity.class, intent.putExtra("coupon_id", id)).setup().get();
    }

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheCouponAndActsOnItsCode() {
        // A row is stored first, so the coupon that is opened has id 2; this shows the screen
        // looks its row up by id instead of taking the first one.
        MainActivityTest.insert("Other", "XYZ", null);
        DetailActivity detail = open(MainActivityTest.insert("Ride deal", "WELCOMEBACK2026", "Expires: 12/31/26"));
        assertEquals("Ride deal", text(detail, R.id.tv_description));
        // A 15-character code shows as its first 10 characters plus "...", while the clipboard,
        // the ride link and the QR extra below all keep the whole code.
        assertEquals("WELCOMEBAC...", text(detail, R.id.tv_code));
        assertEquals("Expires: 12/31/26", text(detail, R.id.tv_expires));
        assertEquals("About Ride deal", text(detail, R.id.tv_details));

        // The click handlers are called directly with a null View, since the test expects them not
        // to use it.
        detail.copyToClipboard(null);
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WELCOMEBACK2026", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());

        detail.useInApp(null);
        Intent ride = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ride.getAction());
        // Only the end of the link is checked: the full code has to be appended as the promo
        // parameter.
        assertTrue(ride.getDataString().endsWith("&promo=WELCOMEBACK2026"));

        detail.showQR(null);
        Intent qr = shadowOf(detail).getNextStartedActivity();
        assertEquals(TestQRActivity2.class.getName(), qr.getComponent().getClassName());
        assertEquals("WELCOMEBACK2026", qr.getStringExtra("coupon_code"));

        // The home item has to be handled, and the parent the screen declares is MainActivity.
        assertTrue(shadowOf(detail).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(),
                detail.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void codeUpToTwelveShowsWholeAndOnlyAnExpiryIsShown() {
        DetailActivity detail = open(MainActivityTest.insert("Deal", "ABCDEFGHIJKL", "Ends Sunday"));
        // Twelve characters, the limit, are shown without shortening.
        assertEquals("ABCDEFGHIJKL", text(detail, R.id.tv_code));
        // The test expects "Ends Sunday" to leave the field empty, unlike "Expires: 12/31/26" in
        // the first test.
        assertEquals("", text(detail, R.id.tv_expires));
    }

    @Test
    public void qrScreenDrawsTheCodeAs300Square() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestQRActivity2.class);
        TestQRActivity2 qr = Robolectric.buildActivity(TestQRActivity2.class,
                intent.putExtra("coupon_code", "WELCOMEBACK2026")).setup().get();
        // The image view's drawable must be a BitmapDrawable, 300 by 300 pixels for this code.
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_code)).getDrawable()).getBitmap();
        assertEquals(300, bitmap.getWidth());
        assertEquals(300, bitmap.getHeight());
    }
}
