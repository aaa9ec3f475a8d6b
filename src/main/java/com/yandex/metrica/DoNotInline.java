package com.yandex.metrica;

/**
 * Marks a class whose methods are to stay separate, not inlined into their callers.
 */
public @interface DoNotInline {
}
