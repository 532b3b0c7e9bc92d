package unnamed;

/**
 * A delegate and the owner it acts for: EpgLoader2 kind 1 hands the delegate a call's code and
 * text together with this owner and returns what the delegate answers.
 */
public final class BinderHolder {
    public final Delegate delegate;
    public final Object owner;

    public BinderHolder(Delegate delegate, Object owner) {
        this.delegate = delegate;
        this.owner = owner;
    }

    /** Answers a call by its code, for the owner, with the call's text. */
    public interface Delegate {
        Object dispatch(int code, Object owner, String text);
    }
}
