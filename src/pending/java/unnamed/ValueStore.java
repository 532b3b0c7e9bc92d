package unnamed;

/**
 * String values per VodItem. writeValue takes no key, unlike readValue and removeValue.
 */
public interface ValueStore {
    void writeValue(VodItem vodItem, String value);

    void removeValue(VodItem vodItem, String key);

    String readValue(VodItem item, String key);
}
