/*
 * Drives the coupons content provider through the application's ContentResolver under Robolectric:
 * the URI forms it accepts, how an id in the URI combines with a selection, what it rejects, that
 * an upgrade empties the table, and that a Coupon survives a Parcel. The tests expect each run to
 * start from an empty table, since they rely on the first insert getting id 1 and the next id 2.
 * The helpers insert and titles are the only way the tests touch the data, so every check goes
 * through the provider's own insert and query.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Parcel;

import com.jaldanix.uber.taxi.coupon.promo.code.lyftmodel.Coupon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CouponsContentProviderTest {

    private static final Uri COUPONS = CouponsContentProvider_lyft.CONTENT_URI_LYFT;
    /**
     * Requests on COUPONS made through this resolver reach the provider for that authority, so the
     * tests go through the same path as app code.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Adds a row whose code is the upper-cased title, so "first" gets code "FIRST", and returns
     * the URI the provider gives back.
     */
    private Uri insert(String title) {
        ContentValues values = new ContentValues();
        values.put(Database.COLUMN_TITLE_LYFT, title);
        values.put(Database.COLUMN_CODE_LYFT, title.toUpperCase());
        return resolver.insert(COUPONS, values);
    }

    /**
     * Reads only the title column, ordered by _id, and puts a ';' after each value, so two rows
     * give "first;second;" and no rows give the empty string.
     */
    private String titles(Uri uri, String selection, String... args) {
        Cursor cursor = resolver.query(uri, new String[] {"title"}, selection, args, "_id");
        StringBuilder titles = new StringBuilder();
        while (cursor.moveToNext()) {
            titles.append(cursor.getString(0)).append(';');
        }
        return titles.toString();
    }

    @Test
    public void queryInsertUpdateDeleteThroughTheResolver() {
        // The first row in an empty table gets id 1, and the returned URI is compared as the exact
        // string coupons/1.
        assertEquals("coupons/1", insert("first").toString());
        insert("second");
        assertEquals("first;second;", titles(COUPONS, null));
        // An id appended to the collection URI narrows the query to that one row, here id 2.
        assertEquals("second;", titles(Uri.withAppendedPath(COUPONS, "2"), null));

        ContentValues values = new ContentValues();
        values.put(Database.COLUMN_TITLE_LYFT, "renamed");
        // Update and delete on an id URI each report one affected row, which leaves only row 1
        // under its new title.
        assertEquals(1, resolver.update(Uri.withAppendedPath(COUPONS, "1"), values, null, null));
        assertEquals(1, resolver.delete(Uri.withAppendedPath(COUPONS, "2"), null, null));
        assertEquals("renamed;", titles(COUPONS, null));
        // A delete on the bare collection URI with no selection removes every remaining row, here
        // one.
        assertEquals(1, resolver.delete(COUPONS, null, null));
        assertEquals("", titles(COUPONS, null));
    }

    @Test
    public void idUriWithASelectionMatchesOnlyWhereBothHold() {
        insert("first");
        insert("second");
        Uri first = Uri.withAppendedPath(COUPONS, "1");
        // On an id URI the selection is added to the id match, so row 1 with title = second
        // matches nothing, while title = first matches the row itself.
        assertEquals("", titles(first, "title = ?", "second"));
        assertEquals("first;", titles(first, "title = ?", "first"));

        ContentValues values = new ContentValues();
        values.put(Database.COLUMN_CODE_LYFT, "NEW");
        // Update and delete follow the same rule: 0 rows when the selection disagrees with the id,
        // 1 when both hold.
        assertEquals(0, resolver.update(first, values, "title = ?", new String[] {"second"}));
        assertEquals(1, resolver.update(first, values, "title = ?", new String[] {"first"}));
        assertEquals(0, resolver.delete(first, "title = ?", new String[] {"second"}));
        assertEquals(1, resolver.delete(first, "title = ?", new String[] {"first"}));
        assertEquals("second;", titles(COUPONS, null));
    }

    @Test
    public void unknownUriOrColumnThrows() {
        // A path under the same authority that the provider doesn't map.
        Uri other = Uri.parse("content://com.jaldanix.uber.taxi.coupon.promo.code/other");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(other, null, null, null, null));
        // Insert is accepted only on the collection URI, so an id URI is rejected.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(Uri.withAppendedPath(COUPONS, "1"), new ContentValues()));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(other, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.update(other, new ContentValues(), null, null));
        // A projection naming a column the table lacks, here price, is expected to throw.
        assertThrows(IllegalArgumentException.class,
                () -> resolver.query(COUPONS, new String[] {"title", "price"}, null, null, null));
    }

    @Test
    public void upgradeRecreatesTheTableEmpty() {
        insert("first");
        // Opens the database through the provider's own open helper, so that onUpgrade from
        // version 1 to 2 acts on the rows the provider stored.
        SQLiteDatabase db = new CouponsSQLiteOpenHelper_lyft(RuntimeEnvironment.getApplication()).getWritableDatabase();
        Database.onUpgrade(db, 1, 2);
        assertEquals("", titles(COUPONS, null));
        // The insert after the upgrade succeeds, so the table was emptied and is still in place.
        insert("after");
        assertEquals("after;", titles(COUPONS, null));
    }

    @Test
    public void couponRoundTripsThroughAParcel() {
        // Every field gets a distinct value, so a field written or read in the wrong order shows
        // up in the joined string.
        Coupon coupon = new Coupon();
        coupon.setId_lyft("7");
        coupon.setTitle_lyft("title");
        coupon.setCode_lyft("CODE");
        coupon.setDescription_lyft("description");
        coupon.setShortDescLine0_lyft("$5");
        coupon.setShortDescLine1("OFF");
        coupon.setExpiresAt_lyft("Expires: soon");
        coupon.setUsesToday_lyft("3 uses today");
        Parcel parcel = Parcel.obtain();
        coupon.writeToParcel(parcel, 0);
        // Rewinds the parcel before reading; without this the read would start after the written
        // data.
        parcel.setDataPosition(0);
        Coupon read = Coupon.CREATOR.createFromParcel(parcel);
        assertEquals("7|title|CODE|description|$5|OFF|Expires: soon|3 uses today",
                String.join("|", read.getId_lyft(), read.getTitle_lyft(), read.getCode_lyft(),
                        read.getDescription_lyft(), read.getShortDescLine0_lyft(), read.getShortDescLine1(),
                        read.getExpiresAt_lyft(), read.getUsesToday_lyft()));
    }
}
