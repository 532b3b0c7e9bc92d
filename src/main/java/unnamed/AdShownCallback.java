package unnamed;

/** Told once when a full-screen ad has appeared on the screen it was shown on. */
public interface AdShownCallback extends Action<UnitObject> {
}
