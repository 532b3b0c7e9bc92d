package unnamed;

import android.app.Activity;

/**
 * Keeps the premium state. Premium is active only while the licence state confirms a licence;
 * a recheck asks the licence state again, and a change of state is handed on (ActionRunner4 kind 23:
 * licence load, listeners, restart of the current screen).
 */
public final class PremiumManager {
    /** The licence behind the premium state: its source, whether it holds, and how to check it again. */
    public abstract static class LicenseState {
        public abstract ZiFiSavedState getLicenseSource();

        public abstract boolean isValid();

        public abstract void reset();
    }

    /** Restarts an activity so that it shows the new premium state. */
    public static final class ActivityRestartTask implements Runnable {
        public final Activity activity;

        public ActivityRestartTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            if (!this.activity.isFinishing()) {
                this.activity.recreate();
            }
        }
    }

    /** The premium account's login and password as stored with the licence. */
    public static final class Account {
        public final LicenseStore.Field login = new LicenseStore.Field("login");
        public final LicenseStore.Field password = new LicenseStore.Field("password");
    }

    public static final Account account = new Account();

    /**
     * The client that syncs the premium account's devices with the licence server. The licence
     * server cannot be had and its stand-in refuses, so none is set and nothing is synced.
     */
    public static DeviceSyncClient syncClient;

    /**
     * The offer for more device slots (SettingsScreen2's buy option): whether it is on sale, the
     * range of device counts it is offered for, and its store product id (key), which the account's
     * requests also send (ActionRunner4 kind 0, TaskRunner11). It comes with the
     * licence side, which the tree does not hold; nothing here sets it.
     */
    public static PlaybackRequest purchaseConfig;

    public final LicenseState licenseState;
    /** Where the licence came from, read once from the licence state when first asked. */
    public final SynchronizedLazyImpl<ZiFiSavedState> sourceLazy;
    public boolean premiumActive;
    public boolean trialChecked;
    /**
     * The player session the licence side has flagged (ActionMenus' menu refuses to open while
     * one is there). Only its caller's shape is in the tree: nothing in it records a session, so
     * flaggedSession stays as the licence side leaves it.
     */
    public volatile PlayerSession flaggedSession;
    public final SynchronizedLazyImpl<PlayerSession> c = new SynchronizedLazyImpl<>(new Action<PlayerSession>() {
        @Override
        public PlayerSession invoke() {
            return flaggedSession;
        }
    });
    /** The premium state as the settings read it. */
    public boolean enabled;

    public PremiumManager(LicenseState licenseState) {
        this.licenseState = licenseState;
        this.sourceLazy = new SynchronizedLazyImpl<>(new Action<ZiFiSavedState>() {
            @Override
            public ZiFiSavedState invoke() {
                return licenseState.getLicenseSource();
            }
        });
    }

    public final boolean isEnabled() {
        return this.premiumActive && this.licenseState.isValid();
    }

    /** Reads the licence state again and hands on a change. */
    public final void refreshPremiumState() {
        boolean active = this.licenseState.isValid();
        if (active != this.premiumActive) {
            this.premiumActive = active;
            this.enabled = active;
            ActionMenus.FeatureFlags.enabled = active;
            new ActionRunner4(23, this).invoke();
        }
    }

    /** Starts the licence check again (it reschedules its tasks), then reads the state. */
    public final void start() {
        this.licenseState.reset();
        refreshPremiumState();
    }

    /** The start-up check of the licence (LambdaTask kind 7): the licence check runs again. */
    public final void verifyIntegrity() {
        start();
    }

    public final void check() {
        start();
    }

    public final void recheck() {
        start();
    }

    public final void update() {
        refreshPremiumState();
    }

    /** The premium state as the settings show it (enabled, as refreshPremiumState last read it). */
    public final boolean getState() {
        return this.enabled;
    }

    /** The kind of the licence's source, 0 without one. */
    public final int getSourceType() {
        ZiFiSavedState source = this.licenseState.getLicenseSource();
        return source == null ? 0 : source.kind;
    }
}
