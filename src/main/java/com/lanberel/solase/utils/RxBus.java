/*
 * Gives the whole app one event Bus, created on first use. get is synchronized, so concurrent
 * first calls still create only one Bus.
 */
package com.lanberel.solase.utils;

import com.hwangjr.rxbus.Bus;

public final class RxBus {

    private static Bus bus;

    public synchronized static Bus get() {
        if (null == bus) {
            bus = new Bus();
        }
        return bus;
    }
}
