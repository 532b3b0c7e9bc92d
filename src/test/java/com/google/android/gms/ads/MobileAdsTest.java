/*
 * Exercises MobileAds' static entry points under Robolectric: initialize with a listener, the
 * range check of setAppVolume, the null check of setRequestConfiguration, and how startPreload
 * refuses lists with a repeated entry or a format it does not support.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import a8.AdFlags;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.internal.ads.Flags;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import m8.PreloadConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import v7.AdFormat;

@RunWith(RobolectricTestRunner.class)
public class MobileAdsTest {

    /** Initializing tells the listener; the volume must lie in 0..1 and is checked before the state. */
    @Test
    public void initializeThenSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // The call comes before initialize, so only the range check can refuse 1.5, which is above
        // 1.
        assertThrows(IllegalArgumentException.class, () -> MobileAds.setAppVolume(1.5f));
        AtomicReference<InitializationStatus> status = new AtomicReference<>();
        // status::set keeps the status the listener receives. The next assertion needs the
        // listener to have been called before initialize returns.
        MobileAds.initialize(context, status::set);
        assertNotNull(status.get());
        MobileAds.setAppVolume(0.25f);
        // A delta of 0f demands the exact float. 0.25 is exact in binary, so rounding cannot make
        // the stored value differ.
        assertEquals(0.25f, a8.MobileAdsManager.e().g.appVolume, 0f);
        assertThrows(IllegalArgumentException.class, () -> MobileAds.setRequestConfiguration(null));
    }

    /** A preload list with a repeated ad unit and format, or an unsupported format, is refused whole. */
    @Test
    public void preloadRejectsDuplicatesAndUnsupportedFormats() {
        Context context = RuntimeEnvironment.getApplication();
        // The three flags are set to 2 before any startPreload call in this test reads them.
        AdFlags.d.c.set(Flags.C4, 2);
        AdFlags.d.c.set(Flags.A4, 2);
        AdFlags.d.c.set(Flags.B4, 2);
        AdRequest request = new AdRequest(new Bundle());
        PreloadConfiguration config = new PreloadConfiguration("unit-1", AdFormat.INTERSTITIAL, request, 1);
        // The same configuration object twice repeats both the ad unit and the format, so the
        // whole list is refused.
        IllegalArgumentException duplicate = assertThrows(IllegalArgumentException.class,
                () -> MobileAds.startPreload(context, Arrays.asList(config, config), null));
        assertTrue(duplicate.getMessage().contains("duplicated ad unit IDs"));

        // A single banner entry has nothing to repeat, so only the format check can refuse it. The
        // message ends with the format's enum name.
        PreloadConfiguration banner = new PreloadConfiguration("unit-2", AdFormat.BANNER, request, 1);
        IllegalArgumentException unsupported = assertThrows(IllegalArgumentException.class,
                () -> MobileAds.startPreload(context, Arrays.asList(banner), null));
        assertTrue(unsupported.getMessage().contains("ad format is not supported:BANNER"));
    }
}
