/*
 * Holds a response's send and receive times, an HTTPS flag and a header list, taken either from a
 * live okhttp3 Response or parsed from a newline-terminated text record. writeTo emits exactly the
 * line order the BufferedSource constructor reads, so the two must change together: sent millis,
 * received millis, 1 or 0 for HTTPS, the header count, then one "name: value" line per header.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

public final class CacheEntry {
   public final long receivedResponseMillis;
   public final LazyValue lazyRequestHeaders;
   public final long sentRequestMillis;
   public final boolean isHttps;
   public final okhttp3.Headers varyHeaders;
   public final LazyValue lazyUrl = new LazyValue(new DispatchingLambda(4, this));
   // A settings entry's summary (ChainedInvoker kind 0) reads an entry as a keyed value: shown
   // blank, or by its key, looked up in the map mapSupplier gives (else the entry's options).
   public boolean blank;
   public boolean keyed;
   public String key;
   public Callback3<java.util.Map<String, String>> mapSupplier;

   public final String getKey() {
      return this.key;
   }

   public CacheEntry(okio.BufferedSource from) throws IOException {
      this.lazyRequestHeaders = new LazyValue(new DispatchingLambda(4, this));
      this.sentRequestMillis = Long.parseLong(from.readUtf8LineStrict(Long.MAX_VALUE));
      this.receivedResponseMillis = Long.parseLong(from.readUtf8LineStrict(Long.MAX_VALUE));
      // Any positive number counts as HTTPS, though writeTo only ever writes 1 or 0.
      this.isHttps = Integer.parseInt(from.readUtf8LineStrict(Long.MAX_VALUE)) > 0;
      int headerCount = Integer.parseInt(from.readUtf8LineStrict(Long.MAX_VALUE));
      okhttp3.Headers.Builder builder = new okhttp3.Headers.Builder();

      for(int i = 0; i < headerCount; ++i) {
         String line = from.readUtf8LineStrict(Long.MAX_VALUE);
         Bitmap.Config[] configs = BitmapConfigs.allowedConfigs;
         int colon = StringUtils.indexOf(line, ':', 0, 6);
         // A header line without a colon aborts the whole parse.
         if (colon == -1) {
            PaddingUtils.fail("Unexpected header: " + line);
            throw null;
         }

         String name = InsetsListener.substringTrim(0, colon, line);
          // Steps past the colon so the value starts after it.
          colon++;
         builder.add(name, line.substring(colon));
      }

      this.varyHeaders = builder.build();
   }

   public CacheEntry(okhttp3.Response response) {
      this.lazyRequestHeaders = new LazyValue(new DispatchingLambda(4, this));
      this.sentRequestMillis = response.sentRequestAtMillis();
      this.receivedResponseMillis = response.receivedResponseAtMillis();
      // A response with a TLS handshake is recorded as HTTPS.
      this.isHttps = response.handshake() != null;
      this.varyHeaders = response.headers();
   }

   public final void writeTo(okio.BufferedSink cacheResponse) throws IOException {
      cacheResponse.writeDecimalLong(this.sentRequestMillis);
      // Byte 10 is the newline that ends each line for the parser.
      cacheResponse.writeByte(10);
      cacheResponse.writeDecimalLong(this.receivedResponseMillis);
      cacheResponse.writeByte(10);
      cacheResponse.writeDecimalLong(this.isHttps ? 1L : 0L);
      cacheResponse.writeByte(10);
      okhttp3.Headers varyHeaders = this.varyHeaders;
      cacheResponse.writeDecimalLong(varyHeaders.size());
      cacheResponse.writeByte(10);
      int i = 0;

      for(int size = varyHeaders.size(); i < size; ++i) {
         cacheResponse.writeUtf8(varyHeaders.name(i));
         cacheResponse.writeUtf8(": ");
         cacheResponse.writeUtf8(varyHeaders.value(i));
         cacheResponse.writeByte(10);
      }

   }
}
