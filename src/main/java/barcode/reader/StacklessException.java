/*
 * Base for exceptions that skip stack capture: fillInStackTrace records no frames and returns
 * null. IS_TEST_RUN is true when the surefire test classpath property is present.
 */
package barcode.reader;

public abstract class StacklessException extends Exception {
    public static final boolean IS_TEST_RUN;
    public static final StackTraceElement[] EMPTY_STACK_TRACE;

    static {
        IS_TEST_RUN = System.getProperty("surefire.test.class.path") != null;
        EMPTY_STACK_TRACE = new StackTraceElement[0];
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
