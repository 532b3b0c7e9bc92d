/*
 * A pending call on a session that, when run, dispatches its adapter to the session's client with
 * the arguments 0, -1L, -1 and null.
 */
package unnamed;

public final class ReadTaskRunner extends PendingCall {
	public final Session session;

	public ReadTaskRunner(Session session) {
		super(session, false);
		this.session = session;
	}

	@Override
	public final void doWork() throws UnsupportedStateException {
		this.session.client.dispatch(getAdapter(), 0, -1L, -1, null);
	}
}
