package unnamed;

public final class ValuePair {
  public final LaunchInfo firstValue;
  public final SecondaryInfo secondValue;

  public ValuePair(LaunchInfo firstValue, SecondaryInfo secondValue) {
    this.firstValue = firstValue;
    this.secondValue = secondValue;
  }
}
