package unnamed;

/**
 * Takes a player action with its argument (PlayerKeyHandler.performAction): what an overlay hands
 * the player by name (ActionCallback2 6). True when the action was handled.
 */
public interface NavigationHandler {
    boolean handle(InputEvent2 action, int argument);
}
