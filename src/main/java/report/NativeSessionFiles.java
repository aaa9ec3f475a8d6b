package report;

/**
 * The files of one native crash session, handed to the native component unread.
 */
public final class NativeSessionFiles {
}
