/*
 * Task with two modes, set by the constructor used. The first constructor makes a preview request:
 * invoke asks the view to start a preview and resets the preview when that fails. The second makes
 * a scheduled update that fills the description for one item, and only if no newer update has
 * superseded it.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ShowDescriptionTask implements Action {
	public final ShowDescriptionView view;
	public final Channel source;
	public final ProgramEntry state;
	public final ListItem tracker;
	public final int position;

	public ShowDescriptionTask(ShowDescriptionView view, Channel source, ProgramEntry state, ListItem tracker, int position) {
		this.view = view;
		this.source = source;
		this.state = state;
		this.tracker = tracker;
		this.position = position;
		// These fields are unused in preview mode and get neutral values.
		this.updateId = -1;
		this.item = null;
		this.requestNumber = -1;
		this.scheduled = false;
	}

	/**
	 * The update ShowDescriptionView.scheduleUpdate posts 50 ms later: it fills the view for the
	 * item it was handed, unless a newer update was scheduled meanwhile (updateCounter moved on).
	 */
	public final int updateId;
	public final Object item;
	public final int requestNumber;
	/** Made by scheduleUpdate (the second constructor). */
	public final boolean scheduled;
	/**
	 * unchanged and sameRequest together decide the last flag passed to bindDescription.
	 */
	public boolean unchanged;
	public boolean sameRequest;
	public boolean newUpdate;
	public DescriptionListener listener;

	public ShowDescriptionTask(int updateId, ShowDescriptionView view, boolean unchanged, Object item, boolean sameRequest,
			boolean newUpdate, DescriptionListener listener, int requestNumber) {
		this.view = view;
		this.source = null;
		this.state = null;
		this.tracker = null;
		this.position = -1;
		this.updateId = updateId;
		this.item = item;
		this.requestNumber = requestNumber;
		this.unchanged = unchanged;
		this.sameRequest = sameRequest;
		this.newUpdate = newUpdate;
		this.listener = listener;
		this.scheduled = true;
	}

	/** Fills the view from a channel (its programme now), a VOD item, a list item or a guide entry. */
	private void bind() {
		ShowDescriptionView view = this.view;
		// A stale update does nothing: the view's counter moved on after this task was made.
		if (view.updateCounter.get() != this.updateId) {
			return;
		}
		Object item = this.item;
		Channel channel = null;
		VodItem vodItem = null;
		ListItem record = null;
		ProgramEntry show = null;
		String title = null;
		// The title comes from the channel's display name, the VOD item's info title, or the
		// item's toString. List items and guide entries supply no title of their own.
		if (item instanceof Channel) {
			channel = (Channel) item;
			show = channel.currentProgram;
			title = channel.displayName();
		} else if (item instanceof VodItem) {
			vodItem = (VodItem) item;
			show = vodItem.info;
			title = show != null ? show.title : null;
		} else if (item instanceof ListItem) {
			record = (ListItem) item;
			show = record.program;
		} else if (item instanceof ProgramEntry) {
			show = (ProgramEntry) item;
		} else if (item != null) {
			title = item.toString();
		}
		String description = show != null && show.summary != null ? show.summary : "";
		// A weak reference keeps the item reachable for the view without keeping it alive.
		view.lastContextRef = new java.lang.ref.WeakReference<>(item);
		view.lastRequestId = this.requestNumber;
		// All views are hidden before binding, so parts left over from the previous item are not
		// shown.
		view.hideAllViews();
		ShowDescriptionView.bindDescription(view, title, show, record, java.util.Collections.emptyList(),
				java.util.Collections.emptyList(), channel, vodItem, description, this.requestNumber, this.unchanged && this.sameRequest);
	}

	@Override
	public final Object invoke() {
		if (this.scheduled) {
			bind();
			return UnitObject.instance;
		}
		// The position is boxed into an Integer before it is passed to startPreview.
		Integer position = this.position;
		ShowDescriptionView view = this.view;
		if (!view.startPreview(source, state, tracker, position)) {
			view.resetPreview();
		}

		return UnitObject.instance;
	}

}
