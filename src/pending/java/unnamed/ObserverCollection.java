package unnamed;

import java.util.Set;

public final class ObserverCollection extends ObserverSetBase implements ResponseObserver
{
    @Override
    public void dispatch(ResponseInfoParcel responseInfoParcel)
    {
        enqueue(new DispatchEvent(4, responseInfoParcel));
    }

    public ObserverCollection(Set set)
    {
        super(set);
    }
}
