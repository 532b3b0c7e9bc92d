package unnamed;

/** Re-centres the wave origin after a drift applied without animation. */
public final class WaveRefresher implements Runnable {

    public final NowPlayingCard card;

    public WaveRefresher(NowPlayingCard card) {
        this.card = card;
    }

    @Override
    public final void run() {
        card.updateWaveCenter();
    }
}
