/*
 * Fetches one page as text. It builds the page URL from the builder and position, requests it with
 * the given parameters, and returns what the response handler stored in the holder. The holder
 * starts as an empty string.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.Callable;

public final class KeyedValueCall implements Callable {
   public final int position;
   public final Map params;
   public final UrlBuilder source;

   public KeyedValueCall(int position, UrlBuilder source, Map params) {
      this.position = position;
      this.params = params;
      this.source = source;
   }

   @Override
   public final Object call() {
      Holder result = new Holder<>();
      result.value = "";
      HttpUtils http = HttpUtils.instance;
      String url = MediaLibraryLoader.buildPageUrl(this.source, position);
      ResponseHandler handler = new ResponseHandler(14, result);
      HttpUtils.fetch(http, url, params, handler, 4);
      return (String) result.value;
   }
}
