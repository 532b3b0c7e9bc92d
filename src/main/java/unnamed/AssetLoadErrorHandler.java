/*
 * Logs an asset-loading failure with its exception and answers with the shared empty load result.
 */
package unnamed;

public final class AssetLoadErrorHandler implements Converter3 {
   @Override
   public final ListenableFuture2 convert(Object error) {
      DebugLog.logThrowable("Error during loading assets.", (Exception)error);
      return LoadResults.emptyResult;
   }
}
