package unnamed;

/**
 * A binding of the ad SDK's component graph (a stand-in for the SDK's generated factory): the
 * value that its module gives, asked once and kept; kind tells which binding of the module it is.
 */
public final class Match2 extends MemoProvider {

    public Match2(int kind, Object module) {
        super(kind, module);
    }

    /** A receiver of one boolean answer (BooleanMessageSender hands it to its host's handler). */
    public interface Listener {
        void accept(boolean z);
    }
}
