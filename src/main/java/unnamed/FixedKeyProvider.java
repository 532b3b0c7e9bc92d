/*
 * DRM callback that answers every key request with the same byte array given at construction,
 * ignoring the scheme UUID and the request. Provisioning requests are rejected with
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.UUID;

public final class FixedKeyProvider implements DrmCallback {
    public final byte[] keyResponse;

    @Override
    public byte[] handleProvisionRequest(UUID uuid, DrmSessionApi.ProvisioningRequest request) {
        throw new UnsupportedOperationException();
    }

    public FixedKeyProvider(byte[] keyResponse) {
        this.keyResponse = keyResponse;
    }

    @Override
    public byte[] handleKeyRequest(UUID uuid, DrmSessionApi.LicenseRequest request) {
        return this.keyResponse;
    }
}
