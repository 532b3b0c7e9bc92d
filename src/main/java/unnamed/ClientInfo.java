/*
 * Value object describing an Android client, with a client type fixed in the class and Android
 * details supplied by the caller. Equality and hashing follow the two getters, so it equals any
 * AbstractClientInfo that reports the same type and equal Android details.
 */
package unnamed;

public final class ClientInfo extends AbstractClientInfo {
   /** The platform line of the device information a user can show (ActionInvoker 2). */
   public static final String summary = "Android " + android.os.Build.VERSION.RELEASE + " (API " + android.os.Build.VERSION.SDK_INT + ")";

   /**
    * This constant never changes, so equals only matches objects reporting this same type.
    */
   public final AbstractClientInfo.ClientType clientType = AbstractClientInfo.ClientType.ANDROID_FIREBASE;
   public final AndroidClientInfoValue androidClientInfo;

   public ClientInfo(AndroidClientInfoValue androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
   }

   @Override
   public final AbstractAndroidClientInfo getAndroidClientInfo() {
      return this.androidClientInfo;
   }

   @Override
   public final AbstractClientInfo.ClientType getClientType() {
      return this.clientType;
   }

   @Override
   public final boolean equals(Object other) {
      if (other != this) {
         // Compares through the other object's getters, so any AbstractClientInfo implementation
         // with matching values counts as equal.
         if (other instanceof AbstractClientInfo) {
            AbstractClientInfo that = (AbstractClientInfo) other;
            AbstractClientInfo.ClientType clientType = this.clientType;
            // The check is null-aware on both sides, so two null values match.
            if (clientType == null ? that.getClientType() == null : clientType.equals(that.getClientType())) {
               AndroidClientInfoValue androidClientInfo = this.androidClientInfo;
               if (androidClientInfo == null ? that.getAndroidClientInfo() == null : androidClientInfo.equals(that.getAndroidClientInfo())) {
                  return true;
               }
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      AbstractClientInfo.ClientType clientType = this.clientType;
      // Each part is mixed with 1000003; for example, null Android details contribute 0, so the
      // result is just the mixed type hash.
      int hash = ((clientType == null ? 0 : clientType.hashCode()) ^ 1000003) * 1000003;
      AndroidClientInfoValue androidClientInfo = this.androidClientInfo;
      return hash ^ (androidClientInfo != null ? androidClientInfo.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ClientInfo{clientType=");
      AbstractClientInfo.ClientType clientType = this.clientType;
      builder.append(clientType);
      builder.append(", androidClientInfo=");
      AndroidClientInfoValue androidClientInfo = this.androidClientInfo;
      builder.append(androidClientInfo);
      builder.append("}");
      return builder.toString();
   }
}
