package com.yandex.metrica.impl.subscription;

import java.util.Collection;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The collection's size, or the default for an iterable that has none. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
