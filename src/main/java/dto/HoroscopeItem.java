/*
 * Holds one horoscope as read from a response. The fields have no setters or constructor, so only
 * reflection-based deserialization can fill them. Fields absent from the input stay null, and id
 * stays 0.
 */
package dto;

/**
 * One horoscope: its id, period, date (dd.MM.yyyy) and the texts of the five categories.
 */
public final class HoroscopeItem {
    private long id;
    private String period;
    private String date;
    private String general;
    private String love;
    private String money;
    private String health;
    private String career;

    public long id() {
        return id;
    }

    public String period() {
        return period;
    }

    public String date() {
        return date;
    }

    public String general() {
        return general;
    }

    public String love() {
        return love;
    }

    public String money() {
        return money;
    }

    public String health() {
        return health;
    }

    public String career() {
        return career;
    }
}
