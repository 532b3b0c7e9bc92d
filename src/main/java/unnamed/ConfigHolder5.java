/*
 * Mutable holder for one Duration setting, which stays null until it is assigned.
 */
package unnamed;

public final class ConfigHolder5 {
    public Duration config;

    public ConfigHolder5() {
        this.config = null;
    }
}
