package unnamed;

/**
 * Stand-in for one of the string de-obfuscator's tables: each hidden string is given its own name
 * ("TextDecoder" and the index) and nothing is decoded. The name also stands for a text cleaner
 * (decode(String), below), which drops markup.
 */
public final class TextDecoder {
    private TextDecoder() {
    }

    public static String decode(int index) {
        return "TextDecoder_" + index;
    }

    /**
     * The name's other role: DispatchCallback cleans a JSON playlist's child titles with it, as
     * MultiCaseAction cleans the parent's with Constants.normalize (the same format): the markup is
     * dropped and plain text kept.
     */
    public static String decode(String text) {
        return android.text.Html.fromHtml(text).toString();
    }
}
