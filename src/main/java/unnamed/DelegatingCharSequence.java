/*
 * CharSequence whose charAt, length and subSequence all read from toString, so a subclass
 * overrides only toString to supply the text. Each call invokes toString again.
 */
package unnamed;

public class DelegatingCharSequence implements CharSequence {
    public DelegatingCharSequence() {
    }

    @Override
    public final char charAt(int index) {
        return toString().charAt(index);
    }

    @Override
    public final int length() {
        return toString().length();
    }

    @Override
    public final CharSequence subSequence(int startIndex, int endIndex) {
        return toString().subSequence(startIndex, endIndex);
    }

    public DelegatingCharSequence(int i) {
    }
}
