/*
 * Returns the future itself when already a ClientWrapper, otherwise wraps it in a
 * DelegatingClientWrapper.
 */
package unnamed;

public class ClientWrapper extends BaseFuture {
   public static ClientWrapper wrap(ListenableFuture2 future) {
      return future instanceof ClientWrapper ? (ClientWrapper)future : new DelegatingClientWrapper(future);
   }
}
