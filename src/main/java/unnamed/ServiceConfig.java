package unnamed;

/** The clock of the services: the current time in milliseconds since the epoch. */
public interface ServiceConfig {
    long now();
}
