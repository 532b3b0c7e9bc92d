package unnamed;

/** Told by ContentLoader, after each refresh of its dialog, of the load state it shows. */
public interface LoadStateCallback extends KtFunction1<LoadState, UnitObject> {
}
