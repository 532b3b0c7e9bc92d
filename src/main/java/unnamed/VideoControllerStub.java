/*
 * Binder transaction dispatcher for a video controller. Each code from 2 to 10 reads its arguments
 * from the request parcel and queries or updates the VideoControllerImpl and its AdVideoHolder. It
 * then writes an exception-free header followed by any result into the reply. Every case casts
 * this to VideoControllerImpl, so only that subclass can serve these calls. Float answers default
 * to 0 when no source is available, and any other code returns false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VideoControllerStub extends RemoteStub implements IStatsProvider {
    public VideoControllerStub(String str) {
        super(str);
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2) throws RemoteException {
        float f = 0.0f;
        switch (i) {
            case 2:
                VideoControllerImpl videoControllerImpl = (VideoControllerImpl) this;
                AdVideoHolder adVideoHolder = videoControllerImpl.holder;
                float storedRatio;
                synchronized (adVideoHolder) {
                    storedRatio = adVideoHolder.aspectRatio;
                }
                // The aspect ratio comes from the first available source: a nonzero ratio stored
                // on the holder, then the holder's video controller, then the native ad set by
                // code 3, then the holder's media content.
                if (storedRatio != 0.0f) {
                    synchronized (adVideoHolder) {
                        f = adVideoHolder.aspectRatio;
                    }
                } else if (adVideoHolder.getVideoController() != null) {
                    try {
                        f = adVideoHolder.getVideoController().getAspectRatio();
                    } catch (RemoteException e) {
                        AdsLogBase.error("Remote exception getting video controller aspect ratio.", e);
                    }
                } else {
                    NativeAdInterface nativeAdInterface2 = videoControllerImpl.nativeAd;
                    if (nativeAdInterface2 != null) {
                        f = VideoControllerImpl.aspectRatioOf(nativeAdInterface2);
                    } else {
                        MediaContent mediaContent = adVideoHolder.getMediaContent();
                        if (mediaContent != null) {
                            // A width or height of -1 yields 0, and a zero result falls back to
                            // the media content's own native ad. For example, 1920 by 1080 gives
                            // about 1.78.
                            if (mediaContent.getWidth() != -1 && mediaContent.getHeight() != -1) {
                                f = (float) mediaContent.getWidth() / mediaContent.getHeight();
                            } else {
                                f = 0.0f;
                            }
                            if (f == 0.0f) {
                                f = VideoControllerImpl.aspectRatioOf(mediaContent.getNativeAd());
                            }
                        }
                    }
                }
                // writeNoException must come before the payload, because the caller reads the
                // reply's exception header first.
                parcel2.writeNoException();
                parcel2.writeFloat(f);
                return true;
            case 3:
                // Stores the native ad read from the request and replaces any earlier one; code 2
                // falls back to it.
                NativeAdInterface readNativeAd = DispatchAdapter.readBinderInterface(parcel, parcel);
                ((VideoControllerImpl) this).nativeAd = readNativeAd;
                parcel2.writeNoException();
                return true;
            case 4:
                VideoControllerImpl videoControllerImpl3 = (VideoControllerImpl) this;
                NativeAdInterface currentNativeAd = videoControllerImpl3.currentNativeAd();
                parcel2.writeNoException();
                ParcelUtil.writeParcelable(parcel2, currentNativeAd);
                return true;
            case 5:
                VideoControllerImpl videoControllerImpl4 = (VideoControllerImpl) this;
                // Codes 5 and 6 ask only the holder's controller and return 0 when it is absent.
                if (videoControllerImpl4.holder.getVideoController() != null) {
                    f = videoControllerImpl4.holder.getVideoController().getAspectRatio();
                }
                parcel2.writeNoException();
                parcel2.writeFloat(f);
                return true;
            case 6:
                VideoControllerImpl videoControllerImpl5 = (VideoControllerImpl) this;
                if (videoControllerImpl5.holder.getVideoController() != null) {
                    f = videoControllerImpl5.holder.getVideoController().getVolume();
                }
                parcel2.writeNoException();
                parcel2.writeFloat(f);
                return true;
            case 7:
                VideoControlService videoController = ((VideoControllerImpl) this).holder.getVideoController();
                parcel2.writeNoException();
                ParcelUtil.writeParcelable(parcel2, videoController);
                return true;
            case 8:
                boolean z2 = ((VideoControllerImpl) this).holder.getVideoController() != null;
                parcel2.writeNoException();
                ClassLoader classLoader = ParcelUtil.classLoader;
                // Booleans travel as an int: 1 for present and 0 for absent.
                parcel2.writeInt(z2 ? 1 : 0);
                return true;
            case 9:
                IBinder readStrongBinder2 = parcel.readStrongBinder();
                BinderHandle listener;
                // A null binder clears the listener. A binder from this process is used through
                // its local interface, and a remote one is wrapped in a BinderHandle proxy for the
                // same descriptor.
                if (readStrongBinder2 == null) {
                    listener = null;
                } else {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener");
                    if (queryLocalInterface2 instanceof BinderHandle) {
                        listener = (BinderHandle) queryLocalInterface2;
                    } else {
                        listener = new BinderHandle(readStrongBinder2, "com.google.android.gms.ads.internal.formats.client.IOnMediaContentChangedListener", 1);
                    }
                }
                ParcelUtil.enforceNoDataAvail(parcel);
                VideoControllerImpl videoControllerImpl6 = (VideoControllerImpl) this;
                // The listener is installed only when the controller is a MediaContentHolder, and
                // it is set under that holder's lock. Otherwise the request is accepted and
                // ignored.
                if (videoControllerImpl6.holder.getVideoController() instanceof MediaContentHolder) {
                    MediaContentHolder mediaContentHolder = (MediaContentHolder) videoControllerImpl6.holder.getVideoController();
                    Object obj = mediaContentHolder.lock;
                    synchronized (obj) {
                        mediaContentHolder.mediaContentListener = listener;
                    }
                }
                parcel2.writeNoException();
                return true;
            case 10:
                AdVideoHolder adVideoHolder3 = ((VideoControllerImpl) this).holder;
                boolean z;
                // Reports whether the holder has a video object, read under the holder's lock.
                synchronized (adVideoHolder3) {
                    z = adVideoHolder3.videoObject != null;
                }
                parcel2.writeNoException();
                ClassLoader classLoader2 = ParcelUtil.classLoader;
                parcel2.writeInt(z ? 1 : 0);
                return true;
            default:
                return false;
        }
    }
}
