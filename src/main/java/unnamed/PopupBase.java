package unnamed;

/**
 * Base of the app's cancelable popups (CancelableDialog): it keeps the owner it is made for,
 * which may be none.
 */
public abstract class PopupBase {
    public final Object owner;

    protected PopupBase(Object owner) {
        this.owner = owner;
    }
}
