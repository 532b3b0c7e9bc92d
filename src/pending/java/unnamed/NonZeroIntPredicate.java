package unnamed;

/**
 * Stateless singleton IntVerifier that accepts an int when Result.resolve gives a nonzero value
 * for it.
 */
public final class NonZeroIntPredicate implements IntVerifier {
  public static final NonZeroIntPredicate INSTANCE = new NonZeroIntPredicate();

  @Override
  public final boolean accepts(int i) {
    return Result.resolve(i) != 0;
  }
}
