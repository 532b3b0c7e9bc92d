package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * What a linked network share (DeepLinkLoader) does when a media server answers at its address
 * (ConnectTask): the share, at the link's path under that address, is stored as a source and loaded
 * into the library (as NetLoginCallback stores a typed one); then the caller is told the link is done.
 */
public final class GatherTask {
    public final TaskInvoker3 scope;
    public final Callback3<UnitObject> onComplete;
    public final EndpointConfig request;
    public final Activity activity;
    public final List<String> paths;

    public GatherTask(TaskInvoker3 scope, Callback3<UnitObject> onComplete, EndpointConfig request, Activity activity, List<String> paths) {
        this.scope = scope;
        this.onComplete = onComplete;
        this.request = request;
        this.activity = activity;
        this.paths = paths;
    }

    public void onFound(UpnpService service, EndpointConfig address) {
        List<String> segments = paths != null ? paths : java.util.Collections.<String>emptyList();
        EndpointConfig share = EndpointConfig.copy(address, null, NetSourceUtils.buildPath(address.url, segments), null, 17);
        NetSourceUtils.replaceNetShare(share);
        NetSourceUtils.saveNetShare(() -> {
            if (onComplete != null) {
                onComplete.invoke();
            }
            return UnitObject.instance;
        }, share, activity);
    }
}
