/*
 * AdListener whose six callbacks all ignore their calls and arguments, so listener notifications
 * sent to it have no effect.
 */
package unnamed;

public final class EmptyListener implements AdListener {
    @Override public final void onStart() {

    }

    @Override public final void onStop() {

    }

    @Override public final void onPause() {

    }

    @Override public final void onResume() {

    }

    @Override public final void onDestroy() {

    }

    @Override public final void onEvent(RewardItem item, String event, String category) {

    }
}
