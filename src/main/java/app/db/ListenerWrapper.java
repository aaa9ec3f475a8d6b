package app.db;

import crashlytics.nativeapi.DeferredNativeComponent;
import crashlytics.nativeapi.NativeComponent;
import deferred.Deferred;
import deferred.ValueSource;

/**
 * Kind 5 hands the provided native component to a DeferredNativeComponent as its delegate.
 */
public final class ListenerWrapper implements Deferred.Handler {
  public final int kind_;
  public final Object receiver;

  public ListenerWrapper(int kind, Object receiver) {
    kind_ = kind;
    this.receiver = receiver;
  }

  @Override public void attach(ValueSource provider) {
    ((DeferredNativeComponent)receiver).delegate.set((NativeComponent)provider.get());
  }
}
