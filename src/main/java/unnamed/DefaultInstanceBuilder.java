/*
 * Builder for DeviceInfo messages, started from the shared default DeviceInfo instance.
 */
package unnamed;

public final class DefaultInstanceBuilder extends BaseHolder<DeviceInfo, DefaultInstanceBuilder> implements SessionProvider {

   public DefaultInstanceBuilder() {
      super(DeviceInfo.getDefaultInstance());
   }
}
