/*
 * Runs one of several actions on a single target object, picked by an integer code fixed at
 * construction, so one Runnable class can serve many posted callbacks. Codes 0 through 16 each
 * select their own branch, and every other code runs the default branch. Most branches cast the
 * target and make one call. The longer inline branches do two kinds of work: they rebuild or
 * re-measure catalog layouts from the root view's size in dp, and they continue a side-sheet
 * settle animation one frame at a time. The target's runtime type must match the code, or the cast
 * throws ClassCastException when run() executes.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import appnovatica.stbp.R;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.List;

import studio.daldefen.ottnavigator.ui.views.VodCardViewHolder;
import studio.daldefen.ottnavigator.ui.views.CollapsingColumn;
import studio.daldefen.ottnavigator.ui.views.ScreenSize;
import studio.daldefen.ottnavigator.ui.views.PosterViewHolder;

/**
 * Immutable pair of action code and target, both final and set once by the constructor.
 */
public final class DispatchRunnable11 implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 16 have their own cases, and any other value,
     * negatives included, reaches the default branch.
     */
    public final int action;
    /**
     * Declared as Object and cast inside run(), so a target of the wrong type fails only when the
     * runnable executes, not when it is created.
     */
    public final Object target;

    public DispatchRunnable11(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) target);
                return;
            case 1: {
                // Rebuilds the catalog content when the screen size class changes.
                LiveBrowser liveBrowser = (LiveBrowser) target;
                List<LiveBrowser.RowType> rowTypes = LiveBrowser.rowTypes;
                // All work is skipped when isAdded() is false, because the resource lookups and
                // inflation below need an attached host.
                if (liveBrowser.isAdded()) {
                    View view = liveBrowser.rootView;
                    // A view that has not been laid out yet reports a width or height of 0. The
                    // branch then does nothing rather than choose a layout from a zero size.
                    if (view != null && view.getWidth() > 0 && view.getHeight() > 0) {
                        float density = liveBrowser.getResources().getDisplayMetrics().density;
                        // Converts pixels to dp. For example, 1080 px at density 2.0 is 540 dp, so
                        // narrow is true, while 1920 px at density 2.0 is 960 dp, which is not
                        // narrow. Heights under 480 dp mark a short layout in the same way.
                        boolean narrow = view.getWidth() / density < 600.0f;
                        boolean shortHeight = view.getHeight() / density < 480.0f;
                        // If neither size class changed and a state already exists, the current
                        // views are kept and only refreshed. Otherwise control falls through to a
                        // full rebuild.
                        if (Objects2.areEqual(liveBrowser.narrowLayout, narrow) && liveBrowser.shortLayout == shortHeight) {
                            LiveBrowser.KeyState keyState = liveBrowser.keyState;
                            if (keyState != null) {
                                keyState.refresh(false);
                                return;
                            }
                        }
                        // Selection and focus are read from the old state before removeAllViews
                        // below discards the views these reads depend on.
                        LiveBrowser.KeyState oldState = liveBrowser.keyState;
                        View actionRow = oldState != null ? oldState.actionRow : null;
                        boolean actionRowFocused = actionRow != null && actionRow.hasFocus();
                        // A value of -1 means there was no previous state, which later skips the
                        // selection restore.
                        int selected = oldState != null ? oldState.selectedIndex() : -1;
                        View settingsContainer = oldState != null ? oldState.settingsContainer : null;
                        boolean settingsFocused = settingsContainer != null && settingsContainer.hasFocus();
                        // Stores the new size classes so the next run compares against them.
                        liveBrowser.narrowLayout = narrow;
                        liveBrowser.shortLayout = shortHeight;
                        liveBrowser.contentContainer.removeAllViews();
                        LayoutInflater inflater = LayoutInflater.from(view.getContext());
                        int layout = narrow ? R.layout.vod_catalog_narrow : R.layout.vod_catalog_wide;
                        // Inflates with attachToRoot false and then adds the view explicitly, so
                        // content is the inflated root itself rather than the container.
                        View content = inflater.inflate(layout, liveBrowser.contentContainer, false);
                        liveBrowser.contentContainer.addView(content);
                        // bind() and update(false) must run before the restore below, which reads
                        // listController.items from the new state.
                        LiveBrowser.KeyState newState = liveBrowser.new KeyState(content, narrow, shortHeight);
                        liveBrowser.keyState = newState;
                        newState.bind();
                        newState.update(false);
                        // Restore the previous selection in the new list.
                        if (selected >= 0) {
                            DpadListController listController = newState.listController;
                            // The index is checked against the new item count, since the new
                            // layout may hold fewer items. An out-of-range index is dropped
                            // without scrolling.
                            if (selected < listController.items.size()) {
                                // In compact mode with focus away from the action row, the
                                // selected item is pinned to the top edge at offset 0. Otherwise
                                // it is only scrolled into view.
                                if (newState.compact && !actionRowFocused) {
                                    listController.scrollToPositionWithOffset(selected, 0);
                                } else {
                                    listController.scrollToPosition(selected);
                                }
                            }
                        }
                        liveBrowser.updateControls();
                        // Focus is restored only outside touch mode. The order of preference is
                        // the action row, then settings, then the main content.
                        if (!content.isInTouchMode()) {
                            if (actionRowFocused) {
                                newState.focusActionRow();
                            } else if (settingsFocused) {
                                newState.focusSettings();
                            } else {
                                liveBrowser.focusContent();
                            }
                        }
                        // When no player controls are returned, the prepare step is skipped.
                        PlayerControls playerControls = UriCryptoHelper.getWrappedContext(liveBrowser);
                        if (playerControls != null) {
                            playerControls.prepare();
                        }
                    }
                }
                return;
            }
            case 2:
                CollapsingColumn.settle((CollapsingColumn) target);
                return;
            case 3:
                ((DashManifestProcessor) target).processManifest(false);
                return;
            case 4: {
                ThemeDialog themeDialog = (ThemeDialog) target;
                // Any exception from dismissal is swallowed, so a dialog that can no longer be
                // dismissed ends the call quietly.
                try {
                    themeDialog.dismiss();
                } catch (Exception ignored) {
                }
                return;
            }
            case 5:
                ((ContentLoader) target).refresh();
                return;
            case 6:
                MaxNativeAdView.c((MaxNativeAdView) target);
                return;
            case 7:
                ((ActionController.ActionHandler) target).execute();
                return;
            case 8:
                MessagingServiceImpl.d((CommunicatorMessageImpl) target);
                return;
            case 9: {
                SideSheetSettling settlingTracker = (SideSheetSettling) target;
                // The posted flag is cleared first so the re-post below can happen. The flag keeps
                // the same runnable from being posted twice before it runs.
                settlingTracker.isContinueSettlingRunnablePosted = false;
                SideSheetSettling.Sheet behavior = settlingTracker.this$0;
                DragHelper dragHelper = behavior.viewDragHelper;
                // While the drag helper still reports motion, the same continue-settling runnable
                // is posted for the next animation frame, provided the sheet's view is still
                // referenced.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    int state = settlingTracker.targetState;
                    SideSheetSettling.Sheet owner = settlingTracker.this$0;
                    Reference viewRef = owner.viewRef;
                    if (viewRef != null && viewRef.get() != null) {
                        settlingTracker.targetState = state;
                        if (!settlingTracker.isContinueSettlingRunnablePosted) {
                            owner.viewRef.get().postOnAnimation(settlingTracker.continueSettlingRunnable);
                            settlingTracker.isContinueSettlingRunnablePosted = true;
                        }
                    }
                } else if (behavior.state == 2) {
                    behavior.setStateInternal(settlingTracker.targetState);
                }
                return;
            }
            case 10:
                ((PlaybackController2) target).refresh();
                return;
            case 11:
                ((Toolbar) target).showOverflowMenu();
                return;
            case 12: {
                // Recomputes tile sizes when the screen size class changes.
                VodHomeScreen vodHomeScreen = (VodHomeScreen) target;
                if (vodHomeScreen.isAdded()) {
                    View view = vodHomeScreen.rootView;
                    if (view != null) {
                        // The wide flag comes from the screen's stored field, not from the
                        // measured size.
                        boolean wide = vodHomeScreen.useWideLayout;
                        if (view.getWidth() > 0 && view.getHeight() > 0) {
                            float density = vodHomeScreen.getResources().getDisplayMetrics().density;
                            boolean narrow = view.getWidth() / density < 600.0f;
                            boolean shortHeight = view.getHeight() / density < 480.0f;
                            // Sizes are recomputed on the first run or when a size class changes.
                            // pendingRestore and detachedFlag hold the last narrow and short
                            // values used in this comparison.
                            if (!vodHomeScreen.initialized || narrow != vodHomeScreen.pendingRestore || shortHeight != vodHomeScreen.detachedFlag) {
                                SynchronizedLazyImpl lazyValue = TaskUtils.mainHandler;
                                vodHomeScreen.pendingRestore = narrow;
                                vodHomeScreen.detachedFlag = shortHeight;
                                // The loading view shows only when the layout is neither wide nor
                                // narrow.
                                vodHomeScreen.visible = !wide && !narrow;
                                vodHomeScreen.loadingView.setVisibility(vodHomeScreen.visible ? View.VISIBLE : View.GONE);
                                if (!vodHomeScreen.visible) {
                                    vodHomeScreen.infoHeader.showPoster(null);
                                }
                                boolean largeScreen = wide && ScreenSize.isLarge(vodHomeScreen.requireActivity());
                                // For example, wide on a large screen gives 136 dp tiles and 248
                                // dp wide tiles. Wide and short gives 96 and 176, any other wide
                                // case gives 112 and 216, and not wide gives 100 and 184.
                                int tileDp = !wide ? 100 : largeScreen ? 136 : shortHeight ? 96 : 112;
                                vodHomeScreen.tileWidth = UiUtils.dpToPx(tileDp);
                                vodHomeScreen.wideTileWidth = UiUtils.dpToPx(!wide ? 184 : largeScreen ? 248 : shortHeight ? 176 : 216);
                                int tileWidth = vodHomeScreen.tileWidth;
                                // The throwaway FrameLayout only supplies layout params for
                                // inflation. The tile is never attached and exists only to be
                                // measured.
                                FrameLayout frameLayout = new FrameLayout(vodHomeScreen.requireContext());
                                View tile = LayoutInflater.from(vodHomeScreen.requireContext()).inflate(R.layout.vod_catalog_tile, frameLayout, false);
                                // The sample tile is filled with short text in the same mode the
                                // real cards use, so its measured height includes a line of text.
                                new VodCardViewHolder(tile, !vodHomeScreen.visible && !vodHomeScreen.detachedFlag).showTitleOnly("Ag", vodHomeScreen.isHeaderVisible());
                                UnitObject unitObject = UnitObject.instance;
                                // The width is fixed and the height is free, so the measured
                                // height is the tile's natural height.
                                tile.measure(View.MeasureSpec.makeMeasureSpec(tileWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                vodHomeScreen.rowHeight = tile.getMeasuredHeight();
                                int wideTileWidth = vodHomeScreen.wideTileWidth;
                                FrameLayout wideFrameLayout = new FrameLayout(vodHomeScreen.requireContext());
                                View wideTile = LayoutInflater.from(vodHomeScreen.requireContext()).inflate(R.layout.vod_home_tile_wide, wideFrameLayout, false);
                                PosterViewHolder wideTileHolder = new PosterViewHolder(wideTile);
                                wideTileHolder.titleView.setText("Ag");
                                wideTileHolder.subtitleView.setText("Ag");
                                UnitObject unitObject2 = UnitObject.instance;
                                // Measured the same way as the small tile: exact width, free
                                // height.
                                wideTile.measure(View.MeasureSpec.makeMeasureSpec(wideTileWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                                vodHomeScreen.wideRowHeight = wideTile.getMeasuredHeight();
                                // Marks the sizes as computed, so later runs skip this block until
                                // a size class changes, and then re-applies the rows.
                                vodHomeScreen.initialized = true;
                                vodHomeScreen.applyRows(true);
                            }
                        }
                    }
                }
                return;
            }
            case 13:
                com.applovin.impl.sdk.e.c((com.applovin.impl.sdk.e) target);
                return;
            case 14:
                ((SharedPreferences.Editor) target).commit();
                return;
            case 15:
                com.applovin.impl.sdk.l.k((com.applovin.impl.sdk.l) target);
                return;
            case 16:
                com.applovin.impl.s8.e((com.applovin.impl.s8) target);
                return;
            default:
                // Every code not listed above lands here, including out-of-range values, so the
                // target must then have this type.
                com.applovin.impl.z1.D((com.applovin.impl.z1) target);
                return;
        }
    }
}
