/*
 * Exposes the single coupons table through a content provider that answers two URI shapes: the
 * whole table at coupons, and one row at coupons/<number>. Each operation matches the incoming URI
 * against the shared static matcher, gets the database from the helper created in onCreate, runs
 * the matching SQL, and then tells the content resolver that the URI changed so observers can
 * reload. onCreate must run before query, insert, delete or update, since all of them use the
 * helper it sets.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftdata;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;

////Responsible for storing database data and to fetching data
public class CouponsContentProvider_lyft extends ContentProvider {

  private static final String AUTHORITY_LYFT = "com.jaldanix.uber.taxi.coupon.promo.code";
  /**
   * The path segment here is the table name, which equals BASE_PATH_LYFT, so this public URI
   * matches the whole-table code; if either string changes on its own, every call through this URI
   * throws.
   */
  public static final Uri CONTENT_URI_LYFT = Uri.parse(
      "content://" + AUTHORITY_LYFT + "/" + Database.TABLE_COUPONS_LYFT
  );
  public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/results";
  public static final String CONTENT_ITEM_TYPE = ContentResolver.CURSOR_ITEM_BASE_TYPE
      + "/result";
  private static final String BASE_PATH_LYFT = "coupons";
  /**
   * Match codes returned by sURIMatcher: 10 for the whole table, 20 for a single row whose last
   * path segment is its _id.
   */
  private static final int RESULTS_LYFT = 10;
  private static final int RESULT_ID_LYFT = 20;
  private static final UriMatcher sURIMatcher =
      new UriMatcher(UriMatcher.NO_MATCH);
  private CouponsSQLiteOpenHelper_lyft mDatabase;

  static {
    sURIMatcher.addURI(AUTHORITY_LYFT, BASE_PATH_LYFT, RESULTS_LYFT);
    // The # wildcard matches only a numeric segment, so coupons/abc yields NO_MATCH and every
    // method throws for it.
    sURIMatcher.addURI(AUTHORITY_LYFT, BASE_PATH_LYFT + "/#", RESULT_ID_LYFT);
  }

  @Override
  public boolean onCreate() {
    mDatabase = new CouponsSQLiteOpenHelper_lyft(getContext());

    return false;
  }

  @Nullable
  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

    // Rejects a projection naming any column outside the table before the query is built; a null
    // projection passes and selects every column.
    checkColumns(projection);

    queryBuilder.setTables(Database.TABLE_COUPONS_LYFT);

    int uriType = sURIMatcher.match(uri);
    switch (uriType) {
      case RESULTS_LYFT:
        break;
      case RESULT_ID_LYFT:
        // Limits the result to the row whose _id is the last path segment; the builder still
        // applies the caller's selection on top of this clause.
        queryBuilder.appendWhere(Database.COLUMN_ID_LYFT + "="
            + uri.getLastPathSegment());
        break;
      default:
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    SQLiteDatabase db = mDatabase.getWritableDatabase();
    Cursor cursor = queryBuilder.query(db, projection, selection, selectionArgs, null, null,
        sortOrder);

    // Registers the cursor on the requested URI, so later notifyChange calls for that URI let the
    // cursor's observers reload.
    cursor.setNotificationUri(getContext().getContentResolver(), uri);

    return cursor;
  }


  /**
   * Compares as sets, so the order of the requested columns and any repeats make no difference,
   * and an empty array passes.
   */
  private void checkColumns(String[] projection) {
    String[] available = {
        Database.COLUMN_ID_LYFT,
        Database.COLUMN_ID_STRING_LYFT,
        Database.COLUMN_TITLE_LYFT,
        Database.COLUMN_CODE_LYFT,
        Database.COLUMN_LINE1_LYFT,
        Database.COLUMN_LINE0_LYFT,
        Database.COLUMN_DESCRIPTION_LYFT,
        Database.COLUMN_EXPIRES_LYFT,
        Database.COLUMN_USES_LYFT
    };

    if (projection != null) {
      HashSet<String> requestedColumns =
          new HashSet<String>(Arrays.asList(projection));
      HashSet<String> availableColumns =
          new HashSet<String>(Arrays.asList(available));

      if (!availableColumns.containsAll(requestedColumns)) {
        throw new IllegalArgumentException("Unknown columns in projection");
      }
    }
  }

  @Nullable
  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Nullable
  @Override
  public Uri insert(Uri uri, ContentValues values) {
    int uriType = sURIMatcher.match(uri);
    SQLiteDatabase sqlDB = mDatabase.getWritableDatabase();

    long id = 0;
    switch (uriType) {
      // Only the whole-table URI accepts inserts; a row URI falls to the default branch and
      // throws.
      case RESULTS_LYFT:
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
        id = sqlDB.insert(Database.TABLE_COUPONS_LYFT, null, values);
        break;
      default:
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }
    getContext().getContentResolver().notifyChange(uri, null);
    // The result is the base path plus the new id, for example coupons/7, with no scheme or
    // authority.
    return Uri.parse(BASE_PATH_LYFT +"/" + id);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    int uriType = sURIMatcher.match(uri);
    SQLiteDatabase sqlDB = mDatabase.getWritableDatabase();
    int rowsDeleted = 0;
    switch (uriType) {
      case RESULTS_LYFT:
        // A null selection deletes every row; FetchData_lyft relies on this to empty the table
        // before it reinserts.
        rowsDeleted = sqlDB.delete(Database.TABLE_COUPONS_LYFT, selection,
            selectionArgs);
        break;
      case RESULT_ID_LYFT:
        String id = uri.getLastPathSegment();
        // With no extra selection, the row is chosen by _id alone and selectionArgs are dropped;
        // otherwise the caller's clause is joined after the id, for example _id=3 and title=? with
        // the caller's args.
        if (TextUtils.isEmpty(selection)) {
          rowsDeleted = sqlDB.delete(Database.TABLE_COUPONS_LYFT,
              Database.COLUMN_ID_LYFT + "=" + id,
              null);
        } else {
          rowsDeleted = sqlDB.delete(Database.TABLE_COUPONS_LYFT,
              Database.COLUMN_ID_LYFT + "=" + id
                  + " and " + selection,
              selectionArgs);
        }
        break;
      default:
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }
    getContext().getContentResolver().notifyChange(uri, null);
    return rowsDeleted;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection,
      String[] selectionArgs) {

    int uriType = sURIMatcher.match(uri);
    SQLiteDatabase sqlDB = mDatabase.getWritableDatabase();
    int rowsUpdated = 0;
    switch (uriType) {
      case RESULTS_LYFT:
        rowsUpdated = sqlDB.update(Database.TABLE_COUPONS_LYFT,
            values,
            selection,
            selectionArgs);
        break;
      case RESULT_ID_LYFT:
        String id = uri.getLastPathSegment();
        // Same rule as delete: the id alone when selection is empty, otherwise the id ANDed with
        // the caller's clause and args.
        if (TextUtils.isEmpty(selection)) {
          rowsUpdated = sqlDB.update(Database.TABLE_COUPONS_LYFT,
              values,
              Database.COLUMN_ID_LYFT + "=" + id,
              null);
        } else {
          rowsUpdated = sqlDB.update(Database.TABLE_COUPONS_LYFT,
              values,
              Database.COLUMN_ID_LYFT + "=" + id
                  + " and "
                  + selection,
              selectionArgs);
        }
        break;
      default:
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }
    // The change is announced even when zero rows were updated.
    getContext().getContentResolver().notifyChange(uri, null);
    return rowsUpdated;
  }
}
