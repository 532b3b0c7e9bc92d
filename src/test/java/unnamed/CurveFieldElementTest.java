/*
 * Cross-checks the tree's own elliptic-curve field element and point classes against Bouncy
 * Castle's custom curve classes. Field elements of seven curves are compared operation by
 * operation on the same seeded random operands. Point classes are checked by building 5P from
 * doubling and addition and comparing it with the library's scalar multiple 5G, plus the y
 * coordinate of the negated point. Results are compared as affine BigIntegers, so the two sides'
 * internal coordinate forms can differ.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.math.BigInteger;
import java.util.Random;

import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP160R1FieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP192K1FieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP192R1FieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224K1FieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP256R1FieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP521R1FieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT131FieldElement;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.math.ec.ECPoint;
import org.junit.Test;

public class CurveFieldElementTest {

    /**
     * The tree's field elements give the same products, inverses and roots as the library's own
     * curve fields, so key checks built on them agree with Bouncy Castle.
     */
    @Test
    public void fieldArithmeticMatchesTheLibraryCurves() {
        // A fixed seed makes the 20 rounds repeat the same operands on every run, so a failure can
        // be reproduced.
        Random random = new Random(7);
        for (int i = 0; i < 20; i++) {
            // A 131-bit random value already lies below 2^131, so it is a valid GF(2^131) element
            // without any reduction.
            BigInteger a = new BigInteger(131, random);
            BigInteger b = new BigInteger(131, random);
            check(new Gf2131FieldElement(a), new Gf2131FieldElement(b),
                    new SecT131FieldElement(a), new SecT131FieldElement(b));

            BigInteger p192 = SecP192R1FieldElement.Q;
            // Reducing by the prime keeps both operands valid for both implementations; the tree's
            // class is written with its package name to tell it apart from the imported library
            // class of the same simple name.
            BigInteger c = new BigInteger(192, random).mod(p192);
            BigInteger d = new BigInteger(192, random).mod(p192);
            check(new unnamed.SecP192R1FieldElement(c), new unnamed.SecP192R1FieldElement(d),
                    new SecP192R1FieldElement(c), new SecP192R1FieldElement(d));

            BigInteger q = new BigInteger(192, random).mod(Secp192K1FieldElement.prime);
            BigInteger r = new BigInteger(192, random).mod(Secp192K1FieldElement.prime);
            check(new Secp192K1FieldElement(q), new Secp192K1FieldElement(r),
                    new SecP192K1FieldElement(q), new SecP192K1FieldElement(r));

            BigInteger p521 = P521FieldElement.modulus;
            BigInteger e = new BigInteger(521, random).mod(p521);
            BigInteger f = new BigInteger(521, random).mod(p521);
            check(new P521FieldElement(e), new P521FieldElement(f),
                    new SecP521R1FieldElement(e), new SecP521R1FieldElement(f));

            BigInteger g = new BigInteger(160, random).mod(P160FieldElement.MODULUS);
            BigInteger h = new BigInteger(160, random).mod(P160FieldElement.MODULUS);
            check(new P160FieldElement(g), new P160FieldElement(h),
                    new SecP160R1FieldElement(g), new SecP160R1FieldElement(h));

            BigInteger k = new BigInteger(224, random).mod(P224K1FieldElement.Q);
            BigInteger l = new BigInteger(224, random).mod(P224K1FieldElement.Q);
            check(new P224K1FieldElement(k), new P224K1FieldElement(l),
                    new SecP224K1FieldElement(k), new SecP224K1FieldElement(l));

            BigInteger m = new BigInteger(256, random).mod(P256FieldElement.curveOrder);
            BigInteger n = new BigInteger(256, random).mod(P256FieldElement.curveOrder);
            check(new P256FieldElement(m), new P256FieldElement(n),
                    new SecP256R1FieldElement(m), new SecP256R1FieldElement(n));
        }
    }

    /** The secp192k1 point formulas add and double like the library's curve. */
    @Test
    public void pointAdditionMatchesTheLibraryCurve() {
        ECPoint g = CustomNamedCurves.getByName("secp192k1").getG();
        // Wraps the library's secp192k1 generator in the tree's point class with Z = 1, so its
        // Jacobian coordinates equal the affine ones.
        ECPoint p = new Secp192K1Point(g.getCurve(), new Secp192K1FieldElement(g.getAffineXCoord().toBigInteger()),
                new Secp192K1FieldElement(g.getAffineYCoord().toBigInteger()),
                new ECFieldElement[]{new Secp192K1FieldElement(BigInteger.ONE)});
        // P doubled is 2P, 2P + P is 3P and 3P + 2P is 5P, which covers doubling and the addition
        // of distinct points.
        ECPoint twice = p.twice();
        ECPoint thrice = twice.add(p);
        ECPoint five = thrice.add(twice);
        ECPoint refFive = g.multiply(BigInteger.valueOf(5)).normalize();
        // The tree's point stays in Jacobian form and goes through affine(), while the library's
        // 5G is normalized first.
        assertEquals(refFive.getAffineXCoord().toBigInteger(), affine(five)[0]);
        assertEquals(refFive.getAffineYCoord().toBigInteger(), affine(five)[1]);
        // Negation leaves x as it is and changes only y, so comparing y of -P with y of -G checks
        // the negation.
        assertEquals(g.negate().getAffineYCoord().toBigInteger(), affine(p.negate())[1]);
    }

    /** The binary-curve point formulas (lambda coordinates) add and double like the library's curves. */
    @Test
    public void binaryCurvePointsMatchTheLibraryCurves() {
        // normalize sets Z to 1, so the raw coordinates and Z handed to the tree's point are the
        // ones the library holds for G.
        ECPoint g1 = CustomNamedCurves.getByName("sect163r1").getG().normalize();
        checkFive(g1, new LambdaProjectiveF2mPoint(g1.getCurve(), g1.getRawXCoord(), g1.getRawYCoord(),
                new ECFieldElement[]{g1.getZCoord(0)}));
        ECPoint g2 = CustomNamedCurves.getByName("sect409r1").getG().normalize();
        checkFive(g2, new LambdaProjectiveF2mPointA1(g2.getCurve(), g2.getRawXCoord(), g2.getRawYCoord(),
                new ECFieldElement[]{g2.getZCoord(0)}));
    }

    /**
     * Same 5P chain as the prime-curve test, but here the tree's point is normalized through its
     * own class and its affine coordinates come from there rather than from affine().
     */
    private static void checkFive(ECPoint g, ECPoint p) {
        ECPoint twice = p.twice();
        ECPoint five = twice.add(p).add(twice).normalize();
        ECPoint refFive = g.multiply(BigInteger.valueOf(5)).normalize();
        assertEquals(refFive.getAffineXCoord().toBigInteger(), five.getAffineXCoord().toBigInteger());
        assertEquals(refFive.getAffineYCoord().toBigInteger(), five.getAffineYCoord().toBigInteger());
        assertEquals(g.negate().normalize().getAffineYCoord().toBigInteger(),
                p.negate().normalize().getAffineYCoord().toBigInteger());
    }

    /** x = X / Z^2 and y = Y / Z^3 of a point in Jacobian coordinates. */
    private static BigInteger[] affine(ECPoint point) {
        // Z^2 and Z^3 are inverted separately with the point's own field class; for the
        // prime-curve test this also exercises that class's inversion.
        ECFieldElement z = point.getZCoord(0);
        ECFieldElement zInv2 = z.square().invert();
        ECFieldElement zInv3 = z.square().multiply(z).invert();
        return new BigInteger[]{point.getRawXCoord().multiply(zInv2).toBigInteger(),
                point.getRawYCoord().multiply(zInv3).toBigInteger()};
    }

    /**
     * Each of multiply, add, subtract, square and invert must give the library's value for the
     * same operands.
     */
    private static void check(ECFieldElement x, ECFieldElement y, ECFieldElement rx, ECFieldElement ry) {
        assertEquals(rx.multiply(ry).toBigInteger(), x.multiply(y).toBigInteger());
        assertEquals(rx.add(ry).toBigInteger(), x.add(y).toBigInteger());
        assertEquals(rx.subtract(ry).toBigInteger(), x.subtract(y).toBigInteger());
        assertEquals(rx.square().toBigInteger(), x.square().toBigInteger());
        assertEquals(rx.invert().toBigInteger(), x.invert().toBigInteger());
        ECFieldElement root = x.sqrt();
        ECFieldElement refRoot = rx.sqrt();
        // sqrt gives null when no square root exists in the field; both sides must agree on
        // whether a root exists, and then they must pick the same one of the possible roots.
        assertEquals(refRoot == null, root == null);
        if (root != null) {
            assertEquals(refRoot.toBigInteger(), root.toBigInteger());
        }
    }
}
