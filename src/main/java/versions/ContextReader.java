package versions;

import android.content.Context;

/**
 * Reads one value about the app or device from a context.
 */
public interface ContextReader {
    interface Callback {
        String describe(Context context);
    }
}
