/*
 * Turns the low four bits of an int into four booleans, each true when its bit is clear; for
 * example, flagBits 5 gives flagOne false, flagTwo true, flagThree false and flagFour true.
 */
package unnamed;

public final class ConfigFlags {
    public final boolean flagOne;
    public final boolean flagTwo;
    public final boolean flagThree;
    public final boolean flagFour;
    /**
     * The only mutable field; it starts null.
     */
    public String text;
    public ConfigFlags(int flagBits) {
        boolean flag1 = (flagBits & 1) == 0;
        boolean flag2 = (flagBits & 2) == 0;
        boolean flag4 = (flagBits & 4) == 0;
        boolean flag8 = (flagBits & 8) == 0;
        this.flagOne = flag1;
        this.flagTwo = flag2;
        this.flagThree = flag4;
        this.flagFour = flag8;
        this.text = null;
    }
}
