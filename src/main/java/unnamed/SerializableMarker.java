/*
 * Serializable class with no fields or methods, so its instances carry no state.
 */
package unnamed;

import java.io.Serializable;

public final class SerializableMarker implements Serializable {
}
