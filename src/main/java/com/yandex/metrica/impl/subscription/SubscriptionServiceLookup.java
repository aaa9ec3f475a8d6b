/*
 * Stateless Function1 that can be passed as the call to AndroidUtils.getService with a
 * SubscriptionManager, which then catches its failures.
 */
package com.yandex.metrica.impl.subscription;

import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Asks the subscription manager for its active subscriptions.
 */
public final class SubscriptionServiceLookup implements Function1<SubscriptionManager, List<SubscriptionInfo>> {
    public static final SubscriptionServiceLookup INSTANCE = new SubscriptionServiceLookup();

    /**
     * Private, so INSTANCE is the only object.
     */
    private SubscriptionServiceLookup() {
    }

    @Override
    public List<SubscriptionInfo> invoke(SubscriptionManager manager) {
        return manager.getActiveSubscriptionInfoList();
    }
}
