/*
 * Checks how the last DatabaseConfig constructor flag decides whether migrating between versions
 * is allowed.
 */
package app.db;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import org.junit.Test;

public class DatabaseConfigTest {
    private static DatabaseConfig config(boolean allowMigrationOnDowngrade) {
        return new DatabaseConfig(null, "db", null, null, new ArrayList(), false, 3, null, null, true, allowMigrationOnDowngrade);
    }

    @Test
    public void downgradeIsRefusedOnlyWithItsFlag() {
        // With the flag true, a downgrade from 3 to 2 is refused. With it false the downgrade is
        // allowed, and an upgrade from 2 to 3 is allowed even with the flag set.
        assertFalse(config(true).isMigrationAllowed(3, 2));
        assertTrue(config(false).isMigrationAllowed(3, 2));
        assertTrue(config(true).isMigrationAllowed(2, 3));
    }
}
