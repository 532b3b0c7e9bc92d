package unnamed;

import java.util.UUID;

/** Answers a DRM session's provisioning and key requests for a DRM scheme. */
public interface DrmCallback {
    byte[] handleProvisionRequest(UUID uuid, DrmSessionApi.ProvisioningRequest request) throws Exception;

    byte[] handleKeyRequest(UUID uuid, DrmSessionApi.LicenseRequest request) throws Exception;
}
