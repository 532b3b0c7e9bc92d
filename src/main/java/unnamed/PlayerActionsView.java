package unnamed;

/**
 * A player's row of actions (ClickDispatcher kind 4): its options button sends SHOW_OPTIONS to the
 * player's screen. Only its shape is known: the player, its screen and the screen's commands.
 */
public class PlayerActionsView {
    public final Player player;

    public PlayerActionsView(Player player) {
        this.player = player;
    }

    public static class Player {
        public final Screen screen;

        public Player(Screen screen) {
            this.screen = screen;
        }
    }

    public static class Screen {
        public final CommandDispatcher commands;

        public Screen(CommandDispatcher commands) {
            this.commands = commands;
        }
    }
}
