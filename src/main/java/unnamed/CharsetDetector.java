/*
 * Turns raw text bytes into a String by guessing their encoding. decodeBytes tries byte-order
 * marks, then a zero-byte pattern typical of unmarked UTF-16, then strict UTF-8, a declared
 * charset name, a language's code page, and finally a scored contest among candidate charsets.
 * lookupCharset resolves names leniently, returning null instead of throwing, and
 * charsetForLanguage maps language codes to code pages. During scoring, flushCounters is called at
 * each non-letter and at the end to score the word just scanned, sharing six Counter objects with
 * the decode loop.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;
import java.util.Iterator;

public final class CharsetDetector {
    public static final CharsetDetector instance = new CharsetDetector();

    /**
     * Strips surrounding whitespace and double quotes, so a name written as "utf-8" in quotes
     * still resolves; any throwable raised while trimming or resolving, such as for an unknown or
     * illegal name, yields null.
     */
    public static Charset lookupCharset(String name) {
        Object result;
        try {
            result = Charset.forName(StringUtils.trimChars(StringUtils.trimWhitespace(name).toString(), '\"'));
        } catch (Throwable th) {
            result = new Result.Failure(th);
        }
        return (Charset) (result instanceof Result.Failure ? null : result);
    }

    /**
     * A non-null language forces its code page and skips scoring, while defaultLanguage only
     * chooses the first scoring candidate; if nothing else produces text, ISO-8859-1 is the last
     * resort.
     */
    public static String decodeBytes(String language, String charsetName, String defaultLanguage, byte[] bytes) {
        String utf8Text;
        // Byte order marks and UTF-16 without a mark
        if (bytes.length >= 3 && bytes[0] == -17 && bytes[1] == -69 && bytes[2] == -65) {
            // The signed bytes -17, -69, -65 are EF BB BF, the UTF-8 mark, which is left out of
            // the returned text.
            return new String(bytes, 3, bytes.length - 3, KotlinCharsets.UTF_8);
        }
        if (bytes.length >= 2 && bytes[0] == -1 && bytes[1] == -2) {
            // -1, -2 is FF FE, the little-endian UTF-16 mark; its two bytes are dropped before
            // decoding.
            return new String(bytes, 2, bytes.length - 2, KotlinCharsets.UTF_16LE);
        }
        if (bytes.length >= 2 && bytes[0] == -2 && bytes[1] == -1) {
            return new String(bytes, 2, bytes.length - 2, KotlinCharsets.UTF_16BE);
        }
        // With no mark, a non-zero first byte with zeros at offsets 1 and 3 looks like ASCII text
        // in UTF-16LE, e.g. "Hi" as 48 00 69 00, and the whole array is decoded.
        if (bytes.length >= 4 && bytes[0] != 0 && bytes[1] == 0 && bytes[3] == 0) {
            return new String(bytes, KotlinCharsets.UTF_16LE);
        }
        // The mirror case: zeros at offsets 0 and 2 with a non-zero byte at 1 looks like UTF-16BE,
        // e.g. 00 48 00 69.
        if (bytes.length >= 4 && bytes[0] == 0 && bytes[2] == 0 && bytes[1] != 0) {
            return new String(bytes, KotlinCharsets.UTF_16BE);
        }
        try {
            // REPORT makes malformed or unmappable input throw instead of being replaced, so
            // invalid UTF-8 falls through to the later guesses rather than coming back with
            // replacement characters.
            CodingErrorAction codingErrorAction = CodingErrorAction.REPORT;
            utf8Text = KotlinCharsets.UTF_8.newDecoder().onMalformedInput(codingErrorAction).onUnmappableCharacter(codingErrorAction).decode(ByteBuffer.wrap(bytes)).toString();
        } catch (CharacterCodingException unused) {
            utf8Text = null;
        }
        if (utf8Text != null) {
            return utf8Text;
        }
        // A declared charset is used only when it resolves to something other than UTF-8.
        if (charsetName != null) {
            Charset declaredCharset = lookupCharset(charsetName);
            if (declaredCharset != null) {
                // UTF-8 has already failed above
                if (declaredCharset.equals(KotlinCharsets.UTF_8)) {
                    declaredCharset = null;
                }
                if (declaredCharset != null) {
                    return new String(bytes, declaredCharset);
                }
            }
        }
        // charsetForLanguage never returns null, so this branch always decodes.
        if (language != null) {
            return new String(bytes, charsetForLanguage(language));
        }
        // The candidates are the default language's code page plus windows-1251 and windows-1252;
        // lookupCharset may return null for either of the last two, so the array is passed through
        // the helpers before iteration.
        Charset[] charsetArr = new Charset[3];
        charsetArr[0] = charsetForLanguage(defaultLanguage);
        charsetArr[1] = lookupCharset("windows-1251");
        charsetArr[2] = lookupCharset("windows-1252");
        // Starting below any reachable score means the first candidate is always kept, and a later
        // one replaces it only with a strictly higher score, so ties go to the earlier candidate.
        int bestScore = Integer.MIN_VALUE;
        Iterator it = ListUtils.distinct(ArrayUtils.filterNotNull(charsetArr)).iterator();
        String bestText = null;
        // Pick the candidate whose decoded words look most consistent in script
        while (it.hasNext()) {
            Charset candidate = (Charset) it.next();
            String decoded = new String(bytes, candidate);
            Counter score = new Counter();
            Counter letters = new Counter();
            Counter asciiLetters = new Counter();
            Counter latinLetters = new Counter();
            Counter cyrillicLetters = new Counter();
            Counter otherLetters = new Counter();
            int length = decoded.length();
            for (int i = 0; i < length; i++) {
                char cCharAt = decoded.charAt(i);
                // '{' and '[' follow 'z' and 'Z', so these ranges are exactly the ASCII letters.
                if (('a' <= cCharAt && cCharAt < '{') || ('A' <= cCharAt && cCharAt < '[')) {
                    letters.count++;
                    asciiLetters.count++;
                } else if (Character.isLetter(cCharAt)) {
                    letters.count++;
                    Character.UnicodeBlock unicodeBlockOf = Character.UnicodeBlock.of(cCharAt);
                    // Non-ASCII letters fall into one of three groups by Unicode block: the three
                    // Latin blocks, Cyrillic, or anything else.
                    if (Objects2.equal(unicodeBlockOf, Character.UnicodeBlock.LATIN_1_SUPPLEMENT) || Objects2.equal(unicodeBlockOf, Character.UnicodeBlock.LATIN_EXTENDED_A) || Objects2.equal(unicodeBlockOf, Character.UnicodeBlock.LATIN_EXTENDED_B)) {
                        latinLetters.count++;
                    } else if (Objects2.equal(unicodeBlockOf, Character.UnicodeBlock.CYRILLIC)) {
                        cyrillicLetters.count++;
                    } else {
                        otherLetters.count++;
                    }
                } else {
                    // Any non-letter ends the current word, so that word is scored before this
                    // character is judged.
                    flushCounters(letters, asciiLetters, latinLetters, cyrillicLetters, otherLetters, score);
                    // C1 control characters (0x80 to 0x9F) and U+FFFD, the replacement character,
                    // are typical of bytes read with the wrong charset, so each costs 3 points.
                    if (('\u0080' <= cCharAt && cCharAt < 160) || cCharAt == 65533) {
                        score.count -= 3;
                    }
                }
            }
            // Scores the last word when the text ends on a letter.
            flushCounters(letters, asciiLetters, latinLetters, cyrillicLetters, otherLetters, score);
            int candidateScore = score.count;
            if (candidateScore > bestScore) {
                bestText = decoded;
                bestScore = candidateScore;
            }
        }
        // ISO-8859-1 maps every byte to a character, so this last resort cannot fail.
        return bestText == null ? new String(bytes, KotlinCharsets.ISO_8859_1) : bestText;
    }

    /**
     * A null, unmapped or unrecognised code gives windows-1252, so "pl" gives windows-1250 and
     * "de" gives windows-1252. A charset missing on the platform falls back to KotlinCharsets.ISO_8859_1.
     */
    public static Charset charsetForLanguage(String language) {
        String code = SubtitleBuilder.normalizeLanguage(language);
        String str2 = "windows-1252";
        if (code != null) {
            switch (code) {
                case "ru":
                case "uk":
                case "bg":
                case "kk":
                case "be":
                case "mk":
                case "sr":
                case "tg":
                case "ky":
                case "mn":
                    str2 = "windows-1251";
                    break;
                case "bs":
                case "cs":
                case "hr":
                case "hu":
                case "pl":
                case "ro":
                case "sk":
                case "sl":
                case "sq":
                    str2 = "windows-1250";
                    break;
                case "el":
                    str2 = "windows-1253";
                    break;
                case "et":
                case "lt":
                case "lv":
                    str2 = "windows-1257";
                    break;
                case "tr":
                case "az":
                    str2 = "windows-1254";
                    break;
                case "ar":
                case "fa":
                case "ur":
                    str2 = "windows-1256";
                    break;
                case "he":
                case "yi":
                    str2 = "windows-1255";
                    break;
                case "th":
                    str2 = "x-windows-874";
                    break;
                case "vi":
                    str2 = "windows-1258";
                    break;
                case "zh":
                    str2 = "GBK";
                    break;
                case "ja":
                    str2 = "Shift_JIS";
                    break;
                case "ko":
                    str2 = "EUC-KR";
                    break;
            }
        }
        Charset charset = lookupCharset(str2);
        return charset == null ? KotlinCharsets.ISO_8859_1 : charset;
    }

    // Ends a word: rewards it if it stays within one script, penalizes it otherwise
    public static final void flushCounters(Counter letters, Counter asciiLetters, Counter latinLetters, Counter cyrillicLetters, Counter otherLetters, Counter score) {
        int i;
        int letterCount = letters.count;
        int asciiCount = asciiLetters.count;
        // Empty words and words made only of ASCII letters leave the score unchanged, since they
        // look the same in every candidate code page.
        if (letterCount > asciiCount) {
            int latinCount = latinLetters.count;
            // A word earns +1 when exactly one group is present (ASCII and accented Latin
            // together, Cyrillic, or other) and any accented Latin letters come with an ASCII
            // letter or the word is one letter long. For example "café" and "Привет" each give +1,
            // while a two-letter word of only accented Latin letters, or one mixing ASCII and
            // Cyrillic, gives -1.
            if ((asciiCount + latinCount > 0 ? 1 : 0) + (cyrillicLetters.count > 0 ? 1 : 0) + (otherLetters.count > 0 ? 1 : 0) == 1 && (latinCount == 0 || asciiCount > 0 || letterCount == 1)) {
                i = 1;
            } else {
                i = 0;
            }
            score.count += i != 0 ? 1 : -1;
        }
        // The word counters go back to zero for the next word, while score keeps accumulating
        // across words.
        letters.count = 0;
        asciiLetters.count = 0;
        latinLetters.count = 0;
        cyrillicLetters.count = 0;
        otherLetters.count = 0;
    }
}
