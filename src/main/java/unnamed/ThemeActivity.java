package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.ui.views.MaxHeightScrollView;

/**
 * The provider editor that EditProviderActivity shows: it adds a provider from the template named
 * in its arguments (prov_tpl) or edits the saved one whose id they give (prov_id). The address,
 * login, password and extra fields are held in keyMap, the template's own parameters in
 * paramValues; the save button (ClickHandler2 kind 2) builds the entry and hands it to a
 * PlaylistHolder, which loads it.
 */
public final class ThemeActivity extends BaseFragment {
    /** The fields of a provider that the editor holds. */
    public enum Key { ADDRESS, LOGIN, PASSWORD, EXTRA, PRIMARY, SECONDARY, EXCLUDED }

    /** A template the user can switch to: its type name and its configuration. */
    public static final class Theme {
        public final String name;
        public final ProviderConfig config;

        public Theme(ProviderConfig config) {
            this.name = config.displayName;
            this.config = config;
        }
    }

    /** One field row: its key and the text box that shows it. */
    public static final class Entry {
        public final Key key;
        public final EditText field;

        public Entry(Key key, EditText field) {
            this.key = key;
            this.field = field;
        }
    }

    /** A value chosen for one of the template's parameters, handed back to the editor. */
    public static final class Callback {
        public final ParameterSpec spec;
        public final String value;

        public Callback(ParameterSpec spec, String value) {
            this.spec = spec;
            this.value = value;
        }
    }

    public final HashMap<Key, String> keyMap = new HashMap<>();
    public final HashMap<ParameterSpec, String> paramValues = new HashMap<>();
    public final ArrayList<Entry> entries = new ArrayList<>();
    public final HashMap<ParameterSpec, EditText> paramFields = new HashMap<>();
    public List<Theme> themes = new ArrayList<>();
    public ProviderConfig providerConfig;
    public String providerId;
    /** The chosen stream type, an index into the template's stream types. */
    public int index;
    public boolean showAll;
    public Boolean expandedFlag;
    public View contentView;
    public View headerView;
    public MaxHeightScrollView scrollView;
    public TextView titleView;
    public LinearLayout container;
    public LinearLayout optionsRow;
    public LinearLayout buttonRow;
    public Button primaryButton;
    public Button secondaryButton;
    public Button tertiaryButton;

