package platform;

import app.random.impl.RandomBase;
import app.random.impl.RandomHolder;

/**
 * What the running platform supplies; today only its random source.
 */
public class PlatformSupport {
    public static final PlatformSupport current = new PlatformSupport();

    public RandomBase createRandom() {
        return new RandomHolder();
    }
}
