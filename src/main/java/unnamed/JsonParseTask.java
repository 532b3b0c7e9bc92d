/*
 * Reads one JSON object from the shared reader into a ProgramEntry tagged with the channel key,
 * and appends it to the shared results list if it is valid and starts no later than maxTime.
 */
package unnamed;

import android.util.JsonReader;

import java.util.ArrayList;

public final class JsonParseTask implements Action
{
	public final Channel item;
	public final JsonReader reader;
	public final long maxTime;
	public final ArrayList results;

	public JsonParseTask(long maxTime, Channel item, JsonReader reader, ArrayList results)
	{
		this.item = item;
		this.reader = reader;
		this.maxTime = maxTime;
		this.results = results;
	}

	@Override
	public final Object invoke()
	{
		ProgramEntry entry = new ProgramEntry();
		entry.separator = item.channelKey;

		JsonReader reader = this.reader;
		JsonUtils.forEachField(reader, new TaskInvoker(entry, 3, reader));

		long l;

		// An entry needs an end above 0, a start before its end and a non-blank title; start 100
		// with end 100 is dropped.
		if ((l = entry.endTime) <= 0
		|| entry.startTime >= l
		|| kotlin.text.StringsKt.isBlank(entry.title))
		{
			entry = null;
		}

		if (entry != null)
		{
			// A maxTime of 0 or less turns the cap off; otherwise a start equal to maxTime still
			// passes.
			if (maxTime <= 0 || entry.startTime <= maxTime)
			{
				results.add(entry);
			}
		}

		return UnitObject.instance;
	}
}
