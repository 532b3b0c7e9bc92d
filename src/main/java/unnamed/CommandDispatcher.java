package unnamed;

/** Takes the commands of a player's action view (ClickDispatcher kind 4) with their argument. */
public interface CommandDispatcher {
    void dispatch(PlayerCommand command, Object argument);
}
