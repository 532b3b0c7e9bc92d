package unnamed;

/**
 * Reads a player action from the text an overlay hands in (ActionCallback2 kind 6): the action
 * whose settings key (InputEvent2.key) is that text, or null when none is.
 */
public final class NavIntents {
    private NavIntents() {
    }

    public static InputEvent2 parse(String text) {
        if (text == null) {
            return null;
        }
        for (InputEvent2 action : InputEvent2.values()) {
            if (text.equals(action.key)) {
                return action;
            }
        }
        return null;
    }
}
