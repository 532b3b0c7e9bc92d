package unnamed;

/** A command a player's action view hands its screen (ClickDispatcher kind 4): SHOW_OPTIONS opens its options. */
public enum PlayerCommand {
    SHOW_OPTIONS
}
