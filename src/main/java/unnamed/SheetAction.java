package unnamed;

/** An option of a read-only list sheet (a recording's history, ThunkRunner kind 10): choosing it only closes the sheet. */
public final class SheetAction implements Action<UnitObject> {
    public final int kind;

    public SheetAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final UnitObject invoke() {
        return UnitObject.INSTANCE;
    }
}
