/*
 * Carries one infoday row as InfoDayDaoImpl maps it: the id, the date text and the numeric date_at
 * used to order rows. It also holds seven flags: one for the horoscope and one each for the love,
 * wealth and health affirmations and rituals.
 */
package infoday;

/**
 * One row of the infoday table.
 */
public final class InfoDayEntity {
    public final long id;
    public final String date;
    /**
     * getCurrentLesson sorts larger values first, so this field decides which row is current.
     */
    public final long dateAt;
    public final boolean isOpenHoroscope;
    public final boolean isOpenAffirmationLove;
    public final boolean isOpenAffirmationWealth;
    public final boolean isOpenAffirmationHealth;
    public final boolean isOpenRitualLove;
    public final boolean isOpenRitualWealth;
    public final boolean isOpenRitualHealth;

    public InfoDayEntity(long id, String date, long dateAt, boolean isOpenHoroscope,
            boolean isOpenAffirmationLove, boolean isOpenAffirmationWealth, boolean isOpenAffirmationHealth,
            boolean isOpenRitualLove, boolean isOpenRitualWealth, boolean isOpenRitualHealth) {
        this.id = id;
        this.date = date;
        this.dateAt = dateAt;
        this.isOpenHoroscope = isOpenHoroscope;
        this.isOpenAffirmationLove = isOpenAffirmationLove;
        this.isOpenAffirmationWealth = isOpenAffirmationWealth;
        this.isOpenAffirmationHealth = isOpenAffirmationHealth;
        this.isOpenRitualLove = isOpenRitualLove;
        this.isOpenRitualWealth = isOpenRitualWealth;
        this.isOpenRitualHealth = isOpenRitualHealth;
    }
}
