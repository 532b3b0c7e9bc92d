package unnamed;

/** A lite message or its builder: both answer whether the required fields are set. */
public interface MessageLiteOrBuilder {
    boolean isInitialized();
}
