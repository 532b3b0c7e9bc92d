/*
 * Holds one session's channel-loading state: the current SearchIndex, which maps lowercased names
 * and EPG ids to channels, indexes per key, caches, counters, and a start time taken on the same
 * shifted clock as TaskUtils. Apart from the SparseArray and the replaceable index field, the
 * collections are concurrent or synchronized types. isExcluded checks a provider id against a
 * comma-separated preference.
 */
package unnamed;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class SessionState
{
	public final Long savedId;

	/**
	 * Lookup tables over one channel list: byName maps each lowercased name key to every channel
	 * that has it, and byCategory maps EPG ids to their channels.
	 */
	public static final class SearchIndex
	{
		public final List<Channel> items;

		public final HashMap<String, List<Channel>> byName;
		public final HashMap<String, List<Channel>> byCategory;

		public SearchIndex(List<Channel> list, boolean includeEpg)
		{
			this.items = list;

			// byName is sized to the list up front, since each channel adds at least its tag key.
			int capacity = list.size();

			HashMap<String, List<Channel>> byName = new HashMap<>(capacity);
			HashMap<String, List<Channel>> byCategory = new HashMap<>();

			boolean caseSensitive = BuildFlags.isEpgEnabled;
			String key;

			// A channel can land under up to three name keys; if two of them are equal after
			// lowercasing, it is added twice to the same list.
			for (Channel channel : list)
			{
				// The tag is read with no null check, so every channel needs one; the custom name
				// and cached value may be null and are then skipped.
				key = channel.tag;
				if (key.length() != 0)
				{
					key = key.toLowerCase(Locale.ROOT);
				}

				List<Channel> channels = byName.get(key);
				if (channels == null)
				{
					channels = new ArrayList<>();
					byName.put(key, channels);
				}

				channels.add(channel);

				key = channel.customName;
				if (key != null)
				{
					if (key.length() != 0)
					{
						key = key.toLowerCase(Locale.ROOT);
					}

					List<Channel> channels2 = byName.get(key);
					if (channels2 == null)
					{
						channels2 = new ArrayList<>();
						byName.put(key, channels2);
					}

					channels2.add(channel);
				}

				key = (String) channel.getCachedInfo().values.get("");
				if (key != null)
				{
					if (key.length() != 0)
					{
						key = key.toLowerCase(Locale.ROOT);
					}

					List<Channel> channels3 = byName.get(key);
					if (channels3 == null)
					{
						channels3 = new ArrayList<>();
						byName.put(key, channels3);
					}

					channels3.add(channel);
				}

				// EPG ids are indexed only when asked for, and stay as written when the build flag
				// is set.
				if (includeEpg)
				{
					key = channel.epgId;
					if (key != null)
					{
						if (!caseSensitive)
						{
							if (key.length() != 0)
							{
								key = key.toLowerCase(Locale.ROOT);
							}
						}

						List<Channel> channels4 = byCategory.get(key);
						if (channels4 == null)
						{
							channels4 = new ArrayList<>();
							byCategory.put(key, channels4);
						}

						channels4.add(channel);
					}
				}
			}

			this.byName = byName;
			this.byCategory = byCategory;
		}
	}

	public final LoadState stats;
	public final GuideStatus status = new GuideStatus();

	public final boolean enabled;

	public final SparseArray<SearchIndex> indexByKey;
	public SearchIndex index;
	public final CopyOnWriteArrayList<ArchiveTriple<Channel, String, String>> listeners;
	public final AtomicInteger counter;
	public final Map<StreamInfo, LoadItem> cache;
	public final ConcurrentHashMap.KeySetView keys;
	public final ThreadSafeCache<String, String> refreshInProgress;
	public final LogoStore logos = new LogoStore();
	public final ConcurrentSkipListSet<String> sortedKeys;
	public final long startTime;
	public final AtomicInteger retryCount;

	public SessionState(boolean b)
	{
		enabled = b;
		SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
		// Start time uses the same retryDelay shift as the freshness tests in ContentHelper.
		startTime = System.currentTimeMillis() + TaskUtils.retryDelay;
		retryCount = new AtomicInteger(10);
		int j = (int) (long) Prefs.SAVED_ID_DAYS.get(true);
		// A stored -1 means no value; any other day count goes through daysToMillis.
		savedId = j == -1 ? null : AppUtils.daysToMillis(j);
		indexByKey = new SparseArray<>();
		index = new SearchIndex(EmptyList.INSTANCE, false);
		listeners = new CopyOnWriteArrayList<>();
		counter = new AtomicInteger();
		stats = new LoadState();

		// An identity map compares StreamInfo keys by reference, so getEntry finds only the exact
		// object that was stored; the wrapper makes every call synchronized.
		cache = Collections.synchronizedMap(new IdentityHashMap<>());
		keys = ConcurrentHashMap.newKeySet();
		refreshInProgress = new ThreadSafeCache<>(2);
		sortedKeys = new ConcurrentSkipListSet<>();
	}

	public final LoadItem getEntry(StreamInfo streamInfo)
	{
		return cache.get(streamInfo);
	}

	/**
	 * The trimmed preference "139" is split on commas and matched against the id as text: "5,12"
	 * excludes id 12. A blank value excludes none, and spaces after commas are kept, so "5, 12"
	 * does not match 12.
	 */
	public static boolean isExcluded(ProviderRegistry.ProviderEntry entry)
	{
		Analytics.instance.getClass();
		Analytics.settings.getClass();
		String preferenceValue = SettingsApplier.getPreferenceValue("139");
		String value = AppUtils.trimToNull(preferenceValue);

		List<String> excludedIds = value != null ? kotlin.text.StringsKt.split(value, new char[] {','}, false, 0) : EmptyList.INSTANCE;
		return excludedIds.contains(String.valueOf(entry.id));
	}
}
