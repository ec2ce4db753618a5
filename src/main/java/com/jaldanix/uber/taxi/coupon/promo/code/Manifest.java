/*
 * Holds the app's C2D_MESSAGE permission string as a constant for use in code.
 */
package com.jaldanix.uber.taxi.coupon.promo.code;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.jaldanix.uber.taxi.coupon.promo.code.permission.C2D_MESSAGE";
    }
}
