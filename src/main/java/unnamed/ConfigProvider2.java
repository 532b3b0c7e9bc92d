/*
 * Contract for any source that can supply a VersionInfo configuration.
 */
package unnamed;

public interface ConfigProvider2 {
    VersionInfo getConfig();
}
