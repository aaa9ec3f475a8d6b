/*
 * Binder proxy for the second loader interface, named by the descriptor given to the base class.
 * Both calls send the same layout: wrapper, module id, int version, then a second wrapper. They
 * differ only in transaction code (2 or 3). Each reads a strong binder from the reply, wraps it as
 * a ModuleHandle and recycles the reply.
 */
package dynamite.loader;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import dynamic.ModuleHandle;
import dynamic.WrappedObject;

import ipc.ParcelUtils;
import ipc.RemoteProxyBase;

public final class DynamiteLoaderV2Proxy extends RemoteProxyBase {
    public DynamiteLoaderV2Proxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 0);
    }

    public final ModuleHandle loadModuleV2(WrappedObject wrapper, String moduleId, int version, WrappedObject extraWrapper) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.write(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.write(data, extraWrapper);
        // The reply is recycled only after the binder has been read from it.
        Parcel reply = this.transact(data, 2);
        ModuleHandle result = ModuleHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final ModuleHandle loadModuleWithFallbackV2(WrappedObject wrapper, String moduleId, int version, WrappedObject extraWrapper) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelUtils.write(data, wrapper);
        data.writeString(moduleId);
        data.writeInt(version);
        ParcelUtils.write(data, extraWrapper);
        Parcel reply = this.transact(data, 3);
        ModuleHandle result = ModuleHandle.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
