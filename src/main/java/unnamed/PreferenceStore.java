package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A store of string values by key.
 */
public interface PreferenceStore {
    /**
     * Gets a stored value.
     *
     * @param key Key of the value
     * @return Returns the stored value
     */
    String getString(String key);

    /**
     * Sets a stored value.
     *
     * @param key   Key of the value
     * @param value New value to be associated with the provided key
     */
    void putString(String key, String value);

    /**
     * Writes the store into the provided OutputStream.
     */
    void writeTo(OutputStream outputStream) throws IOException;
}
