/*
 * When invoked, looks up the provider registered for the channel. With no program it asks that
 * provider for the channel's title; with a program it asks for a playback URL of that program,
 * passing 0 as the last argument. A non-null string is returned bundled with the channel and the
 * program. A missing registry entry, a null handler or a null answer all yield null instead.
 */
package unnamed;

public final class LazyResolver implements Action {
    public final ProgramEntry program;
    public final Channel channel;

    public LazyResolver(Channel channel, ProgramEntry program) {
        super();
        this.program = program;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        String result;
        ProgramEntry programEntry = this.program;
        Channel channel = this.channel;
        // A null program selects the title lookup; otherwise the program's playback URL is
        // requested.
        if(programEntry == null) {
            ProviderRegistry registry = ProviderRegistry.instance;
            ProviderRegistry.ProviderEntry entry = ProviderRegistry.findProviderFor(channel);
            if(entry == null) {
                result = null;
            }
            else {
                BaseProvider provider = entry.handler;
                if(provider == null) {
                    provider = null;
                }

                result = provider == null ? null : provider.getTitle(channel);
            }
        }
        else {
            ProviderRegistry registry = ProviderRegistry.instance;
            ProviderRegistry.ProviderEntry entry = ProviderRegistry.findProviderFor(channel);
            if(entry == null) {
                result = null;
            }
            else {
                BaseProvider provider = entry.handler;
                if(provider == null) {
                    provider = null;
                }

                // The program is wrapped in a new ListItem for this call.
                result = provider == null ? null : provider.getPlaybackUrl(channel, new ListItem(programEntry, false), 0);
            }
        }

        // The triple still carries the program, which is null in the title case.
        return result == null ? null : new ArchiveTriple<>(result, channel, programEntry);
    }
}
