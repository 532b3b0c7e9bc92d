package unnamed;

/** The ad configuration that the ad SDK's graph builder hands in to a request component (a bound instance). */
public class ConfigHolder {
}
