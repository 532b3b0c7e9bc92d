package com.google.android.gms.cast;

import android.os.Bundle;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Stand-in for the Cast SDK's CastDevice (play-services-cast, not served): a receiver device on the
 * network, known by its id, address and name. A device that the media router puts in a route's
 * extras is read back with getFromBundle.
 */
public class CastDevice {
    /** Key of a route's extras under which the device's fields are kept. */
    public static final String EXTRA_CAST_DEVICE = "com.google.android.gms.cast.EXTRA_CAST_DEVICE";

    private final String deviceId;
    private final String hostAddress;
    private final String friendlyName;
    private final String modelName;
    private final String deviceVersion;
    private final int servicePort;
    private final List<?> icons;
    private final int capabilities;
    private final int status;
    private final String serviceInstanceName;
    private final String receiverMetricsId;
    private final int rcnEnabledStatus;
    private final String hotspotBssid;
    private final byte[] ipLowestTwoBytes;
    private final String cloudDeviceId;
    private final boolean cloudOnly;
    private InetAddress inetAddress;

    public CastDevice(String deviceId, String hostAddress, String friendlyName, String modelName,
            String deviceVersion, int servicePort, List<?> icons, int capabilities, int status,
            String serviceInstanceName, String receiverMetricsId, int rcnEnabledStatus,
            String hotspotBssid, byte[] ipLowestTwoBytes, String cloudDeviceId, boolean cloudOnly) {
        this.deviceId = deviceId;
        this.hostAddress = hostAddress;
        this.friendlyName = friendlyName;
        this.modelName = modelName;
        this.deviceVersion = deviceVersion;
        this.servicePort = servicePort;
        this.icons = icons;
        this.capabilities = capabilities;
        this.status = status;
        this.serviceInstanceName = serviceInstanceName;
        this.receiverMetricsId = receiverMetricsId;
        this.rcnEnabledStatus = rcnEnabledStatus;
        this.hotspotBssid = hotspotBssid;
        this.ipLowestTwoBytes = ipLowestTwoBytes;
        this.cloudDeviceId = cloudDeviceId;
        this.cloudOnly = cloudOnly;
    }

    /** The device kept in a route's extras, or null when there is none. */
    public static CastDevice getFromBundle(Bundle extras) {
        if (extras == null) {
            return null;
        }
        Bundle device = extras.getBundle(EXTRA_CAST_DEVICE);
        if (device == null) {
            return null;
        }
        return new CastDevice(device.getString("id"), device.getString("host"), device.getString("name"),
                device.getString("model"), null, device.getInt("port"), null, 0, 0, null, null, 0, null,
                null, null, false);
    }

    /** The device's address, or null when it has none that parses. */
    public InetAddress getInetAddress() {
        if (inetAddress == null && hostAddress != null) {
            try {
                inetAddress = InetAddress.getByName(hostAddress);
            } catch (UnknownHostException e) {
                return null;
            }
        }
        return inetAddress;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
