/*
 * Wraps ChannelListManager.lowerCached as a Function1 bound to one cache map, so assignCategory
 * can lower-case category keys through it; invoke casts its argument to String and returns the
 * cached result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.HashMap;

// Function reference to the cached lower-casing of category keys
public final class CachedLowerMapper extends FunctionRef implements Function1 {
	public final HashMap<String, String> cache;

	public CachedLowerMapper(HashMap<String, String> cache) {
		super(1, Objects2.Marker.class, "cachedLower", "apply$cachedLower(Ljava/util/HashMap;Ljava/lang/String;)Ljava/lang/String;", 0);
		this.cache = cache;
	}

	@Override
	public final Object invoke(Object value) {
		return ChannelListManager.lowerCached((String) value, cache);
	}
}
