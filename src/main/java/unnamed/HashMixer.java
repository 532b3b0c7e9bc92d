package unnamed;

/**
 * Step of the 31-multiplier hash chain that data-class style hashCode methods unroll:
 * each field is added to the running result, which is then multiplied.
 */
public final class HashMixer {
    private HashMixer() {
    }

    public static int mix(int value, int result, int multiplier) {
        return (result + Integer.hashCode(value)) * multiplier;
    }
}
