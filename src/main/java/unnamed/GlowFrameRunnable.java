package unnamed;

import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.ui.views.FocusGlowController;

/**
 * Runnables posted by several owners; kind picks the job: 0 draws the next frame of a focus glow,
 * 4 runs a task that TaskUtils scheduled, 5 lays out a catalog grid again after its size changed.
 */
public final class GlowFrameRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public GlowFrameRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((FocusGlowController) target).onFrame();
                return;
            case 4:
                ((Function0<?>) target).invoke();
                return;
            case 5: {
                RecyclerOwner owner = (RecyclerOwner) target;
                RecyclerOwner.CatalogViews views = owner.views;
                if (views != null) {
                    views.updateLayout(false);
                }
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
