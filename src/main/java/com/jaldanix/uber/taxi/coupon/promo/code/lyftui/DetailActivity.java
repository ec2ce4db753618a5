/*
 * Shows a single coupon picked by its row id, loaded through a CursorLoader from the coupons
 * content provider. It offers three actions on the coupon's code: opening a link, copying it to
 * the clipboard, or passing it to a QR screen. It inherits interstitial loading from
 * InterstitialLoaderActivity. A banner slot is filled from the app-wide config, either in onCreate
 * if the config is already there or later when an observer event delivers it. mCode is set only in
 * onLoadFinished, so the three actions need the load to have found the row.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import android.app.LoaderManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldanix.uber.taxi.coupon.promo.code.CouponApp_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.Config_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.NotifyHelper_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftdata.CouponsContentProvider_lyft;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.startapp.android.publish.ads.banner.Banner;

import java.util.Observable;
import java.util.Observer;

public class DetailActivity extends InterstitialLoaderActivity implements Observer,LoaderManager.LoaderCallbacks<Cursor> {

    private static final String COUPON_ID= "coupon_id";
    private static final CharSequence CODE = "code";
    private static final String COUPON_CODE ="coupon_code";
    /**
     * Row id taken from the coupon_id extra; it stays 0 when the extra is absent, and it is the
     * only query argument in onCreateLoader.
     */
    private int mId;

    private TextView mTvDesc_lyft;
    private TextView mTvCode_lyft;
    private TextView mTvExpires_lyft;
    private TextView mTvDetails_lyft;

    private Button mButton;

    private String mStringId;

    private String mCode;
    private FrameLayout mBannerContainer_lyft;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_lyft);

        // Reads the shared config again after the superclass onCreate, which already read it to
        // start loading an interstitial.
        mConfig = ((CouponApp_lyft) getApplication()).mConfig;
        // Registered before the loader starts so that a config fetched later still reaches
        // update(); onDestroy removes the registration.
        NotifyHelper_lyft.getInstance().addObserver(this);
        mBannerContainer_lyft = (FrameLayout) findViewById(R.id.banner);


        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Details");

        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        if (getIntent() != null) {

            mId = getIntent().getIntExtra(COUPON_ID,0);
        }

        mTvDesc_lyft = (TextView) findViewById(R.id.tv_description);
        mTvCode_lyft = (TextView) findViewById(R.id.tv_code);
        mTvExpires_lyft = (TextView) findViewById(R.id.tv_expires);
        mTvDetails_lyft = (TextView) findViewById(R.id.tv_details);


        // Loader id 1; the callbacks below build the query and fill the text views when the row
        // arrives.
        getLoaderManager().initLoader(1,null,this);

        if (mConfig != null) {

            initBanner(mConfig);
        }

    }

    /**
     * Chooses one banner network by a case-insensitive match on the config's banner setting. The
     * StartApp banner is hidden first, so it shows only when that setting names it. Any other
     * value leaves the slot empty.
     */
    private void initBanner(Config_lyft config) {

        final Banner mStartAppBannerLyft = (Banner) findViewById(R.id.startAppBanner);
        mStartAppBannerLyft.hideBanner();

        if (config.getBanner_UsedAds().equalsIgnoreCase("Admob")) {

            MobileAds.initialize(this,config.getAdmob_AppId());

            AdView ad = new AdView(this);

// Set the ad size and ad unit ID for the AdView.
            ad.setAdSize(AdSize.SMART_BANNER);
            ad.setAdUnitId(config.getAdmob_BannerId());

            mBannerContainer_lyft.addView(ad);

            ad.loadAd(new AdRequest.Builder().build());
            ad.setVisibility(View.VISIBLE);
        }
        else if (config.getBanner_UsedAds().equalsIgnoreCase("Startapp")) {

            findViewById(R.id.startAppBanner).setVisibility(View.VISIBLE);
            mStartAppBannerLyft.showBanner();
        }
        else if (config.getBanner_UsedAds().equalsIgnoreCase("Facebook")) {
            AdSettings.addTestDevice(getResources().getString(R.string.ad_test_string));

            com.facebook.ads.AdView ad = new com.facebook.ads.AdView(this,config.getFb_BannerId(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

            mBannerContainer_lyft.addView(ad);

            // Request an ad
            ad.loadAd();
        }
    }

    @Override
    public void update(Observable observable, Object o) {

        // Only the config-fetched action is handled; other actions fall through the switch with no
        // effect, and a config event with null data is ignored.
        NotifyHelper_lyft.NotifyEvent event = (NotifyHelper_lyft.NotifyEvent) o;

        switch (event.action) {

            case "com.ascendik.screenfilterlibrary.util.CONFIG_FETCHED_LYFT":

                if (event.data != null) {

                    Config_lyft config = (Config_lyft) event.data;

                    initBanner(config);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {

        NotifyHelper_lyft.getInstance().deleteObserver(this);

        super.onDestroy();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        String[] projection = {"description",
                                "code",
                                "expires",
                                "string_id",
                                "_id",
                                "title"};

        // Selects the one row whose _id equals mId, passing the id as a bound argument.
        String selection = "_id = ?";

        return new CursorLoader(this,
                                CouponsContentProvider_lyft.CONTENT_URI_LYFT,
                                projection,
                                selection,
                                new String[]{String.valueOf(mId)},
                                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        // An empty cursor, meaning no row has that id, leaves every view and mCode unchanged.
        if (data.moveToFirst()) {

            String shortDesc = data.getString(data.getColumnIndex("title"));
            mTvDesc_lyft.setText(shortDesc);

            mStringId = data.getString(data.getColumnIndex("string_id"));

            mCode = data.getString(data.getColumnIndex("code"));

            // Long codes are shortened for display. A 15-character code shows its first 10
            // characters plus three dots, while a code of 12 characters or fewer shows in full.
            // mCode keeps the full value for the actions below.
            if (mCode.length() > 12) {

                mTvCode_lyft.setText(String.format("%s...",mCode.substring(0,10)));
            }
            else mTvCode_lyft.setText(mCode);

            String expires = data.getString(data.getColumnIndex("expires"));


            // The expiry text is shown only when it begins with Expire, so null or differently
            // worded values keep the layout's default text.
            if (expires != null && expires.startsWith("Expire")) {

                mTvExpires_lyft.setText(expires);
            }

            String details = data.getString(data.getColumnIndex("description"));

            mTvDetails_lyft.setText(details);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Opens a VIEW intent on a web link whose promo query parameter is the full mCode.
     */
    public void useInApp(View view) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://m.uber.com/ul/?action=applyPromo&client_id=YOUR_CLIENT_ID&promo=" + mCode));
        startActivity(i);

    }

    public void copyToClipboard(View v) {

        ClipboardManager cb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        // Copies the full code, not the shortened text on screen.
        cb.setPrimaryClip(ClipData.newPlainText(CODE, mCode));
        Toast.makeText(this,
                "Text copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    public void showQR(View view) {

        Intent intent = new Intent(this, TestQRActivity2.class);
        // Passes the full code to the QR screen under the coupon_code extra.
        intent.putExtra(COUPON_CODE, mCode);
        startActivity(intent);
    }
}
