package scheduling;

/**
 * Delivery priority of an event, stored as its number.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;

    public static Priority fromInt(int value) {
        Priority[] all = values();
        if (value < 0 || value >= all.length) {
            throw new IllegalArgumentException("Unknown priority: " + value);
        }
        return all[value];
    }
}
