package unnamed;

/**
 * Writes the key="value" attributes of an #EXTINF line. A blank value writes nothing.
 */
public final class M3uAttributes {
    private M3uAttributes() {
    }

    public static void writeAttribute(StringBuilder sb, String key, String value) {
        if (value == null || StringUtils.isBlank(value)) {
            return;
        }
        sb.append(' ');
        sb.append(key);
        sb.append("=\"");
        sb.append(value.replace('"', '\'').replace('\n', ' '));
        sb.append('"');
    }
}
