/*
 * Immutable pair holding an Xtream provider together with an EPG callback.
 */
package unnamed;

public final class ProviderPair {
   public final XtreamProvider first;
   public final EpgCallback second;

   public ProviderPair(XtreamProvider first, EpgCallback second) {
      this.first = first;
      this.second = second;
   }
}
