package unnamed;

import android.content.Context;
import android.widget.TextView;

/**
 * A theme chooser's preview (SwitchLambda3 kind 5): sample labels that take the colours of the
 * theme under focus, as the whole palette, its text colour or its highlight colour.
 */
public final class ThemePreview {
    public final Host dialog;
    public final boolean applyFullTheme;
    public final boolean applyTextTheme;
    public final boolean applyHighlightTheme;
    public final TextView darkLabel;
    public final TextView normalLabel;
    public final TextView lightLabel;
    public final TextView secondaryLabel;
    public final TextView textLabel;
    /** Set when the preview shows a theme's accent colour (on lightLabel). */
    public TextView accentTarget;

    public ThemePreview(Host dialog, boolean applyFullTheme, boolean applyTextTheme, boolean applyHighlightTheme,
            TextView darkLabel, TextView normalLabel, TextView lightLabel, TextView secondaryLabel, TextView textLabel) {
        this.dialog = dialog;
        this.applyFullTheme = applyFullTheme;
        this.applyTextTheme = applyTextTheme;
        this.applyHighlightTheme = applyHighlightTheme;
        this.darkLabel = darkLabel;
        this.normalLabel = normalLabel;
        this.lightLabel = lightLabel;
        this.secondaryLabel = secondaryLabel;
        this.textLabel = textLabel;
    }

    /** The palette whose key is name, or null. */
    public static ThemePalette findTheme(String name) {
        for (Object palette : (Iterable) ThemePalette.all.getValue()) {
            if (java.util.Objects.equals(((ThemePalette) palette).key, name)) {
                return (ThemePalette) palette;
            }
        }
        return null;
    }

    /** The dialog the preview shows in: its themed context. */
    public static final class Host {
        public final Context context;

        public Host(Context context) {
            this.context = context;
        }
    }
}
