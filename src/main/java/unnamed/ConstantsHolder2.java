/*
 * Holds a constant zero and touches ParserHelper during class initialization.
 */
package unnamed;

public final class ConstantsHolder2 {
    public static final int ZERO;

    static {
        ZERO = 0;
        // Reading ParserHelper.instance makes ParserHelper initialize whenever this class does.
        ParserHelper parser = ParserHelper.instance;
    }
}
