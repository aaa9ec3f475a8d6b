package ipc;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelUtils {
    private ParcelUtils() {
    }

    /** Writes the interface's binder, or a null binder for null. */
    public static void write(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
