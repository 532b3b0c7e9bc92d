package unnamed;

/** Something that acts when a user-remapped key (DialogHelper's primary/secondary codes) is pressed. */
public interface KeyActionTarget {
    void onKeyAction();
}
