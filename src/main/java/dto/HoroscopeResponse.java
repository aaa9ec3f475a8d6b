package dto;

import java.util.Collections;
import java.util.List;

/**
 * A horoscope answer: its status ("successful" when the items can be stored) and the items.
 */
public final class HoroscopeResponse {
    private String status;
    private List<HoroscopeItem> items;

    public String status() {
        return status;
    }

    public List<HoroscopeItem> items() {
        return items == null ? Collections.<HoroscopeItem>emptyList() : items;
    }
}
