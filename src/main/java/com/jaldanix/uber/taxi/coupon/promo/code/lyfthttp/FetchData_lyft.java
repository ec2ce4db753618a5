/*
 * Downloads an offers page in the background, extracts coupon fields from its offer blocks, and on
 * the main thread replaces the table's contents through the content provider. doInBackground
 * returns the parsed list, or a built-in list of eleven sample coupons when it collects none,
 * including when the download fails. onPostExecute deletes all rows through CONTENT_URI_LYFT and
 * then inserts one row per coupon, so afterwards the table holds only the latest result. The
 * activity passed in supplies the content resolver for that final step.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyfthttp;

import android.app.Activity;
import android.content.ContentValues;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.jaldanix.uber.taxi.coupon.promo.code.lyftdata.CouponsContentProvider_lyft;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftdata.Database;
import com.jaldanix.uber.taxi.coupon.promo.code.lyftmodel.Coupon;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

////Extract coupon details from the offers page and store them
public class FetchData_lyft extends AsyncTask<Void, String, List<Coupon>> {

  private static final String TAG = FetchData_lyft.class.getSimpleName();
  /**
   * Used only in onPostExecute, to reach the content resolver.
   */
  Activity activity_lyft;


  public FetchData_lyft(Activity activity) {
    this.activity_lyft = activity;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();

  }



  @Override
  protected List<Coupon> doInBackground(Void... params) {
    List<Coupon> listOfOffers = new ArrayList<>();
    //Connect
    try {
      // Jsoup's get blocks until the page is fetched and parsed, which is why it runs in
      // doInBackground; a network or HTTP failure throws IOException and leaves the list empty.
      Document doc = Jsoup.connect("https://www.retailmenot.com/view/ubereats.com").get();
      // Each offer is a div.offer-item; the count and the items come from the same selection.
      Elements links = doc.select("div.offer-item");

      //Get Couponcode
      for (int i = 0; i < links.size(); i++) {
        // A Coupon is created for every block but added to the list only if it passes both checks
        // below.
        Coupon offer = new Coupon();
        Element link = links.get(i);
        // Walks three levels up from the offer block and skips it when that node's data-bucket
        // attribute is suggested; attr returns an empty string for a missing attribute, so the
        // comparison never sees null.
        if (!link.parentNode().parentNode().parentNode().attr("data-bucket").equals("suggested")){
          String title = link.select("div.offer-item-title").text();
          // Code and id come from attributes on the offer block itself, so a missing attribute
          // gives an empty string rather than null.
          String code = link.attr("data-clipboard-text");
          String id = link.attr("data-offer-id");
          String uses = link.select("div.offer-meta-usage").text();
          // Blocks without a div.offer-type-code child are dropped entirely, even when they have a
          // title and code.
          Element image = link.select("div.offer-type-code").first();

          if (image != null) {
            // text() on an empty selection returns an empty string, so missing spans store blank
            // lines rather than failing.
            String offer_text_line_0 = image.select("span.offer-anchor-text-line0").text();
            String offer_text_line_1 = image.select("span.offer-anchor-text-line1").text();
            // The expiry text comes from the first paragraph of the details blocks, and the
            // description from the last. With one paragraph, both read the same text; with none,
            // both are empty.
            Elements paragraphs = link.select("div.offer-item-tabs-content-details p");
            String expires = paragraphs.isEmpty() ? "" : paragraphs.first().text();
            String description = paragraphs.isEmpty() ? "" : paragraphs.last().text();
            offer.setTitle_lyft(title);
            offer.setCode_lyft(code);
            offer.setUsesToday_lyft(uses);
            offer.setId_lyft(id);
            offer.setShortDescLine0_lyft(offer_text_line_0);
            offer.setShortDescLine1(offer_text_line_1);
            offer.setDescription_lyft(description);
            offer.setExpiresAt_lyft(expires);
            listOfOffers.add(offer);

          }
        }
      }

    } catch (IOException e) {
      // Only IOException is caught; after the trace is printed, execution goes on to the fallback
      // below with whatever was collected.
      e.printStackTrace();
    }
    // The fallback runs whenever nothing was collected: a failed download, a page with no offer
    // blocks, or every block filtered out.
    if(listOfOffers.size() == 0){
      Coupon offer1 = new Coupon();
      offer1.setTitle_lyft("$5 Off First Order");
      offer1.setCode_lyft("LEUPP31");
      offer1.setUsesToday_lyft("2.7k uses today");
      offer1.setId_lyft("1");
      offer1.setShortDescLine0_lyft("PROMO");
      offer1.setShortDescLine1("CODE");
      offer1.setDescription_lyft("Get $5 Off First Order");
      offer1.setExpiresAt_lyft("Expires: 08/20/18");
      listOfOffers.add(offer1);

      Coupon offer2 = new Coupon();
      offer2.setTitle_lyft("$5 Off First Order");
      offer2.setCode_lyft("code-LEUPP29");
      offer2.setUsesToday_lyft("1.7k uses today");
      offer2.setId_lyft("2");
      offer2.setShortDescLine0_lyft("$10");
      offer2.setShortDescLine1("OFF");
      offer2.setDescription_lyft("Get $10 Off First 2 Orders");
      offer2.setExpiresAt_lyft("Expires: 08/20/18");
      listOfOffers.add(offer2);

      Coupon offer3 = new Coupon();
      offer3.setTitle_lyft("$5 Off Your Next Order");
      offer3.setCode_lyft("eats-samplea1001ue");
      offer3.setUsesToday_lyft("217 uses today");
      offer3.setId_lyft("3");
      offer3.setShortDescLine0_lyft("$5");
      offer3.setShortDescLine1("OFF");
      offer3.setDescription_lyft(" Get $5 Off your next order.");
      listOfOffers.add(offer3);

      Coupon offer4 = new Coupon();
      offer4.setId_lyft("4");
      offer4.setTitle_lyft("$5 Off First Order");
      offer4.setCode_lyft("eats-sampleb1002ue");
      offer4.setDescription_lyft(" Get $10 Off First Order!");
      offer4.setShortDescLine0_lyft("$10");
      offer4.setShortDescLine1("OFF");
      offer4.setExpiresAt_lyft("");
      offer4.setUsesToday_lyft("16 uses today");
      listOfOffers.add(offer4);

      Coupon offer5 = new Coupon();
      offer5.setId_lyft("5");
      offer5.setTitle_lyft("$5 Off First Order");
      offer5.setCode_lyft("LEUPP26-codetoenter");
      offer5.setDescription_lyft(" Get $5 Off First 2 Orders");
      offer5.setShortDescLine0_lyft("$5");
      offer5.setShortDescLine1("OFF");
      offer5.setExpiresAt_lyft("Expires: 08/31/18");
      offer5.setUsesToday_lyft("7.5k uses today");
      listOfOffers.add(offer5);

      Coupon offer6 = new Coupon();
      offer6.setId_lyft("6");
      offer6.setTitle_lyft("$5 Off First Order");
      offer6.setCode_lyft("LEUPP29");
      offer6.setDescription_lyft("  Get $5 Off First 2 Orders");
      offer6.setShortDescLine0_lyft("$5");
      offer6.setShortDescLine1("OFF");
      offer6.setExpiresAt_lyft("Expires: 08/31/18");
      offer6.setUsesToday_lyft("83 uses today");
      listOfOffers.add(offer6);

      Coupon offer7 = new Coupon();
      offer7.setId_lyft("7");
      offer7.setTitle_lyft("$5 Off First Order");
      offer7.setCode_lyft("eats-samplec1003ui");
      offer7.setDescription_lyft(" Get $5 off + Free delivery");
      offer7.setShortDescLine0_lyft("$5");
      offer7.setShortDescLine1("OFF");
      offer7.setExpiresAt_lyft("Expires: 11/08/18");
      offer7.setUsesToday_lyft("");
      listOfOffers.add(offer7);

      Coupon offer8 = new Coupon();
      offer8.setId_lyft("8");
      offer8.setTitle_lyft("Free Meal on Uber Eats");
      offer8.setCode_lyft("eats-sampled1004ue");
      offer8.setDescription_lyft("  Get a Free Meal on uber eats");
      offer8.setShortDescLine0_lyft("FREE");
      offer8.setShortDescLine1("GIFT");
      offer8.setExpiresAt_lyft("");
      offer8.setUsesToday_lyft("617 uses today");
      listOfOffers.add(offer8);

      Coupon offer9 = new Coupon();
      offer9.setId_lyft("9");
      offer9.setTitle_lyft("$5 Off First Order");
      offer9.setCode_lyft("eats-samplee1005ue");
      offer9.setDescription_lyft(" Get $5 Off First Order");
      offer9.setShortDescLine0_lyft("$5");
      offer9.setShortDescLine1("OFF");
      offer9.setExpiresAt_lyft("");
      offer9.setUsesToday_lyft("30 uses today");
      listOfOffers.add(offer9);

      Coupon offer10 = new Coupon();
      offer10.setId_lyft("10");
      offer10.setTitle_lyft("$5 Off First Order");
      offer10.setCode_lyft("EATS-SAMPLEF06UE");
      offer10.setDescription_lyft("  Save $10 on your next order!");
      offer10.setShortDescLine0_lyft("$10");
      offer10.setShortDescLine1("OFF");
      offer10.setExpiresAt_lyft("");
      offer10.setUsesToday_lyft("63 uses today");
      listOfOffers.add(offer10);

      Coupon offer11 = new Coupon();
      offer11.setId_lyft("11");
      offer11.setTitle_lyft("$5 Off First Order");
      offer11.setCode_lyft("eats-qv9te");
      offer11.setDescription_lyft(" Get $5 Off First Order");
      offer11.setShortDescLine0_lyft("$5");
      offer11.setShortDescLine1("OFF");
      offer11.setExpiresAt_lyft("Expires: 08/17/18");
      offer11.setUsesToday_lyft("6 uses today");
      listOfOffers.add(offer11);

    }
    // The caller never gets an empty list: it receives either the parsed offers or the eleven
    // samples.
    return listOfOffers;
  }

  @Override
  protected void onPostExecute(List<Coupon> offers) {
    super.onPostExecute(offers);

    // A null selection removes every row, so old coupons disappear even when the new list repeats
    // them; each coupon is then inserted as a new row with a fresh _id.
    activity_lyft.getContentResolver().delete(CouponsContentProvider_lyft.CONTENT_URI_LYFT, null,
        null);

    for (Coupon offer : offers) {

      ContentValues values = new ContentValues();
      values.put(Database.COLUMN_CODE_LYFT, offer.getCode_lyft());
      values.put(Database.COLUMN_TITLE_LYFT, offer.getTitle_lyft());
      values.put(Database.COLUMN_DESCRIPTION_LYFT, offer.getDescription_lyft());
      values.put(Database.COLUMN_EXPIRES_LYFT, offer.getExpiresAt_lyft());
      // The offer's own id is stored as text in string_id, while SQLite assigns _id.
      values.put(Database.COLUMN_ID_STRING_LYFT, offer.getId_lyft());
      values.put(Database.COLUMN_LINE0_LYFT, offer.getShortDescLine0_lyft());
      values.put(Database.COLUMN_LINE1_LYFT, offer.getShortDescLine1());
      values.put(Database.COLUMN_USES_LYFT, offer.getUsesToday_lyft());

      // Each insert goes through the whole-table URI, the only one the provider's insert accepts,
      // and each one sends its own change notification.
      Uri uri = activity_lyft.getContentResolver().insert(CouponsContentProvider_lyft.CONTENT_URI_LYFT, values);
      // The provider returns a relative URI such as coupons/5, so getPath logs the row id that
      // SQLite assigned.
      Log.d(TAG, "inserted " + uri.getPath());

  }
}
}
