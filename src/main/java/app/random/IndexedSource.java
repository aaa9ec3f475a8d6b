/*
 * A source type that also reports an integer position through getIndex.
 */
package app.random;

import markers.SourceBase;

public interface IndexedSource<T> extends SourceBase, PerformanceComponent<Object> {
    int getIndex();
}
