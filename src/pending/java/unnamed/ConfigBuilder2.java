package unnamed;

/**
 * Setters return ConfigBuilder2 so calls chain; build returns Object.
 */
public interface ConfigBuilder2 {
    ConfigBuilder2 setConfig(BuilderConfig config);

    ConfigBuilder2 addOption(BuilderOption option);

    Object build();
}
