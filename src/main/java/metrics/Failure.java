/*
 * Counts dropped events per reason and source, stored under the code and source joined by a slash.
 */
package metrics;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds up the events dropped, by reason and source.
 */
public final class Failure {
    public enum Code {
        INVALID_PAYLOD
    }

    private final Map<String, Integer> totals = new HashMap<>();

    public synchronized void reject(Integer count, Code code, String source) {
        // A null count makes merge throw.
        totals.merge(code + "/" + source, count, Integer::sum);
    }

    public synchronized int total(Code code, String source) {
        Integer total = totals.get(code + "/" + source);
        // Pairs never rejected read as 0.
        return total == null ? 0 : total;
    }
}
