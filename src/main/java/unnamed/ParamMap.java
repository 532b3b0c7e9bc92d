package unnamed;

import java.util.LinkedHashMap;

public final class ParamMap extends Event2 {
	public final LinkedHashMap entries = new LinkedHashMap();
}
