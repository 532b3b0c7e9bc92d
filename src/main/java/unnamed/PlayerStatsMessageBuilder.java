/*
 * Adds only a constructor, which passes the given default PlayerStatsMessage up to BaseHolder.
 */
package unnamed;

/** The builder of PlayerStatsMessage. */
public final class PlayerStatsMessageBuilder extends BaseHolder<PlayerStatsMessage, PlayerStatsMessageBuilder> implements SessionProvider {
    public PlayerStatsMessageBuilder(PlayerStatsMessage defaultInstance) {
        super(defaultInstance);
    }
}
