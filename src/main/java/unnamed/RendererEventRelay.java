package unnamed;

/** Relays a renderer event (1015) to its owner's player's analytics collector (DispatchRunnable9 kind 1). */
public final class RendererEventRelay {
    /** The relays' owner: the player whose analytics collector gets the events. */
    public static final class Owner {
        public final Player player;

        public Owner(Player player) {
            this.player = player;
        }
    }

    public static final class Player {
        public final AnalyticsCollector analyticsCollector;

        public Player(AnalyticsCollector analyticsCollector) {
            this.analyticsCollector = analyticsCollector;
        }
    }

    public final Owner owner;

    public RendererEventRelay(Owner owner) {
        this.owner = owner;
    }
}
