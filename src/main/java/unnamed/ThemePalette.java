package unnamed;

import java.util.List;

/**
 * One colour palette of the user interface: its style, its key in the settings and its name.
 * {@code mode} follows the style names: -1 for plain palettes, 0 for Glass and 1 for Transparent;
 * the variants of one family share {@code family}.
 */
public final class ThemePalette {
    /** The palettes, in the order that the settings list them. */
    public static final SynchronizedLazyImpl all = new SynchronizedLazyImpl(new ValueProvider2(7));
    public static final SynchronizedLazyImpl allPalettes = all;
    /** The palette that applies when none is chosen: its key and its style. */
    public static final SynchronizedLazyImpl defaultPalette = new SynchronizedLazyImpl(new Action() {
        @Override
        public Object invoke() {
            ThemePalette first = (ThemePalette) ((List) all.getValue()).get(0);
            return new KotlinPair<>(first.key, Integer.valueOf(first.styleRes));
        }
    });
    /** The text colours by key (normal and highlighted style, accent colour). */
    public static final SynchronizedLazyImpl themes = new SynchronizedLazyImpl(new ValueFactory2(11));
    public static final SynchronizedLazyImpl colorMap = themes;

    public final int styleRes;
    public final String key;
    public final int mode;
    public final String family;
    public final String displayName;

    /**
     * The style of the first listed palette of the given mode (-1 plain, 0 Glass, 1 Transparent;
     * Integer.MIN_VALUE takes any mode), or null when none has it.
     */
    public static Integer styleForMode(int mode) {
        for (Object item : (List) all.getValue()) {
            ThemePalette palette = (ThemePalette) item;
            if (mode == Integer.MIN_VALUE || palette.mode == mode) {
                return Integer.valueOf(palette.styleRes);
            }
        }
        return null;
    }

    public ThemePalette(int styleRes, String key, int mode, String family) {
        this.styleRes = styleRes;
        this.key = key;
        this.mode = mode;
        this.family = family;
        if (mode == 0) {
            this.displayName = family + " [Glass]";
        } else if (mode == 1) {
            this.displayName = family + " [Transparent]";
        } else {
            this.displayName = family;
        }
    }

    public static final class Companion {
        /** A text colour pair: the style for normal text and the one for highlighted text. */
        public static class AccentStyle {
            public final int primaryStyle;
            public final int secondaryStyle;

            public AccentStyle(int primaryStyle, int secondaryStyle) {
                this.primaryStyle = primaryStyle;
                this.secondaryStyle = secondaryStyle;
            }
        }
    }

    public static final class Registry {
        /** A text colour of the programme list: its styles, its key and its accent colour (RGB). */
        public static class ProgramTheme extends Companion.AccentStyle {
            public final int normalStyle;
            public final String key;
            public final int highlightStyle;
            public final int accentColor;

            public ProgramTheme(int normalStyle, String key, int highlightStyle, int accentColor) {
                super(normalStyle, highlightStyle);
                this.normalStyle = normalStyle;
                this.key = key;
                this.highlightStyle = highlightStyle;
                this.accentColor = accentColor;
            }
        }
    }
}
