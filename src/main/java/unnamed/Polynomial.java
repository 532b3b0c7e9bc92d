package unnamed;

/**
 * A polynomial over GF(256), highest term first. Leading zero terms are dropped and shift zero
 * terms appended (the data multiplied by x^shift), as the error correction of a block needs.
 */
public final class Polynomial {
    public final int[] coefficients;

    public Polynomial(int shift, int[] terms) {
        int offset = 0;
        while (offset < terms.length && terms[offset] == 0) {
            offset++;
        }
        int[] result = new int[terms.length - offset + shift];
        System.arraycopy(terms, offset, result, 0, terms.length - offset);
        this.coefficients = result;
    }

    /** The remainder of this polynomial divided by other. */
    public Polynomial mod(Polynomial other) {
        Polynomial current = this;
        while (current.coefficients.length - other.coefficients.length >= 0 && current.coefficients.length > 0) {
            int ratio = GaloisField.LOG_TABLE[current.coefficients[0]] - GaloisField.LOG_TABLE[other.coefficients[0]];
            int[] result = current.coefficients.clone();
            for (int i = 0; i < other.coefficients.length; i++) {
                result[i] ^= GaloisField.exp(GaloisField.LOG_TABLE[other.coefficients[i]] + ratio);
            }
            current = new Polynomial(0, result);
        }
        return current;
    }
}
