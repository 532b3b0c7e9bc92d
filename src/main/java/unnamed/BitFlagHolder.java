/*
 * Holds an int bit mask that callers can test, extend and reset. hasFlags is true only when every
 * bit of n is set: with flags 0b0110, 0b0010 gives true and 0b0011 gives false.
 */
package unnamed;

public abstract class BitFlagHolder
{
    public int flags;

    public BitFlagHolder(final int flags) {
        this.flags = flags;
    }

    public BitFlagHolder() {
    }

    public boolean hasFlags(final int n) {
        return (n & this.flags) == n;
    }

    public void clearFlags() {
        this.flags = 0;
    }

    public void addFlags(final int n) {
        this.flags = n | this.flags;
    }
}
