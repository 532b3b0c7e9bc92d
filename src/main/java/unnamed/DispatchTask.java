/*
 * Bundles up to four untyped arguments with an integer kind, and run() or invoke() casts them back
 * and forwards them to channel, search, guide-parsing, details-menu or ad helpers. The field each
 * argument lands in depends on the constructor, and the branch that reads it must use the same
 * layout. run() reads only the first three fields and handles kinds 0 to 2 plus a fallback for
 * every other kind. invoke() handles kinds 0 to 5 plus a fallback that the OptionSheet
 * constructor, kind 6, reaches, and every branch returns UnitObject.instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.JsonReader;
import android.view.View;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public final class DispatchTask implements Action, Runnable {
    /**
     * Selects the branch in run() or invoke(); any value without its own case falls to the last
     * branch of each method.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public DispatchTask(Object first, Object second, Object third, Object fourth, int i) {
        this.type = i;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes kind 6 for the invoke() fallback, which reads the activity from second and the string
     * from third, hence the swapped assignments.
     */
    public DispatchTask(OptionSheet optionSheet, String str, Activity activity, MediaDetailsMenus.DetailsRequest detailsRequest) {
        this.type = 6;
        this.first = optionSheet;
        this.third = str;
        this.second = activity;
        this.fourth = detailsRequest;
    }

    // The run() role: target, first and second stand in first, second and third.
    public DispatchTask(Object target, Object first, Object second, int kind) {
        this.type = kind;
        this.first = target;
        this.second = first;
        this.third = second;
        this.fourth = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.type;
        Object second = this.third;
        Object first = this.second;
        Object target = this.first;
        // Every branch passes target as the first argument of a static helper, followed by the
        // other two fields in order; any kind other than 0, 1 or 2 is treated as a reward-listener
        // call.
        switch (kind) {
            case 0:
                com.applovin.impl.g1.b((com.applovin.impl.g1) target, (com.applovin.impl.h1) first, (ServiceCaller) second);
                return;
            case 1:
                com.applovin.impl.k4.f((com.applovin.impl.k4) target, (View) first, (List) second);
                return;
            case 2:
                com.applovin.impl.sdk.n.a((com.applovin.impl.sdk.n) target, (com.applovin.impl.sdk.ad.b) first, (Context) second);
                return;
            default:
                com.applovin.impl.x2.h((AppLovinAdRewardListener) target, (AppLovinAd) first, (Map) second);
                return;
        }
    }

    @Override // unnamed.Action
    public final Object invoke() {
        int i = this.type;
        Object fourthArg = this.fourth;
        Object secondArg = this.second;
        Object thirdArg = this.third;
        Object firstArg = this.first;
        switch (i) {
            case 0:
                Category category = (Category) firstArg;
                Activity activity = (Activity) secondArg;
                Action action = (Action) thirdArg;
                Action1 callback = (Action1) fourthArg;
                // Adult categories go through DialogHelper.run when check 1 is enabled, and the
                // CategoryTask carries the same four arguments so the menu can be shown
                // afterwards; other categories open the menu at once.
                if (category.kind == ChannelCategory.Adult && DialogHelper.isEnabled(1)) {
                    DialogHelper.run(1, new CategoryTask(category, activity, action, callback, 0), activity);
                    return UnitObject.instance;
                }
                ChannelMenus.showCategoryMenu(category, activity, action, callback);
                return UnitObject.instance;
            case 1:
                List list = (List) firstArg;
                SearchResultsPanel panel = (SearchResultsPanel) secondArg;
                SearchResultsPanel.ResultsHolder holder = panel.holder;
                Map map = (Map) thirdArg;
                String str = (String) fourthArg;
                // With exactly one result, the item mapped to that result is selected in the
                // existing list and focused instead of rebuilding the result panel.
                if (list.size() == 1) {
                    DpadListController<Object> dpadListController = holder.resultsList;
                    dpadListController.selectItem(map.get(ListUtils.first(list)), null);
                    DpadListController<Object> dpadListController2 = holder.resultsList;
                    dpadListController2.requestFocusNow();
                    return UnitObject.instance;
                }
                panel.showSearchResults(str, list, map);
                return UnitObject.instance;
            case 2:
                JsonReader jsonReader = (JsonReader) firstArg;
                Channel channel = (Channel) secondArg;
                String str1 = (String) thirdArg;
                ArrayList entries = (ArrayList) fourthArg;
                ProgramEntry programEntry = new ProgramEntry();
                // The entry is tagged with the channel key before its fields are read from the
                // current JSON object.
                programEntry.separator = channel.channelKey;
                JsonUtils.forEachField(jsonReader, new JsonFieldHandler(programEntry, jsonReader, str1));
                long startTime = programEntry.startTime;
                // Keep only entries with a valid time range and a title
                if (startTime > 0L && programEntry.endTime > startTime && !StringUtils.isBlank(programEntry.title)) {
                    entries.add(programEntry);
                }
                return UnitObject.instance;
            case 3:
                JsonReader jsonReader2 = (JsonReader) firstArg;
                PlaylistProvider.Section section = (PlaylistProvider.Section) secondArg;
                String str2 = (String) thirdArg;
                String str3 = (String) fourthArg;
                PlaylistProvider.ProgramRecord record = new PlaylistProvider.ProgramRecord();
                // The record joins the section before its fields are parsed, so it is kept even if
                // the JSON object adds no fields.
                section.records.add(record);
                JsonUtils.forEachField(jsonReader2, new JsonFieldHandler(record, jsonReader2, str2, str3, 7));
                return UnitObject.instance;
            case 4:
                ChannelPresenter channelPresenter = (ChannelPresenter) firstArg;
                Channel channel2 = (Channel) secondArg;
                ChannelCallback channelCallback = (ChannelCallback) thirdArg;
                ConditionalTask conditionalTask = (ConditionalTask) fourthArg;
                LazyValue delayHours = channelPresenter.delayHours;
                long delayMillis = 0L;
                // A delay is applied only for favorite channels with a nonzero setting; it
                // converts hours to milliseconds, for example 2 gives 2 * 3600000 = 7200000.
                if (((Number) delayHours.getValue()).intValue() != 0 && channel2.favorite) {
                    delayMillis = (long) (((Number) delayHours.getValue()).doubleValue() * 3.6E06);
                }
                ListItem guideItem = ChannelListManager.createGuideItem(Analytics.channelManager, channel2, false, delayMillis, 2);
                channelCallback.invoke(guideItem);
                // A placeholder item gets a second try: after 500 ms a DelayedTask, built with the
                // same ConditionalTask, channel key and a ChannelCallbackTask holding the same
                // delay, is posted.
                if (guideItem.isPlaceholder()) {
                    String channelKey = channel2.channelKey;
                    ChannelCallbackTask channelCallbackTask = new ChannelCallbackTask(channel2, conditionalTask, channelCallback, delayMillis);
                    PostHelper.handler.postDelayed(new DelayedTask(conditionalTask, channelKey, channelCallbackTask, 1), 500L);
                }
                return UnitObject.instance;
            case 5:
                VodItem vodItem = (VodItem) firstArg;
                Activity activity2 = (Activity) secondArg;
                MediaDetailsMenus.DetailsRequest detailsRequest = (MediaDetailsMenus.DetailsRequest) thirdArg;
                String str5 = (String) fourthArg;
                // The item is marked watched before the confirmation message is shown.
                Analytics.navigator.markWatched(vodItem);
                MediaDetailsMenus.showMessage(activity2, detailsRequest, str5, appnovatica.stbp.R.string.vod_menu_done_continue);
                return UnitObject.instance;
            default:
                OptionSheet optionSheet = (OptionSheet) firstArg;
                String str6 = (String) thirdArg;
                Activity activity3 = (Activity) secondArg;
                MediaDetailsMenus.DetailsRequest detailsRequest2 = (MediaDetailsMenus.DetailsRequest) fourthArg;
                // Items already in favorites always get the PIN prompt; others get it only if some
                // default filter has a null value.
                if (!MediaDetailsMenus.isInFavorites(str6)) {
                    Iterable iterable = (Iterable) MediaDetailsMenus.defaultFilters();
                    // An empty collection of filters skips the loop, so the sheet is dismissed and
                    // the details runnable is posted.
                    if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                        for (Labels labels : (Iterable<Labels>) iterable) {
                            if (labels.getValue() != null) {
                                continue;
                            }
                            LauncherMenuController.MenuHelper.promptPinSimple(LauncherMenuController.helper, str6, MediaDetailsMenus.defaultFilters(), activity3);
                            return UnitObject.instance;
                        }
                    }
                    // The option sheet is dismissed before the details runnable is queued on the
                    // main handler.
                    optionSheet.dismiss();
                    long delay = Integer.valueOf(-1).longValue();
                    DetailsRunnable detailsRunnable = new DetailsRunnable(str6, activity3, detailsRequest2);
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(detailsRunnable);
                        return UnitObject.instance;
                    }
                    TaskUtils.mainHandler.getValue().postDelayed(detailsRunnable, delay);
                    return UnitObject.instance;
                }
                LauncherMenuController.MenuHelper.promptPinSimple(LauncherMenuController.helper, str6, MediaDetailsMenus.defaultFilters(), activity3);
                return UnitObject.instance;
        }
    }
}
