/*
 * Defines the random number contract and a shared default instance. DEFAULT forwards every call to
 * platformImpl, which the current platform creates. When serialized, DEFAULT is written as a
 * marker that reads back as the same DEFAULT object.
 */
package app.random.impl;

import java.io.Serializable;

import platform.PlatformSupport;

public abstract class RandomBase {
  public static final DefaultRandom DEFAULT = new DefaultRandom();

  public static final RandomBase platformImpl = PlatformSupport.current.createRandom();

  /**
   * Draws uniformly from rangeFrom inclusive to rangeUntil exclusive, and throws
   * IllegalArgumentException when until is not above from.
   */
  public int nextIntRange(int rangeFrom, int rangeUntil) {
    Integer fromBoxed = rangeFrom;
    Integer untilBoxed = rangeUntil;
    boolean isEmpty = true;
    if (rangeUntil > rangeFrom) {
      isEmpty = false;
    }
    if (isEmpty) {
      String num = "Random range is empty: [" + fromBoxed + ", " + untilBoxed + ").";
      throw (new IllegalArgumentException(num.toString()));
    } else {
      int n = rangeUntil - rangeFrom;
      // A non-positive width other than MIN_VALUE means the range overflowed int.
      if (n <= 0 && n != Integer.MIN_VALUE) {
        // The width overflowed int, as from -10 to Integer.MAX_VALUE, so full-range ints are drawn
        // until one falls inside.
        while (true) {
          int number = this.nextInt();
          if (rangeFrom <= number && number < rangeUntil) {
            return number;
          }
        }
      } else if ((-n & n) == n) {
        // A power-of-two width such as 8 needs exactly 3 random bits. A width of 2^31 wraps to
        // MIN_VALUE and also reaches here, using 31 bits.
        int nbits = 31 - Integer.numberOfLeadingZeros(n);
        int val = this.nextBits(nbits);
        return rangeFrom + val;
      } else {
        int bits;
        int val;
        // Each draw is a non-negative 31-bit int reduced modulo n. Draws that land in the last
        // partial block of that range are redrawn, so each remainder below n is equally likely.
        do {
          bits = this.nextInt() >>> 1;
          val = bits % n;
        } while (n - 1 + (bits - val) < 0);

        return rangeFrom + val;
      }
    }
  }

  public abstract int nextBits(int bitCount);

  public abstract int nextIntUntil(int until);

  public abstract int nextInt();

  public static final class DefaultRandom extends RandomBase implements Serializable {
    public DefaultRandom() {
    }

    @Override
    public final int nextBits(int bitCount) {
      return platformImpl.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
      return platformImpl.nextInt();
    }

    @Override
    public final int nextIntUntil(int until) {
      return platformImpl.nextIntUntil(until);
    }

    @Override
    public final int nextIntRange(int from, int until) {
      return platformImpl.nextIntRange(from, until);
    }

    /**
     * Serialization writes the SerializedDefault marker instead of this object, and readResolve
     * maps it back to DEFAULT.
     */
    private Object writeReplace() {
      return SerializedDefault.INSTANCE;
    }

    public static final class SerializedDefault implements Serializable {
      public static final RandomBase.DefaultRandom.SerializedDefault INSTANCE = new RandomBase.DefaultRandom.SerializedDefault();
      private static final long serialVersionUID;

      private Object readResolve() {
        return RandomBase.DEFAULT;
      }

      static {
        serialVersionUID = 0L;
      }
    }
  }
}
