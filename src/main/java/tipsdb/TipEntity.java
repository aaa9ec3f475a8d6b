package tipsdb;

/**
 * One row of the tips table; text is stored in the body column.
 */
public final class TipEntity {
    public final long id;
    public final long dateAt;
    public final String text;
    public final String date;

    public TipEntity(long id, long dateAt, String text, String date) {
        this.id = id;
        this.dateAt = dateAt;
        this.text = text;
        this.date = date;
    }
}
