/*
 * Declares a Retrofit GET whose entire relative path comes from the caller; with encoded set to
 * true, slashes in that path pass through unescaped, and the body is converted to Config_lyft.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyfthttp;

import com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote.Config_lyft;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CrossPromotionRestService_lyft {

   @GET("{url}")
   Call<Config_lyft> getConfig(@Path(value = "url", encoded = true) String url);


}
