package unnamed;

/**
 * The one value of functions that give nothing back (Kotlin's Unit under the short name the files use).
 */
public final class iz4 {
    public static final iz4 a = new iz4();

    private iz4() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
