package unnamed;

/**
 * An ad's video controller that also keeps the listener to tell when its media content changes
 * (the media content binder, VideoControllerStub, sets it under the lock). The ad SDK's video
 * controllers are not rebuilt, so nothing here makes one; its other members are VideoControlService's.
 */
public abstract class MediaContentHolder implements VideoControlService {
    public final Object lock = new Object();
    public BinderHandle mediaContentListener;
}
