package eventstore;

import android.database.Cursor;

import java.util.logging.Logger;

/**
 * Runs a mapper over a cursor and closes the cursor afterwards.
 */
public final class DbUtils {
    public static final Logger LOG = Logger.getLogger("eventstore");

    private DbUtils() {
    }

    public interface Mapper {
        Object apply(Object input);
    }

    public static Object query(Cursor cursor, Mapper mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }
}
