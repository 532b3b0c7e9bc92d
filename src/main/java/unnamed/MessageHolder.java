/*
 * Holds a text, a flag and unknown fields. One constructor reads the three from the input in that
 * order and then calls skip; the deprecated one takes only the text, with flag false and default
 * unknown fields.
 */
package unnamed;

public final class MessageHolder {
    public final String text;
    public final boolean flag;
    public final SettingsMessage9 unknownFields;

    @Deprecated
    public MessageHolder(String text) {
        this.text = text;
        this.flag = false;
        this.unknownFields = SettingsMessage9.getDefaultInstance();
        int number = ConfigMessage.SERVER_STREAM_REQUEST_FIELD_NUMBER;
    }

    public MessageHolder(MessageInput jc) {
        this.text = jc.readText();
        this.flag = jc.readFlag();
        this.unknownFields = jc.readUnknown();
        jc.skip();
    }
}
