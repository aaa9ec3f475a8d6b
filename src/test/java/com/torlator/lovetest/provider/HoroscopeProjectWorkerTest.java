/*
 * Runs HoroscopeProjectWorker.doWork directly against an ApiTestServer and checks the result, the
 * ten horoscopes ApiTestServer reports and the two stored tips. A second test creates
 * InitWorkManagerProvider and checks that exactly one unique work named "HoroscopeProjectWorker"
 * is left ENQUEUED.
 */
package com.torlator.lovetest.provider;

import static org.junit.Assert.assertEquals;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.torlator.lovetest.room.AppDatabase;

import data.horoscope.ApiTestServer;
import data.horoscope.AppPrefs;

import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeProjectWorkerTest {
    @Test
    public void doWorkRefreshesHoroscopesAndTips() throws Exception {
        ApiTestServer api = new ApiTestServer().start();
        // A chosen sign is stored before the worker runs.
        AppPrefs.putString("select_sign", "virgo");
        // Runnable::run as the executor makes anything the parameters hand to it run inline on the
        // calling thread.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, Runnable::run, null, null, null, null);
        // doWork is called on the test thread, with no WorkManager scheduling involved.
        ListenableWorker.Result result = new HoroscopeProjectWorker(RuntimeEnvironment.getApplication(), params).doWork();
        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals(10, ApiTestServer.horoscopes().size());
        assertEquals(2, AppDatabase.instance.tipDao().count());
        api.stop();
    }

    @Test
    public void providerSchedulesThePeriodicRefresh() throws Exception {
        Robolectric.setupContentProvider(InitWorkManagerProvider.class, "com.torlator.lovetest.workmanager-init");
        List<WorkInfo> work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfosForUniqueWork("HoroscopeProjectWorker").get(10, TimeUnit.SECONDS);
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
