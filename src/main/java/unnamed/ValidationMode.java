/*
 * CodeFilter with three shared instances that accept codes by mode: mode 0 accepts 0 to 6, mode 1
 * accepts 0 to 2, and any other mode accepts 0 to 5.
 */
package unnamed;

public final class ValidationMode implements CodeFilter {

  public static final ValidationMode SHORT_MODE = new ValidationMode(0);
  public static final ValidationMode MEDIUM_MODE = new ValidationMode(1);
  public static final ValidationMode LONG_MODE = new ValidationMode(2);

  public final int mode;

  public ValidationMode(int mode) {
    this.mode = mode;
  }

  @Override
  public boolean isValidCode(int code) {
    switch (mode) {
      case 0:
        return code == 0
            || code == 1
            || code == 2
            || code == 3
            || code == 4
            || code == 5
            || code == 6;
      case 1:
        return code == 0 || code == 1 || code == 2;
      // This branch covers LONG_MODE and any unknown mode value, so an unknown mode accepts 0 to 5
      // instead of rejecting. Negative codes fail in every mode.
      default:
        return code == 0
            || code == 1
            || code == 2
            || code == 3
            || code == 4
            || code == 5;
    }
  }
}
