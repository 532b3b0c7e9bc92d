package unnamed;

/** Raised when an ad's rendering step cannot be set up from the configuration it was given. */
public class ConfigException extends Exception {
}
