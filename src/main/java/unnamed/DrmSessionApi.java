package unnamed;

/** The requests a DRM session sends out through its DrmCallback. */
public interface DrmSessionApi {

    /** A request to provision the device: its data and the server it goes to. */
    final class ProvisioningRequest {
        public final byte[] data;
        public final String defaultUrl;

        public ProvisioningRequest(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }
    }

    /** A licence (key) request: its data and the licence server it goes to. */
    final class LicenseRequest {
        public final byte[] data;
        public final String licenseServerUrl;

        public LicenseRequest(byte[] data, String licenseServerUrl) {
            this.data = data;
            this.licenseServerUrl = licenseServerUrl;
        }
    }
}
