package unnamed;

/** Makes the delegates that handle a stream, one set for each use. */
public interface DelegateFactory {
    Delegate[] createDelegates();
}
