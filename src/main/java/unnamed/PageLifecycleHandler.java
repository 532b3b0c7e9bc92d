/*
 * Reacts only in onEvent, where it reads the owner's pending state; the three Context callbacks do
 * nothing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public final class PageLifecycleHandler implements Listener4, ContextCallbacks
{
    public final ClockSource owner;

    public PageLifecycleHandler(ClockSource owner)
    {
        this.owner = owner;
    }

    @Override
    public void onReady(Context context)
    {
    }

    @Override
    public void onEvent()
    {
        final PendingState pending = owner.pending;
        // Nothing happens unless pending state exists and is ready; its items list is then
        // collected only when non-empty.
        if (pending == null || !pending.ready) return;
        final ArrayList itemLists = new ArrayList<>();
        if (!pending.items.isEmpty()) itemLists.add(pending.items);
    }

    @Override
    public void onShutdown(Context context)
    {
    }

    @Override
    public void onAttach(Context context)
    {
    }
}
