package unnamed;

/**
 * Something the app needs from the device (storage, network, overlay, audio): whether it is
 * satisfied and its label (the requirement's name). SwitchingSupplier kind 19 lists the unsatisfied
 * ones; nothing in the tree sets satisfied, so each starts unsatisfied.
 */
public abstract class Requirement {
    public boolean satisfied;
    public final String label;

    Requirement(String label) {
        this.label = label;
    }

    public static final class Storage extends Requirement {
        public static final Storage INSTANCE = new Storage();

        private Storage() {
            super("Storage");
        }
    }

    public static final class Network extends Requirement {
        public static final Network INSTANCE = new Network();

        private Network() {
            super("Network");
        }
    }

    public static final class Overlay extends Requirement {
        public static final Overlay INSTANCE = new Overlay();

        private Overlay() {
            super("Overlay");
        }
    }

    public static final class Audio extends Requirement {
        public static final Audio INSTANCE = new Audio();

        private Audio() {
            super("Audio");
        }
    }
}
