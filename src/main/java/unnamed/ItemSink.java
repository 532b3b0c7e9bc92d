package unnamed;

import java.util.List;

/**
 * Takes the items of a listing chunk by chunk as a provider loads them; false asks the provider to
 * stop.
 */
public interface ItemSink {

    boolean accept(List<VodItem> chunk);
}
