/*
 * Binder interface for a remote native ad. Its getters return the ad's text, images, media, price,
 * timing and extras, and its other calls forward clicks, impressions and view or mute updates.
 * Every call may throw RemoteException.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteAdApi extends IInterface {
    String getAdvertiser() throws RemoteException;

    float getAspectRatio() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    IObjectWrapper getCallToActionView() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    String getDescription() throws RemoteException;

    float getDuration() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getHeadline() throws RemoteException;

    List getImages() throws RemoteException;

    ImageContent getMediaView() throws RemoteException;

    IObjectWrapper getMediaViewAction() throws RemoteException;

    MediaContent getMediator() throws RemoteException;

    VideoControlService getMuteThisAdReason() throws RemoteException;

    double getPrice() throws RemoteException;

    IObjectWrapper getPresenterView() throws RemoteException;

    String getTitle() throws RemoteException;

    /**
     * Views cross the binder wrapped in IObjectWrapper rather than as View objects.
     */
    void handleClick(IObjectWrapper view) throws RemoteException;

    boolean hasVideoContent() throws RemoteException;

    boolean isMuted() throws RemoteException;

    void recordImpression() throws RemoteException;

    /**
     * Takes three wrapped objects: the ad view, then the clickable views, then the non-clickable
     * views.
     */
    void updateClickHandling(IObjectWrapper view, IObjectWrapper clickableViews, IObjectWrapper nonClickableViews) throws RemoteException;

    void updateMuteThisAdReason(IObjectWrapper view) throws RemoteException;
}
