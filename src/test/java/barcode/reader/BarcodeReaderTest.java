/*
 * Checks two exception types in the reader package. A lambda BarcodeReader throws DecodeException,
 * wrapping an UnsupportedEncodingException that carries the contents, when the format is null, and
 * otherwise returns a new DecodeResult. The test also checks that the shared
 * PreallocatedStacklessException instance is thrown as the same object with an empty stack trace.
 */
package barcode.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import common.DecodeResult;
import java.io.UnsupportedEncodingException;
import java.util.EnumMap;
import java.util.concurrent.TimeUnit;
import org.junit.Test;

public class BarcodeReaderTest {
    /**
     * A lambda can stand in here because BarcodeReader has a single abstract method, decode.
     */
    private final BarcodeReader reader = (contents, format, hints) -> {
        if (format == null) {
            throw new DecodeException(new UnsupportedEncodingException(contents));
        }
        return new DecodeResult();
    };

    @Test
    public void readerDecodesOrThrowsDecodeExceptionWithCause() throws DecodeException {
        EnumMap<TimeUnit, Object> hints = new EnumMap<>(TimeUnit.class);
        assertNotNull(reader.decode("love", new CodeFormat(), hints));
        // The same empty hints map is used; only the null format makes the call fail.
        DecodeException failed = assertThrows(DecodeException.class, () -> reader.decode("love", null, hints));
        assertTrue(failed.getCause() instanceof UnsupportedEncodingException);
        assertEquals("love", failed.getCause().getMessage());
    }

    @Test
    public void preallocatedExceptionCarriesNoStackTrace() {
        PreallocatedStacklessException thrown = assertThrows(PreallocatedStacklessException.class, () -> {
            throw PreallocatedStacklessException.PREALLOCATED;
        });
        assertSame(PreallocatedStacklessException.PREALLOCATED, thrown);
        // A zero-length trace, even though the instance was thrown from inside a lambda in this
        // test.
        assertEquals(0, thrown.getStackTrace().length);
    }
}
