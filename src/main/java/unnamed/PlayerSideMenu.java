/*
 * Shows a side sheet over the player that lists setting rows for a host controller, with an
 * optional list of keys to leave out and an optional single group to show. show inflates the
 * dialog, fills the container through populateItems, focuses the first focusable row, shrinks the
 * player HUD with applyHudMargin, then displays the dialog; onAttached zeroes that margin again
 * and clears the shared visible flag. Key presses refresh an idle timestamp that
 * isTransparentBackground checks against the configured timeout, and the side-switch key dismisses
 * the sheet. Rows are appended in creation order, so the order of createItemView calls fixes the
 * on-screen order.
 */
package unnamed;

import kotlin.text.CharsKt;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import np.NPFog;

import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class PlayerSideMenu extends BaseDialog {
    /**
     * Static, so it is shared by all instances: set true just before the dialog is shown, and set
     * false when showing fails with BadTokenException or when onAttached runs.
     */
    public static boolean visible;
    public final PlaybackController host;
    public LinearLayout container;
    /**
     * Keys to leave out of the sectioned list. It is null in the default menu, where the top rows
     * take its place; when non-null, the side-switch key also opens PlayerPanelDialog.
     */
    public final List<AppPanel.SettingKey> filter;
    /**
     * When non-null, only this group's section is listed, with no header and no top rows.
     */
    public final SettingsHelper.SettingGroup group;
    public final PlayerActivity activity;
    public final LayoutInflater inflater;
    /**
     * Wall-clock time of the last key press plus TaskUtils.retryDelay. The same offset is added on
     * both sides of the idle check, so it cancels out there.
     */
    public long lastInteractionTime;

    public PlayerSideMenu(PlaybackController host, List<? extends AppPanel.SettingKey> list, SettingsHelper.SettingGroup settingGroup) {
        super(1);
        this.host = host;
        this.filter = (List<AppPanel.SettingKey>) list;
        this.group = settingGroup;
        this.activity = host.activity;
        this.inflater = LayoutInflater.from(activity);
        // Until the first key press, the idle timeout counts from construction.
        this.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
    }

    /**
     * Bit 2 of n replaces list with null and bit 4 replaces settingGroup with null; other bits are
     * ignored. For example, n = 6 nulls both and gives the default menu of pause, pinned and
     * recent-channel rows.
     */
    public PlayerSideMenu(PlaybackController playbackController, List list, SettingsHelper.SettingGroup settingGroup, int n) {
        this(playbackController, (n & 2) != 0 ? null : list, (n & 4) != 0 ? null : settingGroup);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.player_side_menu;
    }

    @Override
    public final boolean isTransparentBackground() {
        // A timeout of zero or less makes this method always return false.
        int n = SettingsHelper.getTimeoutSeconds();
        if (n > 0) {
            PlayerEngine engine = this.activity.player;
            if (!engine.isPaused()) {
                // For example, with a 5 second timeout and the last key at t0, this becomes true
                // just after t0 + 5000 ms while playing; a paused player skips the check.
                if (this.lastInteractionTime + n * 1000L < System.currentTimeMillis() + TaskUtils.retryDelay) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isSheet() {
        return true;
    }

    @Override
    public final boolean adjustsForKeyboard() {
        return false;
    }

    @Override
    public final boolean handleBackPressed(InputEvent2 inputEvent2) {
        // Only BACK is reported as handled.
        return inputEvent2 == InputEvent2.BACK;
    }

    @Override
    public final void onAttached() {
        // Clears the shared flag and passes false, which sets the HUD margin back to 0.
        visible = false;
        this.applyHudMargin(false);
        PlayerActivity playerActivity = this.activity;
        // Inactivity timers are reset only while the orientation controller is active.
        if (playerActivity.orientationController.isActive()) {
            playerActivity.resetInactivityTimers(true);
        }
    }

    @Override
    public final void show(Activity activity) {
        super.show(activity);
        this.dialog.findViewById(NPFog.d(2137089359)).setOnClickListener(new ClickHandler2(1, this));
        this.container = (LinearLayout) this.dialog.findViewById(NPFog.d(2137091602));
        View view = this.dialog.findViewById(NPFog.d(2137089255));
        // In full-width mode the sheet is widened, and applyHudMargin leaves the HUD untouched.
        if (this.activity.orientationController.isFullWidth()) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The sheet spans the full width.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }
        // Rows must exist before the focus search below, which walks the container's direct
        // children.
        this.populateItems();
        // Focus is placed only outside touch mode, so D-pad and remote users start on a row.
        if (!UiUtils.isViewTouchMode(this.container)) {
            // Snapshot of the container's children at indices from 0 up to, but not including,
            // getChildCount.
            kotlin.ranges.IntRange range = MathUtils.until(0, this.container.getChildCount());
            ArrayList<View> children = new ArrayList<>(IterableUtils.sizeOrDefault(range, 10));
            Iterator iterator = range.iterator();
            while (iterator.hasNext()) {
                int index = ((kotlin.collections.IntIterator) iterator).nextInt();
                children.add(this.container.getChildAt(index));
            }
            View firstFocusable = null;
            int size = children.size();
            // The first focusable child in container order wins; section header TextViews are
            // skipped unless they are focusable.
            for (int i = 0; i < size; i++) {
                View child = children.get(i);
                if (child.isFocusable()) {
                    firstFocusable = child;
                    break;
                }
            }
            // If no child is focusable, focus stays where it was.
            if (firstFocusable != null) {
                firstFocusable.requestFocus();
            }
        }
        // Only the flag is reset in the catch below; the HUD margin applied here stays.
        visible = true;
        this.applyHudMargin(true);
        try {
            this.dialog.show();
            // onInsetsChanged(1000) is called only when an idle timeout is configured.
            if (SettingsHelper.getTimeoutSeconds() > 0) {
                this.onInsetsChanged(1000);
            }
        }
        catch (WindowManager.BadTokenException badTokenException) {
            visible = false;
        }
    }

    /**
     * With bl true, the margin equals R.dimen.player_side_menu_width on the side the menu covers;
     * with bl false, it is set back to 0. Nothing changes in full-width mode or when the HUD's
     * layout params are not FrameLayout.LayoutParams.
     */
    public final void applyHudMargin(boolean bl) {
        PlayerActivity playerActivity = this.activity;
        if (playerActivity.orientationController.isFullWidth()) {
            return;
        }
        PlayerHud hud = playerActivity.hud;
        FrameLayout.LayoutParams layoutParams = null;
        ViewGroup.LayoutParams hudParams = hud.getLayoutParams();
        if (hudParams instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) hudParams;
        }
        if (layoutParams == null) {
            return;
        }
        int n = 0;
        if (bl) {
            n = playerActivity.getResources().getDimensionPixelSize(R.dimen.player_side_menu_width);
        }
        // Leave room for the menu on the side it occupies (left in RTL layouts)
        if (hud.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            layoutParams.leftMargin = n;
        } else {
            layoutParams.rightMargin = n;
        }
        // requestLayout makes the changed margin take effect.
        hud.requestLayout();
        // Only when showing, and only if the setting asks for it, the timers are reset and the HUD
        // is hidden at once.
        if (bl && SettingsHelper.shouldHideHud()) {
            playerActivity.resetInactivityTimers(true);
            hud.hideNow();
        }
    }

    @Override
    public final boolean onKeyDown(int n, KeyEvent keyEvent) {
        // Every key, handled or not, counts as interaction for the idle timeout.
        this.lastInteractionTime = System.currentTimeMillis() + TaskUtils.retryDelay;
        // D-pad right (22) in RTL layouts, D-pad left (21) otherwise
        int switchKey = this.container.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT;
        // For other keys, confirm keys and keys that do not map to MENU return false and are left
        // unhandled; MENU is consumed.
        if (n != switchKey) {
            if (!KeyCodes.confirmKeys.contains(n)) {
                InputEvent2 event = PlayerLauncher.mapKeyCode(n, null);
                if (event == InputEvent2.MENU) {
                    // The down press is also consumed, so dismissing on
                    // release keeps the down/up pair inside this dialog.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP && !keyEvent.isCanceled()) {
                        this.dialog.dismiss();
                        // After dismissing, MENU is passed on to the host controller.
                        this.host.dispatchEvent(InputEvent2.MENU);
                    }
                    return true;
                }
            }
            return false;
        }
        // Only the first down press acts; repeats and the up event still reach the final return
        // true and are consumed.
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0) {
            this.dialog.dismiss();
            // Without a filter, as in the default menu, the key only dismisses the sheet.
            if (this.filter != null) {
                long delay = -1L;
                Runnable runnable = new Runnable() {

                    @Override
                    public final void run() {
                        PlayerSideMenu playerSideMenu = PlayerSideMenu.this;
                        // An exception while building or showing the panel is logged and does not
                        // propagate out of the posted runnable.
                        try {
                            new PlayerPanelDialog(playerSideMenu.host).show(playerSideMenu.activity);
                        }
                        catch (Exception exception) {
                            TaskUtils.logError(exception, null);
                        }
                    }
                };
                if (delay <= 0L) {
                    TaskUtils.mainHandler.getValue().post(runnable);
                    return true;
                }
                TaskUtils.mainHandler.getValue().postDelayed(runnable, delay);
                return true;
            }
        }
        return true;
    }

    /**
     * Rebuilds every row. In the default menu it first adds top rows, then lists each shown key
     * that is not yet present, as an ungrouped section followed by one section per SettingGroup;
     * with a group set, only that group's keys appear.
     */
    public final void populateItems() {
        this.container.removeAllViews();
        SettingsHelper.SettingGroup group = this.group;
        List filter = this.filter;
        // True only when the sheet was created with neither a filter nor a group.
        boolean showDefaults = filter == null && group == null;
        PlaybackController host = this.host;
        List items;
        if (showDefaults) {
            // PAUSE is the only candidate top row and is kept only if its isAvailable check passes
            // for the host; pinned keys follow it.
            List<AppPanel.SettingKey> candidates = Collections.singletonList(AppPanel.SettingKey.PAUSE);
            ArrayList<AppPanel.SettingKey> available = new ArrayList<>();
            for (AppPanel.SettingKey key : candidates) {
                if (key.isAvailable.invoke(host).booleanValue()) {
                    available.add(key);
                }
            }
            items = ListUtils.plus(available, SettingsHelper.getPinnedKeys(host));
        } else {
            // Outside the default menu there are no top rows.
            items = EmptyItems.INSTANCE;
        }
        for (AppPanel.SettingKey key : (List<AppPanel.SettingKey>) items) {
            View view = this.createItemView();
            bindItemView(key, this, view);
            view.setOnClickListener(new DialogClickListener(key, this, view));
            view.setOnLongClickListener(new ItemLongClickListener(this));
            // Because createItemView appends, the recent-channels row lands directly after the
            // FAVORITE row.
            if (showDefaults && key == AppPanel.SettingKey.FAVORITE) {
                this.addRecentItem();
            }
        }
        // If FAVORITE is not among the top rows, the recent-channels row goes after all of them
        // instead.
        if (showDefaults && !items.contains(AppPanel.SettingKey.FAVORITE)) {
            this.addRecentItem();
        }
        // In the default menu the top rows become the filter, so the sections below do not repeat
        // them.
        if (filter == null) {
            filter = items;
        }
        SettingsQueue queue = SettingsHelper.getSettingsQueue(host);
        List<AppPanel.SettingKey> allKeys = SettingsHelper.allKeys;
        Iterable groups = SettingsHelper.SettingGroup.entries;
        // Each group is paired with its keys, in SettingGroup.entries order.
        ArrayList<KotlinPair> grouped = new ArrayList<>(IterableUtils.sizeOrDefault(groups, 10));
        for (SettingsHelper.SettingGroup settingGroup : (Iterable<SettingsHelper.SettingGroup>) groups) {
            grouped.add(new KotlinPair(settingGroup, settingGroup.keys));
        }
        MultiActionFunction isShown = (MultiActionFunction) queue.isShown;
        // Every key that belongs to some group, used to decide which keys are ungrouped.
        ArrayList groupedKeys = new ArrayList<>();
        for (KotlinPair pair : grouped) {
            kotlin.collections.CollectionsKt.addAll(groupedKeys, (Iterable) pair.second);
        }
        ArrayList<KotlinPair> sections = new ArrayList<>();
        ArrayList<AppPanel.SettingKey> ungrouped = new ArrayList<>();
        for (AppPanel.SettingKey key : allKeys) {
            // A key is ungrouped when no group lists it, it is not filtered out and the queue's
            // isShown accepts it; order follows SettingsHelper.allKeys.
            if (!groupedKeys.contains(key) && !filter.contains(key) && (Boolean) isShown.invoke(key)) {
                ungrouped.add(key);
            }
        }
        if (!ungrouped.isEmpty()) {
            // The ungrouped section has a null group and comes first.
            sections.add(new KotlinPair(null, ungrouped));
        }
        for (KotlinPair pair : grouped) {
            Object settingGroup = pair.first;
            ArrayList keys = new ArrayList<>();
            for (Object key : (List) pair.second) {
                if (!filter.contains(key) && (Boolean) isShown.invoke(key)) {
                    keys.add(key);
                }
            }
            // A group whose keys are all filtered out or hidden gets no section, so it also gets
            // no header.
            if (!keys.isEmpty()) {
                sections.add(new KotlinPair(settingGroup, keys));
            }
        }
        for (KotlinPair section : sections) {
            SettingsHelper.SettingGroup sectionGroup = (SettingsHelper.SettingGroup) section.first;
            List keys = (List) section.second;
            // With a group set, every other section is skipped, including the ungrouped one whose
            // group is null.
            if (group != null && sectionGroup != group) {
                continue;
            }
            // Headers are drawn only when listing all groups; the ungrouped section never gets
            // one.
            if (sectionGroup != null && group == null) {
                String string = sectionGroup.title.invoke();
                Context context = this.activity;
                TextView header = new TextView(context);
                // An empty title is left as is. Otherwise a lowercase first character is
                // titlecased in the default locale and the rest is appended unchanged, so "audio"
                // becomes "Audio".
                if (string.length() > 0) {
                    StringBuilder builder = new StringBuilder();
                    char c = string.charAt(0);
                    string = StringConcat.appendTail(builder,
                            Character.isLowerCase(c) ? CharsKt.titlecase(c, Locale.getDefault()) : String.valueOf(c),
                            string, 1);
                }
                header.setText(string);
                header.setTextColor(UiUtils.getThemeColor(R.attr.fg_normal, context));
                header.setAlpha(0.6F);
                header.setAllCaps(true);
                header.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtils.getThemeDimension(R.attr.font_tiny, context));
                int padding = context.getResources().getDimensionPixelSize(R.dimen.padding_small);
                // Integer division truncates: with padding_small of 8 px the padding is 8, 16, 8
                // and 4, and with 5 px the bottom is 2.
                header.setPadding(padding, padding * 2, padding, padding / 2);
                this.container.addView(header);
            }
            for (AppPanel.SettingKey key : (List<AppPanel.SettingKey>) keys) {
                View view = this.createItemView();
                bindItemView(key, this, view);
                view.setOnClickListener(new DialogClickListener(key, this, view));
                view.setOnLongClickListener(new ItemLongClickListener(this));
            }
        }
    }

    /**
     * Adds a collapsible block: a header row showing a count, then one hidden row per recent
     * channel, and tapping the header toggles them through setExpanded. Nothing is added when
     * there are no recent channels.
     */
    public final void addRecentItem() {
        List channels = SettingsHelper.getRecentChannels(this.host);
        if (channels.isEmpty()) {
            return;
        }
        View view = this.createItemView();
        // The same icon, title and subtitle ids that bindItemView uses, reused for every channel
        // row below.
        int iconId = NPFog.d(2137090751);
        SettingsHelper.bindIcon((ChannelIconView) view.findViewById(iconId), 729);
        int titleId = NPFog.d(2137090750);
        TextView titleView = (TextView) view.findViewById(titleId);
        Context context = BaseApplication.instance;
        String string = context.getString(R.string.category_recent_channels);
        if (string.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char c = string.charAt(0);
            string = StringConcat.appendTail(builder,
                    Character.isLowerCase(c) ? CharsKt.titlecase(c, Locale.getDefault()) : String.valueOf(c),
                    string, 1);
        }
        titleView.setText(string);
        int subtitleId = NPFog.d(2137090745);
        TextView subtitleView = (TextView) view.findViewById(subtitleId);
        ArrayList channelViews = new ArrayList<>(IterableUtils.sizeOrDefault(channels, 10));
        for (Channel channel : (Iterable<Channel>) channels) {
            View channelView = this.createItemView();
            // Channel rows are indented by tripling their left padding.
            channelView.setPadding(channelView.getPaddingLeft() * 3, channelView.getPaddingTop(), channelView.getPaddingRight(),
                    channelView.getPaddingBottom());
            ((ChannelIconView) channelView.findViewById(iconId)).loadChannelLogo(channel);
            ((TextView) channelView.findViewById(titleId)).setText(UiUtils.INSTANCE.getNumberedTitle(null, channel));
            TextView channelSubtitle = (TextView) channelView.findViewById(subtitleId);
            Analytics.execute(Analytics.INSTANCE, new DispatchLambda(channel, 6, channelSubtitle));
            channelView.setOnClickListener(new RecentChannelClickListener(this, 0, channel));
            // The list starts collapsed.
            channelView.setVisibility(View.GONE);
            channelViews.add(channelView);
        }
        // Starts collapsed, so the header's subtitle shows the channel count.
        setExpanded(channelViews, subtitleView, channels, false);
        view.setOnClickListener(new ToggleClickListener(this, channelViews, subtitleView, channels));
    }

    /**
     * With bl true, every row in list is shown and the subtitle gets the expanded marker. With bl
     * false, the rows are hidden and the subtitle is the collapsed marker, two spaces and the
     * count, so three channels end in "  3".
     */
    public static final void setExpanded(ArrayList list, TextView view, List channels, boolean bl) {
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ((View) list.get(i)).setVisibility(bl ? View.VISIBLE : View.GONE);
        }
        view.setText(bl ? "\u25b4" : StringConcat.concat("\u25be  ", channels.size()));
    }

    /**
     * Inflating with the container as parent but with attachToRoot false gives the row the
     * container's layout params. The explicit addView then appends the row, so every caller places
     * it at the end.
     */
    public final View createItemView() {
        View view = this.inflater.inflate(R.layout.player_side_menu_item, this.container, false);
        this.container.addView(view);
        return view;
    }

    /**
     * Fills a row from the (icon, title, subtitle) triple that resolveEntry returns; a null
     * subtitle is shown as an empty string.
     */
    public static final void bindItemView(AppPanel.SettingKey settingKey, PlayerSideMenu playerSideMenu, View view) {
        ArchiveTriple entry = SettingsHelper.resolveEntry(settingKey, playerSideMenu.host);
        Object icon = entry.first;
        String title = (String) entry.second;
        String subtitle = (String) entry.third;
        SettingsHelper.bindIcon((ChannelIconView) view.findViewById(NPFog.d(2137090751)), icon);
        TextView titleView = (TextView) view.findViewById(NPFog.d(2137090750));
        if (title.length() > 0) {
            StringBuilder builder = new StringBuilder();
            char c = title.charAt(0);
            title = StringConcat.appendTail(builder,
                    Character.isLowerCase(c) ? CharsKt.titlecase(c, Locale.getDefault()) : String.valueOf(c),
                    title, 1);
        }
        titleView.setText(title);
        // 0x10 is the strike-through paint flag
        int flags;
        // Premium-only keys are struck through for non-premium users; in every other case the flag
        // is cleared.
        if (settingKey.premiumOnly) {
            BaseApplication app = BaseApplication.instance;
            if (!app.isPremium()) {
                flags = titleView.getPaintFlags() | 0x10;
            } else {
                flags = titleView.getPaintFlags() & ~0x10;
            }
        } else {
            flags = titleView.getPaintFlags() & ~0x10;
        }
        titleView.setPaintFlags(flags);
        ((TextView) view.findViewById(NPFog.d(2137090745))).setText(subtitle == null ? "" : subtitle);
    }
}
