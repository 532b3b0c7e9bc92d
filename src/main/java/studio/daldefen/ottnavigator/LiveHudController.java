package studio.daldefen.ottnavigator;

import android.view.View;

import java.util.concurrent.ConcurrentLinkedQueue;

import unnamed.Action;
import unnamed.InputEvent2;
import unnamed.PlaybackController;
import unnamed.UnitObject;

/**
 * The live player's HUD controls (the callers' second "MainActivity2", apart from the VOD panels):
 * events that its buttons post reach the playback controller on the next refresh, the lock button
 * toggles the screen lock, and the HUD hides once no input came for the HUD timeout.
 */
public final class LiveHudController {
    public final PlayerActivity activity;
    public final InputController controller;
    public final EventQueue eventQueue = new EventQueue();
    /** The screen layout the HUD's layout button switches. */
    public final ScreenState playerState = new ScreenState();
    /** When the last input came; 0 lets the next refresh hide the HUD. */
    public long lastActionTime;
    /** The lock indicator shows instead of the controls while the screen is locked. */
    public boolean lockShown;

    public LiveHudController(PlayerActivity activity, PlaybackController playback) {
        this.activity = activity;
        this.controller = new InputController(playback);
    }

    /** Hands the posted events to the controller, then shows or hides the HUD by the timeout. */
    public void refresh() {
        InputEvent2 event;
        while ((event = this.eventQueue.poll()) != null) {
            this.controller.handleAction(event);
            this.lastActionTime = System.currentTimeMillis();
        }
        boolean expired = System.currentTimeMillis() - this.lastActionTime >= PlayerActivity.HUD_TIMEOUT_MS;
        View hud = this.activity.hud;
        if (expired) {
            if (hud != null) {
                hud.setVisibility(View.GONE);
            }
        } else {
            this.activity.resetInactivityTimers(true);
        }
    }

    public void showLocked() {
        this.lockShown = true;
        this.activity.showHud();
    }

    public void showUnlocked() {
        this.lockShown = false;
        this.activity.showHud();
    }

    /** Input events waiting for the next refresh, in the order they were posted. */
    public static final class EventQueue {
        public final ConcurrentLinkedQueue<InputEvent2> events = new ConcurrentLinkedQueue<>();

        public void post(InputEvent2 event) {
            this.events.add(event);
        }

        public InputEvent2 poll() {
            return this.events.poll();
        }
    }

    /** Passes input to the playback controller unless the screen is locked; the lock toggles here. */
    public static final class InputController {
        public final PlaybackController playback;
        public final Navigation navigation = new Navigation();
        public boolean screenLocked;

        public InputController(PlaybackController playback) {
            this.playback = playback;
        }

        public boolean handleAction(InputEvent2 event) {
            if (event == InputEvent2.TOGGLE_LOCK) {
                this.screenLocked = !this.screenLocked;
                return true;
            }
            if (this.screenLocked) {
                return false;
            }
            return this.playback.dispatchEvent(event);
        }
    }

    /** A navigation the HUD holds until it is dispatched once. */
    public static final class Navigation {
        public Action pending;

        public Object dispatch() {
            Action action = this.pending;
            this.pending = null;
            return action != null ? action.invoke() : UnitObject.instance;
        }
    }

    public static final class ScreenState {
        public Object screenConfig;
        public String screenName;
    }
}
