package unnamed;

/**
 * An entry of the player settings section (PlayerDefaults); kind 1 is the one built. Nothing in the
 * tree tells what the section holds: no Prefs or Labels setting, title or child list is named for
 * it, so it is the section's own entry only, built as SettingsDefaults3 builds its entries: its
 * title is its own name (as a hidden string shows its own name) and it carries the plain row's
 * glyph (23).
 */
public final class SettingsPlaceholder extends AppLifecycle {
    public SettingsPlaceholder(int kind) {
        super(context -> "SettingsPlaceholder." + kind, null, null, context -> IconRes.box(23), null, null, null, null, null, null,
                null, null, null, null, null, 0);
    }
}
