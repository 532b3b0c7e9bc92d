/*
 * Runs one of five tasks chosen by kind, casting its four untyped slots to the types that task
 * needs: a network-address dialog for a share entry, building an EpgXmlParser, enqueuing an HTTP
 * request, removing a VOD item from favorites, or parsing one JSON object into a stream record for
 * a callback. A wrongly typed slot fails only when invoke runs.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.util.JsonReader;

import java.io.IOException;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

public final class TaskInvoker3 implements Action {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public TaskInvoker3(VodItem vodItem, MediaDetailsMenus.DetailsRequest detailsRequest, Activity activity, String str) {
        this.kind = 3;
        this.first = vodItem;
        this.second = detailsRequest;
        this.third = activity;
        this.fourth = str;
    }

    /**
     * Parameters arrive as third, first, fourth, second, then kind; the casts in invoke rely on
     * this mapping.
     */
    public TaskInvoker3(Object third, Object first, Object fourth, Object second, int kind) {
        this.kind = kind;
        this.third = third;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object result;
        Object value = null;
        int kind = this.kind;
        Object fourth = this.fourth;
        Object third = this.third;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                Activity activity = (Activity) third;
                NetSourceUtils.NetShareEntry netShareEntry = (NetSourceUtils.NetShareEntry) first;
                String str = (String) fourth;
                Action action = (Action) second;
                DispatchTask2 dispatchTask = new DispatchTask2(activity, 4, action);
                BaseApplication baseApplication = BaseApplication.instance;
                TextInputDialog dialog = new TextInputDialog(baseApplication.getString(R.string.recording_net_address), false, 17, null, 10);
                // The dialog is prefilled with the share entry's url and the given string.
                dialog.setInputText(netShareEntry.url, str);
                dialog.buildDialog(activity, dispatchTask, new ActionDispatcher8(activity, 2, new ShareCallback(netShareEntry, activity, str, action, 0)));
                result = UnitObject.instance;
                break;
            case 1:
                // Returns the parser itself rather than the unit value; its last two arguments are
                // null.
                result = new EpgXmlParser((SessionState) third, (SessionState.SearchIndex) first, (EpgLoader.Callback) fourth, (StreamInfo) second, null, null);
                break;
            case 2:
                ((ServiceLocator.ChainedDispatcher) third).enqueue((HttpRequest) first, (KtFunction2) fourth, (KtFunction1) second);
                result = UnitObject.instance;
                break;
            case 3:
                VodItem vodItem = (VodItem) first;
                MediaDetailsMenus.DetailsRequest detailsRequest = (MediaDetailsMenus.DetailsRequest) second;
                Analytics.vodFavorites.setFavorite(vodItem, false);
                MediaDetailsMenus.showMessage((Activity) third, detailsRequest, (String) fourth, R.string.vod_menu_done_unfavorite);
                // value becomes Favorite when the item is a symlink group, or otherwise takes the
                // parent's kind; a null parent leaves it null, so no auto-return is scheduled.
                if (vodItem.kind == ContentGroup.SymlinkGroup) {
                    value = ContentGroup.Favorite;
                } else {
                    VodItem parent = detailsRequest.parent;
                    value = parent != null ? parent.kind : null;
                }
                if (value == ContentGroup.Favorite) {
                    long delay = MediaDetailsMenus.timeoutMillis;
                    AutoReturnTask autoReturnTask = new AutoReturnTask(detailsRequest);
                    // A timeout of zero or below posts at once on the main handler; otherwise, for
                    // example with 3000, the task runs after three seconds.
                    if (delay <= 0L) {
                        TaskUtils.mainHandler.getValue().post(autoReturnTask);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(autoReturnTask, delay);
                    }
                }
                result = UnitObject.instance;
                break;
            default:
                VodApiClient vodApiClient = (VodApiClient) third;
                ActivityNavigator.LoadContext loadContext = (ActivityNavigator.LoadContext) first;
                JsonReader jsonReader = (JsonReader) fourth;
                kotlin.jvm.functions.Function1 itemCallback = (kotlin.jvm.functions.Function1) second;
                // Fields are filled in place as forEachField walks the object, so after a failure
                // streamInfo still holds what was read, which the log line uses.
                VodApiClient.StreamInfo streamInfo = new VodApiClient.StreamInfo();
                try {
                    JsonUtils.forEachField(jsonReader, new JsonFieldParser2(streamInfo, 6, jsonReader));
                    value = streamInfo;
                } catch (Exception e) {
                    // IOExceptions escape unchanged; other errors are logged and the rest of the
                    // object is skipped, so the reader can continue past it.
                    if (e instanceof IOException) {
                        throw TaskInvoker3.<RuntimeException>rethrow(e);
                    }
                    SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
                    LogBuffer logBuffer = loadContext.log;
                    String str2 = vodApiClient.provider.settings.name;
                    Object itemId = streamInfo.streamId;
                    // The item is named by streamId or, when that is null, by its index.
                    logBuffer.append(str2 + ": invalid item (" + (itemId != null ? itemId : Integer.valueOf(streamInfo.index)) + "): " + jsonReader);
                    try {
                        // Skipping the rest and closing the object leaves the reader after it; if
                        // that fails, a single value is skipped, and only an IOException from
                        // there propagates.
                        while (jsonReader.hasNext()) {
                            jsonReader.skipValue();
                        }
                        jsonReader.endObject();
                    } catch (Exception skipError) {
                        try {
                            jsonReader.skipValue();
                        } catch (IOException ioError) {
                            throw TaskInvoker3.<RuntimeException>rethrow(ioError);
                        }
                    }
                }
                // value is still null after a logged error, so the callback receives only fully
                // parsed items.
                if (value != null) {
                    itemCallback.invoke(value);
                }
                result = UnitObject.instance;
                break;
        }
        return result;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the checked exception leaves without a throws
        // clause and no value is ever returned.
        throw (T) thrown;
    }
}
