package unnamed;

/** The holder of one row's views that a CancelableDialog binds an item into (bindItem). */
public class BindingHolder {
}
