package unnamed;

/** Thrown when a string to be written as UTF-8 holds a surrogate without its pair. */
public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
