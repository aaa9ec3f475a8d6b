package dynamic;

import android.os.IBinder;
import android.os.IInterface;

/**
 * A module a remote loader gives back, as its binder.
 */
public interface ModuleHandle extends IInterface {
    String DESCRIPTOR = "dynamic.ModuleHandle";

    final class Stub {
        private Stub() {
        }

        /** The local handle the binder holds, else a handle over the binder; null for null. */
        public static ModuleHandle asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ModuleHandle) {
                return (ModuleHandle) local;
            }
            return () -> binder;
        }
    }
}
