package unnamed;

import org.videolan.libvlc.MediaPlayer;

/**
 * The VLC preview engine's player events, told to the binding as the other engines tell them: the
 * first picture resets the position and tells the binding's callback; a stream that ends or fails
 * finishes the binding, which then asks for a fallback source or tries once more.
 */
public final class HandlerHolder implements MediaPlayer.EventListener {
    public final VlcPlayerEngine engine;

    public HandlerHolder(VlcPlayerEngine engine) {
        this.engine = engine;
    }

    @Override
    public void onEvent(MediaPlayer.Event event) {
        switch (event.type) {
            case MediaPlayer.Event.Vout:
                if (event.getVoutCount() > 0) {
                    engine.position = 0;
                    Action callback = engine.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                }
                return;
            case MediaPlayer.Event.EndReached:
            case MediaPlayer.Event.EncounteredError:
                engine.finish(true);
                return;
            default:
        }
    }
}
