package unnamed;

/** Stand-in for Play services' internals: the options an API's client is built with (the client factories take them as given). */
public final class ClientOptions implements Api.ApiOptions {
}
