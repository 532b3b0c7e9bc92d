package unnamed;

/**
 * A listener of the ad SDK that can hand its calls on to another of its kind once one is set
 * (DelegatingListener: from then on every call goes to the delegate).
 */
public interface DelegateTarget {
    void setDelegate(DelegateTarget delegate);
}
