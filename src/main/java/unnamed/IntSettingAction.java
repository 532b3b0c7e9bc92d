/*
 * Kotlin function reference that, when invoked with a Number, calls applyBackoff with its int
 * value on the bound receiver, which must be an XtreamProvider, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class IntSettingAction extends FunctionReferenceImpl implements KtFunction1 {
   public IntSettingAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
      super(arity, receiver, owner, name, signature, flags);
   }

    @Override
    public final Object invoke(Object value) {
        // intValue truncates any fraction, so a value of 2.9 applies a backoff of 2.
        int intValue = ((Number) value).intValue();
        ((XtreamProvider) getBoundReceiver()).applyBackoff(intValue);
        return UnitObject.instance;
    }
}
