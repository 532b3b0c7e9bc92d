/*
 * Hand-written decimal parser that reads one float from a slice of a string. Any malformed or
 * out-of-range input gives Float.NaN rather than an exception. The parser keeps position as a
 * cursor, so after a call the caller can see where parsing stopped. Digits are gathered into a
 * long mantissa and a decimal exponent, and the result is scaled with lookup tables.
 */
package unnamed;

public final class NumberParser2 {
    /**
     * POW10[i] is 10^i for i from 0 to 38, and NEG_POW10[i] is 10^-i; index 38 is the largest
     * power that fits in a float.
     */
    public static final float[] POW10 = {
                    1e0f, 1e1f, 1e2f, 1e3f, 1e4f, 1e5f, 1e6f, 1e7f,
                    1e8f, 1e9f, 1e10f, 1e11f, 1e12f, 1e13f, 1e14f, 1e15f,
                    1e16f, 1e17f, 1e18f, 1e19f, 1e20f, 1e21f, 1e22f, 1e23f,
                    1e24f, 1e25f, 1e26f, 1e27f, 1e28f, 1e29f, 1e30f, 1e31f,
                    1e32f, 1e33f, 1e34f, 1e35f, 1e36f, 1e37f, 1e38f };
    public static final float[] NEG_POW10 = {
                    1e0f, 1e-1f, 1e-2f, 1e-3f, 1e-4f, 1e-5f, 1e-6f, 1e-7f,
                    1e-8f, 1e-9f, 1e-10f, 1e-11f, 1e-12f, 1e-13f, 1e-14f, 1e-15f,
                    1e-16f, 1e-17f, 1e-18f, 1e-19f, 1e-20f, 1e-21f, 1e-22f, 1e-23f,
                    1e-24f, 1e-25f, 1e-26f, 1e-27f, 1e-28f, 1e-29f, 1e-30f, 1e-31f,
                    1e-32f, 1e-33f, 1e-34f, 1e-35f, 1e-36f, 1e-37f, 1e-38f
    };
    /**
     * Cursor into the string. After a parse it points just past the last character consumed.
     */
    public int position;

    public final float parseFloat(int start, int end, String s) {
        position = start;
        // An empty slice is rejected at once, with position left at start.
        if (start >= end) {
            return Float.NaN;
        }
        boolean neg = false;
        int c = s.charAt(start);
        // A leading sign is consumed before digit scanning, so a lone "-" or "+" reaches the
        // no-digits check and gives NaN.
        if (c == '-') {
            neg = true;
            position = start + 1;
        } else if (c == '+') {
            position = start + 1;
        }

        long mantissa = 0L;
        int exponent = 0;
        int digits = 0;
        int pendingZeros = 0;
        int fracDigits = 0;
        boolean seenDot = false;
        int dotIndex = 0;
        int startIndex = position;
        while (position < end) {
            c = s.charAt(position);
            // Zeros before the first significant digit are counted in fracDigits. Zeros after it
            // are held in pendingZeros and folded in only when a later nonzero digit arrives, so
            // trailing zeros never overflow the mantissa.
            if (c == '0') {
                if (digits == 0) {
                    fracDigits++;
                } else {
                    pendingZeros++;
                }
            } else if (c >= '1' && c <= '9') {
                digits += pendingZeros;
                while (pendingZeros > 0) {
                    // 922337203685477580 is Long.MAX_VALUE / 10; any mantissa above it would
                    // overflow when multiplied by 10.
                    if (mantissa > 922337203685477580L) {
                        return Float.NaN;
                    }
                    mantissa *= 10L;
                    pendingZeros--;
                }
                if (mantissa > 922337203685477580L) {
                    return Float.NaN;
                }
                mantissa = mantissa * 10L + (c - '0');
                digits++;
                // A negative mantissa means the final digit pushed it past Long.MAX_VALUE.
                if (mantissa < 0L) {
                    return Float.NaN;
                }
            } else if (c == '.' && !seenDot) {
                // dotIndex is measured from the first digit character, after any sign. Only the
                // first dot is taken; a second dot ends the number.
                dotIndex = position - startIndex;
                seenDot = true;
            } else {
                break;
            }
            position++;
        }
        if (seenDot && position == dotIndex + 1) {
            return Float.NaN;
        }
        if (digits != 0) {
            // significant digits were read
        } else if (fracDigits != 0) {
            digits = 1;
        } else {
            return Float.NaN;
        }
        if (seenDot) {
            // Example "0.05": fracDigits=2, dotIndex=1, digits=1 (mantissa 5), so exponent = 1-2-1
            // = -2 and the value is 5e-2. For "12.50", the trailing zero stays pending, digits=3
            // and dotIndex=2, so exponent=-1 and the value is 125e-1.
            exponent = dotIndex - fracDigits - digits;
        } else {
            // With no dot, trailing zeros become the exponent: "1200" gives mantissa 12 and
            // exponent 2.
            exponent = pendingZeros;
        }

        if (position < end) {
            c = s.charAt(position);
            if (c == 'E' || c == 'e') {
                position++;
                if (position == end) {
                    return Float.NaN;
                }
                boolean eNeg = false;
                boolean eInvalid = false;
                c = s.charAt(position);
                if (c == '-') {
                    eNeg = true;
                    position++;
                } else if (c == '+') {
                    position++;
                } else {
                    switch (c) {
                        case '0': case '1': case '2': case '3': case '4':
                        case '5': case '6': case '7': case '8': case '9':
                            break;
                        default:
                            // An 'e' followed by anything other than a sign or digit is not an
                            // exponent. Position steps back onto the 'e', and the number parsed so
                            // far is kept.
                            position--;
                            eInvalid = true;
                            break;
                    }
                }
                if (!eInvalid) {
                    int expStart = position;
                    int expVal = 0;
                    while (position < end) {
                        c = s.charAt(position);
                        if (c < '0' || c > '9') {
                            break;
                        }
                        if (expVal > 922337203685477580L) {
                            return Float.NaN;
                        }
                        expVal = expVal * 10 + (c - '0');
                        position++;
                    }
                    if (position == expStart) {
                        return Float.NaN;
                    }
                    if (eNeg) {
                        exponent -= expVal;
                    } else {
                        exponent += expVal;
                    }
                }
            }
        }

        // Values whose decimal magnitude lies outside the float range are rejected before scaling.
        if (digits + exponent > 39 || digits + exponent < -44) {
            return Float.NaN;
        }
        float result = mantissa;
        if (mantissa != 0L) {
            if (exponent > 0) {
                result *= POW10[exponent];
            } else if (exponent < 0) {
                // Powers below 10^-38 are not in the table, so the value is first scaled by 1e-20
                // in double precision and the remaining exponent is taken from the table.
                if (exponent < -38) {
                    result = (float) (result * 1.0e-20);
                    exponent += 20;
                }
                result *= NEG_POW10[-exponent];
            }
        }
        // Negation is applied last, so "-0" yields negative zero.
        return neg ? -result : result;
    }
}
