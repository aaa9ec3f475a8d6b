/*
 * Supplies a java.util.Random by casting whatever this holder's own ImplStorage returns.
 */
package app.random.impl;

import java.util.Random;

public final class RandomHolder extends RandomProvider {
  public final ImplStorage implStorage;

  public RandomHolder() {
    super();
    this.implStorage = new ImplStorage();
  }

  @Override
  public final Random getRandom() {
    return (Random)this.implStorage.get();
  }
}
