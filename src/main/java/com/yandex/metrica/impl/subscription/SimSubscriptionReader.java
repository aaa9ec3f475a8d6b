/*
 * Reads the device's active SIM subscriptions through the telephony subscription service and turns
 * each into a SimSubscription with MCC, MNC, a data-roaming flag and the carrier name. The lookup
 * goes through AndroidUtils.getService with SubscriptionServiceLookup, and a null result becomes
 * an empty list, so callers never receive null.
 */
package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.List;

import com.yandex.metrica.impl.subscription.CollectionUtils;
import kotlin.collections.EmptyList;

/**
 * TargetApi only silences lint for API level M calls and adds no runtime check, so callers must
 * gate on the SDK level themselves.
 */
@TargetApi(Build.VERSION_CODES.M)
@DoNotInline
public final class SimSubscriptionReader {

    public static final SimSubscriptionReader INSTANCE = new SimSubscriptionReader();

    private SimSubscriptionReader() {
    }

    public static List<SimSubscription> getActiveSubscriptions(Context context) {
        List<SubscriptionInfo> subscriptionInfos = (List<SubscriptionInfo>) AndroidUtils.getService(
                SubscriptionServiceLookup.INSTANCE,
                context,
                Context.TELEPHONY_SUBSCRIPTION_SERVICE,
                "getting active subcription info list",
                "SubscriptionManager"
        );

        List subscriptions;
        if (subscriptionInfos != null) {
            ArrayList<SimSubscription> activeSubscriptions =
                    new ArrayList<>(CollectionUtils.sizeOrDefault(subscriptionInfos, 10));
            subscriptions = activeSubscriptions;
            // Roaming is true only when getDataRoaming equals DATA_ROAMING_ENABLE; any other value
            // counts as not roaming.
            for (SubscriptionInfo subscriptionInfo : subscriptionInfos) {
                // A null carrier name stays null rather than becoming the text "null".
                CharSequence carrierName = subscriptionInfo.getCarrierName();
                // From Android Q on, MCC and MNC are read through the string accessors
                activeSubscriptions.add(new SimSubscription(
                        AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.Q)
                                ? SubscriptionInfoAccessor.getMcc(subscriptionInfo)
                                : Integer.valueOf(subscriptionInfo.getMcc()),
                        AndroidUtils.isSdkAtLeast(Build.VERSION_CODES.Q)
                                ? SubscriptionInfoAccessor.getMnc(subscriptionInfo)
                                : Integer.valueOf(subscriptionInfo.getMnc()),
                        subscriptionInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE,
                        carrierName != null
                                ? carrierName.toString()
                                : null
                ));
            }
        } else {
            // This is Kotlin's shared read-only empty list, so callers must not add to the
            // returned list.
            subscriptions = EmptyList.INSTANCE;
        }
        return subscriptions;
    }
}
