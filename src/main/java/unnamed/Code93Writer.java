/*
 * Packs a string from a 45-symbol alphabet into a bit buffer: attach takes the text two characters
 * at a time, combining each pair into one 11-bit value, and writes a lone last character as 6
 * bits. getSize reports the character count, not the bit count.
 */
package unnamed;

public final class Code93Writer extends Check {
    @Override
    public final int getSize() {
        return this.checkName.length();
    }

    @Override
    public final void attach(BitBuffer buffer) {
        String data = this.checkName;
        int length = data.length();
        int i = 0;
        while (i + 1 < length) {
            // A pair becomes 45 * first + second, at most 45*44+44 = 2024, which fits in 11 bits;
            // for "AC" that is 45*10+12 = 462.
            int twoSymbols = (45 * symbolValue(data.charAt(i))) + symbolValue(data.charAt(i + 1));
            buffer.writeBits(twoSymbols, 11);
            i += 2;
        }
        // An odd length leaves one character, whose value of at most 44 fits in 6 bits.
        if (i < length) {
            buffer.writeBits(symbolValue(data.charAt(i)), 6);
        }
    }

    /**
     * Maps digits to 0-9 and capitals to 10-35 (subtracting '7' makes 'A' 10), then nine
     * punctuation characters to 36-44; lower case and any other character throw
     * IllegalArgumentException.
     */
    public static int symbolValue(char symbol) {
        if (symbol >= '0' && symbol < ':') {
            return symbol - '0';
        }
        if (symbol >= 'A' && symbol < '[') {
            return symbol - '7';
        }
        if (symbol == ' ') {
            return 36;
        }
        if (symbol == '$') {
            return 37;
        }
        if (symbol == '%') {
            return 38;
        }
        if (symbol == '*') {
            return 39;
        }
        if (symbol == '+') {
            return 40;
        }
        if (symbol == '-') {
            return 41;
        }
        if (symbol == '.') {
            return 42;
        }
        if (symbol == '/') {
            return 43;
        }
        if (symbol != ':') {
            throw new IllegalArgumentException("Illegal character: " + symbol);
        }
        return 44;
    }

    public Code93Writer(int sector, String pass) {
        super(sector, pass);
    }
}
