/*
 * Cross-promotion section of Config_lyft: a flag named for showing the promotion and the list of
 * promoted apps, with Gson filling the fields by their exact names.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote;

import java.util.List;

public class CrossPromote_lyft {

    public boolean ShowCrossPromote;
    public List<AppDetailItem_lyft> AppDetail;

    public CrossPromote_lyft(boolean showCrossPromote, List<AppDetailItem_lyft> appDetail) {
        ShowCrossPromote = showCrossPromote;
        AppDetail = appDetail;
    }
}
