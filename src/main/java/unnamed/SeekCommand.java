/*
 * When invoked, sends a Seek action to a cast renderer session with a REL_TIME unit and the
 * formatted target time.
 */
package unnamed;

import studio.daldefen.ottnavigator.integration.cast.CastClient;

public final class SeekCommand implements Action {
    public SeekCommand(CastClient.RendererSession session, long positionMillis) {
        this.session = session;
        this.positionMillis = positionMillis;
    }

    public final CastClient.RendererSession session;
    public final long positionMillis;

    @Override
    public Object invoke() {
        // Negative positions are clamped before formatting: -500 becomes 0, so the target sent is
        // never negative.
        final long normalizedMillis = positionMillis < 0L
                ? 0L
                : positionMillis;

        session.sendAction("Seek", new ArgPair[]{new ArgPair<>("Unit", "REL_TIME"), new ArgPair<>("Target", CastClient.formatTime(normalizedMillis))});

        return UnitObject.INSTANCE;
    }
}
