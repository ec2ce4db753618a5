/*
 * Holds one coupon's text fields and carries them between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel read and write the same eight strings in the same order.
 * CREATOR hands the Parcel constructor to the framework so it can rebuild single instances and
 * arrays.
 */
package com.jaldanix.uber.taxi.coupon.promo.code.lyftmodel;

import android.os.Parcel;
import android.os.Parcelable;

public class Coupon implements Parcelable {

    /**
     * Every field is a String, including the expiry and the daily use count, so nothing is parsed
     * or range-checked here; a null field passes through Parcel.writeString and readString as
     * null.
     */
    private String code_lyft;
    private String description_lyft;
    private String id_lyft;
    private String expiresAt_lyft;
    private String title_lyft;

    private String shortDescLine0_lyft;
    private String shortDescLine1_lyft;

    private String usesToday_lyft;

    public Coupon() {
    };

    public Coupon(Parcel in) {
        id_lyft = in.readString();
        title_lyft = in.readString();
        code_lyft = in.readString();

        description_lyft = in.readString();

        shortDescLine0_lyft = in.readString();
        shortDescLine1_lyft = in.readString();

        expiresAt_lyft = in.readString();
        usesToday_lyft = in.readString();
    }

    public String getShortDescLine0_lyft() {
        return shortDescLine0_lyft;
    }

    public void setShortDescLine0_lyft(String shortDescLine0) {
        this.shortDescLine0_lyft = shortDescLine0;
    }

    public String getShortDescLine1() {
        return shortDescLine1_lyft;
    }

    public void setShortDescLine1(String shortDescLine1) {
        this.shortDescLine1_lyft = shortDescLine1;
    }

    public String getUsesToday_lyft() {
        return usesToday_lyft;
    }

    public void setUsesToday_lyft(String usesToday) {
        this.usesToday_lyft = usesToday;
    }

    public String getId_lyft() {
        return id_lyft;
    }

    public void setId_lyft(String id) {
        this.id_lyft = id;
    }

    public String getTitle_lyft() {
        return title_lyft;
    }

    public void setTitle_lyft(String title) {
        this.title_lyft = title;
    }

    public String getCode_lyft() {
        return code_lyft;
    }

    public void setCode_lyft(String code) {
        this.code_lyft = code;
    }

    public String getDescription_lyft() {
        return description_lyft;
    }

    public void setDescription_lyft(String description) {
        this.description_lyft = description;
    }

    public String getExpiresAt_lyft() {
        return expiresAt_lyft;
    }

    public void setExpiresAt_lyft(String expiresAt) {
        this.expiresAt_lyft = expiresAt;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id_lyft);
        dest.writeString(title_lyft);
        dest.writeString(code_lyft);

        dest.writeString(description_lyft);

        dest.writeString(shortDescLine0_lyft);
        dest.writeString(shortDescLine1_lyft);

        dest.writeString(expiresAt_lyft);
        dest.writeString(usesToday_lyft);
    }

    public static final Parcelable.Creator<Coupon> CREATOR = new Parcelable.Creator<Coupon>() {

        @Override
        public Coupon createFromParcel(Parcel source) {
            return new Coupon(source);
        }

        @Override
        public Coupon[] newArray(int size) {
            return new Coupon[size];
        }
    };

}
