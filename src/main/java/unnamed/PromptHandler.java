package unnamed;

/**
 * A PromptDialog's confirm action that hands on to the next step (ChoiceProvider: kind 9, the
 * unlock step that a changed restriction code requires).
 */
public final class PromptHandler implements Action<UnitObject> {
    public final int kind;
    public final Action<UnitObject> next;

    public PromptHandler(int kind, Action<UnitObject> next) {
        this.kind = kind;
        this.next = next;
    }

    @Override
    public final UnitObject invoke() {
        this.next.invoke();
        return UnitObject.instance;
    }
}
