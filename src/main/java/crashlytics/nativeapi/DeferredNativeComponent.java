/*
 * Stands in for a NativeComponent that may not exist yet. Each query reads the delegate reference
 * and, while it is null, answers with the shared no-op logger or false. The constructor registers
 * this object with the provider by publishing a ListenerWrapper. Session opens never go to the
 * delegate; they are published to the provider as OpenSessionEvent objects.
 */
package crashlytics.nativeapi;

import android.util.Log;

import app.db.ListenerWrapper;

import deferred.DeferredProvider;

import events.EventPublisher;

import java.util.concurrent.atomic.AtomicReference;

import report.NativeSessionFiles;

import session.OpenSessionEvent;

import text.TextBuilder;

public final class DeferredNativeComponent implements NativeComponent {
    public static final class NoOpNativeLogger implements NativeLogger {
    }

    public final DeferredProvider<NativeComponent> provider;
    /**
     * Nothing in this class sets it. Until it holds a component, the query methods fall back to
     * no-op answers. AtomicReference lets each read see the latest value from any thread.
     */
    public final AtomicReference<NativeComponent> delegate;
    public static final NoOpNativeLogger noOp = new NoOpNativeLogger();

    public DeferredNativeComponent(DeferredProvider<NativeComponent> deferredProvider) {
        this.delegate = new AtomicReference<>(null);
        this.provider = deferredProvider;
        // The provider must also implement EventPublisher, or this cast throws ClassCastException
        // during construction.
        EventPublisher publisher = (EventPublisher)deferredProvider;
        publisher.publish(new ListenerWrapper(5, this));
    }

    @Override
    public final NativeLogger getLogger(String sessionId) {
        NativeComponent component = this.delegate.get();
        return component == null ? DeferredNativeComponent.noOp : component.getLogger(sessionId);
    }

    @Override
    public final boolean hasSession(String sessionId) {
        NativeComponent component = this.delegate.get();
        return component != null && component.hasSession(sessionId);
    }

    @Override
    public final boolean isReady() {
        NativeComponent component = this.delegate.get();
        return component != null && component.isReady();
    }

    /**
     * The delegate is neither checked nor used here, so the event is published even when a
     * component is already present.
     */
    @Override
    public final void openSession(String sessionId, String generatorName, long timestamp, NativeSessionFiles sessionData) {
        String message = TextBuilder.concat("Deferring native open session: ", sessionId);
        // The message appears only when verbose logging is enabled for the tag.
        if(Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }
        ((EventPublisher)this.provider).publish(new OpenSessionEvent(sessionId, generatorName, timestamp, sessionData));
    }
}
