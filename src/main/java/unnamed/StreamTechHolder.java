package unnamed;

/**
 * Backing out of a provider's stream format sheet (ConfigTask2): the provider's settings menu is
 * shown again, as a picker's choice shows it (PickerClickAction).
 */
public final class StreamTechHolder implements Action<UnitObject> {
    public final ItemEditor host;
    public final int kind;

    public StreamTechHolder(ItemEditor host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public UnitObject invoke() {
        host.buildMenu();
        return UnitObject.instance;
    }
}
