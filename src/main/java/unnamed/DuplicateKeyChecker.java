/*
 * Holds one key with two values that clash and builds the exception that describes them, without
 * throwing it. For example, key a with 1 and 2 gives "Multiple entries with same key: a=1 and
 * a=2".
 */
package unnamed;

public final class DuplicateKeyChecker {

    public final Object key;
    public final Object firstValue;
    public final Object secondValue;

    public DuplicateKeyChecker(Object key, Object firstValue,
                               Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    public final IllegalArgumentException duplicateKeyError() {
        return new IllegalArgumentException(
                "Multiple entries with same key: " + key + "=" + firstValue + " and " + key + "=" + secondValue);
    }
}
