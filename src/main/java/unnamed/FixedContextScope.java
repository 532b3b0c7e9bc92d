/*
 * Wraps a fixed ElementContext as a CoroutineScope: getContext always returns the instance given
 * to the constructor, and toString renders it as CoroutineScope(coroutineContext=...).
 */
package unnamed;

public final class FixedContextScope implements CoroutineScope {
   public final ElementContext context;

   public FixedContextScope(ElementContext context) {
      this.context = context;
   }

   @Override
   public final ElementContext getContext() {
      return this.context;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("CoroutineScope(coroutineContext=");
      builder.append(this.context);
      builder.append(')');
      return builder.toString();
   }
}
