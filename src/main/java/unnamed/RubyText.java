package unnamed;

/** The emphasis marks (ruby-like annotation) a TTML style puts over its text; a style inherits its parent's when it has none. */
public final class RubyText {
}
