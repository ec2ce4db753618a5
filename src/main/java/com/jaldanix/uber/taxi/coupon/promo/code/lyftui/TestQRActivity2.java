/*
 * Shows the coupon code from the launching intent's "coupon_code" extra as a 300 by 300 pixel QR
 * code bitmap, after requesting an interstitial and titling the toolbar.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.jaldanix.uber.taxi.coupon.promo.code.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.journeyapps.barcodescanner.BarcodeEncoder;

public class TestQRActivity2 extends InterstitialLoaderActivity {

    private static final String COUPON_CODE = "coupon_code";
    ImageView imageView;
    private String mCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_test_qr2);

        imageView = (ImageView)findViewById(R.id.qr_code);
        // Called before the code is read or encoded, so the interstitial request does not depend
        // on the extra being present.
        showInter_lyft();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_qr);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("QR Code");
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));


        mCode = getIntent().getStringExtra(COUPON_CODE);

        MultiFormatWriter writer = new MultiFormatWriter();
        try{
            // If encoding throws a WriterException, the trace is printed and the image view keeps
            // no QR bitmap.
            BitMatrix matrix = writer.encode(mCode, BarcodeFormat.QR_CODE, 300, 300);

            BarcodeEncoder encoder = new BarcodeEncoder();
            Bitmap bmp = encoder.createBitmap(matrix);
            imageView.setImageBitmap(bmp);



        }catch(WriterException e){
            e.printStackTrace();
        }

    }

}
