package ir.myket.billingclient.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the app store's billing client (not served here): the receiver that hands the store
 * app's broadcasts to the billing helpers registered in observers. With no store app on the device
 * no broadcast arrives, so the stand-in only keeps the list.
 */
public class IABReceiver {
    public static final Object observerLock = new Object();
    public static final List<Object> observers = new ArrayList<>();
}
