/*
 * Holds the arguments for opening a native session until a component is available. attach takes
 * the provider's value, casts it to NativeComponent and opens the session with the four stored
 * fields. A value of any other type fails with ClassCastException.
 */
package session;

import crashlytics.nativeapi.NativeComponent;
import deferred.Deferred;
import deferred.ValueSource;
import report.NativeSessionFiles;

/**
 * Opens a native session on the component once the provider has it.
 */
public final class OpenSessionEvent implements Deferred.Handler {
    public final String sessionId;
    public final String generatorName;
    public final long timestamp;
    public final NativeSessionFiles sessionData;

    public OpenSessionEvent(String sessionId, String generatorName, long timestamp, NativeSessionFiles sessionData) {
        this.sessionId = sessionId;
        this.generatorName = generatorName;
        this.timestamp = timestamp;
        this.sessionData = sessionData;
    }

    /**
     * Forwards the fields in the order openSession expects: id, generator name, timestamp, then
     * session files.
     */
    @Override
    public void attach(ValueSource provider) {
        ((NativeComponent)provider.get()).openSession(sessionId, generatorName, timestamp, sessionData);
    }
}
