package dto;

/**
 * The body of a horoscope request: a sign, a period (day, week, month, year), the first date
 * (dd.MM.yyyy) and the language.
 */
public final class HoroscopeRequest {
    public final String sign;
    public final String period;
    public final String date;
    public final String lang;

    public HoroscopeRequest(String sign, String period, String date, String lang) {
        this.sign = sign;
        this.period = period;
        this.date = date;
        this.lang = lang;
    }
}
