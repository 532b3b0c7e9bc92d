package unnamed;

/**
 * No-argument actions by kind: 11 hands the VOD card's ListScreen the tabs (ItemLoader.Query, such
 * as seasons) that its host (PlayerFocusHost) lists for the title. 2: the work that
 * ActionDispatcher6 kind 1 schedules for a settings screen (ActivityContext): the screen redraws
 * its entries, as dh0's entries do after a change. As a one-argument handler, kind 0 is the answer
 * handler of DeferredTask3 kind 0's request: it hands the answer (null when the request failed) to
 * its callback; 5, as a row's beforeSelect (SwitchTask kind 7's tick row): after the row's toggle
 * (ActionRunner4 kind 17) has flipped the FlagHolder's value, the row's tick is set from it again,
 * as CheckStateLambda does for its rows.
 */
public final class ActionFactory implements Action, KtFunction1 {
    public final int kind;
    public final Object target;

    public ActionFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** ActionDispatcher6 kind 1's order: the target first, then the kind. */
    public ActionFactory(Object target, int kind) {
        this(kind, target);
    }

    @Override
    public final Object invoke(Object answer) {
        if (this.kind == 5) {
            ((OptionSheet.Item) answer).setChecked(((FlagHolder) this.target).value);
            return UnitObject.instance;
        }
        ((FutureCallback) this.target).onSuccess(answer);
        return UnitObject.instance;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                Action<UnitObject> onComplete = ((ActivityContext) this.target).onComplete;
                if (onComplete != null) {
                    onComplete.invoke();
                }
                return UnitObject.instance;
            }
            case 11:
                return ((PlayerFocusHost) this.target).tabs;
            default:
                throw new IllegalArgumentException("ActionFactory kind " + this.kind);
        }
    }
}
