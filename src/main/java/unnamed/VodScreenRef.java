package unnamed;

/** The VodScreen that TaskRouter's default kind (a URL typed in to open as a group) works on. */
public final class VodScreenRef {
    public final VodScreen screen;

    public VodScreenRef(VodScreen screen) {
        this.screen = screen;
    }
}
