package unnamed;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;

/**
 * The shared availability check of the Play services clients: it asks Play services' own check
 * (GoogleApiAvailabilityLight), which gives 0 (SUCCESS) or the reason it can't be used.
 */
public final class ApiAvailability implements AvailabilityChecker {
    public static final ApiAvailability INSTANCE = new ApiAvailability();

    @Override
    public final int checkAvailability(int minApkVersion, Context context) {
        return GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context, minApkVersion);
    }
}
