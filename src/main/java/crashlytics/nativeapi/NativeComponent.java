/*
 * Contract for a native component: per-session loggers, session lookup, readiness, and opening a
 * session with its files.
 */
package crashlytics.nativeapi;

import report.NativeSessionFiles;

public interface NativeComponent {
    NativeLogger getLogger(String sessionId);

    boolean hasSession(String sessionId);

    boolean isReady();

    void openSession(String sessionId, String generatorName, long timestamp, NativeSessionFiles sessionData);
}
