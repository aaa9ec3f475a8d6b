/*
 * Guards for platform calls: getService turns a missing system service or any throwable from the
 * call into a logged warning and null; isSdkAtLeast checks the SDK level.
 */
package com.yandex.metrica.impl.subscription;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.functions.Function1;

public final class AndroidUtils {
    private static final String TAG = "AndroidUtils";

    private AndroidUtils() {
    }

    /**
     * Applies the call to the named system service; null when the service is missing or the call
     * fails.
     */
    @SuppressWarnings("unchecked")
    public static <S, T> T getService(Function1<S, T> call, Context context, String serviceName,
            String action, String serviceLabel) {
        Object service = context.getSystemService(serviceName);
        if (service == null) {
            Log.w(TAG, serviceLabel + " is null while " + action);
            return null;
        }
        try {
            // S is erased, so a wrong service type fails inside call and is caught below.
            return call.invoke((S) service);
        } catch (Throwable e) {
            Log.w(TAG, "Exception while " + action + " from " + serviceLabel, e);
            return null;
        }
    }

    public static boolean isSdkAtLeast(int sdk) {
        // Example: isSdkAtLeast(29) is true on level 29 and above.
        return Build.VERSION.SDK_INT >= sdk;
    }
}
