package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A host activity's lifecycle callback, by kind. Kind 4 is the stay-open guide's (GuideDialog,
 * registered under its dialog id while it stays open after launching something): when the host
 * activity comes back (RESUMED), the guide takes launches again and brings its clock and rows up to date.
 */
public final class ExitCallback implements Function1<LifecycleEvent, UnitObject> {
    public final int kind;
    public final Object target;

    public ExitCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public UnitObject invoke(LifecycleEvent event) {
        switch (kind) {
            case 4: {
                GuideDialog guide = (GuideDialog) target;
                if (event != null && event.kind == LifecycleEvent.RESUMED) {
                    guide.itemLaunched = false;
                    guide.updateClock();
                    guide.refreshTask.invoke();
                }
                return UnitObject.instance;
            }
            default:
                throw new IllegalStateException("ExitCallback: unknown kind " + kind);
        }
    }
}
