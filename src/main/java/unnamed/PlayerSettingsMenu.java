package unnamed;

/**
 * The player's settings menu with pages (ClickActionListener's last kind opens its tracks page).
 * Nothing in the tree builds one yet; it holds the selected page.
 */
public final class PlayerSettingsMenu {
    public final FilterMenu.Navigator<Page> navigator = new FilterMenu.Navigator<>();

    public enum Page {
        TRACKS
    }
}
