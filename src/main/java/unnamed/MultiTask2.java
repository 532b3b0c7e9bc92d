package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.ext.cast.CastPlayer;

import java.net.InetAddress;

import studio.daldefen.ottnavigator.integration.cast.CastHttpServer;
import studio.daldefen.ottnavigator.integration.cast.CastResource;

/**
 * Several small background tasks in one class; kind picks the one that invoke runs. Kind 4 sends a
 * playable item to the cast session: it resolves the item (CastBridge.resolveMedia), serves a
 * proxied resource from the cast HTTP server at the address the device can reach, and posts the
 * play task to the main thread (the same steps as MultiAction's kind 4). Kinds 3 (a category's
 * new type), 6, 7 (a provider's guide matches) and 8 (a launcher menu item's click) are MultiAction's
 * branches of those numbers, with the same fields, so they run there.
 */
public final class MultiTask2 implements Action<UnitObject> {
    public final Object payload;
    public final Object first;
    public final Object second;
    public final int kind;

    public MultiTask2(Object payload, Object first, Object second, int kind) {
        this.payload = payload;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    /** Kind first and the payload last, as MultiAction's first constructor takes them. */
    public MultiTask2(int kind, Object first, Object second, String payload) {
        this(payload, first, second, kind);
    }

    @Override
    public final UnitObject invoke() {
        if (this.kind != 4) {
            new MultiAction(this.payload, this.first, this.second, this.kind).invoke();
            return UnitObject.instance;
        }
        CastMedia item = (CastMedia) this.payload;
        InetAddress address = (InetAddress) this.first;
        CastPlayer session = (CastPlayer) this.second;
        CastBridge.CastMedia media;
        try {
            media = CastBridge.resolveMedia(item);
            if (media.proxy != null) {
                // A proxied resource needs the device's address to be served; without one the
                // item falls back to the "?" error.
                if (address == null) {
                    media = new CastBridge.CastMedia(null, null, null, "?", 7);
                } else {
                    String url = CastHttpServer.INSTANCE.createServeUrl(item, media.proxy, address);
                    CastResource proxy = media.proxy;
                    media = new CastBridge.CastMedia(url, media.mimeType, proxy, null, 8);
                }
            }
        } catch (Exception e) {
            media = new CastBridge.CastMedia(null, null, null, "?", 7);
        }
        TaskUtils.mainHandler.getValue().post(new CastPlayTask(media, session, item));
        return UnitObject.instance;
    }
}
