package unnamed;

/** A message that keeps its serialized size once computed; -1 while it is not. */
public interface ProtoCachedSize {
    int getCachedSize();

    void setCachedSize(int size);
}
