/*
 * Opens the coupons.db file at schema version 1 and hands table creation and version changes to
 * Database, so the provider only calls getWritableDatabase and the schema is defined in one place.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftdata;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CouponsSQLiteOpenHelper_lyft extends SQLiteOpenHelper {

  private static final String TAG_LYFT = CouponsSQLiteOpenHelper_lyft.class.getSimpleName();
  private static final String DATABASE_NAME_LYFT = "coupons.db";
  private static final int DATABASE_VERSION_LYFT = 1;

  CouponsSQLiteOpenHelper_lyft(Context context) {
    // Raising DATABASE_VERSION_LYFT makes the next open call onUpgrade, which drops the table and
    // recreates it.
    super(context, DATABASE_NAME_LYFT, null, DATABASE_VERSION_LYFT);
  }

  @Override
  public void onCreate(SQLiteDatabase sqLiteDatabase) {
    Database.onCreate(sqLiteDatabase);
    Log.d(TAG_LYFT, "database created");
  }

  @Override
  public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    Database.onUpgrade(sqLiteDatabase, oldVersion, newVersion);
  }
}
