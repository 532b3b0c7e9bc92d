/*
 * A single Function1 whose behavior is fixed by the selector given at construction. invoke casts
 * its argument to the type that case expects and returns one of: string resources, a label map,
 * booleans for visibility and enablement checks, view holders, fixed triples, or Unit after a side
 * effect. An argument of the wrong type for the selector fails with ClassCastException. Selectors
 * 0 to 28 have their own cases; every other value, negatives included, takes the key-code check.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import np.NPFog;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.recording.RecordingStorage;
import studio.daldefen.ottnavigator.ui.views.PosterViewHolder;
import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

public final class SwitchLambda2 implements Function1 {
    /**
     * Read on every invoke, and it decides both the expected argument type and the result.
     */
    public final int selector;

    public SwitchLambda2(final int selector) {
        this.selector = selector;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int selector = this.selector;
        // Boolean cases start from true and clear it when a condition fails, so b is true only if
        // every check passes.
        boolean b = true;
        switch (selector) {
            case 0: {
                final ActivityContext activityContext = (ActivityContext)o;
                final BaseApplication instance = BaseApplication.instance;
                return instance.getString(R.string.cfg_trans_wind);
            }
            case 1: {
                final ActivityContext activityContext = (ActivityContext)o;
                final Iterable entries = WallpaperGlow.GlowMode.entries;
                // The map is sized from the entry count with a floor of 16, keeps the enum order,
                // and maps each mode id to its label.
                final int capacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(entries, 10));
                final Map linkedHashMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (final WallpaperGlow.GlowMode mode : (Iterable<WallpaperGlow.GlowMode>) entries) {
                    linkedHashMap.put(mode.id, mode.labelProvider.invoke());
                }
                return linkedHashMap;
            }
            case 2: {
                ConfigWallpaper.showWallpaperDialog(((ActivityContext)o).activity);
                return UnitObject.instance;
            }
            case 3: {
                return ((Labels)o).text;
            }
            case 4: {
                // Backslashes are escaped before quotes, so the backslashes added for quotes are
                // not doubled. For input a\b the result is dc:title contains "a\\b", and for say
                // "hi" it is dc:title contains "say \"hi\"".
                return "dc:title contains ".concat("\"" + StringUtils.replace(StringUtils.replace((String)o, "\\", "\\\\", false), "\"", "\\\"", false) + "\"");
            }
            case 5: {
                final ActivityContext activityContext = (ActivityContext)o;
                // True only when the providersEnabled preference, read with get(true), is true and
                // ProviderRegistry reports an enabled handler.
                if (Prefs.providersEnabled.get(true)) {
                    if (!ProviderRegistry.anyHandlerEnabled()) {
                        b = false;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 6: {
                final HintProvider2.Options options = (HintProvider2.Options)o;
                final BaseApplication instance = BaseApplication.instance;
                return instance.getString(R.string.hint_setup_keys);
            }
            case 7: {
                ((okhttp3.Request.Builder)o).method("HEAD", null);
                return UnitObject.instance;
            }
            case 8: {
                return ((View)o).getVisibility() == View.VISIBLE;
            }
            case 9: {
                final LauncherMenuController.MenuItemView menuItemView = (LauncherMenuController.MenuItemView)o;
                return Boolean.TRUE;
            }
            case 10: {
                ((LifecycleDispatcher.LifecycleListener)o).getClass();
                return UnitObject.instance;
            }
            case 11: {
                final ViewGroup viewGroup = (ViewGroup)o;
                // The visible children (SwitchedLambda 14), through core-ktx's children sequence.
                final List children = kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.filter(androidx.core.view.ViewGroupKt.getChildren(viewGroup), new SwitchedLambda(14)));
                // The leftmost children hand focus to the side menu when moving left.
                final Iterator iterator = children.iterator();
                // Holds the smallest left edge among the visible children, or null when none are
                // visible.
                Integer minLeft = null;
                if (iterator.hasNext()) {
                    minLeft = ((View)iterator.next()).getLeft();
                    while (iterator.hasNext()) {
                        final Integer left = ((View)iterator.next()).getLeft();
                        if (minLeft.compareTo(left) > 0) {
                            minLeft = left;
                        }
                    }
                }
                for (final View view : (List<View>) children) {
                    // The target is the descendant with the NPFog.d id when the child has one,
                    // otherwise the child itself.
                    View target = view.findViewById(NPFog.d(2137090168));
                    if (target == null) {
                        target = view;
                    }
                    final int left = view.getLeft();
                    // Children whose left edge equals the minimum get R.id.side_menu as their
                    // left-focus target, and all others get -1. For lefts 0, 240, 0, the first and
                    // third children point to the side menu.
                    target.setNextFocusLeftId(minLeft == null || left != minLeft.intValue() ? -1 : R.id.side_menu);
                }
                return UnitObject.instance;
            }
            case 12: {
                final ActivityContext activityContext = (ActivityContext)o;
                final BaseApplication instance = BaseApplication.instance;
                return instance.getString(R.string.font_size_lr);
            }
            case 13: {
                return !((ActivityContext)o).active;
            }
            case 14: {
                int value = 0;
                final KotlinPair selection = ((ProfileState)o).audioSpec;
                if (selection != null) {
                    // Uses the first element of the audio pair, clamped so that a missing pair or
                    // a negative value gives 0. For example, (2, x) gives 2 and (-1, x) gives 0.
                    final int intValue = ((Number)selection.first).intValue();
                    if (intValue >= 0) {
                        value = intValue;
                    }
                }
                return value;
            }
            case 15: {
                final PlaybackController playbackController = (PlaybackController)o;
                // True only for archive playback whose player is not a VideoPlayerController; the
                // getClass call makes a null player throw.
                if (playbackController.isArchive()) {
                    final PlayerEngine player = playbackController.activity.player;
                    player.getClass();
                    if (player instanceof VideoPlayerController) {
                        b = false;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 16: {
                final PlaybackController playbackController = (PlaybackController)o;
                // The numbers in these fixed triples are passed on as they stand. Case 20 adds the
                // queue size as text, so a queue of 3 gives (632, null, "3").
                return new ArchiveTriple<>(222, null, null);
            }
            case 17: {
                final PlaybackController playbackController = (PlaybackController)o;
                return new ArchiveTriple<>(1478, null, null);
            }
            case 18: {
                // True only during live playback, with recording storage available and at least
                // one visible provider.
                if (((PlaybackController)o).isLive() && RecordingStorage.isStorageAvailable()) {
                    if (ProviderRegistry.visibleProviders.isEmpty()) {
                        b = false;
                    }
                }
                else {
                    b = false;
                }
                return b;
            }
            case 19: {
                final PlaybackController playbackController = (PlaybackController)o;
                // False when exoLinuxHackEnabled is on or the overlay is showing, true otherwise.
                return Prefs.global.exoLinuxHackEnabled() || playbackController.activity.overlay.isShown() ? false : b;
            }
            case 20: {
                final PlaybackController playbackController = (PlaybackController)o;
                return new ArchiveTriple<>(632, null, String.valueOf(playbackController.queue.size()));
            }
            case 21: {
                final ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry)o;
                return new PlaylistSource(null, null, new SwitchedFactory(14), 7);
            }
            case 22: {
                final ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry)o;
                return new PlaylistSource(3, null, null, 14);
            }
            case 23: {
                final ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry)o;
                return new GroupLoader();
            }
            case 24: {
                final ProviderRegistry.ProviderEntry entry = (ProviderRegistry.ProviderEntry)o;
                return Boolean.TRUE;
            }
            case 25: {
                return new PosterViewHolder((View)o);
            }
            case 26: {
                return ((Channel)o).channelKey;
            }
            case 27: {
                // Channels and list items give false unless they are also a Category. Anything
                // else, such as a plain Category or a String, gives true.
                return !(o instanceof Category) && (o instanceof Channel || o instanceof ListItem) ? false : b;
            }
            case 28: {
                return new ItemListAdapter.ViewHolder((View)o);
            }
            default: {
                // Every selector not listed above lands here. The argument must be a non-null
                // Integer, and only key codes 17 and 66 give true.
                final int keyCode = (Integer)o;
                return keyCode != 17 && keyCode != 66 ? false : b;
            }
        }
    }
}
