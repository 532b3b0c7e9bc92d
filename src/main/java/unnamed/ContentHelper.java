/*
 * Helpers built on the cached profile in LogHub.current and on the provider registry. refreshCache
 * and parseCountryCode read one value each from a profile's extras, but only while the profile is
 * fresh by the same timestamp test, which works in seconds against the current time shifted by
 * TaskUtils.retryDelay. generateId derives a provider name from a number, a separator and a host,
 * and adds a random suffix when another provider already has that name.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ContentHelper
{
	public static void refreshCache(boolean force, DispatchTask4 provider)
	{
		String str = null;
		CachedProfile entry = null;

		CachedProfile cached = LogHub.current.get();

		if (cached != null)
		{
			SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
			long time = cached.timestamp;
			// The timestamp is in seconds, so it is scaled by 1000 before daysToMillis(3) is
			// added; a profile whose sum falls behind the shifted clock is ignored as if none were
			// cached.
			if (time * 1000 + AppUtils.daysToMillis(3) >= System.currentTimeMillis() + TaskUtils.retryDelay)
			{
				entry = cached;
			}
		}

		if (entry != null)
		{
			Map<String, String> map = entry.extras;
			if (map != null)
			{
				// Only a fresh profile with extras can supply this value; in every other case str
				// stays null.
				str = map.get(StringDecryptor10.decode(4));
			}
		}

		if (str != null)
		{
			CopyOnWriteArrayList<LifecycleDispatcher.LifecycleListener> set = LifecycleDispatcher.listeners;
			// A found value goes to the lifecycle listeners at once, before any refresh is
			// scheduled.
			LifecycleDispatcher.notifyEvent(new ProfileUpdate(str, entry));
		}

		// A refresh runs when nothing was found, or every time if force is set; the task gets the
		// entry and value, either of which may be null.
		if (str == null || force)
		{
			SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
			TaskUtils.schedule2(new RefreshTask(3, entry, provider, str));
		}
	}

	public static String generateId(ProviderRegistry.ProviderEntry entry, String str, String str2, int i)
	{
		ProviderConfig defaultConfig = null;
		String p;

		// Bits of i drop inputs: 2 drops str, 4 drops str2, 8 skips reading a number from the
		// name; with i = 0 all three are used.
		if ((i & 2) != 0)
		{
			p = null;
		}
		else
		{
			p = str;
		}

		String p2;

		if ((i & 4) != 0)
		{
			p2 = null;
		}
		else
		{
			p2 = str2;
		}

		boolean maxNumber;

		if ((i & 8) != 0)
		{
			maxNumber = false;
		}
		else
		{
			maxNumber = true;
		}

		String host;

		Integer intOrDefault;

		// The number is the text before the first space, or the whole name if it has none, and
		// must be all digits: "12 News" gives 12, "News 12" gives none.
		if (maxNumber)
		{
			String name = entry.name;
			String number = kotlin.text.StringsKt.substringBefore(name, ' ', name);

			if (kotlin.text.StringsKt.isBlank(number) || !TextUtils.isDigitsOnly(number))
			{
				number = null;
			}

			if (number != null)
			{
				Number parsed = NumberParser.parseIntOrNull(10, number);
				if (parsed != null)
				{
					intOrDefault = parsed.intValue();
				}
				else
				{
					intOrDefault = null;
				}
			}
			else
			{
				intOrDefault = null;
			}
		}
		else
		{
			intOrDefault = null;
		}

		ProviderRegistry registry = ProviderRegistry.instance;
		List<ProviderRegistry.ProviderEntry> allProviders = ProviderRegistry.allProviders;

		// Without a number, the next one is chosen: the start is the count of the other providers,
		// raised to the leading number of any other provider's name. Example: three providers
		// including entry, one named "7 Sports": max(2, 7) = 7, so the result is 8.
		if (intOrDefault == null)
		{
			int highest;
			if (allProviders.contains(entry))
			{
				highest = allProviders.size() - 1;
			}
			else
			{
				highest = allProviders.size();
			}

			ArrayList<ProviderRegistry.ProviderEntry> list = new ArrayList<>();
			for (ProviderRegistry.ProviderEntry element : allProviders)
			{
				if (!Objects2.areEqual(element, entry))
				{
					list.add(element);
				}
			}

			for (ProviderRegistry.ProviderEntry next : list)
			{
				String name = next.name;
				int firstDigit = -1;
				for (int i2 = 0; i2 < name.length(); i2++)
				{
					if (Character.isDigit(name.charAt(i2)))
					{
						firstDigit = i2;
						break;
					}
				}

				// only names starting with a number raise the highest one
				if (firstDigit == 0)
				{
					String digits = next.name;
					int length = digits.length();
					// Keeps the leading digit run, so "123abc" becomes "123".
					for (int i3 = 0; i3 < length; i3++)
					{
						if (!Character.isDigit(digits.charAt(i3)))
						{
							digits = digits.substring(0, i3);
							break;
						}
					}
					highest = Math.max(highest, AppUtils.parseIntOr(0, digits));
				}
			}

			intOrDefault = highest + 1;
		}

		// str2 wins as host; failing that, str is used as it is if shorter than 10 characters,
		// else it is replaced by the trimmed host that the try block yields, which stays null if
		// the block throws.
		if (p2 != null)
		{
			host = p2;
		}
		else
		{
			host = p;
			if (p != null && p.length() >= 10)
			{
				String trim = null;

				try
				{
					PatternHolder2 pattern = UrlBuilder.DOUBLE_SCHEME_PATTERN;
					String normalizeUrl = ((UrlBuilder.UrlFactory) null).normalizeUrl(p, false);
					trim = Uri.parse(normalizeUrl).getHost();
				}
				catch (Exception ignored)
				{
				}

				host = AppUtils.trimToNull(trim);
			}
		}

		// With no host from the inputs, the label of the entry's type info is used.
		if (host == null)
		{
			ProviderConfig config = entry.typeInfo;
			host = (config != null ? config : defaultConfig).getLabel();
		}

		String searchKey = intOrDefault + IdPartStrings.decode(3) + host;
		Iterable<ProviderRegistry.ProviderEntry> iterable = allProviders;
		boolean duplicate = false;
		// The isEmpty test skips the loop for empty collections; the entry itself never counts as
		// a duplicate.
		if (!(iterable instanceof Collection) || !((Collection<?>) iterable).isEmpty())
		{
			for (ProviderRegistry.ProviderEntry providerEntry : iterable)
			{
				if (!Objects2.areEqual(providerEntry, entry) && Objects2.areEqual(providerEntry.name, searchKey))
				{
					duplicate = true;
					break;
				}
			}
		}

		if (duplicate)
		{
			kotlin.random.Random.Default.getClass();
			// Kotlin's nextInt excludes the upper bound, so the suffix is 2 to 98 and is appended
			// straight after the host.
			int suffix = kotlin.random.Random.Default.nextInt(2, 99);
			return "" + searchKey + suffix;
		}

		return searchKey;
	}

	/**
	 * A null argument falls back to the fresh cached profile, with the same test as refreshCache,
	 * and gives null when no value is there. The text before the decoded delimiter is kept only if
	 * it is exactly two characters, lowercased with Locale.ROOT: "US" becomes "us", and "USA"
	 * gives null.
	 */
	public static String parseCountryCode(String str)
	{
		String p;
		if (str == null)
		{
			CachedProfile entry = LogHub.current.get();

			if (entry != null)
			{
				SynchronizedLazyImpl lazyValue2 = TaskUtils.mainHandler;
				long time = entry.timestamp;
				if (time * 1000 + AppUtils.daysToMillis(3) < System.currentTimeMillis() + TaskUtils.retryDelay)
				{
					entry = null;
				}
			}

			if (entry != null)
			{
				Map<String, String> share = entry.extras;
				if (share != null)
				{
					p = share.get(ExtraKeyStrings.decode(2));
				}
				else
				{
					p = null;
				}
			}
			else
			{
				p = null;
			}

			if (p == null)
			{
				return null;
			}
		}
		else
		{
			p = str;
		}

		String trim = kotlin.text.StringsKt.substringBefore(p, CodeDelimiterStrings.decode(2), p);
		if (trim.length() != 2)
		{
			trim = null;
		}

		if (trim != null)
		{
			trim = trim.toLowerCase(Locale.ROOT);
		}

		return trim;
	}
}
