package unnamed;

/** The callbacks of a choice dialog; AdConfig holds the one that receives the chosen item. */
public final class ChoiceCallbacks {

    private ChoiceCallbacks() {
    }

    /** Receives the item that was chosen; its holder names the type only. */
    public interface ItemCallback {
    }
}
