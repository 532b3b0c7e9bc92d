/*
 * Runs one of two panel callbacks picked by kind: kind 0 shows the target panel, and any other
 * kind sets its content to null; both return the unit instance.
 */
package unnamed;

public final class CallbackInvoker implements Action {
  public final AppPanel target;
  public final int kind;

  public CallbackInvoker(AppPanel appPanel, int i) {
    this.kind = i;
    this.target = appPanel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        this.target.show();
        return UnitObject.instance;
      default:
        this.target.setContent(null);
        return UnitObject.instance;
    }
  }
}
