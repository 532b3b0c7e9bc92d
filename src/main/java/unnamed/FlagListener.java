package unnamed;

/** Told when a flag is switched on or off. */
public interface FlagListener {
    void onFlagChanged(boolean enabled);
}
