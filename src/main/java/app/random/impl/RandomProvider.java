package app.random.impl;

import java.util.Random;

/**
 * A RandomBase whose draws come from the java.util.Random that getRandom() gives.
 */
public abstract class RandomProvider extends RandomBase {
    public abstract Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextIntUntil(int until) {
        return getRandom().nextInt(until);
    }
}
