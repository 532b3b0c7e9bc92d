package unnamed;

/** Something whose content can be dropped (SwitchingSupplier kind 11 resets the caches). */
public interface Resettable {
    void reset();
}
