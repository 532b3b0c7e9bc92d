/*
 * Deferred action that, when invoked, wraps the stored EndpointConfig in an NfoLibraryTask and
 * passes it to the stored navigator's load with the stored load context, item and flag.
 */
package unnamed;

public final class PostActionTask implements Action {
   public final ActivityNavigator request;
   public final EndpointConfig owner;
   public final ActivityNavigator.LoadContext listener;
   public final LoadItem callback;
   public final boolean notify;

   /**
    * Parameter names differ from the fields they fill: listener fills request, callback fills
    * listener, ep fills callback.
    */
   public PostActionTask(ActivityNavigator listener, EndpointConfig owner, ActivityNavigator.LoadContext callback, LoadItem ep, boolean cd) {
      this.request = listener;
      this.owner = owner;
      this.listener = callback;
      this.callback = ep;
      this.notify = cd;
   }

   @Override
   public final Object invoke() {
      NfoLibraryTask local1 = new NfoLibraryTask(this.owner, 6);
      this.request.load(local1, this.listener, this.callback, this.notify);
      return UnitObject.instance;
   }

}
