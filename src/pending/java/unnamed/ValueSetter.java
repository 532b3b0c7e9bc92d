/*
 * Function reference bound to an XtreamProvider receiver: invoke converts its numeric argument to
 * int, passes it to setValue and returns the Unit instance.
 */
package unnamed;

public final class ValueSetter extends FunctionRef implements SingleHandler {
    public ValueSetter(int i, Object receiver, Class owner, String name, String signature, int i2) {
        super(i, receiver, owner, name, signature, i2);
    }

    @Override
    public Object invoke(Object obj) {
        int i = ((Number) obj).intValue();
        ((XtreamProvider) this.receiver).setValue(i);
        return UnitObject.instance;
    }
}
