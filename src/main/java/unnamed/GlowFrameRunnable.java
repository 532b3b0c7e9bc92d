package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import kotlin.jvm.functions.Function0;

import studio.daldefen.ottnavigator.ui.views.FocusGlowController;

/**
 * Runnables posted by several owners; kind picks the job: 0 draws the next frame of a focus glow,
 * 4 runs a task that TaskUtils scheduled, 5 builds a catalog's views for its size, or lays them out again.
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
                // Builds the catalog's views for the screen's size class, as DispatchRunnable11 1 does
                // for LiveBrowser: a narrow screen (under 600 dp) shows the categories as chips, a
                // short one (under 480 dp) the compact side list; an unchanged class only lays out again.
                RecyclerOwner owner = (RecyclerOwner) target;
                View view = owner.contentView;
                if (!owner.isAdded() || view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
                    return;
                }
                float density = view.getResources().getDisplayMetrics().density;
                boolean narrow = view.getWidth() / density < 600.0f;
                boolean compact = view.getHeight() / density < 480.0f;
                RecyclerOwner.CatalogViews views = owner.views;
                if (views != null && Objects2.areEqual(owner.pendingFlag, narrow) && owner.hasPendingUpdate == compact) {
                    views.updateLayout(false);
                    return;
                }
                owner.pendingFlag = narrow;
                owner.hasPendingUpdate = compact;
                owner.container.removeAllViews();
                View content = LayoutInflater.from(view.getContext()).inflate(
                        narrow ? appnovatica.stbp.R.layout.vod_catalog_narrow : appnovatica.stbp.R.layout.vod_catalog_wide, owner.container, false);
                owner.container.addView(content);
                views = owner.new CatalogViews(content, narrow, compact);
                owner.views = views;
                views.updateCategories();
                views.updateItems(null, false);
                owner.requestInitialFocus();
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
