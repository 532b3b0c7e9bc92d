package unnamed;

import androidx.collection.SimpleArrayMap;

/** Stand-in for the ad SDK's internals: a custom native template's image assets by name. */
public final class SimpleMap extends SimpleArrayMap<String, AdTracker> {
}
