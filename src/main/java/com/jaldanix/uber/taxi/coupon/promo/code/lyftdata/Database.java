/*
 * Holds the table and column names shared by the provider, its helper and the fetcher, and builds
 * the coupons table from them. The helper calls onCreate on the first open and onUpgrade on a
 * version change. An upgrade drops the table and rebuilds it empty, so stored coupons are lost
 * until the next fetch refills them.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftdata;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class Database {

  private static final String TAG_LYFT = Database.class.getSimpleName();
  public static final String COLUMN_ID_LYFT = "_id";
  public static final String COLUMN_TITLE_LYFT = "title";
  public static final String COLUMN_CODE_LYFT = "code";
  public static final String COLUMN_DESCRIPTION_LYFT = "description";
  public static final String COLUMN_EXPIRES_LYFT = "expires";
  public static final String COLUMN_ID_STRING_LYFT = "string_id";
  public static final String COLUMN_LINE0_LYFT = "line0";
  public static final String COLUMN_LINE1_LYFT = "line1";
  public static final String COLUMN_USES_LYFT = "uses";

  static final String TABLE_COUPONS_LYFT = "coupons";

  /**
   * Only _id is numeric and assigned automatically; every other column, including uses and
   * expires, is stored as text exactly as it was extracted.
   */
  private static final String DATABASE_CREATE = "create table "
      + TABLE_COUPONS_LYFT + "( " + COLUMN_ID_LYFT
      + " integer primary key autoincrement, "
      + COLUMN_ID_STRING_LYFT + " text, "
      + COLUMN_TITLE_LYFT + " text, "
      + COLUMN_CODE_LYFT + " text, "
      + COLUMN_DESCRIPTION_LYFT + " text, "
      + COLUMN_LINE0_LYFT + " text, "
      + COLUMN_LINE1_LYFT + " text, "
      + COLUMN_EXPIRES_LYFT + " text, "
      + COLUMN_USES_LYFT + " text"
      + ");";

  static void onCreate(SQLiteDatabase database) {
    database.execSQL(DATABASE_CREATE);
  }

  static void onUpgrade(SQLiteDatabase database, int oldVersion,
      int newVersion) {
    Log.w(TAG_LYFT, "Upgrading database from version " + oldVersion + " to "
        + newVersion + ", which will destroy all old data");
    // IF EXISTS keeps the drop from failing when the table is missing, and onCreate then rebuilds
    // it with no rows.
    database.execSQL("DROP TABLE IF EXISTS " + TABLE_COUPONS_LYFT);
    onCreate(database);
  }
}
