/*
 * Holds one horoscope row as an immutable value: eleven final fields set once by the constructor,
 * in the same order as the table's columns. Equality and hashing both use all eleven fields, so
 * two instances read from the same row compare equal and hash alike, and toString prints every
 * field.
 */
package app.horoscope.db;

import kotlin.jvm.internal.Intrinsics;

import text.TextBuilder;

public final class HoroscopeTable {
    public final String career;
    public final String date;
    /**
     * Kept as a long, unlike the text date field; countNewerThan compares it numerically against
     * its argument.
     */
    public final long dateAt;
    public final String general;
    public final String health;
    public final long id;
    public final String lang;
    public final String love;
    public final String money;
    public final String period;
    public final String sign;

    @Override
    public final String toString() {
        // Produces text of the form HoroscopeTable(id=..., sign=..., ...) in constructor order;
        // dateAt is labelled date_at after its column, and null strings print as null.
        StringBuilder sb = TextBuilder.startWith("HoroscopeTable(id=");
        sb.append(this.id);
        sb.append(", sign=");
        sb.append(this.sign);
        sb.append(", period=");
        sb.append(this.period);
        sb.append(", date=");
        sb.append(this.date);
        sb.append(", date_at=");
        sb.append(this.dateAt);
        sb.append(", general=");
        sb.append(this.general);
        sb.append(", love=");
        sb.append(this.love);
        sb.append(", money=");
        sb.append(this.money);
        sb.append(", health=");
        sb.append(this.health);
        sb.append(", career=");
        sb.append(this.career);
        sb.append(", lang=");
        sb.append(this.lang);
        sb.append(')');
        return sb.toString();
    }

    public HoroscopeTable(long id, String sign, String period, String date, long dateAt, String general, String love, String money, String health, String career, String lang) {
        this.id = id;
        this.sign = sign;
        this.period = period;
        this.date = date;
        this.dateAt = dateAt;
        this.general = general;
        this.love = love;
        this.money = money;
        this.health = health;
        this.career = career;
        this.lang = lang;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        String sign = this.sign;
        // Each step multiplies the running hash by 31 and adds the next field; a null string adds
        // 0, and a long v adds (int)(v ^ (v >>> 32)), so dateAt 4294967301 (2^32 + 5) contributes
        // 5 ^ 1 = 4.
        int signResult = ((int) (id ^ (id >>> 32)) * 31 + (sign == null ? 0 : sign.hashCode())) * 31;
        String period = this.period;
        int periodResult = (signResult + (period == null ? 0 : period.hashCode())) * 31;
        String date = this.date;
        int dateHash = date == null ? 0 : date.hashCode();
        long dateAt = this.dateAt;
        String general = this.general;
        // Overflow wraps around silently under Java int arithmetic; the result only has to agree
        // with equals, which compares the same eleven fields.
        int generalResult = (((periodResult + dateHash) * 31 + (int) (dateAt ^ (dateAt >>> 32))) * 31 + (general == null ? 0 : general.hashCode())) * 31;
        String love = this.love;
        int loveResult = (generalResult + (love == null ? 0 : love.hashCode())) * 31;
        String money = this.money;
        int moneyResult = (loveResult + (money == null ? 0 : money.hashCode())) * 31;
        String health = this.health;
        int healthResult = (moneyResult + (health == null ? 0 : health.hashCode())) * 31;
        String career = this.career;
        int careerResult = (healthResult + (career == null ? 0 : career.hashCode())) * 31;
        String lang = this.lang;
        return careerResult + (lang != null ? lang.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HoroscopeTable)) {
            return false;
        }
        HoroscopeTable horoscopeTable = (HoroscopeTable) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a field
        // that is null on both sides matches.
        if (this.id != horoscopeTable.id || !Intrinsics.areEqual(this.sign, horoscopeTable.sign) || !Intrinsics.areEqual(this.period, horoscopeTable.period) || !Intrinsics.areEqual(this.date, horoscopeTable.date) || this.dateAt != horoscopeTable.dateAt || !Intrinsics.areEqual(this.general, horoscopeTable.general) || !Intrinsics.areEqual(this.love, horoscopeTable.love) || !Intrinsics.areEqual(this.money, horoscopeTable.money) || !Intrinsics.areEqual(this.health, horoscopeTable.health) || !Intrinsics.areEqual(this.career, horoscopeTable.career) || !Intrinsics.areEqual(this.lang, horoscopeTable.lang)) {
            return false;
        }
        return true;
    }
}
