/*
 * Checks the shared default ErrorClassification and how Factory.parse turns an "items" JSON array
 * into a map from error code to subcodes.
 */
package app.errors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;
import org.junit.Test;

public class ErrorClassificationTest {
    @Test
    public void sharedDefaultHoldsTransientAndLoginRecoverableCodes() {
        ErrorClassification classification = ErrorClassification.Factory.getInstance();
        // getInstance returns the same object each time it is called.
        assertSame(classification, ErrorClassification.Factory.getInstance());
        assertEquals(Set.of(2, 4, 9, 17, 341), classification.getTransientErrorCodes().keySet());
        assertEquals(Set.of(102, 190, 412), classification.getLoginRecoverableErrorCodes().keySet());
        // The default defines no other error codes, so that map is null rather than empty.
        assertNull(classification.getOtherErrorCodes());
    }

    @Test
    public void parseSkipsZeroCodesAndNonObjectsAndDropsZeroSubcodes() throws Exception {
        Map<Integer, Set<Integer>> expected = new HashMap<>();
        expected.put(190, Set.of(463));
        expected.put(4, null);
        expected.put(2, Set.of());
        // Item code 0 and the non-object 7 are skipped, and subcode 0 is dropped. For example,
        // [0,463] becomes {463} and [0] becomes an empty set, while a missing subcodes array maps
        // to null.
        assertEquals(expected, ErrorClassification.Factory.parse(new JSONObject("{\"items\":["
                + "{\"code\":190,\"subcodes\":[0,463]},{\"code\":0,\"subcodes\":[5]},7,{\"code\":4},{\"code\":2,\"subcodes\":[0]}]}")));
        // An empty items array and a missing items key both give null rather than an empty map.
        assertNull(ErrorClassification.Factory.parse(new JSONObject("{\"items\":[]}")));
        assertNull(ErrorClassification.Factory.parse(new JSONObject("{}")));
    }
}
