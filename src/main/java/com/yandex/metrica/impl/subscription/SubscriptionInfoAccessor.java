package com.yandex.metrica.impl.subscription;

import android.annotation.TargetApi;
import android.os.Build;
import android.telephony.SubscriptionInfo;

/**
 * MCC and MNC through the string accessors of Android Q; null when absent or not a number.
 */
@TargetApi(Build.VERSION_CODES.Q)
public final class SubscriptionInfoAccessor {
    private SubscriptionInfoAccessor() {
    }

    public static Integer getMcc(SubscriptionInfo info) {
        return toInteger(info.getMccString());
    }

    public static Integer getMnc(SubscriptionInfo info) {
        return toInteger(info.getMncString());
    }

    private static Integer toInteger(String code) {
        try {
            return code == null ? null : Integer.valueOf(code);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
