package dynamite.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import dynamic.ModuleHandle;
import dynamic.WrappedObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DynamiteLoaderProxyTest {
    private final Binder wrapperBinder = new Binder();
    private final Binder extraBinder = new Binder();
    private final Binder moduleBinder = new Binder();
    private final WrappedObject wrapper = () -> wrapperBinder;
    private final WrappedObject extra = () -> extraBinder;
    private final List<Object> received = new ArrayList<>();
    private RuntimeException failure;

    /** Reads what loadModuleWithFallback and the V2 calls write. */
    private final Binder remote = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            received.add(code);
            data.enforceInterface(code == 8 ? "com.google.android.gms.dynamite.IDynamiteLoader"
                    : "com.google.android.gms.dynamite.IDynamiteLoaderV2");
            received.add(data.readStrongBinder());
            received.add(data.readString());
            received.add(data.readInt());
            received.add(data.readStrongBinder());
            if (failure != null) {
                reply.writeException(failure);
            } else {
                reply.writeNoException();
                reply.writeStrongBinder(moduleBinder);
            }
            return true;
        }
    };

    @Test
    public void callWritesTokenArgumentsAndCodeAndReturnsReplyBinder() throws Exception {
        ModuleHandle handle = new DynamiteLoaderProxy(remote).loadModuleWithFallback(wrapper, "module", 7, extra);

        assertSame(moduleBinder, handle.asBinder());
        assertEquals(List.of(8, wrapperBinder, "module", 7, extraBinder), received);
        received.clear();
        new DynamiteLoaderV2Proxy(remote).loadModuleWithFallbackV2(wrapper, "v2", 3, null);
        assertEquals(3, received.get(0));
        assertNull(received.get(4));
    }

    @Test
    public void remoteExceptionReachesTheCaller() {
        failure = new IllegalStateException("no module");
        IllegalStateException thrown = assertThrows(IllegalStateException.class,
                () -> new DynamiteLoaderV2Proxy(remote).loadModuleV2(wrapper, "v2", 1, extra));
        assertEquals("no module", thrown.getMessage());
        assertEquals(2, received.get(0));
    }
}
