package unnamed;

import java.util.Locale;

/**
 * The stored sort-order settings of the category list: a setting holds an order's name (any case)
 * or its ordinal.
 */
public final class TrackingState {

    /** The order the stored value names, or null for a blank or unknown value. */
    public static ChannelFilters.Order fromString(String value) {
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String name = value.trim();
        for (ChannelFilters.Order order : ChannelFilters.Order.values()) {
            if (order.name().toLowerCase(Locale.ROOT).equals(name.toLowerCase(Locale.ROOT))) {
                return order;
            }
        }
        try {
            int ordinal = Integer.parseInt(name);
            ChannelFilters.Order[] orders = ChannelFilters.Order.values();
            return ordinal >= 0 && ordinal < orders.length ? orders[ordinal] : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** As fromString, read only while the state is kept (a null state gives no order). */
    public static ChannelFilters.Order fromState(TrackingState state, String value) {
        return state == null ? null : fromString(value);
    }
}
