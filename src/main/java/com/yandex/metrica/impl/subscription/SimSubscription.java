/*
 * Immutable value holder; mcc and mnc are boxed so they can hold null, matching what
 * SubscriptionInfoAccessor returns for an absent code.
 */
package com.yandex.metrica.impl.subscription;

/**
 * One active SIM subscription.
 */
public final class SimSubscription {
    public final Integer mcc;
    public final Integer mnc;
    public final boolean dataRoaming;
    public final String carrierName;

    public SimSubscription(Integer mcc, Integer mnc, boolean dataRoaming, String carrierName) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.dataRoaming = dataRoaming;
        this.carrierName = carrierName;
    }
}
