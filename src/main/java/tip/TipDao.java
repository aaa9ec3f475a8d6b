/*
 * Data access for the tips table: find by date, pick at random, set a date, insert, count and
 * clear.
 */
package tip;

import tipsdb.TipEntity;

public interface TipDao {
    TipEntity getTipByDate(String date);

    TipEntity getRandomTip();

    void updateTipDate(long id, long dateAt, String date);

    long insert(TipEntity tip);

    int count();

    void deleteAll();
}
