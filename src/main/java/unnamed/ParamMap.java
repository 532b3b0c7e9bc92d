/*
 * ViewModel subclass carrying one insertion-ordered map with untyped keys and values, empty when
 * the instance is created.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ParamMap extends ViewModel {
	public final LinkedHashMap entries = new LinkedHashMap();
}
