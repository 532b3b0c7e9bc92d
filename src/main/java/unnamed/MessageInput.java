package unnamed;

/**
 * The source that a MessageHolder reads itself from: its text, its flag and the fields it does not
 * know, in that order; skip then moves past what is left of the message.
 */
public interface MessageInput {
    String readText();

    boolean readFlag();

    SettingsMessage9 readUnknown();

    void skip();
}
