package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * A popup of related shows for a VOD item (PopupTask kind 1 fills it): the activity it shows in,
 * the generation of its latest request (an older request's cards are dropped) and the cards shown.
 */
public final class PopupHost {
    public final Activity activity;
    public volatile int generation;
    public List<Card> cards;

    public PopupHost(Activity activity) {
        this.activity = activity;
    }

    public void show(List<Card> cards) {
        this.cards = cards;
    }
}
