package unnamed;

/** A drop-down popup window holding the list it shows (null until the list is built). */
public class SpinnerHost {
    public ListPopup popup;
}
