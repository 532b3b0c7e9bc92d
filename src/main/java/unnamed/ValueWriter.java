/*
 * Callback that passes each string it receives to a Listener2, along with a fixed element name,
 * placeholder and dynamic flag. It returns the unit object.
 */
package unnamed;

public final class ValueWriter implements UnaryFunction {
  public final Listener2 writer;
  public final boolean dynamic;
  public final String element;
  public final String placeholder;

  public ValueWriter(
      Listener2 writer,
      boolean dynamic,
      String element,
      String placeholder) {
    this.writer = writer;
    this.dynamic = dynamic;
    this.element = element;
    this.placeholder = placeholder;
  }

  @Override
  public final Object invoke(Object obj) {
    String s = this.placeholder;
    // The argument is cast to String, so non-string input fails with ClassCastException before
    // write is reached.
    this.writer.write(element, (String) obj, s, dynamic);
    return UnitObject.instance;
  }
}
