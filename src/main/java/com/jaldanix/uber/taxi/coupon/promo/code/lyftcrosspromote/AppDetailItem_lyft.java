/*
 * Pairs a promoted app's icon source, which the image adapter loads with Picasso, with its URL
 * string.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote;

public class AppDetailItem_lyft {
    public String app_icon;
    public String app_url;

    public AppDetailItem_lyft(String app_icon, String app_url) {
        this.app_icon = app_icon;
        this.app_url = app_url;
    }
}
