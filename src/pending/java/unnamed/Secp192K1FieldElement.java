package unnamed;

import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;

public final class Secp192K1FieldElement extends ECFieldElement.AbstractFp {
    /** The secp192k1 prime: 0xFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFEE37. */
    public static final BigInteger prime = new BigInteger(1,
            x42.a("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFEE37"));
    public final int[] limbs;
    public Secp192K1FieldElement() {
        this.limbs = new int[6];
    }

    public Secp192K1FieldElement(BigInteger x) {
        if (x == null || x.signum() < 0 || x.compareTo(prime) >= 0) {
            Preconditions4.j("x value invalid for SecP192K1FieldElement");
            throw null;
        }
        int[] words = g53.k0(x);
        if (words[5] == -1 && g53.C0(words, op1.e)) {
            g53.P1(op1.e, words);
        }
        this.limbs = words;
    }

    public Secp192K1FieldElement(int[] limbs) {
        // The given array itself is stored, so later writes to it change this element.
        this.limbs = limbs;
    }

    @Override
    public final ECFieldElement add(ECFieldElement other) {
        int[] r = new int[6];
        int[] otherLimbs = ((Secp192K1FieldElement) other).limbs;
        int c = g53.x(limbs, otherLimbs, r);
        // A carry out of 192 bits or a sum at or above the prime needs one reduction step. 4553 is
        // 0x11C9, the low part of 2^192 − prime = 0x1_000011C9.
        if (c != 0 || (r[5] == -1 && g53.C0(r, op1.e))) {
            g53.A(r, 6, 4553);
        }
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final ECFieldElement addOne() {
        int[] r = new int[6];
        int c = g53.G0(6, limbs, r);
        // Same reduction as in addition: it runs on a carry or a result at or above the prime.
        if (c != 0 || (r[5] == -1 && g53.C0(r, op1.e))) {
            g53.A(r, 6, 4553);
        }
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final ECFieldElement divide(ECFieldElement other) {
        int[] r = new int[6];
        int[] otherLimbs = ((Secp192K1FieldElement) other).limbs;
        g53.R(op1.e, otherLimbs, r);
        op1.k(r, limbs, r);
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Secp192K1FieldElement)) {
            return false;
        }
        Secp192K1FieldElement element = (Secp192K1FieldElement) obj;
        return g53.e0(limbs, element.limbs);
    }

    @Override
    public final int getFieldSize() {
        // The prime has 48 hex digits, so this is 192.
        return prime.bitLength();
    }

    @Override
    public final ECFieldElement invert() {
        int[] r = new int[6];
        g53.R(op1.e, limbs, r);
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final boolean isOne() {
        return g53.N0(limbs);
    }

    @Override
    public final int hashCode() {
        return xk.g(6, limbs) ^ prime.hashCode();
    }

    @Override
    public final boolean isZero() {
        return g53.U0(limbs);
    }

    @Override
    public final ECFieldElement multiply(ECFieldElement other) {
        int[] r = new int[6];
        int[] otherLimbs = ((Secp192K1FieldElement) other).limbs;
        op1.k(limbs, otherLimbs, r);
        return new Secp192K1FieldElement(r);
    }

    @Override
    public final ECFieldElement negate() {
        int[] z = new int[6];
        int[] x = op1.e;
        int c = 0;
        for (int i = 0; i < 6; ++i) {
            c |= limbs[i];
        }
        // c is the OR of all limbs, and this expression goes negative only when c is 0, so the
        // zero test has no data-dependent branch per limb.
        c = ((c & 1) | (c >>> 1)) - 1;
        // A zero element takes the prime-minus-prime path, so the result stays 0 instead of
        // becoming the prime itself.
        if ((c >> 31) != 0) {
            g53.I1(x, x, z);
        } else {
            g53.I1(x, limbs, z);
        }
        return new Secp192K1FieldElement(z);
    }

    /** Square root, or null when the squared result does not give this element back. */
    @Override
    public final ECFieldElement sqrt() {
        final int[] z = limbs;

        if (g53.U0(z) || g53.N0(z)) {
            return this;
        }

        // This prime ends in 0x37, so it is 3 mod 4 and a root comes from one fixed exponentiation
        // chain. The step order and the counts must stay as they are.
        final int[] y = new int[6];
        op1.o(z, y);
        op1.k(y, z, y);
        final int[] x = new int[6];
        op1.o(y, x);
        op1.k(x, z, x);
        final int[] p = new int[6];
        op1.p(3, x, p);
        op1.k(p, x, p);
        op1.p(2, p, p);
        op1.k(p, y, p);
        op1.p(8, p, y);
        op1.k(y, p, y);
        op1.p(3, y, p);
        op1.k(p, x, p);
        final int[] t = new int[6];
        op1.p(16, p, t);
        op1.k(t, y, t);
        op1.p(35, t, y);
        op1.k(y, t, y);
        op1.p(70, y, t);
        op1.k(t, y, t);
        op1.p(19, t, y);
        op1.k(y, p, y);
        op1.p(20, y, y);
        op1.k(y, p, y);
        op1.p(4, y, y);
        op1.k(y, x, y);
        op1.p(6, y, y);
        op1.k(y, x, y);
        op1.o(y, y);

        // When the input has no root, this check fails and null is returned, so callers must
        // handle null.
        op1.o(y, x);
        return g53.e0(z, x) ? new Secp192K1FieldElement(y) : null;
    }
    @Override
	public final ECFieldElement square() {
		int[] sq = new int[6];
		op1.o(this.limbs, sq);
		return new Secp192K1FieldElement(sq);
	}

	@Override
	public final ECFieldElement subtract(ECFieldElement other) {
		int[] result = new int[6];
		int[] x1 = ((Secp192K1FieldElement) other).limbs;
		op1.s(this.limbs, x1, result);
		return new Secp192K1FieldElement(result);
	}

	@Override
	public final boolean testBitZero() {
		return g53.q0(this.limbs) == 1;
	}

	@Override
	public final BigInteger toBigInteger()
	{
		return g53.T1(this.limbs);
	}

    @Override
    public final String getFieldName() {
        return "Fp";
    }
}
