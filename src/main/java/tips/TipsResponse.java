/*
 * Holds a tips answer's status and tip texts. getTips never returns null: a missing list reads as
 * empty, and toString shows only the number of tips.
 */
package tips;

import java.util.Collections;
import java.util.List;

/**
 * A tips answer: its status and the tip texts.
 */
public final class TipsResponse {
    private String status;
    private List<String> tips;

    public String status() {
        return status;
    }

    public List<String> getTips() {
        return tips == null ? Collections.<String>emptyList() : tips;
    }

    @Override
    public String toString() {
        return "TipsResponse(status=" + status + ", tips=" + getTips().size() + ")";
    }
}
