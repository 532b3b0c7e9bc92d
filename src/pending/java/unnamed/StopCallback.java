/*
 * Ignores its argument: reloads service only when config.M is set, then always refreshes it and
 * calls onPause in that order, and returns result.getBuilder().
 */
package unnamed;

public final class StopCallback implements Transformer {

    public final WebViewHost service;
    public final EventHandler2 config;
    public final VersionedDatabase result;

    public StopCallback(WebViewHost service, EventHandler2 config, VersionedDatabase result) {
        this.service = service;
        this.config = config;
        this.result = result;
    }

    @Override
    public final Object apply(Object database) {
        if (this.config.M) {
            this.service.reload();
        }

        this.service.refresh();
        this.service.onPause();
        return this.result.getBuilder();
    }
}
