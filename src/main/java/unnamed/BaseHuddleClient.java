package unnamed;

/**
 * The app-set API's client builder (AppSetIdClientImpl's Api). The API client stand-in (ApiClient)
 * connects to no Google Play service, so no app-set client is ever built: the builder keeps the
 * base's refusal.
 */
public final class BaseHuddleClient extends Api.AbstractClientBuilder {
}
