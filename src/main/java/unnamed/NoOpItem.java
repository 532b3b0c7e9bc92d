package unnamed;

public final class NoOpItem extends ia9 {
}
