package unnamed;

import android.content.Context;

public final class SessionFactoryProvider extends ContextHolder implements DataSource2.Factory {
    public final Context appContext;
    public final HttpException.Factory factory;

    /** The ad graph's form (SubtitleCueBuilder.createController): AppComponent takes it as its session context, with no source factory of its own. */
    public SessionFactoryProvider() {
        super((ProtoMessage15) null);
        this.appContext = null;
        this.factory = null;
    }

    public SessionFactoryProvider(Context context, HttpException.Factory factory) {
        super((ProtoMessage15) null);
        // The application context is kept so that an Activity passed in is not retained.
        this.appContext = context.getApplicationContext();
        this.factory = factory;
    }

    @Override
    public final DataSource2 create() {
        // Every create() call wraps a new source from the factory.
        DataSource2 source = this.factory.create();
        Context appCtx = this.appContext;
        return new ContextDataSource(appCtx, source);
    }
}
