/*
 * A Runnable that, when run, takes the player session from its owner dispatcher's binding and
 * creates an event for the session queue's current entry. It then dispatches that event with 1023
 * and a ResourceUtils object holding the stored size and time.
 */
package unnamed;

public final class TimedPostTask
        implements Runnable
{
    public TimedPostTask(int size, long time, Dispatcher d)
    {
        this.owner = d;
        this.size = size;
        this.time = time;
    }


    @Override
    public final void run()
    {
        PlayerControls2.Binding b = this.owner.binding;

        PlayerEvents pe = b.controls.session;
        PlaybackListener.ResendTask rt = pe.createEvent(pe.queue.current);

        pe.dispatch(rt, 1023, new ResourceUtils(this.size, this.time, rt));
    }

    public final Dispatcher owner;
    public final int size;
    public final long time;
}
