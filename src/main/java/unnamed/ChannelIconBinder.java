/*
 * Chooses one of five two-argument behaviours by the id given at construction and casts both
 * arguments to the types that branch expects. Two branches format time from a catch-up placeholder
 * context plus an optional offset string: one gives the month of the shift start, the other a
 * current Unix-seconds value. One orders two sort entries by primary key and then by secondary
 * key. One refreshes a controller when it is present. One syncs a launcher menu item with the
 * player's current channel, showing an equalizer drawable that is cached in a view tag while a
 * channel is active.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Locale;

import studio.daldefen.ottnavigator.MainController;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class ChannelIconBinder implements Function2 {
    public final int id;

    public ChannelIconBinder(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Ids 0 to 3 select their own branch and every other id falls to the default branch; a
        // wrong argument type fails with ClassCastException at the cast.
        switch (this.id) {
            case 3: {
                final CatchupPlaceholder.PlaceholderContext placeholderContext = (CatchupPlaceholder.PlaceholderContext) o;
                final String s = (String) o2;
                int offset = 0;
                if (s != null) {
                    offset = CatchupPlaceholder.PlaceholderReplacer.parseSeconds(s);
                }
                // shiftStart is treated as seconds and scaled to milliseconds, and the "MM"
                // pattern yields a two-digit month. For example, shiftStart 1000 with offset "60"
                // parsed to 60 formats the instant at 1,060,000 ms.
                return new SimpleDateFormat("MM", Locale.US).format(Long.valueOf((placeholderContext.shiftStart + offset) * 1000L));
            }
            case 2: {
                final SortEntry sortEntry = (SortEntry) o;
                final SortEntry sortEntry2 = (SortEntry) o2;
                // The secondary key is compared only when the primary keys tie, and the int result
                // is returned boxed.
                final int result = Objects2.compare(sortEntry.primaryKey, sortEntry2.primaryKey);
                if (result != 0) {
                    return result;
                }
                return Objects2.compare(sortEntry.secondaryKey, sortEntry2.secondaryKey);
            }
            case 1: {
                final Activity activity = (Activity)o;
                final MainController mainController = (MainController)o2;
                if (mainController != null) {
                    mainController.refresh();
                }
                return UnitObject.instance;
            }
            case 0: {
                final LauncherMenuController.MenuItemView menuItemView = (LauncherMenuController.MenuItemView)o;
                final LauncherMenuController.MenuItem2 menuItem2 = (LauncherMenuController.MenuItem2)o2;
                Channel currentChannel = PlayerManager.currentChannel;
                // A stopped player counts as having no channel, even when a current channel is
                // still recorded.
                if (currentChannel == null || PlayerManager.state == PlayerManager.PlaybackState.STOPPED) {
                    currentChannel = null;
                }
                final TextView title = menuItemView.getTitle();
                CharSequence charSequence;
                if (currentChannel != null) {
                    charSequence = currentChannel.displayName();
                }
                else {
                    charSequence = null;
                }
                // The item's own title supplier is used when there is no active channel or the
                // channel has no display name.
                if (charSequence == null) {
                    charSequence = (CharSequence)menuItem2.title.invoke();
                }
                title.setText(charSequence);
                final int launcher_radio_eq = appnovatica.stbp.R.id.launcher_radio_eq;
                // The drawable stored under this tag survives between calls, so it is created once
                // per view, and its presence shows that the icon is currently replaced.
                final Object tag = menuItemView.getTag(launcher_radio_eq);
                EqualizerDrawable equalizerDrawable;
                if (tag instanceof EqualizerDrawable) {
                    equalizerDrawable = (EqualizerDrawable)tag;
                }
                else {
                    equalizerDrawable = null;
                }
                if (currentChannel == null) {
                    if (equalizerDrawable != null) {
                        equalizerDrawable.stop();
                    }
                    // The icon is restored only when a drawable was installed. The tag is cleared,
                    // and the resource icon comes back only if the icon supplier returns an
                    // Integer; otherwise the picture stays cleared.
                    if (equalizerDrawable != null) {
                        menuItemView.setTag(launcher_radio_eq, (Object)null);
                        final Object invoke = menuItem2.icon.invoke();
                        Integer n3 = null;
                        if (invoke instanceof Integer) {
                            n3 = (Integer)invoke;
                        }
                        if (n3 != null) {
                            menuItemView.getIcon().showIconResource(n3);
                        }
                    }
                }
                else {
                    if (equalizerDrawable == null) {
                        final Context context = menuItemView.getContext();
                        // The drawable is tinted with the theme's fg_normal colour, which is
                        // resolved from the view's own context.
                        equalizerDrawable = new EqualizerDrawable(UiUtils.getThemeColor(appnovatica.stbp.R.attr.fg_normal, context));
                        menuItemView.setTag(launcher_radio_eq, equalizerDrawable);
                        final ChannelIconView icon = menuItemView.getIcon();
                        // The resource icon is cleared before the equalizer drawable takes the
                        // image view. setVisibility(View.VISIBLE) makes that view visible.
                        icon.requestKey = 0;
                        icon.clearPicture();
                        final ImageView imageView = icon.pictureView;
                        imageView.setVisibility(View.VISIBLE);
                        imageView.setImageDrawable(equalizerDrawable);
                    }
                    // The animation runs only in PLAYING; every other non-stopped state keeps the
                    // drawable installed but still.
                    if (PlayerManager.state == PlayerManager.PlaybackState.PLAYING) {
                        equalizerDrawable.start();
                    }
                    else {
                        equalizerDrawable.stop();
                    }
                }
                return UnitObject.instance;
            }
            default: {
                final CatchupPlaceholder.PlaceholderContext placeholderContext = (CatchupPlaceholder.PlaceholderContext) o;
                final String s = (String) o2;
                int offset = 0;
                if (s != null) {
                    offset = CatchupPlaceholder.PlaceholderReplacer.parseSeconds(s);
                }
                // TaskUtils.retryDelay is added in milliseconds before the division, the sum is
                // truncated to whole seconds, and only then is the offset added. For example, a
                // sum of 5,500 ms with offset "30" gives "35".
                return String.valueOf((int) ((System.currentTimeMillis() + TaskUtils.retryDelay) / 1000L) + offset);
            }
        }
    }
}
