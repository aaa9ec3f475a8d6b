/*
 * Client-side Binder proxy for a module-loader service named by the descriptor passed to the base
 * class. Every call follows one pattern. It takes a parcel from the base, writes the arguments in
 * a fixed order and transacts with a method code. It then reads a strong binder from the reply,
 * turns it into a ModuleHandle and recycles the reply. The write order and each code must match
 * the service side exactly, or the remote end reads the wrong fields.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ModuleHandle;
import dynamic.WrappedObject;

import ipc.ParcelUtils;
import ipc.RemoteProxyBase;

public final class DynamiteLoaderProxy extends RemoteProxyBase {
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 0);
    }

    public final ModuleHandle loadModule(WrappedObject wrapper, String moduleId, int version) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.write(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        Parcel reply = this.transact(data, 2);
        ModuleHandle result = ModuleHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ModuleHandle loadModuleFromCache(WrappedObject wrapper, String moduleId, int version) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.write(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        Parcel reply = this.transact(data, 4);
        ModuleHandle result = ModuleHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * Writes the second wrapper after the version, giving four fields under code 8.
     */
    public final ModuleHandle loadModuleWithFallback(WrappedObject wrapper, String moduleId, int version, WrappedObject extraWrapper) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.write(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.write(data, extraWrapper);
        Parcel reply = this.transact(data, 8);
        ModuleHandle result = ModuleHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    /**
     * The boolean goes out as an int (1 or 0), followed by a long version, so this layout differs
     * from the int-version calls.
     */
    public final ModuleHandle loadModuleWithVersion(WrappedObject wrapper, String moduleId, boolean flag, long version) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.write(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(flag ? 1 : 0);
        data.writeLong(version);
        Parcel reply = this.transact(data, 7);
        ModuleHandle result = ModuleHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
