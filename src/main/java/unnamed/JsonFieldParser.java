/*
 * Handles one field of a JSON object for LocalizedParser. invoke() receives the field name and,
 * with the shared JsonReader positioned at that field's value, stores the value into the holder
 * for name, icon or type, or into the flag for adult. Results are delivered only through these
 * holders, and the return is always UnitObject.INSTANCE.
 */
package unnamed;

import android.util.JsonReader;

public final class JsonFieldParser implements ValueAction {
	public final LocalizedParser parser;
	public final JsonReader reader;
	public final Holder nameField;
	public final Holder iconField;
	public final Holder typeField;
	public final FlagHolder adultField;

	public JsonFieldParser(LocalizedParser parser, JsonReader jsonReader, Holder name, Holder icon, Holder type, FlagHolder adultMode, String nameTag) {
		this.parser = parser;
		this.reader = jsonReader;
		this.nameField = name;
		this.iconField = icon;
		this.typeField = type;
		this.adultField = adultMode;
	}

	@Override
	public final Object invoke(Object value) {
		try {
			String name = (String) value;
			// When this lookup gives null, the method returns at once and reads nothing from the
			// reader.
			String lower = LocalizedParser.resolveLocalized(name, reader);
			if (lower != null) {
				// Each hash label is followed by an equals check on its literal, so another name
				// with the same hash falls to skipValue like an unknown field.
				switch (lower.hashCode()) {
					case 3226745:
						if (lower.equals("icon")) {
							SynchronizedLazyImpl truthy = JsonUtils.TRUTHY_VALUES;
							// String fields are read with the parser's localeSet, and a repeated
							// field overwrites the earlier value.
							iconField.value = JsonUtils.readStringValue(reader, lower, parser.localeSet);
							break;
						}
						reader.skipValue();
						SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
						break;
					case 3373707:
						if (lower.equals("name")) {
							SynchronizedLazyImpl truthy2 = JsonUtils.TRUTHY_VALUES;
							nameField.value = JsonUtils.readStringValue(reader, lower, parser.localeSet);
							break;
						}
						reader.skipValue();
						SynchronizedLazyImpl mainHandler2 = TaskUtils.mainHandler;
						break;
					case 3575610:
						if (lower.equals("type")) {
							SynchronizedLazyImpl truthy4 = JsonUtils.TRUTHY_VALUES;
							typeField.value = JsonUtils.readStringValue(reader, lower, parser.localeSet);
							break;
						}
						reader.skipValue();
						SynchronizedLazyImpl mainHandler3 = TaskUtils.mainHandler;
						break;
					case 92676538:
						if (lower.equals("adult")) {
							SynchronizedLazyImpl truthy6 = JsonUtils.TRUTHY_VALUES;
							// adult is read as a boolean into the flag holder.
							adultField.value = JsonUtils.readBoolean(reader);
							break;
						} else {
							reader.skipValue();
							SynchronizedLazyImpl mainHandler4 = TaskUtils.mainHandler;
							break;
						}
					default:
						// Unknown fields are skipped, so the reader stays aligned on the next
						// name.
						reader.skipValue();
						SynchronizedLazyImpl mainHandler5 = TaskUtils.mainHandler;
						break;
				}
			} else {
				return UnitObject.INSTANCE;
			}
			return UnitObject.INSTANCE;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions from the reader unchanged.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site, so the unchecked cast lets a checked
		// Throwable pass without a throws clause.
		throw (T) thrown;
	}
}
