package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public final class NativeCustomTemplateAdImpl extends au6 {

    public a08 templateListener;
    public final Context context;
    public r08 clickHandler;
    public final f08 owner;

    public NativeCustomTemplateAdImpl(Context context, f08 owner, r08 clickHandler, a08 templateAd) {
        // Binder interface descriptor this stub answers to.
        super("com.google.android.gms.ads.internal.formats.client.INativeCustomTemplateAd");
        this.context = context;
        this.owner = owner;
        this.clickHandler = clickHandler;
        this.templateListener = templateAd;
    }

    @Override
    public final v82 D1() {
        return new i63<>(context);
    }

    @Override
    public final String C1() {
        return owner.a();
    }

    @Override
    public final boolean D(v82 iObjectWrapper) {
        // Returns false unless the unwrapped object is a ViewGroup and the click handler accepts
        // it. Only then is fk1 posted to the owner.
        final Object view = i63.V0(iObjectWrapper);
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        final r08 handler = clickHandler;
        if (handler == null || !handler.c((ViewGroup) view, true)) {
            return false;
        }
        owner.m().m0(new fk1(this));
        return true;
    }
}
