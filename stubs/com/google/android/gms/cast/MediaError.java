package com.google.android.gms.cast;

import org.json.JSONObject;

/**
 * Stand-in for the Cast SDK's media error (the Cast SDK is not served; a cast device is a device,
 * so no session reports one): the error's type, the id of the request it answers, its detailed
 * code, its reason and its custom data, as MediaErrorCreator reads them from a parcel.
 */
public class MediaError {
    private final String type;
    private final long requestId;
    private final Integer detailedErrorCode;
    private final String reason;
    private final JSONObject customData;

    public MediaError(String type, long requestId, Integer detailedErrorCode, String reason, JSONObject customData) {
        this.type = type;
        this.requestId = requestId;
        this.detailedErrorCode = detailedErrorCode;
        this.reason = reason;
        this.customData = customData;
    }
}
