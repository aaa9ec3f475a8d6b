package dynamic;

import android.os.IInterface;

/**
 * An object handed across a binder to a remote loader.
 */
public interface WrappedObject extends IInterface {
}
