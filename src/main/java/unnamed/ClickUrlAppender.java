/*
 * Produces a click Uri with extra signals appended, run as a Callable. The decorator comes from
 * the ClickUrlSource and is chosen by a flag in a shared store. It receives the source's context
 * and the View unwrapped from the IObjectWrapper. The result is accepted only if it carries an
 * "ms" query parameter; otherwise call() throws.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.net.Uri;
import android.view.View;

import java.util.concurrent.Callable;

public final class ClickUrlAppender implements Callable {
    
    public final ClickUrlSource signalSource;
    public final Uri clickUri;
    public final IObjectWrapper viewWrapper;
    
    public ClickUrlAppender(ClickUrlSource signalSource, Uri clickUri, IObjectWrapper viewWrapper) {
        this.signalSource = signalSource;
        this.clickUri = clickUri;
        this.viewWrapper = viewWrapper;
    }
    
    @Override public final Object call() throws Exception {
        // Starts as the unmodified click Uri, so a failed flag lookup leaves it undecorated for
        // the check below.
        Uri decoratedUri = clickUri;
        boolean spamSignalsEnabled;
        ClickUrlSource source;
        IObjectWrapper viewWrapper;
        try {
            spamSignalsEnabled = (Boolean) StoreHolder.INSTANCE.tertiaryStore.get(FlagKeys.SPAM_SIGNALS);
            source = signalSource;
            viewWrapper = this.viewWrapper;
            // The source's own decorator is used only when the flag is true and that decorator is
            // non-null; otherwise defaultDecorator appends the signals, always with null as the
            // last argument.
            decoratedUri = spamSignalsEnabled ?
                    source.decorator != null ? source.decorator.appendSignals(
                            decoratedUri,
                            source.context,
                            (View) ObjectWrapper.unwrap(viewWrapper),
                            null
                    ) :
                            source.defaultDecorator.appendSignals(
                                    decoratedUri,
                                    source.context,
                                    (View) ObjectWrapper.unwrap(viewWrapper),
                                    null
                            ) :
                    source.defaultDecorator.appendSignals(
                            decoratedUri,
                            source.context,
                            (View) ObjectWrapper.unwrap(viewWrapper),
                            null
                    );
        } catch (DataException e) {
            // The error is logged and call() goes on to the "ms" check.
            AdsLogBase.log("", e);
        }
        
        if (decoratedUri.getQueryParameter("ms") == null) {
            throw new Exception("Failed to append spam signals to click url.");
        } else {
            return decoratedUri;
        }
    }
}
