package unnamed;

/** A list of VOD cards (DispatchFunction kind 10 builds its card holders, interactive unless locked or hidden). */
public final class CardList {
    private CardList() {
    }

    public static final class Config {
        public final boolean locked;
        public final boolean hidden;

        public Config(boolean locked, boolean hidden) {
            this.locked = locked;
            this.hidden = hidden;
        }
    }
}
