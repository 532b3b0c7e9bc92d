package unnamed;

/**
 * The channel picker's select handler (ChannelPresenter's onChannelSelected): the channel goes
 * to the picker's onSelect; a picker that closes on select is marked dismissed first, so its
 * close does not also run the cancel action (onDismiss). kind is the caller's tag.
 */
public final class ClickCallback implements KtFunction2<Category, Channel, UnitObject> {
    public final int kind;
    public final ChannelPickerDialog picker;

    public ClickCallback(int kind, ChannelPickerDialog picker) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final UnitObject invoke(Category category, Channel channel) {
        ChannelPickerDialog picker = this.picker;
        if (picker.closeOnSelect) {
            picker.dismissed = true;
        }
        if (picker.onSelect != null) {
            picker.onSelect.invoke(category, channel);
        }
        return UnitObject.instance;
    }
}
