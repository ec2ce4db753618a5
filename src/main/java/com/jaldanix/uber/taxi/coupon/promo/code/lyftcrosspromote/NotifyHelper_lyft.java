package com.jaldanix.uber.taxi.coupon.promo.code.lyftcrosspromote;

import java.util.Observable;

/**
 * The one notifier of the process: every registered observer is handed a NotifyEvent that carries
 * an action and its data.
 */
public class NotifyHelper_lyft extends Observable {

    private static final NotifyHelper_lyft INSTANCE_LYFT = new NotifyHelper_lyft();

    public static NotifyHelper_lyft getInstance() {
        return INSTANCE_LYFT;
    }

    public void notifyObservers(String action, Object data) {
        setChanged();
        notifyObservers(new NotifyEvent(action, data));
    }

    public static class NotifyEvent {
        public final String action;
        public final Object data;

        NotifyEvent(String action, Object data) {
            this.action = action;
            this.data = data;
        }
    }
}
