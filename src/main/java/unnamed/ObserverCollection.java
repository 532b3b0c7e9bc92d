/*
 * Passes each ResponseInfoParcel to notifyListeners, wrapped as a DispatchEvent of kind 4.
 */
package unnamed;

import java.util.Set;

public final class ObserverCollection extends ListenerDispatcher implements EventDispatcher
{
    @Override
    public void dispatch(ResponseInfoParcel responseInfoParcel)
    {
        notifyListeners(new DispatchEvent(4, responseInfoParcel));
    }

    public ObserverCollection(Set set)
    {
        super(set);
    }
}
