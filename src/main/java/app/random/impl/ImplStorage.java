package app.random.impl;

import java.util.Random;

/** One java.util.Random for each thread. */
public final class ImplStorage extends ThreadLocal<Random> {
    @Override
    protected Random initialValue() {
        return new Random();
    }
}
