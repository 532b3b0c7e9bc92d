package unnamed;

/**
 * The one value of functions that give nothing back (Kotlin's Unit under the short name the files use).
 */
public final class KotlinUnit {
    public static final KotlinUnit INSTANCE = new KotlinUnit();

    private KotlinUnit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
