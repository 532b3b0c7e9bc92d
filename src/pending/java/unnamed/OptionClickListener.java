/*
 * Handles a click on one option row of a player panel. A click is ignored unless the option's last
 * click time plus 2000 ms is before the clock shifted by TaskUtils.retryDelay. Otherwise the click
 * is counted per setting key and the counts are saved as a preference; then the option shows a
 * premium-required message, runs its action, or, with no action, starts the target channel.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.Bread;

import android.view.View;

import appnovatica.stbp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.PlayerActivity;

public final class OptionClickListener implements View.OnClickListener {
    public final AppPanel.OptionInfo info;
    public final AppPanel.SettingKey action;
    public final boolean premiumOnly;
    public final AppPanel owner;
    public final Channel target;

    public OptionClickListener(AppPanel.OptionInfo optionInfo, AppPanel.SettingKey settingKey, boolean z, AppPanel playerPanel, Channel entry) {
        this.info = optionInfo;
        this.action = settingKey;
        this.premiumOnly = z;
        this.owner = playerPanel;
        this.target = entry;
    }

    @Override
    public final void onClick(View view) {
        Channel entry;
        PlaybackController playbackController = this.owner.controller;
        SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
        // Example: lastClickTime 10000, clock 11500 and retryDelay 0 give 12000 < 11500, which is
        // false, so nothing happens.
        if (this.info.lastClickTime + 2000 < System.currentTimeMillis() + TaskUtils.retryDelay) {
            boolean z = false;
            // A null action is counted and remembered as LAST_CHANNEL, yet stays null for the
            // checks below.
            AppPanel.SettingKey settingKey = this.action == null ? AppPanel.SettingKey.LAST_CHANNEL : this.action;
            AppPanel.lastSetting = settingKey;

            LinkedHashMap<String, Integer> value = AppPanel.counters.getCounts();
            // Counts go into a copy that keeps the source map's iteration order; an unseen key
            // starts at 0, so its first click stores 1.
            LinkedHashMap<String, Integer> map = new LinkedHashMap<>(value);
            String key = settingKey.key;
            Integer value2 = map.get(key);
            map.put(key, Integer.valueOf((value2 != null ? value2 : 0) + 1));

            // Stored as "key:count" pairs separated by commas
            ArrayList<String> list = new ArrayList<>(map.size());
            for (Map.Entry<String, Integer> mapEntry : map.entrySet()) {
                list.add(mapEntry.getKey() + ":" + mapEntry.getValue());
            }
            Analytics.settings.putPreference("125", ListUtils.join(list, ",", null, null, null, 62));

            if (this.premiumOnly && !BaseApplication.instance.isSupported()) {
                UiUtils uiUtils = UiUtils.INSTANCE;
                PlayerActivity playerActivity = playbackController.activity;
                UiUtils.showMessage(uiUtils, playerActivity, BaseApplication.instance.getString(R.string.feature_requires_premium));
            } else if (!this.premiumOnly || !Analytics.isActive || playbackController.activity.overlayUpdater.tickCount <= 3000) {
                if (this.action != null) {
                    // A true isEnabled result keeps the dialog open and refreshes the list after
                    // the action; false dismisses the dialog first.
                    z = this.action.isEnabled.invoke(playbackController).booleanValue();
                }
                if (!z) {
                    this.owner.dialog.dismiss();
                }
                if (this.action != null) {
                    Function1<PlaybackController, Unit> function1 = this.action.onClick;
                    if (function1 != null) {
                        function1.invoke(playbackController);
                    }
                    // When both handlers are set, the plain one runs before the one that also
                    // receives the panel.
                    Function2<PlaybackController, AppPanel, Unit> function2 = this.action.onClickWithPanel;
                    if (function2 != null) {
                        function2.invoke(playbackController, this.owner);
                    }
                } else if (!(this.target == null || (entry = this.target) == null)) {
                    // The breadcrumb uses the current category, else the channel's own, with a
                    // null key when neither exists.
                    Category category = (Category) DefaultSource.currentCategory.getValue();
                    if (category == null) {
                        category = entry.category;
                    }
                    PlayerActivity.startPlaybackWithDefaults(playbackController.activity, 0, null, entry, new Bread(category != null ? category.key : null, entry.channelKey), 0, 0L, false, 112);
                }
                if (z) {
                    DpadListController<Object> dpadListController = this.owner.list;
                    // owner.list is dereferenced here, so it must be set whenever isEnabled
                    // returned true.
                    DpadListController<Object> dpadListController2 = dpadListController != null ? dpadListController : null;
                    dpadListController2.adapter.notifyDataSetChanged();
                    dpadListController2.recyclerView.invalidate();
                }
            }
        }
    }
}
