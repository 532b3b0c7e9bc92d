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
	}

	@Override
	public final Object invoke() {
		Integer position = this.position;
		ShowDescriptionView view = this.view;
		if (!view.startPreview(source, state, tracker, position)) {
			view.resetPreview();
		}

		return UnitObject.instance;
	}

}
