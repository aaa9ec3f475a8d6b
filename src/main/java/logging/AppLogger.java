/*
 * Writes debug messages under one tag and offers a bounded random pick and a null check.
 */
package logging;

import android.util.Log;

import app.random.impl.RandomBase;

import kotlin.ranges.IntRange;

/**
 * The app's log and small helpers shared by its screens.
 */
public final class AppLogger {
    private static final String TAG = "LoveTest";

    private AppLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    /**
     * Returns a value in the closed range, drawn through {@link RandomBase#nextIntRange}.
     */
    public static int randomIn(RandomBase random, IntRange range) {
        if (range.isEmpty()) {
            throw new IllegalArgumentException("Cannot get random in empty range: " + range);
        }
        int first = range.getFirst();
        int last = range.getLast();
        // last + 1 cannot overflow here; e.g. 1..6 becomes nextIntRange(1, 7).
        if (last < Integer.MAX_VALUE) {
            return random.nextIntRange(first, last + 1);
        }
        // At MAX_VALUE the bounds shift down by one and the result shifts back up: 5..MAX_VALUE
        // draws from (4, MAX_VALUE), then adds 1.
        if (first > Integer.MIN_VALUE) {
            return random.nextIntRange(first - 1, last) + 1;
        }
        // Only the full int range remains.
        return random.nextInt();
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