    @Override
    public String getScreenName() {
        return "edit_provider";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        String template = args != null ? args.getString(ArgKeys.decode(1)) : null;
        providerId = args != null ? args.getString(ProviderArgKeys.decode(3)) : null;
        ProviderRegistry.ProviderEntry entry = currentEntry();
        providerConfig = ProviderRegistry.lookupType(entry != null ? entry.type : template);
        for (ProviderConfig config : ProviderConfig.catalog.getProviders().values()) {
            if (!config.internal) {
                themes.add(new Theme(config));
            }
        }
        if (entry == null || providerConfig == null) {
            return;
        }
        keyMap.put(Key.ADDRESS, entry.url);
        keyMap.put(Key.LOGIN, entry.login);
        keyMap.put(Key.PASSWORD, entry.pass);
        keyMap.put(Key.EXTRA, entry.token);
        for (ParameterSpec spec : parameters()) {
            paramValues.put(spec, entry.attributes.get(spec.name));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        contentView = card;
        headerView = root;
        titleView = new TextView(context);
        card.addView(titleView);
        scrollView = new MaxHeightScrollView(context);
        LinearLayout body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        optionsRow = new LinearLayout(context);
        optionsRow.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView strip = new HorizontalScrollView(context);
        strip.addView(container);
        body.addView(strip);
        body.addView(optionsRow);
        scrollView.addView(body);
        card.addView(scrollView);
        buttonRow = new LinearLayout(context);
        primaryButton = addButton(context, getString(android.R.string.ok), new ClickHandler2(2, this));
        secondaryButton = addButton(context, getString(android.R.string.cancel), v -> requireActivity().finish());
        tertiaryButton = addButton(context, getString(R.string.prov_btn_help), new ActionClickListener2(1, this));
        card.addView(buttonRow);
        root.addView(card, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        root.addOnLayoutChangeListener(new LayoutChangeListener6(this, 1));
        render(null);
        rebuild();
        return root;
    }

    private Button addButton(android.content.Context context, String label, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(label);
        button.setOnClickListener(listener);
        buttonRow.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /** The saved provider that is being edited, or null while a new one is added. */
    public ProviderRegistry.ProviderEntry currentEntry() {
        Integer id = providerId == null ? null : NumberParser.parseIntOrNull(10, providerId);
        return id == null ? null : ProviderRegistry.findProvider(id, false);
    }

    public boolean isActive() {
        return isAttached() && contentView != null;
    }

    public Theme findTheme(String name) {
        for (Theme theme : themes) {
            if (Objects2.areEqual(theme.name, name)) {
                return theme;
            }
        }
        return null;
    }

    /**
     * Lists the templates in container while a new provider is added (a saved one keeps its type),
     * the current one marked; selected, if given, takes the focus.
     */
    public void render(Theme selected) {
        container.removeAllViews();
        if (currentEntry() != null) {
            return;
        }
        for (Theme theme : themes) {
            Button button = new Button(container.getContext());
            button.setText(theme.config.getLabel());
            button.setSelected(theme.config == providerConfig);
            button.setOnClickListener(v -> saveAndSwitch(theme));
            container.addView(button);
            if (theme == selected) {
                button.requestFocus();
            }
        }
    }

    /** Switches to another template, keeping what was typed (ThemeLoadTask), then lists the templates again. */
    private void saveAndSwitch(Theme theme) {
        saveFields();
        new ThemeLoadTask(this, theme.name, name -> {
            titleView.setText(providerConfig.getLabel());
            return UnitObject.instance;
        }, theme.name, new TaskDispatcher2(new FlagHolder(), 8, new DispatchTask2(this, 12, theme))).invoke();
    }

    /** Clears the fields, and the rows that show them, before a template switch puts back what it carries over. */
    public void resetOverrides() {
        keyMap.clear();
        paramValues.clear();
        entries.clear();
        paramFields.clear();
        index = 0;
    }

    /** Builds the field rows for the current template: the key fields, then its parameters (all of them with showAll). */
    public void rebuild() {
        saveFields();
        entries.clear();
        paramFields.clear();
        optionsRow.removeAllViews();
        titleView.setText(providerConfig == null ? "" : providerConfig.getLabel());
        if (providerConfig == null) {
            return;
        }
        addField(Key.ADDRESS, R.string.provider_field_url, InputType.TYPE_TEXT_VARIATION_URI);
        addField(Key.LOGIN, R.string.provider_field_login, InputType.TYPE_CLASS_TEXT);
        addField(Key.PASSWORD, R.string.password, InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (showAll || !StringUtils.isBlank(keyMap.get(Key.EXTRA))) {
            addField(Key.EXTRA, R.string.provider_field_extra, InputType.TYPE_CLASS_TEXT);
        }
        String[] labels = providerConfig.optionalPermissions;
        if ((providerConfig.capabilities & 8) == 8 && labels.length != 0) {
            addChoice(null, labels[Math.min(Math.max(index, 0), labels.length - 1)], labels, null);
        }
        for (ParameterSpec spec : parameters()) {
            String value = paramValues.get(spec);
            if (!showAll && StringUtils.isBlank(value)) {
                continue;
            }
            if (spec.kind == ParameterKind.Input) {
                EditText field = new EditText(optionsRow.getContext());
                field.setHint(spec.valueProvider.invoke());
                field.setText(value);
                field.setTag(spec.name);
                optionsRow.addView(field);
                paramFields.put(spec, field);
            } else {
                Map<String, String> options = spec.attributes.invoke();
                String[] keys = options.keySet().toArray(new String[0]);
                String label = options.get(value);
                addChoice(spec, spec.valueProvider.invoke() + ": " + (label == null ? "" : label),
                        options.values().toArray(new String[0]), keys);
            }
        }
        Button more = new Button(optionsRow.getContext());
        more.setText(R.string.prov_show_all);
        more.setSelected(showAll);
        more.setOnClickListener(v -> new SwitchTask3(14, this).invoke());
        optionsRow.addView(more);
    }

    private void addField(Key key, int hint, int inputType) {
        EditText field = new EditText(optionsRow.getContext());
        field.setHint(hint);
        field.setInputType(inputType == InputType.TYPE_CLASS_TEXT ? inputType : InputType.TYPE_CLASS_TEXT | inputType);
        field.setText(keyMap.get(key));
        field.setTag(key.name());
        optionsRow.addView(field);
        entries.add(new Entry(key, field));
    }

    /** A button that offers the given labels; spec null stands for the stream type. */
    private void addChoice(ParameterSpec spec, String text, String[] labels, String[] values) {
        Button button = new Button(optionsRow.getContext());
        button.setText(text);
        button.setTag(spec == null ? "" : spec.name);
        button.setOnClickListener(v -> new AlertDialog.Builder(v.getContext()).setItems(labels, (dialog, which) -> {
            if (spec == null) {
                saveFields();
                index = which;
                rebuild();
            } else {
                v.post(new DispatchRunnable7(this, 3, new Callback(spec, values[which])));
            }
        }).show());
        optionsRow.addView(button);
    }

    /** The template's own parameters. */
    public List<ParameterSpec> parameters() {
        return providerConfig.channelsLoader.invoke();
    }

    /** Keeps the text of the key fields in keyMap and that of the typed parameters in paramValues. */
    public void saveFields() {
        for (Entry entry : entries) {
            keyMap.put(entry.key, entry.field.getText().toString());
        }
        for (Map.Entry<ParameterSpec, EditText> field : paramFields.entrySet()) {
            paramValues.put(field.getKey(), field.getValue().getText().toString());
        }
    }

    /** Takes a chosen parameter value, rebuilds the rows and gives the focus back to its row. */
    public void applyStringValue(Callback callback) {
        paramValues.put(callback.spec, callback.value);
        rebuild();
        new SwitchAction(this, 10, callback.spec).invoke();
    }

    /**
     * The first key field, from the given one on (all of them when null), that the save needs
     * and that is blank; null when there is none.
     */
    public Entry findExisting(Key from) {
        saveFields();
        for (Entry entry : entries) {
            if ((from == null || entry.key.ordinal() >= from.ordinal()) && entry.key == Key.ADDRESS
                    && StringUtils.isBlank(keyMap.get(entry.key))) {
                return entry;
            }
        }
        return null;
    }

    /** Points the user at a field that needs a value. */
    public void applyEntry(Entry entry) {
        entry.field.setError(entry.field.getHint());
        entry.field.requestFocus();
    }
}
