package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface RemoteAdApi extends IInterface {
    String getAdvertiser() throws RemoteException;

    float getAspectRatio() throws RemoteException;

    String getBody() throws RemoteException;

    String getCallToAction() throws RemoteException;

    Callback32 getCallToActionView() throws RemoteException;

    float getCurrentTime() throws RemoteException;

    String getDescription() throws RemoteException;

    float getDuration() throws RemoteException;

    Bundle getExtras() throws RemoteException;

    String getHeadline() throws RemoteException;

    List getImages() throws RemoteException;

    ImageContent getMediaView() throws RemoteException;

    Callback32 getMediaViewAction() throws RemoteException;

    MediaContent getMediator() throws RemoteException;

    VideoControlService getMuteThisAdReason() throws RemoteException;

    double getPrice() throws RemoteException;

    Callback32 getPresenterView() throws RemoteException;

    String getTitle() throws RemoteException;

    void handleClick(Callback32 view) throws RemoteException;

    boolean hasVideoContent() throws RemoteException;

    boolean isMuted() throws RemoteException;

    void recordImpression() throws RemoteException;

    void updateClickHandling(Callback32 view, Callback32 clickableViews, Callback32 nonClickableViews) throws RemoteException;

    void updateMuteThisAdReason(Callback32 view) throws RemoteException;
}
