/*
 * Maps wallpaper indexes to labels and image URIs and shows a dialog for picking one. Indexes in
 * validRange are real wallpapers; -1 and -99 are special values that labelFor and uriFor handle
 * separately. WallpaperDialog fills a RecyclerView with every index of the range through
 * WallpaperCellAdapter, then posts RefreshRunnable so the saved index is selected after the list
 * is submitted.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Iterator;

import np.NPFog;
import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

public final class WallpaperUtils {
    /**
     * uriFor accepts indexes from this range's first to last bound inclusive, and the dialog lists
     * exactly the indexes it iterates.
     */
    public static final AttrValueRange validRange = new AttrValueRange(0, 188, 1);
    /**
     * Turns an in-range index into its Uri; uriFor calls it only after the bounds check.
     */
    public static final IndexedFunction uriResolver = new IndexedFunction(27);
    /**
     * Read once when the class loads, so later changes to AppGlobals.disabledFlag are not seen.
     */
    public static final boolean wallpapersEnabled = !AppGlobals.disabledFlag;

    /**
     * -99 gives the random_choice string, -1 gives the "no" string, and any other index gives its
     * one-based number, e.g. 0 gives "1" and 188 gives "189". Both string branches need
     * BaseApplication.instance set, since context otherwise stays null.
     */
    public static String labelFor(int index) {
        Context context = null;
        if (index == -99) {
            Context context2 = BaseApplication.instance;
            if (context2 != null) {
                context = context2;
            }
            return context.getString(R.string.random_choice);
        } else if (index != -1) {
            return String.valueOf(index + 1);
        } else {
            Context context3 = BaseApplication.instance;
            if (context3 != null) {
                context = context3;
            }
            return context.getString(R.string.no);
        }
    }

    /**
     * -99 is first replaced by a random index drawn from the range, so a random pick passes the
     * bounds check. -1, any other out-of-range value, or any index while wallpapers are disabled
     * gives null.
     */
    public static Uri uriFor(int index) {
        if (wallpapersEnabled) {
            AttrValueRange range = validRange;
            if (index == -99) {
                index = KvLog.randomInt(range, java.util.concurrent.ThreadLocalRandom.current());
            }
            if (index <= range.last) {
                int first = range.first;
                if (first <= index) {
                    return (Uri) uriResolver.invoke(index);
                }
            }
        }
        return null;
    }

    public static final class WallpaperDialog extends BaseDialog {
        public RecyclerView recyclerView;

        @Override
        public final int getLayoutId() {
            return R.layout.wallpaper_select;
        }

        @Override
        public final void show(Activity activity) {
            super.show(activity);
            this.recyclerView = (RecyclerView) this.dialog.findViewById(NPFog.d(2137092760));
            DpadListController dpadListController = new DpadListController<>(this.recyclerView, new WallpaperCellAdapter(activity, this), null, null, null, null, null, 0, new ItemDiff(29), 0, 0, null, 7676);
            // Passes true to the scroll-speed setting when the list is not in touch mode.
            dpadListController.applyScrollSpeed(2, !this.recyclerView.isInTouchMode());
            // Lists every index of the range, so random (-99) and none (-1) never appear as cells.
            ArrayList list = new ArrayList();
            Iterator iterator = validRange.iterator();
            while (iterator.hasNext()) {
                list.add(Integer.valueOf(((kotlin.collections.IntIterator) iterator).nextInt()));
            }
            dpadListController.submitList(list, false);
            // Selects the saved wallpaper shortly after the list is filled
            SynchronizedLazyImpl mainHandlerLazy = TaskUtils.mainHandler;
            // With the fixed 50 ms the delayed branch is always taken; the immediate post covers a
            // delay of zero or less.
            long delay = Integer.valueOf(50).longValue();
            RefreshRunnable refresh = new RefreshRunnable(dpadListController);
            if (delay <= 0L) {
                TaskUtils.mainHandler.getValue().post(refresh);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(refresh, delay);
            }
            this.dialog.show();
        }

        public WallpaperDialog(int style) {
            super(style);
        }

        /**
         * Looks up the title and thumbnail views once per cell view, so each bind reuses them.
         */
        public static final class WallpaperViewHolder extends RecyclerView.ViewHolder {
            public final TextView title;
            public final ImageView thumbnail;

            public WallpaperViewHolder(View view) {
                super(view);
                this.title = (TextView) view.findViewById(NPFog.d(2137092767));
                this.thumbnail = (ImageView) view.findViewById(NPFog.d(2137088217));
            }
        }
    }
}
