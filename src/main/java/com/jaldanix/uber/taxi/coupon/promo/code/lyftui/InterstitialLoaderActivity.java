/*
 * Base activity that preloads one interstitial ad and moves through the networks listed in the app
 * config each time a show is attempted. onCreate loads the first ad when a config already exists.
 * Each showInter_lyft call tries to show the loaded ad, raises a counter stored in default shared
 * preferences, and then loads the next network's ad from mConfig. The chosen network is kept in
 * mInter_lyft, and subclasses that replace mConfig change which config later loads use.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.jaldanix.uber.taxi.coupon.promo.code.CouponApp_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.Config_lyft;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

public class InterstitialLoaderActivity extends AppCompatActivity {

    protected String mInter_lyft;
    protected Config_lyft mConfig;
    protected InterstitialAd mAdmobInter_lyft;
    protected com.facebook.ads.InterstitialAd mFacebookInter_lyft;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mConfig = ((CouponApp_lyft)getApplication()).mConfig;

        if (mConfig != null) {

            loadInter_lyft(mConfig);
        }

    }

    protected void loadInter_lyft(Config_lyft config) {

        // Providers come from a comma-separated list, and the counter picks one by modulo. For
        // example, Admob,Facebook with a counter of 3 gives index 1, which is Facebook. Because
        // the counter is stored in preferences, the rotation carries on across activities and
        // launches.
        String[] interstitialProviders = config.getInterstital_UsedAds().split(",");

        int counter = PreferenceManager.getDefaultSharedPreferences(this).getInt("inter_rotation",0);

        // rotate through the configured providers on each call
        int index = (counter % interstitialProviders.length);

        mInter_lyft = interstitialProviders[index];


        // Startapp is not preloaded here and is handled only at show time. A name that matches no
        // branch leaves both ad objects as they were.
        if (mInter_lyft.equalsIgnoreCase("Admob")) {

            loadAdmobInter_lyft(config.getAdmob_InterId());
        }
        else if (mInter_lyft.equalsIgnoreCase("Facebook")) {


            loadFacebookInter_lyft(config.getFb_InterId());

        }

    }

    protected void loadAdmobInter_lyft(String adUnitId) {

            mAdmobInter_lyft = new InterstitialAd(this);
            mAdmobInter_lyft.setAdUnitId(adUnitId);

            mAdmobInter_lyft.loadAd(new AdRequest.Builder().build());
    }

    protected void loadFacebookInter_lyft(String placementId) {

                AdSettings.addTestDevice(getResources().getString(R.string.ad_test_string));

            mFacebookInter_lyft = new com.facebook.ads.InterstitialAd(this, placementId);

            mFacebookInter_lyft.loadAd();
    }

    /**
     * This overload takes a View so that a layout can bind it as a click handler; the no-argument
     * version below does the same work.
     */
    public void showInter_lyft(View view) {

        if (mInter_lyft != null) {


            // Each network is shown only if its ad has finished loading. Either way the counter
            // goes up and the next provider's ad is loaded, so an ad that was not ready is skipped
            // rather than retried.
            if (mInter_lyft.equalsIgnoreCase("Admob") && mAdmobInter_lyft.isLoaded()) {

                mAdmobInter_lyft.show();

            }
            else  if (mInter_lyft.equalsIgnoreCase("Facebook") && mFacebookInter_lyft.isAdLoaded()) {

                mFacebookInter_lyft.show();

            }
            else if (mInter_lyft.equalsIgnoreCase("Startapp")) {

                StartAppAd.showAd(this);
            }

            incrementInterCounter_lyft();

            loadInter_lyft(mConfig);
        }
    }

    public void showInter_lyft() {

        if (mInter_lyft != null) {


            if (mInter_lyft.equalsIgnoreCase("Admob") && mAdmobInter_lyft.isLoaded()) {

                mAdmobInter_lyft.show();

            }
            else  if (mInter_lyft.equalsIgnoreCase("Facebook") && mFacebookInter_lyft.isAdLoaded()) {

                mFacebookInter_lyft.show();

            }
            else if (mInter_lyft.equalsIgnoreCase("Startapp")) {

                StartAppAd.showAd(this);
            }

            incrementInterCounter_lyft();

            loadInter_lyft(mConfig);
        }
    }

    private void incrementInterCounter_lyft() {

        // Reads and then writes the same preference key; apply() saves the new value
        // asynchronously.
        int interCount = PreferenceManager.getDefaultSharedPreferences(this).getInt("inter_rotation",0);

        PreferenceManager.getDefaultSharedPreferences(this).edit().putInt("inter_rotation",interCount+1).apply();
    }


    @Override
    protected void onDestroy() {

        // Only the Facebook interstitial is destroyed here; the field stays null if that network
        // was never chosen.
        if (mFacebookInter_lyft != null) {

            mFacebookInter_lyft.destroy();
        }

        super.onDestroy();
    }
}
