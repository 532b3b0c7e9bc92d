/*
 * Runnable that runs one of two deferred actions, chosen by kind, on three untyped objects given
 * at construction. Kind 0 replaces a playback session's item list with a built list and refreshes
 * its track groups. Any other kind hands the three objects to a static helper.
 */
package unnamed;

import java.util.List;

public final class DispatchTask3 implements Runnable {
    public final Object data;
    public final Object extra;
    public final int kind;
    public final Object target;

    /**
     * The parameter order (extra, data, target, kind) differs from the field order. Kind 0 expects
     * a PlaybackSession, a list builder and a MediaItemRef, in that order.
     */
    public DispatchTask3(Object extra, Object data, Object target, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.data = data;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PlaybackSession fanoutPlaybackSession = (PlaybackSession) this.extra;
                ImmutableList2.Builder builder = (ImmutableList2.Builder) this.data;
                MediaItemSource.MediaItemRef item = (MediaItemSource.MediaItemRef) this.target;
                SessionState sessionState = fanoutPlaybackSession.state;
                ArrayImmutableList immutableList = builder.build();
                SessionState.MutablePlayerState mutablePlayerState = sessionState.builder;
                LazyPlayer lazyPlayer = sessionState.player;
                // These getClass calls throw NullPointerException early if the player or the
                // mutable state is null.
                lazyPlayer.getClass();
                mutablePlayerState.getClass();
                mutablePlayerState.items = ImmutableList2.copyOf(immutableList);
                // On an empty list, current and selected keep their old values. Otherwise current
                // becomes the first item and selected the given item, which must not be null.
                if (!immutableList.isEmpty()) {
                    mutablePlayerState.current = (MediaItemSource.MediaItemRef) immutableList.get(0);
                    item.getClass();
                    mutablePlayerState.selected = item;
                }
                // result is built only once, from the items, current item and options at that
                // moment; later runs leave it unchanged.
                if (mutablePlayerState.result == null) {
                    mutablePlayerState.result = SessionState.MutablePlayerState.create(lazyPlayer, mutablePlayerState.items, mutablePlayerState.current, mutablePlayerState.options);
                }
                mutablePlayerState.setTrackGroups(lazyPlayer.getCurrentTrackGroups());
                return;
            default:
                // Passes extra, data and target, cast, to the static method b of i2.
                com.applovin.impl.i2.b((com.applovin.impl.i2) this.extra, (com.applovin.impl.h2) this.data, (List) this.target);
                return;
        }
    }
}
