package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Check configs for the rows of the TV catalog (LiveBrowser): a row's kept state read as the
 * flags that a check compares (LambdaAction kind 2 lists them), the config that says which labels
 * and positions a check looks for, and the runnable (PostTask posts it) that applies a resolved
 * config to its row.
 */
public final class RowTypes {
    /** The row types a config may be resolved for, one per LiveBrowser row type. */
    public static final List<RowType> rowTypes;

    static {
        ArrayList<RowType> list = new ArrayList<>();
        for (LiveBrowser.RowType type : LiveBrowser.rowTypes) {
            list.add(new RowType(type));
        }
        rowTypes = Collections.unmodifiableList(list);
    }

    /** The config applied to each row, with the position it was applied at. */
    public final HashMap<RowType, RowConfig> applied = new HashMap<>();
    public final HashMap<RowType, Integer> positions = new HashMap<>();

    /** One row type of the catalog. */
    public static final class RowType {
        public final LiveBrowser.RowType type;

        public RowType(LiveBrowser.RowType type) {
            this.type = type;
        }
    }

    /** A row's state as a check reads it: position (-1 for none), shown tag and flags. */
    public static final class RowInfo {
        public final int index;
        public final String label;
        public final boolean selected;
        public final boolean active;

        public RowInfo(int index, String label, boolean selected, boolean active) {
            this.index = index;
            this.label = label;
            this.selected = selected;
            this.active = active;
        }
    }

    /** Which flags a check compares: the selected flag too (matchAny), and the wanted positions and tags. */
    public static final class RowConfig {
        public final boolean matchAny;
        public final List<KotlinPair<Integer, Integer>> numberPairs;
        public final List<KotlinPair<String, Integer>> textPairs;

        public RowConfig(boolean matchAny, List<KotlinPair<Integer, Integer>> numberPairs, List<KotlinPair<String, Integer>> textPairs) {
            this.matchAny = matchAny;
            this.numberPairs = numberPairs;
            this.textPairs = textPairs;
        }
    }

    /** The kept state of a row (LiveBrowser's) as a check reads it. */
    public static RowInfo resolveInfo(RowType row) {
        LiveBrowser.State state = LiveBrowser.rowFor(row.type);
        return new RowInfo(state.index, state.activeTag, state.selected, state.active);
    }

    /** The config for one row: the given one for a known row type, else none (the caller then takes the default). */
    public static RowConfig resolveConfig(RowConfig base, RowType row) {
        for (RowType type : rowTypes) {
            if (type.type == row.type) {
                return base;
            }
        }
        return null;
    }

    /** A config that compares the flags alone. */
    public static RowConfig defaultConfig() {
        return new RowConfig(false, Collections.emptyList(), Collections.emptyList());
    }

    /** Applies a resolved config to its row on the main thread. */
    public static final class ApplyRunnable implements Runnable {
        public final int position;
        public final RowConfig config;
        public final RowType rowType;
        public final RowTypes owner;

        public ApplyRunnable(int position, RowConfig config, RowType rowType, RowTypes owner) {
            this.position = position;
            this.config = config;
            this.rowType = rowType;
            this.owner = owner;
        }

        @Override
        public void run() {
            if (this.rowType == null || this.owner == null) {
                return;
            }
            this.owner.applied.put(this.rowType, this.config);
            this.owner.positions.put(this.rowType, this.position);
        }
    }
}
