package unnamed;

public final class CastListener {
}
