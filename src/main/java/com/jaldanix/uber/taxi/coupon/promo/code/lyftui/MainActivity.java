/*
 * Lists every coupon from the coupons content provider in a vertical RecyclerView. A CursorLoader
 * feeds the adapter: its cursor is swapped in when loading finishes and swapped out on reset. Like
 * the detail screen, it inherits interstitial rotation from InterstitialLoaderActivity. It fills a
 * banner slot from the app config, either at creation or when an observer event delivers the
 * config, and it removes that observer in onDestroy. testApps is the click handler that shows an
 * interstitial once a config is available.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.jaldanix.uber.taxi.coupon.promo.code.CouponApp_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftadapters.CouponsAdapter_lyft;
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

public class MainActivity extends InterstitialLoaderActivity implements Observer,LoaderManager.LoaderCallbacks<Cursor> {


    private static final String COUPON_ID= "coupon_id";
    private CouponsAdapter_lyft adapter_lyft;

    private int mId;
    private FrameLayout mBannerContainer_lyft;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_lyft);

        mConfig = ((CouponApp_lyft) getApplication()).mConfig;
        // Registered before the loader and the banner setup so that a config fetched later still
        // reaches update().
        NotifyHelper_lyft.getInstance().addObserver(this);

        mBannerContainer_lyft = (FrameLayout) findViewById(R.id.banner);

        RecyclerView rvCoupons = (RecyclerView) findViewById(R.id.rv_coupons_list);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvCoupons.setLayoutManager(linearLayoutManager);
        rvCoupons.setNestedScrollingEnabled(true);
        rvCoupons.setHasFixedSize(true);

        // Starts with a null cursor; rows appear only after onLoadFinished swaps one in.
        adapter_lyft = new CouponsAdapter_lyft(this,null);

        rvCoupons.setAdapter(adapter_lyft);

        // Loader id 0 queries the whole table with no selection, so every row reaches the adapter.
        getLoaderManager().initLoader(0,null,this);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);

        toolbar.setLogo(R.drawable.logo_small_uber_eats);

        toolbar.setTitleTextColor(getResources().getColor(R.color.white));

        // The title text is hidden so that the toolbar shows only the logo.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (mConfig != null) {

            initBanner(mConfig);
        }

    }

    @Override
    public void update(Observable observable, Object o) {

        // Only the config-fetched action is handled; other actions fall through the switch, and a
        // config event with null data is ignored.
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

    /**
     * Uses the same selection as the detail screen: a case-insensitive match on the banner
     * setting, with the StartApp banner hidden unless it is chosen and an unknown value leaving
     * the slot empty. For Admob, the SDK is initialized with the app id before the ad view is
     * added and loaded.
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
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Columns passed to the adapter; no selection or sort order is given, so rows come back in
        // whatever order the provider returns.
        String[] projection = {"uses",
                                "description",
                                "line0",
                                "line1",
                                "_id",
                                "title"};

        return new CursorLoader(this,
                                CouponsContentProvider_lyft.CONTENT_URI_LYFT,
                                projection,
                                null,
                                null,
                                null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {


        // Together with onLoaderReset, this keeps the adapter pointed at the loader's current
        // cursor.
        adapter_lyft.swapCursor(data);

    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

        // Dropping the cursor on reset stops the adapter from reading a cursor the loader is about
        // to close.
        adapter_lyft.swapCursor(null);
    }

    public void testApps(View v) {

        // The click is ignored until a config exists, because showInter_lyft loads the next ad
        // from mConfig.
        if (mConfig != null) {

            showInter_lyft(v);

        }

    }
}
