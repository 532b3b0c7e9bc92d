package unnamed;

/** A web attribution trigger to register (androidx WebTriggerRegistrationRequest). */
public final class WebTriggerParams {
}
