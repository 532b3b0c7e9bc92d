package unnamed;

/** The run's session state that the player HUD reads. */
public final class Session {
    /** When set, the HUD refreshes on its first ticks only (PlayerHud.updateInfo); off unless set. */
    public static volatile boolean lowPower;

    private Session() {
    }
}
