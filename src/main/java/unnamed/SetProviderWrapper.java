/*
 * Each get pulls a fresh set from the source provider and wraps it in SetHolder for kind 0 or in
 * SetWrapper for any other kind.
 */
package unnamed;

import java.util.Set;

public final class SetProviderWrapper implements Provider2 {
   public final ListProvider3 sourceProvider;
   public final int kind;

   public SetProviderWrapper(ListProvider3 sourceProvider, int kind) {
      this.kind = kind;
      this.sourceProvider = sourceProvider;
   }

   @Override
   public final Object get() {
      int kind_ = kind;
      ListProvider3 sourceProvider_ = sourceProvider;
      switch(kind_) {
      case 0:
         Set set = sourceProvider_.get();
         return new SetHolder(set);
      default:
         Set otherSet = sourceProvider_.get();
         return new SetWrapper(otherSet);
      }
   }
}
