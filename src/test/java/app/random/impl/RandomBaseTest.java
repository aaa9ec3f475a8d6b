/*
 * Checks the random helpers. nextIntRange draws from a half-open range, AppLogger.randomIn from a
 * closed IntRange, and RandomBase.DEFAULT draws through platformImpl and keeps its identity across
 * Java serialization.
 */
package app.random.impl;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import kotlin.ranges.IntRange;
import logging.AppLogger;
import org.junit.Test;

public class RandomBaseTest {
    @Test
    public void nextIntRangeStaysInsideHalfOpenRangeAndRefusesEmptyOne() {
        RandomBase random = new RandomHolder();
        for (int i = 0; i < 200; i++) {
            // Upper bounds are exclusive: -4 to 4 yields -4 through 3, and 10 to 13 yields 10
            // through 12. Two hundred draws check the bounds.
            int power = random.nextIntRange(-4, 4);
            int other = random.nextIntRange(10, 13);
            assertTrue(power >= -4 && power < 4);
            assertTrue(other >= 10 && other < 13);
        }
        // A range whose start equals its end is empty and throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> random.nextIntRange(5, 5));
    }

    @Test
    public void defaultDrawsThroughPlatformAndSurvivesSerialization() throws Exception {
        assertTrue(RandomBase.platformImpl instanceof RandomHolder);
        int value = RandomBase.DEFAULT.nextIntRange(1, 3);
        assertTrue(value == 1 || value == 2);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(RandomBase.DEFAULT);
        }
        Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        // After serializing and deserializing, DEFAULT comes back as the same instance, not a
        // copy.
        assertSame(RandomBase.DEFAULT, read);
    }

    @Test
    public void randomInCoversClosedRange() {
        boolean sawLast = false;
        for (int i = 0; i < 200; i++) {
            // IntRange(1, 3) includes 3. The loop asserts that 3 appears at least once in 200
            // draws.
            int value = AppLogger.randomIn(RandomBase.DEFAULT, new IntRange(1, 3));
            assertTrue(value >= 1 && value <= 3);
            sawLast |= value == 3;
        }
        assertTrue(sawLast);
        // IntRange(3, 1) is empty, so randomIn throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class,
                () -> AppLogger.randomIn(RandomBase.DEFAULT, new IntRange(3, 1)));
    }
}
