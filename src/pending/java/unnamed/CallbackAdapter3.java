package unnamed;

public final class CallbackAdapter3 implements ListenerSet2.Action {
    public final int kind;
    public final PlaybackState owner;

    public CallbackAdapter3(PlaybackState owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void invoke(Object o) {
        pd3.b listener = (pd3.b) o;
        switch (kind) {
            case 0: {
                com.google.android.exoplayer2.ExoPlaybackException error = owner.error;
                listener.getClass();
                return;
            }
            default: {
                listener.I(owner.timeline);
                return;
            }
        }
    }
}
