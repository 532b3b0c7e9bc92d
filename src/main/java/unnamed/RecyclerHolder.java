package unnamed;

/**
 * A pool of reusable slots; a slot's index says where its item sits (-1: none, as DispatchTask5
 * kind 4 leaves a slot it releases).
 */
public final class RecyclerHolder {
    private RecyclerHolder() {
    }

    public static final class Slot {
        public int index = -1;
    }
}
