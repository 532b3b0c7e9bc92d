package unnamed;

/**
 * A portal item's command read as a link without asking the portal (StreamCatalogProvider tries it
 * after the strict portal answer and before the lenient one): a command that is an http address is
 * the link; one of the "player http..." form gives the address after the space, unless it points
 * at localhost (as UrlCommandParser reads the portal's answer); anything else gives none.
 */
public final class DirectLinkResolver implements JsonConverter {

    @Override
    public String convert(PortalApiClient client, VodItem item) {
        String command = item.subtitle;
        if (command == null) {
            return null;
        }
        command = command.trim();
        if (kotlin.text.StringsKt.startsWith(command, "http", false)) {
            return command;
        }
        if (!StringUtils.contains(command, "://localhost", false) && StringUtils.contains(command, " http", false)) {
            return StringUtils.substringAfter(' ', command, command);
        }
        return null;
    }
}
