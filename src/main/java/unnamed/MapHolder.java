package unnamed;

import java.util.Map;

/** Holds a map; RetryMessageLambda lists its values. */
public class MapHolder {
    public final Map map;

    public MapHolder(Map map) {
        this.map = map;
    }
}
