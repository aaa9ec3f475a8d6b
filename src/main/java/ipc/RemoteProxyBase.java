package ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The client side of a remote interface: parcels that start with the interface token, sent to
 * the binder.
 */
public class RemoteProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;
    private final int flags;

    protected RemoteProxyBase(IBinder remote, String descriptor, int flags) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.flags = flags;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Sends the data under the code and recycles it; returns the reply, whose exception, if the
     * remote side wrote one, is thrown here.
     */
    protected final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, flags);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
