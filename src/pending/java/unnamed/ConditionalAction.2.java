package unnamed;

public final class ConditionalAction implements Action
{
    public final int kind;
    public final Action action;

    public ConditionalAction(final Action action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final Action action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }
            case 1: {
                final Action action = this.action;
                int count = Registry.count;
                ItemRegistry.reload();
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }
            default: {
                final Action action = this.action;
                if (action != null) {
                    action.invoke();
                }
                return UnitObject.instance;
            }
        }
    }
}
