package unnamed;

import java.util.Collections;
import java.util.Set;

/**
 * Both factories ignore the key and return the shared immutable empty set. Adding to it throws.
 */
public final class EmptyItemSetAdapter extends ContextSetFactory {
    @Override
    public final Set createPrimarySet(RequestContext setKey) {
        return Collections.EMPTY_SET;
    }

    @Override
    public final Set createSecondarySet(RequestContext setKey) {
        return Collections.EMPTY_SET;
    }

    public EmptyItemSetAdapter(ComponentFactory setConfig, WebViewHost webViewHost) {
        super(setConfig, webViewHost);
    }

    /** The form SubtitleCueBuilder.bindView builds: both sets ignore their config, so the key builds none. */
    public EmptyItemSetAdapter(TinkKeyHelper key, WebViewHost webViewHost) {
        super(null, webViewHost);
    }
}
