package unnamed;

/**
 * A section of the settings root (ActionMenus.buildRootItems, slot 5, left out of a reduced menu);
 * the flag it is built with (true, its one caller) is read as its visibility test. Nothing in the
 * tree tells what the section holds: no Prefs or Labels setting, title or child list is named for
 * it, so it is the section's own entry only, built as SettingsDefaults3 builds its entries: its
 * title is its own name (as a hidden string shows its own name) and it carries the plain row's
 * glyph (23).
 */
public final class ToggleSection extends AppLifecycle {
    public ToggleSection(boolean shown) {
        super(context -> "ToggleSection", null, null, context -> IconRes.box(23), null, null, null, null, null, null,
                context -> shown, null, null, null, null, 0);
    }
}
