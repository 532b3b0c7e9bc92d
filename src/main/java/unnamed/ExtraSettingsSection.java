package unnamed;

/**
 * A section of SettingsDefaults3's page, between its third keyed entry and its group section; kind
 * 1 is the one built. Nothing in the tree tells what the section holds: no Prefs or Labels setting,
 * title or child list is named for it, so it is the section's own entry only, built as
 * SettingsDefaults3 builds its entries: its title is its own name (as a hidden string shows its own
 * name) and it carries the plain row's glyph (23).
 */
public final class ExtraSettingsSection extends AppLifecycle {
    public ExtraSettingsSection(int kind) {
        super(context -> "ExtraSettingsSection." + kind, null, null, context -> IconRes.box(23), null, null, null, null, null, null,
                null, null, null, null, null, 0);
    }
}
