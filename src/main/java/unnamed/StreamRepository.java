package unnamed;

/**
 * The app's stream repository as GlobalContext holds it: findItem gives the VOD item with the given
 * id (IdLookupTask and ThrottledLoadTask ask it with no second argument), or null when it holds
 * none. ThrottledLoadTask's other calls (load, filterItems) have no method here.
 */
public interface StreamRepository {
    VodItem findItem(String id, Object scope);
}
