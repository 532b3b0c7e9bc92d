package unnamed;

public final class ProviderPair {
   public final XtreamProvider first;
   public final ProviderOptions second;

   public ProviderPair(XtreamProvider first, ProviderOptions second) {
      this.first = first;
      this.second = second;
   }
}
