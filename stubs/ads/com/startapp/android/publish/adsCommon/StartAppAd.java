// Stand-in for the StartApp SDK (com.startapp.android.publish), which is not rebuilt here.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {
    public static void showAd(Context context) {
    }
}
