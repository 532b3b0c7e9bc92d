package unnamed;

/**
 * A playlist provider under a fixed name (ProviderConfig's provider 23, made by SwitchedLambda
 * kind 22 with a hidden string): a PlaylistSource whose account label is that name.
 */
public final class CustomProvider extends PlaylistSource {
    public final String name;

    public CustomProvider(String name) {
        super(null, null, null, 15);
        this.name = name;
        this.label = name;
    }
}
