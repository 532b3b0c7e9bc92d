package unnamed;

/**
 * Stand-in for the settings of the string de-obfuscator's payload step (PayloadCodec.DEFAULT,
 * read by SettingsLabelResolver kind 23): the stand-in decodes nothing, so it carries none.
 */
public final class CodecSpec {
}
