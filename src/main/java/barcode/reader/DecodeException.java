/*
 * Checked decode failure carrying no detail, a message, or a wrapped unsupported-encoding cause.
 */
package barcode.reader;

import java.io.UnsupportedEncodingException;

public final class DecodeException extends Exception {
    public DecodeException() {
    }

    public DecodeException(String message) {
        super(message);
    }

    public DecodeException(UnsupportedEncodingException cause) {
        super(cause);
    }
}
