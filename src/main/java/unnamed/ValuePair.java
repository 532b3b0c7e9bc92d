package unnamed;

/** A pair of values: the pair its callers read as first and second, also under its own names. */
public final class ValuePair<A, B> extends KotlinPair<A, B> {
  public final A firstValue;
  public final B secondValue;

  public ValuePair(A firstValue, B secondValue) {
    super(firstValue, secondValue);
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }
}
