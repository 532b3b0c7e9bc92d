/*
 * Subclass of NetworkException that forwards its code and two integers unchanged.
 */
package unnamed;

public final class TypedEnumValue extends NetworkException {
  public TypedEnumValue(String errorCode, int method, int data2) {
    super(errorCode, method, data2);
  }
}
