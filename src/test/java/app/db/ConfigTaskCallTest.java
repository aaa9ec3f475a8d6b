/*
 * Checks ConfigTask by kind against a fresh Store for each test. Kind 2 stores an event and
 * returns its id, while kind 0 records failure counts and returns null.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import events.Event;
import metrics.Failure;
import scheduling.Priority;
import store.Store;

public class ConfigTaskCallTest {
    private final Store store = new Store();

    @Test
    public void kindTwoStoresTheEventAndReturnsItsId() throws Exception {
        Event event = Event.builder().setBackendName("cct").setPriority(Priority.DEFAULT).build();
        // EventDao numbers inserts from 1, so the same event inserted twice gets ids 1 and then 2.
        assertEquals(1L, new ConfigTask(2, store, event).call());
        assertEquals(2L, new ConfigTask(2, store, event).call());
    }

    @Test
    public void otherKindsRejectEachEntryAndAddUpTheCounts() throws Exception {
        Map<String, Integer> failures = new HashMap<>();
        failures.put("a", 2);
        failures.put("b", 3);
        // Each map entry is recorded under INVALID_PAYLOD, and totals add up across calls: "a" is
        // 2 + 4 = 6.
        assertNull(new ConfigTask(0, store, failures).call());
        assertNull(new ConfigTask(0, store, Map.of("a", 4)).call());
        assertEquals(6, store.failures.total(Failure.Code.INVALID_PAYLOD, "a"));
        assertEquals(3, store.failures.total(Failure.Code.INVALID_PAYLOD, "b"));
        // A key that was never reported totals 0, not an error.
        assertEquals(0, store.failures.total(Failure.Code.INVALID_PAYLOD, "c"));
    }
}
