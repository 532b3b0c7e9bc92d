package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * What the time-jump dialog (SpeedOverlay) hands its answer to, by kind. Kind 3 is the live and
 * archive player's key action: the answer is a signed number of seconds, counted from where
 * playback is, as SwitchableCallback 13 reads it for the VOD player.
 */
public final class SpeedCallback implements UnaryFunction<Object, UnitObject> {
    public final int kind;
    public final Object target;

    public SpeedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final UnitObject invoke(Object argument) {
        switch (this.kind) {
            case 3: {
                PlayerActivity activity = ((PlayerKeyHandler) this.target).activity;
                long seconds = ((Number) argument).longValue();
                activity.seekBy(seconds * 1000L);
                return UnitObject.instance;
            }
            default:
                throw new IllegalArgumentException("SpeedCallback kind " + this.kind);
        }
    }
}
