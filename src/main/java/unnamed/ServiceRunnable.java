package unnamed;

import studio.daldefen.ottnavigator.integration.player.BackgroundAudioService;

/**
 * Work posted to a service's handler, by kind: 1 brings the background audio service up to the
 * player's state (BackgroundAudioService.updateState) when the player tells of a change
 * (LambdaAdapter kind 5, the service's PlaybackController.stateListener).
 */
public final class ServiceRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ServiceRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                ((BackgroundAudioService) this.target).updateState();
                return;
            default:
                throw new IllegalArgumentException("ServiceRunnable kind " + this.kind);
        }
    }
}
