package unnamed;

/** The cast manager's interface; BaseEntry implements it and calls none of it. */
public interface CastManagerApi {
}
