package unnamed;

/**
 * The root of the ads' API-level helper chain (CookieManagerProvider, BaseTaskHolder,
 * DefaultAdapter2 build on it). Its subclasses add every member that the code calls.
 */
public class BaseWebViewClient {
}
