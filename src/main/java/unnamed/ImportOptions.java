package unnamed;

/** What an import was asked to do: the group its channels go into, if any. */
public final class ImportOptions {
    public ChannelGroup group;
}
