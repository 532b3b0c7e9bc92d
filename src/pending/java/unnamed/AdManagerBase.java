package unnamed;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * A stand-in for the ad SDK's internals: the ad manager interface an ad view answers (its calls
 * under the SDK's short names, as NullAdView, the placeholder an ad loader falls back to, answers
 * them). Only the shape stands here; no ad is ever really loaded.
 */
public abstract class AdManagerBase {
    public abstract AdEventListener C1();
    public abstract AdPlaybackState E1();
    public abstract void F();
    public abstract ResponseInfo F1();
    public abstract IObjectWrapper G1();
    public abstract VideoControlService H1();
    public abstract void H3(IntParcelable intParcelable);
    public abstract void J();
    public abstract void L0(ServiceRequest serviceRequest, ResponseCallback responseCallback);
    public abstract void M();
    public abstract void N0(CallbackHandle callbackHandle);
    public abstract String N1();
    public abstract void O2(PlaybackService obj);
    public abstract boolean O4();
    public abstract boolean P();
    public abstract String P1();
    public abstract boolean Q();
    public abstract void R();
    public abstract void S();
    public abstract void W0();
    public abstract AdRequestConfig a();
    public abstract Bundle b();
    public abstract void c3(CorrelationIdProviderProxy correlationIdProviderProxy);
    public abstract void d1(AdEventListener adEventListener);
    public abstract void d4(boolean flag);
    public abstract String f();
    public abstract void f1(EventHook eventHook);
    public abstract void g();
    public abstract void g5(boolean flag);
    public abstract void k4(PlaybackControl control);
    public abstract void m();
    public abstract void m0(RemoteCallback2 remoteCallback2);
    public abstract void p1(AdPlaybackState adPlaybackState);
    public abstract void p3(IObjectWrapper callback32);
    public abstract void r();
    public abstract void t3(Registry registry);
    public abstract boolean u1(ServiceRequest serviceRequest);
    public abstract void u3(AdRequestConfig adRequestConfig);
    public abstract void v();
    public abstract void x();
    public abstract void x1(RemoteCallback remoteCallback);
}
