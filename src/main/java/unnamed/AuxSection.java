package unnamed;

/**
 * A section of the settings root (ActionMenus.buildRootItems, slot 10). Nothing in the tree tells
 * what the section holds: no Prefs or Labels setting, title or child list is named for it, so it is
 * the section's own entry only, built as SettingsDefaults3 builds its entries: its title is its own
 * name (as a hidden string shows its own name) and it carries the plain row's glyph (23).
 */
public final class AuxSection extends AppLifecycle {
    public AuxSection() {
        super(context -> "AuxSection", null, null, context -> IconRes.box(23), null, null, null, null, null, null,
                null, null, null, null, null, 0);
    }
}
