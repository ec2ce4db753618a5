/*
 * Sets up the start screen: it launches a background coupon fetch, applies whatever config the
 * application object already holds, and registers with the NotifyHelper_lyft singleton so that a
 * config arriving later is applied too. Both the onCreate path and the update callback feed
 * showCrossPromote, which fills a grid with promoted apps whose taps open each item's URL. The
 * update path also loads an interstitial. The more-apps and main-screen handlers show that
 * interstitial only when a config is present. onDestroy unregisters the observer and cancels a
 * running fetch.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.jaldanix.uber.taxi.coupon.promo.code.CouponApp_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.AppDetailItem_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.Config_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.CrossPromotionImageAdapter_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.NotifyHelper_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyfthttp.FetchData_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftmodel.Coupon;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class StartActivity extends InterstitialLoaderActivity implements Observer {

    private GridView mCrossPromotionGridView_lyft;
    private View mCrossPromotionLayout_lyft;

    //rate on Google Play
    private String mGooglePlayUrl_lyft;

    // background task fetching the coupon data
    private AsyncTask<Void, String, List<Coupon>> mFetchDataTask_lyft;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_lyft);

        // start the fetch data task
        mFetchDataTask_lyft = new FetchData_lyft(this);
        // The fetch starts before any view lookup or config handling, so it runs in parallel with
        // the rest of setup.
        mFetchDataTask_lyft.execute();


        mCrossPromotionGridView_lyft = (GridView) findViewById(R.id.crossPromotionGridView);
        mCrossPromotionLayout_lyft = findViewById(R.id.crossPromotionLayout);
        // mConfig is the inherited field; it stays null here if the application has not received a
        // config yet.
        mConfig = ((CouponApp_lyft) getApplication()).mConfig;
        StartAppSDK.init(this, "206856434", true);
        // Must be paired with deleteObserver in onDestroy, or the singleton keeps a reference to a
        // destroyed activity.
        NotifyHelper_lyft.getInstance().addObserver(this);

        //setup rate on play
        mGooglePlayUrl_lyft = "https://play.google.com/store/apps/details?id=" + getPackageName();

        // A null config skips cross-promotion here; update repeats the same check when the config
        // is delivered.
        if (mConfig != null) {
            if (mConfig.getCrossPromote().ShowCrossPromote) {
                showCrossPromote(mConfig.getCrossPromote().AppDetail);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // The cast assumes every notification carries a NotifyEvent; actions other than the
        // config-fetched one are ignored.
        NotifyHelper_lyft.NotifyEvent event = (NotifyHelper_lyft.NotifyEvent) data;
        String action = event.action;
        if (action.equals("com.ascendik.screenfilterlibrary.util.CONFIG_FETCHED_LYFT")) {
            mConfig = (Config_lyft)event.data;
            if (mConfig != null) {
                if (mConfig.getCrossPromote().ShowCrossPromote) {
                    showCrossPromote(mConfig.getCrossPromote().AppDetail);
                }
                // Interstitial loading happens only on this path, not in onCreate, so an ad is
                // prepared once a fetched config arrives.
                loadInter_lyft(mConfig);
            }
        }
    }

    @Override
    protected void onDestroy() {
        NotifyHelper_lyft.getInstance().deleteObserver(this);
        //Stop the fetch data task if it is still running
        if (mFetchDataTask_lyft.getStatus() == AsyncTask.Status.RUNNING) {
            mFetchDataTask_lyft.cancel(true);
        }
        mFetchDataTask_lyft = null;

        super.onDestroy();
    }

    /**
     * A null list leaves the promotion layout at its layout-file visibility and sets no adapter or
     * click listener.
     */
    private void showCrossPromote(List<AppDetailItem_lyft> data) {
        if(data!=null){
            mCrossPromotionGridView_lyft.setAdapter(new CrossPromotionImageAdapter_lyft(getApplicationContext(),data));
            mCrossPromotionLayout_lyft.setVisibility(View.VISIBLE);
            mCrossPromotionGridView_lyft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                    // Items come from the adapter built above, so each is an AppDetailItem_lyft
                    // whose app_url is opened with a view intent.
                    AppDetailItem_lyft item = (AppDetailItem_lyft)parent.getItemAtPosition(position);
                    Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(item.app_url));
                    startActivity(myIntent);
                }
            });
        }
    }

    public void openRateOnGooglePlay(View view) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mGooglePlayUrl_lyft)));
    }

    public void moreApps(View view) {
        if (mConfig != null) {
            showInter_lyft(view);
        }
    }

    public void showMain(View view) {
        startActivity(new Intent(this, MainActivity.class));

        if(mConfig != null) {
            showInter_lyft(view);
        }

    }

}
