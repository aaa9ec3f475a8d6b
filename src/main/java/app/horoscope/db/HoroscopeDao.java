/*
 * Declares the horoscope table operations: lookup by id or by sign, period and date, insert,
 * count, and delete all.
 */
package app.horoscope.db;

public interface HoroscopeDao {
    long countNewerThan(String sign, String period, long dateAt);

    void deleteAll();

    HoroscopeTable findById(long id);

    HoroscopeTable findBySignPeriodDate(String sign, String period, String date);

    long insertHoroscope(HoroscopeTable horoscopeTable);
}
