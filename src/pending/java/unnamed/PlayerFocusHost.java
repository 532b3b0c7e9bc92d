package unnamed;

public final class PlayerFocusHost {
}
