package unnamed;

/** What a player menu entry's builders are handed: the menu's title and the player it acts on. */
public final class MenuScope {
    public final String title;
    public final Player player;

    public MenuScope(String title, Player player) {
        this.title = title;
        this.player = player;
    }

    public String getTitle() {
        return this.title;
    }

    /** The player as its menus see it: its picture-in-picture state. */
    public static final class Player {
        public final ValueBox<PipState> pipState;

        public Player(PipState pipState) {
            this.pipState = new ValueBox<>(pipState);
        }
    }
}
