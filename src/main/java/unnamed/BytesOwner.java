package unnamed;

/** What an IndexedBytes buffer belongs to. */
public class BytesOwner {
}
