package unnamed;

import org.json.JSONObject;

/**
 * What UriCryptoHelper answers under this name: a value taken from its pool, and a value read back
 * from its JSON form. Only its shape comes from the tree (the two members UriCryptoHelper overrides
 * that none of its other types declare).
 */
public interface KeySerializer {
    Object pullFromPool();

    Object fromJson(JSONObject object);
}
