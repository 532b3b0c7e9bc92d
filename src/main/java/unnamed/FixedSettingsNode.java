package unnamed;

/**
 * A node of SettingsScreen's tree, between the keyless group and the jg0(1) entry. Nothing in the
 * tree tells what the section holds: no Prefs or Labels setting, title or child list is named for
 * it, so it is the section's own entry only, built as SettingsDefaults3 builds its entries: its
 * title is its own name (as a hidden string shows its own name) and it carries the plain row's
 * glyph (23).
 */
public final class FixedSettingsNode extends AppLifecycle {
    public FixedSettingsNode() {
        super(context -> "FixedSettingsNode", null, null, context -> IconRes.box(23), null, null, null, null, null, null,
                null, null, null, null, null, 0);
    }
}
