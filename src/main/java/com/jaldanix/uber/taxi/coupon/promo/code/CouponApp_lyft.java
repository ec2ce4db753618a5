/*
 * Application subclass that enables MultiDex before anything else runs and, once created,
 * asynchronously fetches a remote ad and cross-promotion configuration with Retrofit and Gson. The
 * parsed result is kept in the public mConfig field and pushed to NotifyHelper_lyft observers
 * under a fixed key. Other components either read mConfig or subscribe for that key, and mConfig
 * stays null until a response arrives.
 */
package com.jaldanix.uber.taxi.coupon.promo.code;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.Config_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.NotifyHelper_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyfthttp.CrossPromotionRestService_lyft;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CouponApp_lyft extends Application {
    public static final String TAG = CouponApp_lyft.class.getSimpleName();

    public Config_lyft mConfig;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after super.attachBaseContext so the extra dex files are loaded before
        // onCreate or any class in them is touched.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        fetchConfig();
    }

    private void fetchConfig() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getString(R.string.config_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        CrossPromotionRestService_lyft service = retrofit.create(CrossPromotionRestService_lyft.class);
        // Request the remote ad and cross-promotion configuration.
        Call<Config_lyft> call = service.getConfig(getString(R.string.config_url));

        call.enqueue(new Callback<Config_lyft>() {

            @Override
            public void onResponse(Call<Config_lyft> call, Response<Config_lyft> response) {
                // Retrofit gives a null body for a non-success HTTP response, and observers are
                // then notified with that null.
                mConfig = response.body();
                NotifyHelper_lyft.getInstance().notifyObservers("com.ascendik.screenfilterlibrary.util.CONFIG_FETCHED_LYFT",mConfig);
            }

            @Override
            public void onFailure(Call<Config_lyft> call, Throwable t) {
                Log.d("Error", t.getMessage());
            }
        });

    }
}
