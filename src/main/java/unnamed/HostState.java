package unnamed;

/**
 * What reading a portal's stream entry found (SwitchTask2): it is the FlagHolder whose value
 * StreamJsonHandler sets when the entry has no usable stream id; loaded is read by SwitchTask2.
 */
public final class HostState extends FlagHolder {
    public boolean loaded;
}
