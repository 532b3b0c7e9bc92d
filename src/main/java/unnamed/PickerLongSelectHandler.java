package unnamed;

/**
 * The channel picker's long-select handler (ChannelPresenter's onLongSelect): the category,
 * channel and programme row go to the picker's onLongSelect, when it has one; a picker without one
 * picks the channel (its select handler, ClickCallback). kind is the caller's tag.
 */
public final class PickerLongSelectHandler implements TripleHandler<Category, Channel, ListItem, UnitObject> {
    public final int kind;
    public final ChannelPickerDialog picker;

    public PickerLongSelectHandler(int kind, ChannelPickerDialog picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final UnitObject invoke(Category category, Channel channel, ListItem item) {
        TripleHandler<Category, Channel, ListItem, UnitObject> handler = picker.onLongSelect;
        if (handler != null) {
            handler.invoke(category, channel, item);
        } else {
            // No programme handler: the programme picks its channel, as ChannelPresenter.select does
            new ClickCallback(this.kind, picker).invoke(category != null ? category : channel.category, channel);
        }
        return UnitObject.instance;
    }
}
