/*
 * Resolves a channel id for a deep link and schedules the follow-up work. The id is the request's
 * user field or, when that is empty, the url's last path segment, percent-decoded. A copy of the
 * request carrying that id and the url is then handed to a deferred call on TaskUtils, together
 * with a gathering task and a handling task.
 */
package unnamed;

import android.app.Activity;

import java.net.URLDecoder;
import java.util.List;

public final class DeepLinkLoader implements Action {
    public final EndpointConfig request;
    public final String url;
    public final Activity activity;
    public final List<String> paths;
    public final TaskInvoker3 scope;
    public final Callback3<UnitObject> onComplete;

    public DeepLinkLoader(TaskInvoker3 scope, Callback3 onComplete, EndpointConfig request, Activity activity, String url, List path) {
        this.request = request;
        this.url = url;
        this.activity = activity;
        this.paths = path;
        this.scope = scope;
        this.onComplete = onComplete;
    }

    @Override
    public final Object invoke() {

        String channelId = this.request.user;
        // Only an empty user triggers the url fallback; a non-empty value is used as is, without
        // decoding.
        if (channelId.length() == 0) {
            String inputString = this.url;

            // fall back to the last path segment of the url
            String s = StringUtils.trimEnd(StringUtils.substringAfter(inputString, "://", inputString), '/');
            channelId = StringUtils.substringAfterLast('/', s, s);
            try {
                // URLDecoder also turns '+' into a space, so a segment such as a+b%21 becomes "a
                // b!"; on a malformed escape the exception is swallowed and the raw segment is
                // kept.
                channelId = URLDecoder.decode(channelId, "UTF-8");
            } catch (Exception e) {
                // keep the undecoded segment
            }
        }
        EndpointConfig request = this.request;
        Callback3<UnitObject> onComplete = this.onComplete;
        EndpointConfig copy = EndpointConfig.copy(request, channelId, this.url, null, 28);
        GatherTask gather = new GatherTask(this.scope, this.onComplete, this.request, this.activity, this.paths);
        HandlerTask handler = new HandlerTask(onComplete, request, this.activity);
        SynchronizedLazyImpl mainQueue = TaskUtils.mainHandler;
        TaskUtils.schedule2(new DeferredCall3(copy, this.activity, handler, gather, 2));
        return UnitObject.instance;
    }
}
