package unnamed;

/** A web attribution source to register (androidx WebSourceRegistrationRequest). */
public final class WebSourceParams {
}
