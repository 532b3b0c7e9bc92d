package unnamed;

/** What is told of a view event (GeneralUtil's kind 9 consumer tells it). */
public interface ViewEventTarget {
    void onViewEvent();
}
