package unnamed;

/** Gives the player of the service it holds (MultiRoleWrapper's playback service role). */
public interface SupplierHandler {
    PlayerOwner createHelper();
}
