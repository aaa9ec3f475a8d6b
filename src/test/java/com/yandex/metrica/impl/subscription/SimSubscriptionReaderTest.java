package com.yandex.metrica.impl.subscription;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.SubscriptionManager;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimSubscriptionReaderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void oneEntryPerActiveSubscription() {
        shadowOf(context.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setMcc("250").setMnc("01")
                        .setDataRoaming(SubscriptionManager.DATA_ROAMING_ENABLE).setCarrierName("Carrier").buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setMcc("310").setMnc("260")
                        .setDataRoaming(SubscriptionManager.DATA_ROAMING_DISABLE).buildSubscriptionInfo());

        List<SimSubscription> subscriptions = SimSubscriptionReader.getActiveSubscriptions(context);

        assertEquals(2, subscriptions.size());
        SimSubscription first = subscriptions.get(0);
        assertEquals(Integer.valueOf(250), first.mcc);
        assertEquals(Integer.valueOf(1), first.mnc);
        assertTrue(first.dataRoaming);
        assertEquals("Carrier", first.carrierName);
        SimSubscription second = subscriptions.get(1);
        assertEquals(Integer.valueOf(260), second.mnc);
        assertFalse(second.dataRoaming);
        assertNull(second.carrierName);
    }

    @Test
    public void emptyListWhenTheServiceAnswersNothingOrRefuses() {
        ShadowSubscriptionManager manager = shadowOf(context.getSystemService(SubscriptionManager.class));
        manager.setActiveSubscriptionInfoList(null);
        assertTrue(SimSubscriptionReader.getActiveSubscriptions(context).isEmpty());
        manager.setActiveSubscriptionInfos(SubscriptionInfoBuilder.newBuilder().setId(1).buildSubscriptionInfo());
        manager.setReadPhoneStatePermission(false);
        assertTrue(SimSubscriptionReader.getActiveSubscriptions(context).isEmpty());
    }
}
