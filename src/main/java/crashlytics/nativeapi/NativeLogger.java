package crashlytics.nativeapi;

/**
 * Logger of one native crash session.
 */
public interface NativeLogger {
}
