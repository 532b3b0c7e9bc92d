/*
 * Tokenizes a byte buffer of CSS-like text. Whitespace and block comments are skipped, then the
 * next token is either an identifier of letters, digits, '#', '-', '.' and '_' or a single other
 * character. Callers pass in a reusable StringBuilder, and the buffer's position advances past
 * each token read.
 */
package unnamed;

import java.util.regex.Pattern;

public final class VoiceTagParser {
    public static final Pattern VOICE_TAG_PATTERN = Pattern.compile("\\[voice=\"([^\"]*)\"\\]");
    public static final Pattern EMPTY_TAG_PATTERN = Pattern.compile("");
    public final ParsableByteArray stringBuffer = new ParsableByteArray();
    public final StringBuilder identifierBuilder = new StringBuilder();

    /**
     * Returns null only when nothing but whitespace and comments remains.
     */
    public static String readNextToken(ParsableByteArray buffer, StringBuilder identifierBuilder) {
        skipWhitespaceAndComments(buffer);
        if (buffer.bytesLeft() == 0) {
            return null;
        }
        String token = readIdentifier(buffer, identifierBuilder);
        if (!"".equals(token)) {
            return token;
        }
        // Not an identifier: the token is the single next character
        return "" + (char) buffer.readUnsignedByte();
    }

    /**
     * Loops until no whitespace or comment was skipped in a pass, so runs like space, comment,
     * space are all consumed.
     */
    public static void skipWhitespaceAndComments(ParsableByteArray stringBuffer) {
        boolean ignoredCharacter = true;
        while (stringBuffer.bytesLeft() > 0 && ignoredCharacter) {
            ignoredCharacter = false;
            int position = stringBuffer.position;
            byte[] data = stringBuffer.data;
            byte codePoint = data[position];
            char ch = (char) codePoint;
            // Only tab, line feed, form feed, carriage return and space count as whitespace.
            if (ch == '\t' || ch == '\n' || ch == '\f' || ch == '\r' || ch == ' ') {
                stringBuffer.skipBytes(1);
                ignoredCharacter = true;
            } else {
                int limit = stringBuffer.limit;
                if (position + 2 <= limit && codePoint == '/' && data[position + 1] == '*') {
                    // Skip a block comment up to and including its closing "*/"
                    int scan = position + 2;
                    while (scan + 1 < limit) {
                        if ((char) data[scan] == '*' && (char) data[scan + 1] == '/') {
                            limit = scan + 2;
                            scan = limit;
                        } else {
                            scan++;
                        }
                    }
                    stringBuffer.skipBytes(limit - stringBuffer.position);
                    ignoredCharacter = true;
                }
            }
        }
    }

    /**
     * Collects identifier characters from the current position and advances the buffer past
     * exactly those. If the first character does not qualify, it returns "" and the position is
     * unchanged.
     */
    public static String readIdentifier(ParsableByteArray stringBuffer, StringBuilder identifierBuilder) {
        // Clears the shared builder so text from an earlier token does not carry over.
        identifierBuilder.setLength(0);
        int identifierStartPosition = stringBuffer.position;
        int identifierEndLimit = stringBuffer.limit;
        boolean identifierEnded = false;
        while (identifierStartPosition < identifierEndLimit && !identifierEnded) {
            char ch = (char) stringBuffer.data[identifierStartPosition];
            if ((ch >= 'A' && ch <= 'Z') || (ch >= 'a' && ch <= 'z') || (ch >= '0' && ch <= '9') || ch == '#' || ch == '-' || ch == '.' || ch == '_') {
                identifierBuilder.append(ch);
                identifierStartPosition++;
            } else {
                identifierEnded = true;
            }
        }
        stringBuffer.skipBytes(identifierStartPosition - stringBuffer.position);
        return identifierBuilder.toString();
    }
}
