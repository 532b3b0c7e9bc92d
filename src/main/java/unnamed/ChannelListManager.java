/*
 * Keeps the in-memory channel catalogue: a ChannelIndex of categories and channels keyed by
 * lower-cased ids and names, which rebuild builds from a flat channel list and assigns as a new
 * object. Queries read the current index: getCategoryList assembles the category menu from virtual
 * entries, tag categories, source categories and folders, and queryChannels turns one category
 * into its filtered, optionally sorted and numbered channels. A list of recent channel keys
 * (categoryOrder) is kept in memory and persisted as preference "119". Per-channel and
 * per-category settings go through Analytics.channelRepository, and the visible-channel list is
 * cached behind a version counter. Static helpers take the manager explicitly and use mask bits to
 * fall back to default arguments.
 */
package unnamed;

import android.text.Html;

import kotlin.jvm.functions.Function1;

import android.content.Context;

import appnovatica.stbp.R;

import studio.daldefen.ottnavigator.AppGlobals;
import studio.daldefen.ottnavigator.BaseApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class ChannelListManager extends AsyncLoader {
	/**
	 * The index every query reads. rebuild fills a fresh ChannelIndex and assigns it here at the
	 * end, while setChannelCategory and removeProviderChannels edit the current one in place.
	 */
	public ChannelIndex index = new ChannelIndex();
	/**
	 * Channel keys, newest first as addRecent orders them, that getTopChannels turns into the
	 * recent list; saveCategoryOrder persists it as preference "119" without parental-locked keys
	 * and onStart reads it back.
	 */
	public volatile List<String> categoryOrder = EmptyItemList.INSTANCE;
	/**
	 * Read but not set here: it gates the latest virtual category in getCategoryList and the
	 * forced guide refresh at the end of rebuild.
	 */
	public boolean dirty;
	public boolean autoRefresh;
	/**
	 * Compared in rebuild with the guide's last update time; when dirty is set and the guide is
	 * older than this, the guide is refreshed with true.
	 */
	public long lastSyncTime;
	/**
	 * Result of getVisibleChannels, or null when it must be recomputed; update and a non-bulk
	 * rebuild clear it.
	 */
	public volatile List<Channel> cachedVisible;
	/**
	 * Bumped each time cachedVisible is cleared. getVisibleChannels stores its result only if this
	 * value did not change while it was computing, so an invalidation that happens mid-way is not
	 * overwritten by a list built from the old index.
	 */
	public volatile int visibleVersion;
	/**
	 * The last index passed to categoryIndex paired with the lookup built from it; reused only
	 * while the very same ChannelIndex object is asked for, and cleared by setChannelCategory
	 * because it may add a category or move channels.
	 */
	public volatile KotlinPair<ChannelIndex, CategoryIndex.Lookup> indexCache;

	/**
	 * Listeners told by update() that the channel lists changed.
	 */
	public final ChangeNotifier changeNotifier = new ChangeNotifier();

	/**
	 * Points channel at the category named key within index, creating a Category when the
	 * transformed key has no entry in sourcesByName. The new category is not put into the index
	 * maps here; rebuild registers it right after the call. Example: key "Sports" with a
	 * lower-casing transformer looks up "sports"; if missing, a Category with id "sports" and
	 * label "Sports" is made.
	 */
	public static void assignCategory(ChannelIndex index, String key, Channel channel, ChannelCategory explicitType, Function1 keyTransformer) {
		String lookupKey = (String) keyTransformer.invoke(key);
		Object source = index.sourcesByName.get(lookupKey);

		if (source == null) {
			ChannelCategory type = Category.Factory.resolve(key, Category.GENERIC).type;

			// Create new category source
			Category created = new Category(type, lookupKey, key);
			source = created;

			// Assign sort order
			int priority = created.rank;
			// A rank outside 1 to Integer.MAX_VALUE - 1 counts as unset and becomes the next
			// position: with 4 categories in sourcesById the new one gets rank 5.
			if (1 > priority || priority >= Integer.MAX_VALUE) {
				created.rank = index.sourcesById.size() + 1;
			}

			// An explicit type wins; otherwise the typeName stored in the category's metadata
			// replaces the resolved kind when it matches the name of a ChannelCategory constant,
			// and an unmatched typeName leaves the resolved kind.
			if (explicitType != null) {
				created.kind = explicitType;
			} else {
				String metaType = created.resolve().typeName;
				if (metaType != null) {
					ChannelCategory[] array = (ChannelCategory[]) ChannelCategory.allValues.getValue();
					ChannelCategory match = null;
					for (ChannelCategory candidate : array) {
						if (Objects2.same(candidate.name(), metaType)) {
							match = candidate;
							break;
						}
					}
					if (match != null) {
						created.kind = match;
					}
				}
			}
		}

		// An existing entry is reused as is, so channels whose keys transform to the same string
		// share one Category object.
		channel.category = (Category) source;
	}

	/**
	 * Returns the guide entry on channel at the adjusted current time, or the one after it when
	 * nextSlot is set; with none, a placeholder item of kind 6 spanning one whole day. Mask bit 2
	 * resets nextSlot to false and bit 4 resets offset to 0.
	 */
	public static ListItem createGuideItem(ChannelListManager channelListManager, Channel channel, boolean nextSlot, long offset, int mask) {
		if ((mask & 2) != 0) {
			nextSlot = false;
		}
		long hours = (mask & 4) != 0 ? 0L : offset;
		// offset is subtracted, so a positive offset looks back in time; TaskUtils.retryDelay is
		// added to the system clock here as in the other time reads of this class.
		long currentTimeMillis = System.currentTimeMillis() + TaskUtils.retryDelay - hours;
		ProgramEntry program = TeleguideManager.findEntry(channel, currentTimeMillis, nextSlot);
		if (program != null) {
			return new ListItem(program, false);
		}
		String str = channel.channelKey;
		// The placeholder is day-aligned: startSec is the day length in seconds and x_cur_id the
		// number of whole days since the epoch. Example with a day of 86,400,000 ms: on day 3 the
		// item runs from 259,200 to 345,600 seconds, or from 345,600 to 432,000 for the next slot.
		long msInDay = Log2.daysToMillis(1);
		long startSec = msInDay / 1000L;
		long x_cur_id = (System.currentTimeMillis() + TaskUtils.retryDelay) / msInDay;
		String title;
		// The no-guide text is used only when the guide feature is on and the hint preference
		// allows it; otherwise the title is a single space.
		if (ConfigKeys.guide.isEnabled() && Prefs.noGuideHint.get(true)) {
			Context context = BaseApplication.instance;
			title = (context == null ? null : context).getString(R.string.no_teleguide);
		} else {
			title = " ";
		}
		long slot = x_cur_id + (long) (nextSlot ? 1 : 0);
		ListItem item = new ListItem((int) (slot * startSec), title, (int) ((slot + 1L) * startSec), str);
		item.kind = 6;
		return item;
	}

	/**
	 * Hides or unhides a category, or else a channel; mask bit 1 drops src and bit 2 drops ch, and
	 * when both remain only the category is handled.
	 */
	public static void applyVisibilityOverride(ChannelListManager manager, Category src, Channel ch, boolean hide, int mask) {
		Boolean hidden = null;
		if ((mask & 1) != 0) src = null;
		if ((mask & 2) != 0) ch = null;

		if (src != null) {
			String existingKey;
			// Only unhiding consults the persisted hidden-category set, and only to learn the key
			// under which src is listed there.
			if (!hide) {
				ChannelRepository repository = Analytics.channelRepository;
				// The hidden-category set is loaded once from categoryStore and then kept on
				// ChannelRepository.
				HashSet hiddenSet = repository.hiddenCategories;
				if (hiddenSet == null) {
					hiddenSet = new HashSet<>();
					repository.groupInfos.forEachEntry(new HiddenSetLoader(hiddenSet));
					repository.hiddenCategories = hiddenSet;
				}
				if (!hiddenSet.isEmpty()) {
					existingKey = manager.categoryIndex(manager.index).keyOf(src.label);
				} else {
					existingKey = null;
				}
			} else {
				existingKey = null;
			}

			ChannelMeta meta = src.resolve();
			// hide stores TRUE. Unhiding stores FALSE only when the category was in the persisted
			// hidden set and its removal succeeded; otherwise hidden becomes null, clearing any
			// explicit value.
			if (hide) {
				hidden = Boolean.TRUE;
			} else if (existingKey != null) {
				if (Analytics.channelRepository.removeHiddenCategory(existingKey)) {
					hidden = Boolean.FALSE;
				}
			}
			meta.hidden = hidden;
			Analytics.channelRepository.save();
			return;
		}
		if (ch != null) {
			// For a channel, hide stores TRUE under "hide" and unhiding stores null rather than
			// FALSE. Clearing pendingLists makes queryChannels rebuild the favorite and history
			// key lists on its next favorites query.
			ChannelData configuration = ch.getCachedInfo();
			Boolean flag;
			if (hide) {
				flag = Boolean.TRUE;
			} else {
				flag = null;
			}
			configuration.putValue(!Objects2.same(flag, Boolean.TRUE) ? null : flag, "hide");
			ChannelRepository repository = Analytics.channelRepository;
			repository.pendingLists = null;
			repository.changes.notifyChanged();
		}
	}

	/**
	 * Lower-cases value with Locale.ROOT, so keys do not depend on the device locale, and memoizes
	 * the result in cache; an empty string is stored as itself. Example: "News" misses, is stored
	 * as "news", and the next "News" is answered from the map.
	 */
	public static final String lowerCached(String value, HashMap cache) {
		Object lowered = cache.get(value);
		if (lowered == null) {
			if (value.length() == 0) {
				lowered = value;
			} else {
				lowered = value.toLowerCase(Locale.ROOT);
			}
			cache.put(value, lowered);
		}
		return (String) lowered;
	}

	/**
	 * Resolves a category by key (source) or else by display name (channelId); mask bit 1 drops
	 * source and bit 2 drops channelId, and with neither the result is null.
	 */
	public static Category findCategory(ChannelListManager manager, String source, String channelId, int mask) {
		Category virtualSource = null;
		Object match = null;
		if ((mask & 1) != 0) {
			source = null;
		}
		if ((mask & 2) != 0) {
			channelId = null;
		}

		if (source != null) {
			// With the single-category preference on, any key resolves to the all category.
			if (PrefKeys.singleCategory.getBool(true)) {
				return (Category) DefaultSourceRegistry.all.getValue();
			}
			// The five virtual categories are matched on their exact key before the index is
			// searched by lower-cased id.
			for (Iterator iterator = CollectionsHelper.listOf(new SynchronizedLazyImpl[] {
					DefaultSourceRegistry.favorites,
					DefaultSourceRegistry.all,
					DefaultSourceRegistry.recent,
					DefaultSourceRegistry.latest,
					DefaultSourceRegistry.provider }).iterator(); iterator.hasNext(); ) {
				SynchronizedLazyImpl entry = (SynchronizedLazyImpl) iterator.next();
				Category candidate = (Category) entry.getValue();
				if (Objects2.same(candidate.key, source)) {
					virtualSource = candidate;
					match = virtualSource;
					break;
				}
			}
			if (match == null) {
				return manager.index.sourcesById.get(source.length() != 0 ? source.toLowerCase(Locale.ROOT) : source);
			}
			return virtualSource;
		}
		// A name is first looked up lower-cased in sourcesByName, then matched case-insensitively
		// against getCategoryList with flags 7, the full menu including tag and folder categories
		// that sourcesByName does not hold; no match returns null.
		if (channelId != null) {
			Category exactMatch = manager.index.sourcesByName.get(
					channelId.length() == 0 ? channelId : channelId.toLowerCase(Locale.ROOT));
			if (exactMatch == null) {
				for (Object candidate : getCategoryList(manager, 7)) {
					if (kotlin.text.StringsKt.equals(((Category) candidate).label, channelId, true)) {
						match = candidate;
						break;
					}
				}
				return (Category) match;
			}
			return exactMatch;
		}
		return null;
	}

	/** The provider entry that a stored key names (its id, or else its name); null when none does. */
	public static ProviderRegistry.ProviderEntry find(java.util.List<ProviderRegistry.ProviderEntry> entries, String key) {
		if (key == null) {
			return null;
		}
		for (ProviderRegistry.ProviderEntry entry : entries) {
			// The id is compared in its string form, so key "3" matches an entry with id 3; the
			// first entry in list order that matches by id or by name is returned.
			if (key.equals(String.valueOf(entry.id)) || key.equals(entry.name)) {
				return entry;
			}
		}
		return null;
	}

	public static Channel findChannel(ChannelListManager manager, String id) {
		if (id != null) {
			return manager.index.channelsById.get(id);
		}
		return null;
	}

	/**
	 * A channel counts as radio when its "type" attribute is "radio" or its category's kind is
	 * Radio; a channel without category needs the attribute.
	 */
	public static boolean isRadioChannel(Channel ch) {
		if (!Objects2.same(ch.getAttribute("type"), "radio")) {
			Category category = ch.category;
			if ((category != null ? category.kind : null) != ChannelCategory.Radio) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Builds the category menu. Flag bit 2 must be set for the full build; without it the method
	 * just returns the categories of sourcesByName, sorted. Bit 1 clears includeCommonContent and
	 * bit 4 enables folder grouping. Example: flags 3 gives the full menu with virtual categories
	 * but no folders, and flags 7 also groups categories into folders.
	 */
	public static List getCategoryList(ChannelListManager manager, int flags) {
		boolean includeCommonContent;
		if ((flags & 1) != 0) {
			includeCommonContent = false;
		} else {
			includeCommonContent = true;
		}
		int allowFallbackOnEmpty = (flags & 4) != 0 ? 0 : 1;
		if (((flags & 2) != 0 ? 0 : 1) != 0) {
			return CollectionUtils.sortedWith((Iterable) manager.index.sourcesByName.values(), ChannelFilters.comparator(null));
		}

		// Without includeCommonContent, the single-category preference, or kids mode without
		// kids-mode categories, reduces the menu to the all category alone.
		if (!includeCommonContent) {
			if (PrefKeys.singleCategory.getBool(true)) {
				return Collections.singletonList(DefaultSourceRegistry.all.getValue());
			}
			// Kids mode is taken from ModeCache and, on a miss, read from the preference and
			// cached there; the blocks below repeat the same lookup.
			Boolean cachedKids = ModeCache.kidsMode;
			boolean kidsMode;
			if (cachedKids != null) {
				kidsMode = cachedKids;
			} else {
				kidsMode = PrefKeys.kidsMode.getBool(true);
				ModeCache.kidsMode = kidsMode;
			}
			if (kidsMode && !PrefKeys.kidsModeCategories.getBool(true)) {
				return Collections.singletonList(DefaultSourceRegistry.all.getValue());
			}
		}

		int effectiveAutoRefresh;
		// effectiveAutoRefresh is 1 only when adult content is allowed and kids mode is off; it
		// decides below whether Adult categories may appear.
		if (PrefKeys.adult.isAllowed()) {
			Boolean cachedKids = ModeCache.kidsMode;
			boolean kidsMode;
			if (cachedKids != null) {
				kidsMode = cachedKids;
			} else {
				kidsMode = PrefKeys.kidsMode.getBool(true);
				ModeCache.kidsMode = kidsMode;
			}
			if (!kidsMode) {
				effectiveAutoRefresh = 1;
			} else {
				effectiveAutoRefresh = 0;
			}
		} else {
			effectiveAutoRefresh = 0;
		}

		// Used in the lock check below: when this preference is on, categories whose lock check is
		// true are dropped.
		boolean allowAdult = PrefKeys.hideLocked.getBool(true);

		// Ordered by ChannelFilters.comparator; as in any TreeSet, an element comparing equal to
		// one already present is not added.
		TreeSet categories = new TreeSet<>(ChannelFilters.comparator(null));

		Boolean cachedKids0 = ModeCache.kidsMode;
		boolean kidsMode0;
		if (cachedKids0 != null) {
			kidsMode0 = cachedKids0;
		} else {
			kidsMode0 = PrefKeys.kidsMode.getBool(true);
			ModeCache.kidsMode = kidsMode0;
		}
		// A negative position preference hides the matching virtual category: here all, and below
		// favorites, latest and provider.
		if (!kidsMode0 && !includeCommonContent && (int) PrefKeys.allPosition.getLong(true) >= 0) {
			categories.add(DefaultSourceRegistry.all.getValue());
		}

		Boolean cachedKids1 = ModeCache.kidsMode;
		boolean kidsMode1;
		if (cachedKids1 != null) {
			kidsMode1 = cachedKids1;
		} else {
			kidsMode1 = PrefKeys.kidsMode.getBool(true);
			ModeCache.kidsMode = kidsMode1;
		}
		if (!kidsMode1 && (int) PrefKeys.favoritesPosition.getLong(true) >= 0) {
			// With includeCommonContent, favorites appear when an unsorted query of the favorites
			// category (mask 52) yields a channel that ChannelRepository still marks as favorite.
			// Otherwise mask 46 runs the query with uniqByName true, which returns at most the
			// first passing channel, so the check only tests that one exists.
			if (includeCommonContent) {
				Iterable favorites = (Iterable) queryChannels(manager, (Category) DefaultSourceRegistry.favorites.getValue(), true, false, false, false, 52);
				// Show favorites only when at least one of them is still marked as favorite
				for (Object item : favorites) {
					if (ChannelRepository.isFavorite((Channel) item)) {
						categories.add(DefaultSourceRegistry.favorites.getValue());
						break;
					}
				}
			} else {
				SynchronizedLazyImpl favorites = DefaultSourceRegistry.favorites;
				if (!((Collection) queryChannels(manager, (Category) favorites.getValue(), false, false, true, false, 46)).isEmpty()) {
					categories.add(favorites.getValue());
				}
			}
		}

		Boolean cachedKids2 = ModeCache.kidsMode;
		boolean kidsMode2;
		if (cachedKids2 != null) {
			kidsMode2 = cachedKids2;
		} else {
			kidsMode2 = PrefKeys.kidsMode.getBool(true);
			ModeCache.kidsMode = kidsMode2;
		}
		if (!kidsMode2 && !includeCommonContent) {
			// recentMode 0 needs at least 3 top channels for the recent category, 1 needs at least
			// one, and any other value leaves it out; e.g. mode 0 with 2 top channels hides it.
			int topChannelsCondition = (int) PrefKeys.recentMode.getLong(true);
			boolean hasTopChannels;
			if (topChannelsCondition != 0) {
				if (topChannelsCondition == 1) {
					hasTopChannels = !manager.getTopChannels().isEmpty();
				} else {
					hasTopChannels = false;
				}
			} else if (manager.getTopChannels().size() >= 3) {
				hasTopChannels = true;
			} else {
				hasTopChannels = false;
			}
			if (hasTopChannels) {
				categories.add(DefaultSourceRegistry.recent.getValue());
			}
		}

		Boolean cachedKids3 = ModeCache.kidsMode;
		boolean kidsMode3;
		if (cachedKids3 != null) {
			kidsMode3 = cachedKids3;
		} else {
			kidsMode3 = PrefKeys.kidsMode.getBool(true);
			ModeCache.kidsMode = kidsMode3;
		}
		// The latest category additionally requires dirty to be set.
		if (!kidsMode3 && manager.dirty && !includeCommonContent && (int) PrefKeys.latestPosition.getLong(true) >= 0) {
			categories.add(DefaultSourceRegistry.latest.getValue());
		}

		BaseApplication app = BaseApplication.instance;
		// With extended features, each channel tag becomes a Tagged category with id "__tag_" plus
		// the lower-cased tag and the tag as label; queryChannels lists its channels by tag.
		if ((app == null ? null : app).hasExtendedFeatures() && !((Collection) manager.index.tags).isEmpty()) {
			for (String tag : manager.index.tags) {
				categories.add(new Category(ChannelCategory.Tagged,
						"__tag_".concat((tag.length() == 0 ? 1 : 0) != 0 ? tag : tag.toLowerCase(Locale.ROOT)), tag));
			}
		}

		// When SettingsApplier.getSelectedSubtitleIds() is non-empty, every category except All
		// whose existence query (mask 44, uniqByName true) yields no channel is removed. Removals
		// are gathered first because the TreeSet cannot be modified while it is being iterated.
		if ((SettingsApplier.getSelectedSubtitleIds().length == 0 ? 1 : 0) == 0) {
			ArrayList hiddenCategories = new ArrayList<>();
			for (Object categoryObj : categories) {
				Category category = (Category) categoryObj;
				boolean shouldHide = category.kind != ChannelCategory.All
						&& queryChannels(manager, category, includeCommonContent, false, true, false, 44).isEmpty();
				if (shouldHide) {
					hiddenCategories.add(categoryObj);
				}
			}
			for (Object categoryObj : hiddenCategories) {
				categories.remove((Category) categoryObj);
			}
		}

		// The provider category needs several providers, no includeCommonContent,
		// AppGlobals.disabledFlag off, its preference on, kids mode off and a non-negative
		// position.
		if (ProviderRegistry.hasMultipleProviders() && !includeCommonContent && !AppGlobals.disabledFlag && PrefKeys.showProviderCategory.getBool(true)) {
			Boolean cachedKids4 = ModeCache.kidsMode;
			boolean kidsMode4;
			if (cachedKids4 != null) {
				kidsMode4 = cachedKids4;
			} else {
				kidsMode4 = PrefKeys.kidsMode.getBool(true);
				ModeCache.kidsMode = kidsMode4;
			}
			if (!kidsMode4 && (int) PrefKeys.providerPosition.getLong(true) >= 0) {
				categories.add(DefaultSourceRegistry.provider.getValue());
			}
		}

		// Lower-cased names of categories holding at least one channel with an access schedule, as
		// rebuild records them.
		Set<String> taggedChannelKeys = manager.index.scheduledCategories;
		long currentTime = System.currentTimeMillis() + TaskUtils.retryDelay;

		Iterable<Category> sources = (Iterable) manager.index.sourcesByName.values();
		ArrayList filteredCategories = new ArrayList<>();
		for (Object sourceObj : sources) {
			Category candidate = (Category) sourceObj;
			// Both lazies defer work: the channel set is fetched and the lock check run only if
			// the conditions reach them, and each is computed at most once per category.
			SynchronizedLazyImpl channelsLazy = new SynchronizedLazyImpl<>(() -> manager.index.channelsByCategory.get(candidate.label.length() != 0 ? candidate.label.toLowerCase(Locale.ROOT) : candidate.label));
			SynchronizedLazyImpl adultCheck = new SynchronizedLazyImpl<>(new CategoryLockSupplier(manager, candidate, includeCommonContent));
			int shouldInclude;
			check: {
				// A source category is dropped when it is Radio, explicitly hidden, Adult while
				// effectiveAutoRefresh is 0, or without channels; virtual kinds that pass are kept
				// without further checks.
				if (candidate.kind != ChannelCategory.Radio && !Objects2.same(candidate.resolve().hidden, Boolean.TRUE)
						&& (effectiveAutoRefresh != 0 || (candidate.kind == ChannelCategory.Adult ? 1 : 0) == 0)) {
					Collection channelsInCategory = (Collection) (Set) channelsLazy.getValue();
					if ((channelsInCategory != null && !channelsInCategory.isEmpty() ? 0 : 1) == 0) {
						if (candidate.kind.isVirtual()) {
							shouldInclude = 1;
						} else {
							String key = candidate.label;
							if ((key.length() == 0 ? 1 : 0) == 0) {
								key = key.toLowerCase(Locale.ROOT);
							}
							// A scheduled category is dropped once every channel has a schedule
							// whose computed end is at or before now; one channel without
							// schedule, or one still running, keeps it.
							if (taggedChannelKeys.contains(key)) {
								Set channels = (Set) channelsLazy.getValue();
								int allExpired;
								if (channels != null) {
									// Every scheduled event of the category has already ended
									allExpired = 1;
									for (Object channelObj : channels) {
										Channel channel = (Channel) channelObj;
										EventTimes schedule = channel.access;
										if (schedule == null || currentTime < SportsEventUtils.computeEndTime(channel, schedule, currentTime, null)) {
											allExpired = 0;
											break;
										}
									}
								} else {
									allExpired = 0;
								}
								if (allExpired != 0) {
									shouldInclude = 0;
									break check;
								}
							}
							// With includeCommonContent a category needs at least one channel
							// whose favorite flag is set.
							if (includeCommonContent) {
								Set channels = (Set) channelsLazy.getValue();
								int anySelectable = 0;
								if (channels != null) {
									for (Object channelObj : channels) {
										if (((Channel) channelObj).favorite) {
											anySelectable = 1;
											break;
										}
									}
								}
								if (anySelectable == 0) {
									shouldInclude = 0;
									break check;
								}
							}
							// Lock check: a category whose CategoryLockSupplier value is true is
							// dropped when subtitle ids are selected or the hideLocked preference
							// is on, and in kids mode unless its kind is Children. Categories
							// whose check is false pass.
							if (((SettingsApplier.getSelectedSubtitleIds().length == 0 ? 1 : 0) != 0 || !(Boolean) adultCheck.getValue())
									&& (!allowAdult || !(Boolean) adultCheck.getValue())) {
								Boolean cachedKids5 = ModeCache.kidsMode;
								boolean kidsMode5;
								if (cachedKids5 != null) {
									kidsMode5 = cachedKids5;
								} else {
									kidsMode5 = PrefKeys.kidsMode.getBool(true);
									ModeCache.kidsMode = kidsMode5;
								}
								if (!kidsMode5 || candidate.kind == ChannelCategory.Children || !(Boolean) adultCheck.getValue()) {
									shouldInclude = 1;
								} else {
									shouldInclude = 0;
								}
							} else {
								shouldInclude = 0;
							}
						}
					} else {
						shouldInclude = 0;
					}
				} else {
					shouldInclude = 0;
				}
			}
			if (shouldInclude != 0) {
				filteredCategories.add(sourceObj);
			}
		}

		for (Object sourceObj : filteredCategories) {
			categories.add((Category) sourceObj);
		}

		// Create fold/grouped categories
		if (!includeCommonContent) {
			BaseApplication app1 = BaseApplication.instance;
			// Folder grouping, only without includeCommonContent, with extended features and flag
			// bit 4. Categories whose metadata names a folder are grouped in menu order; each
			// group leaves the top level and is replaced by one Fold category with id "__fold_"
			// plus the folder and the group as children. Example: "Sports HD" and "Sports SD" in
			// folder "Sports" become one Fold "Sports" holding both.
			if ((app1 != null ? app1 : null).hasExtendedFeatures() && allowFallbackOnEmpty == 0) {
				ArrayList channelSourceWithMeta = new ArrayList<>(IterableUtils.sizeOrDefault(categories, 10));
				for (Category source : (TreeSet<Category>) categories) {
					ChannelMeta meta = source.resolve();
					channelSourceWithMeta.add(new KotlinPair(source, meta));
				}

				ArrayList filteredPairs = new ArrayList<>();
				for (Object pairObj : channelSourceWithMeta) {
					if (((ChannelMeta) ((KotlinPair) pairObj).second).folder != null) {
						filteredPairs.add(pairObj);
					}
				}

				LinkedHashMap groupedByFold = new LinkedHashMap<>();
				for (Object pairObj : filteredPairs) {
					String foldKey = ((ChannelMeta) ((KotlinPair) pairObj).second).folder;
					Object list = groupedByFold.get(foldKey);
					if (list == null) {
						list = new ArrayList<>();
						groupedByFold.put(foldKey, list);
					}
					((List) list).add(pairObj);
				}

				for (Map.Entry entry : (Set<Map.Entry>) groupedByFold.entrySet()) {
					String foldId = (String) entry.getKey();
					Iterable sourcesInFold = (Iterable) (List) entry.getValue();
					ArrayList foldChannels = new ArrayList<>(IterableUtils.sizeOrDefault(sourcesInFold, 10));
					for (KotlinPair pair : (Iterable<KotlinPair>) sourcesInFold) {
						foldChannels.add((Category) pair.first);
					}
					List foldList = CollectionUtils.toList(foldChannels);

					// Remove grouped categories from the top level
					categories.removeAll((Collection) CollectionUtils.toSet((Iterable) foldList));
					Category foldCategory = new Category(ChannelCategory.Fold, StringConcat.concat("__fold_", foldId), foldId);
					foldCategory.children = foldList;
					categories.add(foldCategory);
				}
			}
		}

		return CollectionUtils.toList(categories);
	}

	/**
	 * The menu without folders (flags 3) minus virtual categories other than Favorite; the
	 * single-category preference short-cuts to the all category.
	 */
	public static List getBrowsableCategories() {
		if (PrefKeys.singleCategory.getBool(true)) {
			return Collections.singletonList(DefaultSourceRegistry.all.getValue());
		}
		Iterable categories = (Iterable) getCategoryList(Analytics.channelList, 3);
		ArrayList result = new ArrayList<>();
		for (Object item : categories) {
			Category source = (Category) item;
			if (source.kind.isVirtual() && source.kind != ChannelCategory.Favorite) {
				continue;
			}
			result.add(item);
		}
		return result;
	}

	/**
	 * Lists the channels of source, or of every visible category when source is null. The defaults
	 * are: bit 1 drops source, 2 clears accessiblePref, 4 clears orderByOtt, 16 clears uniqByName,
	 * 32 clears noSort, and 8 switches on sorting and numbering, which have no argument of their
	 * own. Example: mask 59 keeps only orderByOtt as passed and turns sorting on.
	 */
	public static List queryChannels(ChannelListManager manager, Category source, boolean accessiblePref, boolean orderByOtt, boolean uniqByName, boolean noSort, int mask) {
		// Bits of mask select the default value of the matching argument
		Category src;
		if ((mask & 1) != 0) {
			src = null;
		} else {
			src = source;
		}
		int position = 0;
		boolean preferAccessible = (mask & 2) != 0 ? false : accessiblePref;
		boolean consolidateRankings = (mask & 4) != 0 ? false : orderByOtt;
		boolean adultAllowed = true;
		int shuffleResults;
		if ((mask & 8) != 0) {
			shuffleResults = 1;
		} else {
			shuffleResults = 0;
		}
		if ((mask & 0x10) != 0) {
			uniqByName = false;
		}
		boolean skipEventSort = (mask & 0x20) != 0 ? false : noSort;

		Collection channelSources = EmptyItemList.INSTANCE;

		// With orderByOtt the index sets are returned as they stand, without the visibility
		// filter: all of channelsById for a null source, the category's set otherwise, sorted by
		// ChannelNameComparator when bit 8 turned sorting on.
		if (consolidateRankings) {
			ChannelIndex idx = manager.index;
			if (src == null) {
				return CollectionUtils.toList((Iterable) idx.channelsById.values());
			}
			ConcurrentHashMap<String, Set<Channel>> byCategory = idx.channelsByCategory;
			String name = src.label;
			Set<Channel> set = byCategory.get(name.length() != 0 ? name.toLowerCase(Locale.ROOT) : name);
			Iterable result = (Iterable) (set != null ? (Collection) set : channelSources);
			if (shuffleResults != 0) {
				return CollectionUtils.toList((Iterable) CollectionUtils.sortedWith(result, new ChannelNameComparator()));
			}
			return CollectionUtils.toList(result);
		}

		ArrayList arrayList = new ArrayList<>(200);
		kotlin.jvm.internal.Ref.BooleanRef available = new kotlin.jvm.internal.Ref.BooleanRef();
		available.element = true;

		ChannelCategory enumValue;
		if (src != null) {
			enumValue = src.kind;
		} else {
			enumValue = null;
		}
		int specialFlag;
		if (enumValue == null) {
			specialFlag = -1;
		} else {
			// Kinds mapped by ChannelTypeSwitch pick a branch: 1 favorites, 2 top channels, 4
			// channels with the favorite flag in unhidden categories, 5 channels carrying the
			// label as tag; 3 and a null source gather every category, and unmapped kinds (0) read
			// the category's own set.
			specialFlag = ChannelTypeSwitch.CASES[enumValue.ordinal()];
		}

		collect: {
			if (specialFlag != -1) {
				if (specialFlag == 1) {
					// available starts true and is cleared when the favoritesAll feature is on;
					// the filter predicate receives it.
					available.element = !Features.favoritesAll.isOn();
					ChannelRepository repository = Analytics.channelRepository;
					ChannelRepository.Favorites favorites = repository.pendingLists;
					// Favorite and history key lists are built from channelInfos when absent and
					// kept in pendingLists until a settings change clears it.
					if (favorites == null) {
						ArrayList favoriteIds = new ArrayList<>();
						ArrayList historyIds = new ArrayList<>();
						repository.channelInfos.forEachEntry(new FavoritesLoader(favoriteIds, historyIds));
						favorites = repository.pendingLists = new ChannelRepository.Favorites(favoriteIds, historyIds);
					}
					Iterator iterator = queryChannelKeys(manager, favorites.favoriteIds).iterator();
					// lowest ends as the smallest positive priority (the watch count rebuild
					// stores) among favorites, or Double.MAX_VALUE when none is positive.
					double lowest = Double.MAX_VALUE;
					while (iterator.hasNext()) {
						Channel channel = (Channel) iterator.next();
						arrayList.add(channel);
						double priority = channel.priority;
						if (priority > 0.0 && priority < lowest) {
							lowest = priority;
						}
					}

					// Fill short favorite lists with often watched channels
					if ((uniqByName || (int) PrefKeys.favoritesPosition.getLong(true) == 1 || arrayList.size() >= 10 ? 0 : 1) != 0) {
						// Runs only when uniqByName is off, favoritesPosition is not 1 and there
						// are fewer than 10 favorites. A history channel not already listed
						// qualifies when unprotected, watched at least 3 times and, if lowest was
						// found, watched more than that; the top 20 by watch count are appended.
						// Example: favorites watched 5 and 8 times give lowest 5, so a history
						// channel watched 6 times joins and one watched 4 times does not.
						ArrayList extra = new ArrayList<>();
						Iterable history = queryChannelKeys(manager, favorites.historyIds);
						ArrayList candidates = new ArrayList<>();
						for (Object obj : history) {
							if (!arrayList.contains((Channel) obj)) {
								candidates.add(obj);
							}
						}
						for (Object obj : candidates) {
							Channel channel = (Channel) obj;
							int isOutbound;
							if (!channel.isProtected()) {
								if (ChannelRepository.watchCount(channel) >= 3) {
									if ((lowest == Double.MAX_VALUE ? 1 : 0) != 0) {
										isOutbound = 1;
									} else {
										isOutbound = channel.priority > lowest ? 1 : 0;
									}
								} else {
									isOutbound = 0;
								}
							} else {
								isOutbound = 0;
							}
							if (isOutbound != 0) {
								extra.add(channel);
							}
						}
						arrayList.addAll((Collection) CollectionUtils.take((Iterable) CollectionUtils.sortedWith(extra, (a, b) -> Integer.compare(ChannelRepository.watchCount((Channel) b), ChannelRepository.watchCount((Channel) a))), 20));
					}
					break collect;
				}
				if (specialFlag == 2) {
					// Top channels keep their recency order, so sorting is switched off.
					arrayList.addAll(manager.getTopChannels());
					shuffleResults = 0;
					break collect;
				}
				if (specialFlag != 3) {
					ChannelIndex idx = manager.index;
					if (specialFlag != 4) {
						if (specialFlag != 5) {
							ConcurrentHashMap<String, Set<Channel>> byCategory = idx.channelsByCategory;
							String name = src.label;
							Set<Channel> set = byCategory.get(name.length() != 0 ? name.toLowerCase(Locale.ROOT) : name);
							arrayList.addAll(set != null ? (Collection) CollectionUtils.toList((Iterable) set) : channelSources);
						} else {
							Iterable<Channel> collection = (Iterable) idx.channelsById.values();
							ArrayList tagged = new ArrayList<>();
							for (Object obj : collection) {
								// Tag branch: channels whose settings list the category label
								// among their tags.
								if (((Channel) obj).getCachedInfo().getTags().contains(src.label)) {
									tagged.add(obj);
								}
							}
							arrayList.addAll(tagged);
						}
					} else {
						// Flag-4 branch: channels with the favorite flag whose category is not
						// explicitly hidden; a channel without category or metadata counts as not
						// hidden.
						Iterable<Channel> collection = (Iterable) idx.channelsById.values();
						ArrayList promoted = new ArrayList<>();
						for (Object obj : collection) {
							Channel channel = (Channel) obj;
							int flag;
							if (channel.favorite) {
								Category category = channel.category;
								ChannelMeta meta;
								boolean isHidden;
								if (category != null && (meta = category.resolve()) != null) {
									isHidden = Objects2.same(meta.hidden, Boolean.TRUE);
								} else {
									isHidden = false;
								}
								if (!isHidden) {
									flag = 1;
								} else {
									flag = 0;
								}
							} else {
								flag = 0;
							}
							if (flag != 0) {
								promoted.add(obj);
							}
						}
						arrayList.addAll(promoted);
					}
					break collect;
				}
			}
			// Each category in channelsByCategory whose name is registered in sourcesByName and
			// not explicitly hidden contributes its channels.
			for (Map.Entry<String, Set<Channel>> entry : manager.index.channelsByCategory.entrySet()) {
				Category category = manager.index.sourcesByName.get(entry.getKey());
				if (category == null || Objects2.same(category.resolve().hidden, Boolean.TRUE)) {
					continue;
				}
				arrayList.addAll((Collection) CollectionUtils.toList(entry.getValue()));
			}
		}

		// ParentalLock.isUnlocked is evaluated lazily, only if the filter asks for it, and then
		// once.
		SynchronizedLazyImpl parental = new SynchronizedLazyImpl<>(ParentalLock::isUnlocked);
		// Adult channels are allowed only when the adult preference allows them and kids mode is
		// off.
		if (PrefKeys.adult.isAllowed()) {
			Boolean cachedKids = ModeCache.kidsMode;
			boolean kidsMode;
			if (cachedKids != null) {
				kidsMode = cachedKids;
			} else {
				kidsMode = PrefKeys.kidsMode.getBool(true);
				ModeCache.kidsMode = kidsMode;
			}
			if (kidsMode) {
				adultAllowed = false;
			}
		} else {
			adultAllowed = false;
		}
		long clk = System.currentTimeMillis() + TaskUtils.retryDelay;
		ChannelFilterPredicate filter = new ChannelFilterPredicate(adultAllowed, skipEventSort, clk, preferAccessible, available, parental);

		// uniqByName returns only the first channel passing the filter, as a list of zero or one
		// element.
		if (uniqByName) {
			Object first = null;
			for (Object item : arrayList) {
				if (filter.invoke(item)) {
					first = item;
					break;
				}
			}
			return CollectionsHelper.listOfNotNull(first);
		}

		List filtered = CollectionUtils.sequenceToList(CollectionUtils.filter(new IterableSequence(arrayList), filter));
		Collection collection;
		// Sorting (bit 8) goes through ChannelFilters.sortChannels with the source; with a
		// numbering option on, each channel in the sorted list also records the group it was
		// listed under and its zero-based position, e.g. the third channel gets cachedNumber 2.
		if (shuffleResults != 0) {
			collection = ChannelFilters.sortChannels((Collection) filtered, src);
		} else {
			collection = (Collection) filtered;
		}

		if (shuffleResults != 0 && (ChannelFilters.useDefaultListNumbering || ChannelFilters.useCategoryNumbering)) {
			Iterator iterator = ((Iterable) collection).iterator();
			while (iterator.hasNext()) {
				int nextPosition = position + 1;
				Channel channelRef = (Channel) iterator.next();
				channelRef.lastGroup = src == null ? channelRef.category : src;
				channelRef.cachedNumber = position;
				position = nextPosition;
			}
		}

		return CollectionUtils.toList((Iterable) collection);
	}

	/**
	 * Maps channel keys to channels in list order, skipping unknown keys; a channel in a group
	 * contributes ChannelGroups.membersOf instead, and the LinkedHashSet drops repeats while
	 * keeping first positions.
	 */
	public static final LinkedHashSet queryChannelKeys(ChannelListManager manager, List list) {
		LinkedHashSet resultSet = new LinkedHashSet<>(list.size() * 2);

		for (Object keyObj : list) {
			String key = (String) keyObj;
			Channel channel = manager.index.channelsById.get(key);

			if (channel == null) continue;

			// Grouped channels replace the single channel
			List channelWithBuddies = ChannelGroups.membersOf(channel);
			if (channelWithBuddies == null) {
				resultSet.add(channel);
				continue;
			}
			resultSet.addAll(channelWithBuddies);
		}

		return resultSet;
	}

	/**
	 * Calls a provider refresher's run directly, then reports on the index. Mask bit 2 drops the
	 * logger, bit 8 drops the load state and bit 16 clears fullReload. Returns false when
	 * Flags.state has bit 0x100 set or no category is indexed afterwards, true otherwise.
	 */
	public static boolean refreshAsync(ChannelListManager manager, Function1 h, ProviderRegistry.ProviderEntry provider, LoadState hl, int mask) {
		Function1 logger;
		if ((mask & 2) != 0) {
			logger = null;
		} else {
			logger = h;
		}
		LoadState state = (mask & 8) != 0 ? null : hl;
		boolean mark = true;
		boolean fullReload = (mask & 0x10) == 0;

		// Bit 0x10 is set in Flags.state, and the lifecycle event is sent only when the bit was
		// not already set; onStop does the same.
		int bits = Flags.state | 0x10;
		if (bits != Flags.state) {
			Flags.state = bits;
			LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
		}
		try {
			new ProviderRefresher(logger, false, provider, state, fullReload, 12).run();
		} catch (Exception e) {
			if (logger != null) {
				logger.invoke("ERROR\u2026" + e.getMessage());
			}
			Log2.report(e, null);
		}
		return (Flags.state & 0x100) == 256 || manager.index.sourcesById.isEmpty() ? false : mark;
	}

	/**
	 * Rebuilds idx.tags as a sorted set of distinct tags over all channel settings, replacing the
	 * previous set in one assignment.
	 */
	public static void collectTags(ChannelIndex idx) {
		TreeSet<String> tagSet = new TreeSet<>();
		for (Map.Entry<String, Channel> entry : idx.channelsById.entrySet()) {
			tagSet.addAll((Collection) entry.getValue().getCachedInfo().getTags());
		}
		idx.tags = tagSet;
	}

	public static void refreshTags(ChannelListManager manager) {
		ChannelIndex idx = manager.index;
		collectTags(idx);
	}

	/**
	 * Keeps the full list in memory but persists, as comma-separated preference "119", only keys
	 * whose channels are not parental-locked. Example: ["a", "b"] with b locked stores "a".
	 */
	public final void saveCategoryOrder(List ids) {
		categoryOrder = ids;
		ArrayList unlocked = new ArrayList<>();
		for (Object id : ids) {
			if (!isHiddenKey((String) id)) {
				unlocked.add(id);
			}
		}
		String joined = CollectionUtils.joinToString(unlocked, ",", null, null, null, 62);
		SettingsApplier.putPreference("119", joined);
	}

	/**
	 * Tells the views that the channel lists changed (a category's settings were edited): the
	 * visible-channels cache is dropped, as rebuild drops it, and the listeners are told.
	 */
	public final void update() {
		cachedVisible = null;
		visibleVersion++;
		changeNotifier.notifyChanged();
	}

	/**
	 * Schedules a StaleRefreshTask when the latest category is enabled and preference "100", read
	 * as milliseconds, lies more than AppUtils.daysToMillis(1) in the past; a missing or
	 * unreadable value is 0 and so counts as stale.
	 */
	public final void refreshIfStale(boolean force) {
		if ((int) PrefKeys.latestPosition.getLong(true) >= 0) {
			String lastRefreshKey = SettingsApplier.getPreferenceValue("100");
			long lastRefreshTime = 0L;
			if (lastRefreshKey != null) {
				try {
					lastRefreshTime = Long.parseLong(lastRefreshKey);
				} catch (NumberFormatException ignored) {
					// An unreadable value counts as never refreshed
				}
			}
			if (AppUtils.daysToMillis(1) + lastRefreshTime < System.currentTimeMillis() + TaskUtils.retryDelay) {
				Log2.schedule2(new StaleRefreshTask(this, force));
			}
		}
	}

	@Override
	public final void onStart() {
		scheduleRefresh();
		// Below recentMode 0 the stored list is not read, and categoryOrder keeps its current
		// value.
		if ((int) PrefKeys.recentMode.getLong(true) >= 0) {
			String stored = SettingsApplier.getStringPreference(Analytics.settings, "119");
			if (stored != null && !StringUtils.isBlank(stored)) {
				// Comma-separated keys as saveCategoryOrder wrote them.
				categoryOrder = StringUtils.split(stored, new char[] {','}, 0, 6);
			}
		}
	}

	@Override
	public final void onStop() {
		// Sets bit 0x10 in Flags.state as refreshAsync does, then posts a delayed refresh.
		int bits = Flags.state | 0x10;
		if (bits != Flags.state) {
			Flags.state = bits;
			LifecycleDispatcher.notifyEvent(new SettingsItemFactory(0));
		}
		scheduleRefresh();
	}

	/**
	 * Moves channel's key to the front of categoryOrder and saves it; nothing happens when it is
	 * already first. Other keys keep their order: parental-locked keys are always kept, the rest
	 * are capped at 20, and the kept list is cut to 40 before the key is prepended. Example: with
	 * 25 unlocked keys the first 20 stay, giving 21 with the new key.
	 */
	public final void addRecent(Channel channel) {
		if (Objects2.same(CollectionUtils.firstOrNull(categoryOrder), channel.channelKey)) return;
		Collection collection = (Collection) Collections.singletonList(channel.channelKey);
		Iterable<String> current = (Iterable) categoryOrder;
		ArrayList dest = new ArrayList<>();
		int counter = 0;
		for (Object element : current) {
			String key = (String) element;
			// counter advances only for unlocked keys other than channel's, because of the
			// short-circuit evaluation.
			if ((!Objects2.same(key, channel.channelKey) && (isHiddenKey(key) || ++counter <= 20) ? 1 : 0) != 0) {
				dest.add(element);
			}
		}
		saveCategoryOrder(CollectionUtils.plus(collection, (Iterable) CollectionUtils.take(dest, 40)));
	}

	/**
	 * Builds a new ChannelIndex from channels and assigns it to index. isBulk makes every channel
	 * go through assignCategory with its current kind and skips the guide refresh, staleness check
	 * and visible-cache reset at the end.
	 */
	public final void rebuild(List<Channel> channels, boolean isBulk) {
		long renameUntil = SettingsApplier.getLongPreference(Analytics.settings, "141");
		// Preference "141" holds a deadline; until it passes, channel settings stored under ids
		// lower-cased in the default locale move to the Locale.ROOT ids. Example: with a Turkish
		// default locale "TIME" lower-cases to "tıme" rather than "time", so settings under "tıme"
		// move to "time".
		if (renameUntil != 0L) {
			if (System.currentTimeMillis() + TaskUtils.retryDelay <= renameUntil) {
				// Move settings stored under locale lower-cased ids to the plain ids
				Locale locale = Locale.getDefault();
				HashMap renames = new HashMap<>();
				for (Channel channel : channels) {
					String id = channel.channelKey;
					if (Objects2.same(id, channel.tag.toLowerCase(Locale.ROOT))) {
						String localized = channel.tag.toLowerCase(locale);
						if (!localized.equals(id)) {
							renames.put(localized, id);
						}
					}
				}
				if (!renames.isEmpty()) {
					ChannelRepository repository = Analytics.channelRepository;
					int moved = 0;
					for (Map.Entry entry : (Set<Map.Entry>) renames.entrySet()) {
						String oldKey = (String) entry.getKey();
						String newKey = (String) entry.getValue();
						ChannelData settings = repository.channelInfos.get(oldKey);
						// Nothing moves when the old id has no settings or the new id already
						// holds non-default ones; moved settings take the new id and null is put
						// under the old one.
						if (settings == null) {
							continue;
						}
						ChannelData existing = repository.channelInfos.get(newKey);
						if (existing != null && !existing.isDefault()) {
							continue;
						}
						settings.id = newKey;
						repository.channelInfos.put(newKey, settings);
						repository.channelInfos.put(oldKey, null);
						repository.pendingLists = null;
						moved++;
					}
					// modifiedAt is set and listeners are told once for the whole migration.
					if (moved > 0) {
						repository.modifiedAt = System.currentTimeMillis() + TaskUtils.retryDelay;
						repository.changes.notifyChanged();
					}
				}
			}
		}

		// prefix -1 puts the provider name before the category name, 1 after it, and 0 leaves
		// names alone.
		String prefixMode = PrefKeys.providerPrefixMode.getString(true);
		int prefix;
		if (Objects2.same(prefixMode, "prepend")) {
			prefix = -1;
		} else if (Objects2.same(prefixMode, "append")) {
			prefix = 1;
		} else {
			prefix = 0;
		}

		ChannelIndex next = new ChannelIndex();
		HashMap<String, String> lowerCache = new HashMap<>(256);
		// Distinct categories in first-seen order; Generic ones take the kind of an entry found in
		// Category.factory by label.
		LinkedHashSet categories = new LinkedHashSet<>();
		Iterable<Channel> all = (Iterable) channels;
		for (Channel channel : all) {
			Category category = channel.category;
			if (category != null) {
				categories.add(category);
			}
		}
		for (Category category : (LinkedHashSet<Category>) categories) {
			if (category.kind == ChannelCategory.Generic) {
				Category detected = Category.Factory.find(Category.factory, category.label);
				if (detected != null) {
					category.kind = detected.kind;
				}
			}
		}

		// Groups channels by category object; channels without category form a group under null,
		// which the loop below skips.
		LinkedHashMap byCategory = new LinkedHashMap<>();
		for (Object item : all) {
			Category category = ((Channel) item).category;
			Object group = byCategory.get(category);
			if (group == null) {
				group = new ArrayList<>();
				byCategory.put(category, group);
			}
			((List) group).add(item);
		}

		// Categories whose channels are all time-shift copies become time-shift categories
		groups: for (Map.Entry entry : (Set<Map.Entry>) byCategory.entrySet()) {
			Category category = (Category) entry.getKey();
			List members = (List) entry.getValue();
			if (category != null) {
				ChannelCategory type = category.kind;
				// Adult and virtual categories keep their kind; for the others, a single channel
				// whose name is not a time-shift name leaves the category unchanged.
				if (type != ChannelCategory.Adult && !type.isVirtual()) {
					for (Channel channel : (Iterable<Channel>) members) {
						if (!NamePatterns.isTimeShift(channel.tag)) {
							continue groups;
						}
					}
					category.kind = ChannelCategory.TimeShift;
				}
			}
		}

		// Registers each category under its lower-cased id and name unless both are already there,
		// numbers unranked ones by insertion (the third registered gets rank 3) and applies a
		// metadata typeName as in assignCategory; then the channel name is cleaned up.
		for (Channel channel : all) {
			Category category = channel.category;
			register: {
				if (category != null) {
					String categoryId = category.key;
					ConcurrentHashMap<String, Category> byId = next.sourcesById;
					ConcurrentHashMap<String, Category> byName = next.sourcesByName;
					if (byId.get(categoryId.length() == 0 ? categoryId : categoryId.toLowerCase(Locale.ROOT)) != null) {
						String existingName = category.label;
						if (existingName.length() != 0) {
							existingName = existingName.toLowerCase(Locale.ROOT);
						}
						if (byName.get(existingName) != null) {
							break register;
						}
					}
					if (categoryId.length() != 0) {
						categoryId = categoryId.toLowerCase(Locale.ROOT);
					}
					byId.put(categoryId, category);
					String categoryName = category.label;
					if (categoryName.length() != 0) {
						categoryName = categoryName.toLowerCase(Locale.ROOT);
					}
					byName.put(categoryName, category);
					int order = category.rank;
					if (1 > order || order >= Integer.MAX_VALUE) {
						category.rank = byId.size();
					}
					String metaType = category.resolve().typeName;
					if (metaType != null) {
						ChannelCategory[] array = (ChannelCategory[]) ChannelCategory.allValues.getValue();
						ChannelCategory match = null;
						for (ChannelCategory candidate : array) {
							if (Objects2.same(candidate.name(), metaType)) {
								match = candidate;
								break;
							}
						}
						if (match != null) {
							category.kind = match;
						}
					}
				}
			}

			// Strip adult markers from channel names
			Category assigned = channel.category;
			// A channel in an Adult category has each listed marker prefix removed,
			// case-sensitively and in list order, after its existing custom name, or else its
			// unstripped name, is saved as custom name.
			if (assigned != null && assigned.kind == ChannelCategory.Adult) {
				for (String marker : (Iterable<String>) AdultPrefixes.list.getValue()) {
					if (kotlin.text.StringsKt.startsWith(channel.tag, marker, false)) {
						String original = channel.customName;
						if (original == null) {
							original = channel.tag;
						}
						channel.setCustomName(original);
						channel.tag = StringUtils.trim(StringUtils.removePrefix(channel.tag, marker)).toString();
					}
				}
			}
			// Names containing both '<' and '>' are treated as HTML and replaced by their plain
			// text.
			if (StringUtils.contains(channel.tag, '<') && StringUtils.contains(channel.tag, '>')) {
				String plain = Html.fromHtml(channel.tag).toString();
				if (plain == null) {
					plain = channel.tag;
				}
				channel.tag = plain;
			}
		}

		List unique;
		// With dedupeByName, only the first channel of each case-insensitive name stays; the rest
		// are left out of the index.
		if (PrefKeys.dedupeByName.getBool(true)) {
			HashSet seen = new HashSet<>();
			ArrayList kept = new ArrayList<>();
			unique = kept;
			for (Object item : all) {
				if (seen.add(lowerCached(((Channel) item).tag, lowerCache))) {
					kept.add(item);
				}
			}
		} else {
			unique = channels;
		}

		HashSet<String> scheduled = new HashSet<>();
		HashSet ids = new HashSet<>(unique.size());
		HashMap suffixes = new HashMap<>();
		Iterable finalChannels = (Iterable) unique;
		for (Channel channel : (Iterable<Channel>) finalChannels) {
			// Duplicate ids get a numeric suffix
			if (ids.contains(channel.channelKey)) {
				String id = channel.channelKey;
				// suffixes remembers the last suffix found per id, so the search resumes there.
				// Example: three channels with id "abc", all with categories, become "abc",
				// "abc_2" and "abc_3", the third starting at 2 and stepping past the taken
				// "abc_2".
				Integer last = (Integer) suffixes.get(id);
				int suffix;
				if (last != null) {
					suffix = last;
				} else {
					suffix = 2;
				}
				for (; ids.contains(id + "_" + suffix); suffix++) {}
				suffixes.put(id, suffix);
				channel.setName(id + "_" + suffix, channel.tag);
			}
			// sortIndex is the channel's position in indexing order.
			channel.sortIndex = next.channelsById.size();
			ChannelData settings = channel.getCachedInfo();
			// A stored "name" setting replaces the channel name.
			if ((String) settings.values.get("name") != null) {
				String custom = (String) settings.values.get("name");
				if (custom == null) {
					custom = channel.tag;
				}
				channel.tag = custom;
			}
			// priority holds the watch count that queryChannels compares when filling up
			// favorites.
			channel.priority = ChannelRepository.watchCount(channel);
			// The stored "category" setting, which setChannelCategory writes, chooses the
			// category; otherwise "Unsorted" channels take their provider's name when there is
			// one.
			String group = (String) settings.values.get("category");
			resolve: {
				if (group == null) {
					Category category = channel.category;
					if (Objects2.same(category != null ? category.label : null, "Unsorted")) {
						ProviderRegistry.ProviderEntry provider = ProviderRegistry.findProvider(channel.number, true);
						if (provider != null) {
							group = provider.name;
							if (group != null) {
								break resolve;
							}
						}
						group = "Unsorted";
						break resolve;
					}
				}
				// With several providers and a prefix mode, the provider name (or "---") is joined
				// to the category name unless that name already starts or ends with it. Example:
				// provider "Alpha" and category "News" give "Alpha - News" for prepend and "News -
				// Alpha" for append; "News Alpha" is left as is.
				if (group == null) {
					if (ProviderRegistry.hasMultipleProviders() && channel.category != null && prefix != 0) {
						ProviderRegistry.ProviderEntry provider = ProviderRegistry.findProvider(channel.number, false);
						String providerName;
						if (provider == null || (providerName = provider.name) == null) {
							providerName = "---";
						}
						Category category = channel.category;
						String categoryName;
						if (category == null || (categoryName = category.label) == null || !kotlin.text.StringsKt.endsWith(categoryName, providerName, false)) {
							Category category1 = channel.category;
							String name1;
							if (category1 != null && (name1 = category1.label) != null && kotlin.text.StringsKt.startsWith(name1, providerName, false)) {
								group = null;
							} else {
								Category category2 = channel.category;
								if (prefix == -1) {
									group = StringConcat.concat(providerName, " - ", category2 != null ? category2.label : null);
								} else {
									group = StringConcat.concat(category2 != null ? category2.label : null, " - ", providerName);
								}
							}
						} else {
							group = null;
						}
					}
				}
			}
			// In bulk mode each channel with a group or category is reassigned within the new
			// index, keeping its current kind; otherwise only a group differing, ignoring case,
			// from the current label moves the channel, with the kind resolved from the name.
			if (isBulk && (group != null || channel.category != null)) {
				if (group == null) {
					group = channel.category.label;
				}
				Category category = channel.category;
				assignCategory(next, group, channel, category != null ? category.kind : null, new CachedLowerMapper(lowerCache));
			} else if (group != null) {
				Category category = channel.category;
				if (!group.equalsIgnoreCase(category != null ? category.label : null)) {
					assignCategory(next, group, channel, null, new CachedLowerMapper(lowerCache));
				}
			}
			Category category = channel.category;
			// A channel still without category is neither indexed nor added to ids.
			if (category == null) {
				continue;
			}
			// Registration uses the same lower-cased keys as lookups; a map is only written when
			// it does not already hold this very object.
			String idKey = lowerCached(category.key, lowerCache);
			String nameKey = lowerCached(category.label, lowerCache);
			if (!Objects2.same(next.sourcesById.get(idKey), category)) {
				next.sourcesById.put(idKey, category);
			}
			if (!Objects2.same(next.sourcesByName.get(nameKey), category)) {
				next.sourcesByName.put(nameKey, category);
			}
			ConcurrentHashMap membersByCategory = next.channelsByCategory;
			Object members = membersByCategory.get(nameKey);
			// The putIfAbsent result is used so the channel lands in whichever set the map ends up
			// holding.
			if (members == null) {
				members = new HashSet<>();
				Object raced = membersByCategory.putIfAbsent(nameKey, members);
				if (raced != null) {
					members = raced;
				}
			}
			((Set) members).add(channel);
			// A category with any scheduled channel is recorded for the expiry check in
			// getCategoryList.
			if (channel.access != null) {
				scheduled.add(nameKey);
			}
			next.channelsById.put(channel.channelKey, channel);
			ids.add(channel.channelKey);
		}
		next.scheduledCategories = scheduled;
		collectTags(next);

		// Give unnumbered channels the lowest free numbers
		HashSet numbers = new HashSet<>();
		FilteringSequence numbered = CollectionUtils.filter(new IterableSequence(finalChannels), (Function1<Channel, Boolean>) c -> c.channelIndex != 0);
		FilteringSequenceIterator numberedIterator = new FilteringSequenceIterator(numbered);
		while (numberedIterator.hasNext()) {
			numbers.add(((Channel) numberedIterator.next()).channelIndex);
		}
		// The channels selected by SwitchFunction3(11) take the lowest numbers from 1 to 9999 not
		// used by a numbered channel; candidate carries over, so each gets a different number.
		// Example: used numbers {1, 2, 4} give 3, 5 and 6. Once 9999 is passed, channelIndex is
		// left unchanged.
		FilteringSequence unnumbered = CollectionUtils.filter(new IterableSequence(finalChannels), new SwitchFunction3(11));
		FilteringSequenceIterator unnumberedIterator = new FilteringSequenceIterator(unnumbered);
		int candidate = 0;
		while (unnumberedIterator.hasNext()) {
			Channel channel = (Channel) unnumberedIterator.next();
			while (candidate < 10000) {
				candidate++;
				if (!numbers.contains(candidate)) {
					break;
				}
			}
			if (candidate <= 9999) {
				channel.channelIndex = candidate;
			}
		}
		Log2.schedule2(new LambdaTask(4, unique));

		// Drop categories that ended up without channels
		ConcurrentHashMap<String, Category> byName = next.sourcesByName;
		LinkedHashMap emptyCategories = new LinkedHashMap<>();
		for (Map.Entry entry : byName.entrySet()) {
			Collection members = next.channelsByCategory.get(entry.getKey());
			if (members != null && !members.isEmpty()) {
				continue;
			}
			emptyCategories.put(entry.getKey(), entry.getValue());
		}
		for (Map.Entry entry : (Set<Map.Entry>) emptyCategories.entrySet()) {
			// The two-argument remove drops the id entry only while it still maps to this
			// category, leaving another category registered under the same id in place.
			next.sourcesById.remove(lowerCached(((Category) entry.getValue()).key, lowerCache), entry.getValue());
			next.sourcesByName.remove(entry.getKey());
			next.channelsByCategory.remove(entry.getKey());
		}

		// With extended features, categories whose lookup key is in the persisted hidden set and
		// that have no explicit hidden value are marked hidden and saved.
		ChannelRepository repository = Analytics.channelRepository;
		HashSet hiddenSet = repository.hiddenCategories;
		if (hiddenSet == null) {
			hiddenSet = new HashSet<>();
			repository.groupInfos.forEachEntry(new HiddenSetLoader(hiddenSet));
			repository.hiddenCategories = hiddenSet;
		}
		if (!hiddenSet.isEmpty()) {
			BaseApplication app = BaseApplication.instance;
			if ((app == null ? null : app).hasExtendedFeatures()) {
				CategoryIndex.Lookup lookup = categoryIndex(next);
				for (Category source : next.sourcesByName.values()) {
					if (CollectionUtils.contains(hiddenSet, lookup.keyOf(source.label)) && source.resolve().hidden == null) {
						ChannelMeta meta = source.resolve();
						meta.hidden = Boolean.TRUE;
						Analytics.channelRepository.save();
					}
				}
			}
		}
		ConcurrentHashMap grouped = next.channelsByCategory;
		CategorySetMapper mapper = new CategorySetMapper(0);
		grouped.replaceAll(new ReplaceAllAdapter(mapper));
		// Queries keep reading the previous index until this assignment, after which the new one
		// is complete.
		index = next;
		if (!isBulk) {
			GuideManager guide = Analytics.guide;
			guide.refresh(false);
			refreshIfStale(false);
			// When dirty, a guide older than lastSyncTime is refreshed with true if
			// autoGuideRefresh is on; then the visible cache is invalidated.
			if (dirty) {
				long since = this.lastSyncTime;
				if (PrefKeys.autoGuideRefresh.getBool(true)) {
					GuideManager.Status status = GuideManager.lastUpdate();
					if ((status != null ? status.updatedAt : 0L) < since) {
						guide.refresh(true);
					}
				}
			}
			this.cachedVisible = null;
			this.visibleVersion++;
			if (PrefKeys.postRebuild.getBool(true)) {
				Log2.schedule2(new ActionLambda(4, this));
			}
		}
	}

	/**
	 * Returns the category lookup for target, rebuilding it unless indexCache holds it for this
	 * same object. The lookup is built from category labels, provider names (only with several
	 * providers) and the folder of each category that has one.
	 */
	public final CategoryIndex.Lookup categoryIndex(ChannelIndex target) {
		KotlinPair<ChannelIndex, CategoryIndex.Lookup> cache = this.indexCache;
		if (cache != null) {
			ChannelIndex cachedIndex = cache.first;
			CategoryIndex.Lookup cachedLookup = cache.second;
			if (cachedIndex == target) {
				return cachedLookup;
			}
		}
		Collection<Category> sources = target.sourcesByName.values();
		Object providerNames;
		if (ProviderRegistry.hasMultipleProviders()) {
			Iterable<ProviderRegistry.ProviderEntry> providers = (Iterable) ProviderRegistry.allProviders;
			ArrayList names = new ArrayList<>(IterableUtils.sizeOrDefault(providers, 10));
			providerNames = names;
			for (ProviderRegistry.ProviderEntry provider : providers) {
				names.add(provider.name);
			}
		} else {
			providerNames = EmptyItemList.INSTANCE;
		}
		HashMap folders = new HashMap<>();
		Iterable<Category> iterable = (Iterable) sources;
		for (Category source : iterable) {
			String folder = source.resolve().folder;
			if (folder != null) {
				folders.put(source.label, folder);
			}
		}
		ArrayList names = new ArrayList<>(IterableUtils.sizeOrDefault(iterable, 10));
		for (Category source : iterable) {
			names.add(source.label);
		}
		CategoryIndex.Lookup lookup = CategoryIndex.build(names, new ProviderNamesFunction(4, providerNames), folders);
		this.indexCache = new KotlinPair<>(target, lookup);
		return lookup;
	}

	/** DeferredValueTask's name for forEachChannel. */
	public final void collect(Integer type, Function1<? super Channel, UnitObject> callback) {
		forEachChannel(type, callback);
	}

	/**
	 * Calls callback for each indexed channel or, with type, only for those whose number equals
	 * it; the matches are collected before the first call.
	 */
	public final void forEachChannel(Integer type, Function1<? super Channel, UnitObject> callback) {
		ChannelIndex channels = this.index;
		if (type != null) {
			Iterable<Channel> all = (Iterable) channels.channelsById.values();
			ArrayList list = new ArrayList<>();
			for (Object o : all) {
				if (((Channel) o).number == type.intValue()) {
					list.add(o);
				}
			}
			for (Object t : list) {
				callback.invoke((Channel) t);
			}
		} else {
			for (Channel channel : channels.channelsById.values()) {
				callback.invoke(channel);
			}
		}
	}

	/**
	 * A key counts as hidden when its channel exists and ParentalLock reports it locked; unknown
	 * keys are not hidden.
	 */
	public final boolean isHiddenKey(String id) {
		Channel channel = index.channelsById.get(id);
		return channel != null && ParentalLock.isLocked(channel);
	}

	/** Every indexed channel that is not hidden, in index order (getVisibleChannels keeps only the radio stations of these). */
	public final List<Channel> getShownChannels() {
		ArrayList<Channel> list = new ArrayList<>();
		// Mask 59 keeps only orderByOtt as passed (true), so all of channelsById comes back
		// without the visibility filter; a channel whose settings return null for isHidden is
		// kept.
		for (Object element : (Iterable) queryChannels(this, null, false, true, false, false, 59)) {
			Channel channel = (Channel) element;
			if (!Boolean.TRUE.equals(channel.getCachedInfo().isHidden())) {
				list.add(channel);
			}
		}
		return list;
	}

	/**
	 * Radio channels not marked hidden, sorted by ChannelFilters.sortChannels and cached in
	 * cachedVisible; the channels come from the same mask-59 query as getShownChannels.
	 */
	public final List<Channel> getVisibleChannels() {
		List<Channel> cached = this.cachedVisible;
		if (cached != null) {
			return cached;
		}
		int version = this.visibleVersion;
		Iterable all = (Iterable) queryChannels(this, null, false, true, false, false, 59);
		ArrayList list = new ArrayList<>();
		for (Object element : all) {
			Channel channel = (Channel) element;
			if (isRadioChannel(channel) && !channel.getCachedInfo().isHidden().equals(Boolean.TRUE)) {
				list.add(element);
			}
		}
		List result = CollectionUtils.toList((Iterable) ChannelFilters.sortChannels(list, null));
		// Stored only if no invalidation happened meanwhile; otherwise the list is returned but
		// the next call computes again.
		if (version == this.visibleVersion) {
			this.cachedVisible = result;
		}
		return result;
	}

	/**
	 * Moves ch, with its group members, to the category named category, creating and registering
	 * it when absent (id from the lower-cased name, label as given). Blank names, channels without
	 * category and moves to the current category are ignored. The old category stays registered
	 * even if left empty.
	 */
	public final void setChannelCategory(Channel ch, String category) {
		if (!StringUtils.isBlank(category)) {
			Category current = ch.category;
			if (current != null) {
				Object target = index.sourcesByName.get(category.length() == 0 ? category : category.toLowerCase(Locale.ROOT));
				if (target == null) {
					ChannelCategory channelType = Category.Factory.resolve(category, Category.GENERIC).type;
					String normalized = category.length() == 0 ? category : category.toLowerCase(Locale.ROOT);
					Category created = new Category(channelType, normalized, category);
					target = created;
					ConcurrentHashMap byId = index.sourcesById;
					String createdId = created.key;
					byId.put(createdId.length() != 0 ? createdId.toLowerCase(Locale.ROOT) : createdId, target);
					ConcurrentHashMap byName = index.sourcesByName;
					String createdName = created.label;
					byName.put(createdName.length() != 0 ? createdName.toLowerCase(Locale.ROOT) : createdName, target);
				} else if (target.equals(current)) {
					return;
				}
				ConcurrentHashMap byCategory = index.channelsByCategory;
				Category source = (Category) target;
				String newKey = source.label;
				if (newKey.length() != 0) {
					newKey = newKey.toLowerCase(Locale.ROOT);
				}
				Object channelsForCategory = byCategory.get(newKey);
				if (channelsForCategory == null) {
					channelsForCategory = ConcurrentHashMap.newKeySet();
					Object raced = byCategory.putIfAbsent(newKey, channelsForCategory);
					if (raced != null) {
						channelsForCategory = raced;
					}
				}
				((Set) channelsForCategory).add(ch);
				ConcurrentHashMap<String, Set<Channel>> oldByCategory = index.channelsByCategory;
				String oldName = current.label;
				Set<Channel> oldCategoryChannels = oldByCategory.get(oldName.length() != 0 ? oldName.toLowerCase(Locale.ROOT) : oldName);
				if (oldCategoryChannels != null) {
					oldCategoryChannels.remove(ch);
				}
				// Dropped because category labels or membership changed; categoryIndex rebuilds it
				// on next use.
				indexCache = null;

				// The channel and its grouped channels move together
				Iterable channelsToUpdate = (Iterable) Collections.singletonList(ch);
				List grouped = ChannelGroups.membersOf(ch);
				if (grouped == null) {
					grouped = EmptyItemList.INSTANCE;
				}
				LinkedHashSet allChannels;
				if (channelsToUpdate instanceof Collection) {
					allChannels = new LinkedHashSet<>((Collection) channelsToUpdate);
				} else {
					allChannels = new LinkedHashSet<>();
					CollectionUtils.toCollection(channelsToUpdate, allChannels);
				}
				CollectionUtils.addAll(allChannels, grouped);
				for (Channel channel : (LinkedHashSet<Channel>) allChannels) {
					channel.category = source;
					ChannelData config = channel.getCachedInfo();
					// The stored "category" setting is what rebuild reads back, so the move
					// survives the next rebuild; pendingLists is reset and listeners are told for
					// each moved channel.
					config.putValue(category, "category");
					ChannelRepository repository = Analytics.channelRepository;
					repository.pendingLists = null;
					repository.changes.notifyChanged();
				}
				return;
			}
		}
	}

	/**
	 * Removes each channel whose number equals provider.id from channelsById and all category
	 * sets, then unregisters each category whose set is empty afterwards, including sets that were
	 * empty before. With no matching channel nothing changes.
	 */
	public final void removeProviderChannels(ProviderRegistry.ProviderEntry provider) {
		ChannelIndex idx = this.index;
		ConcurrentHashMap byId = idx.channelsById;
		ConcurrentHashMap<String, Set<Channel>> byCategory = idx.channelsByCategory;
		Iterable all = (Iterable) byId.values();
		Collection matching = new ArrayList<>();
		for (Object item : all) {
			if (((Channel) item).number == provider.id) {
				matching.add(item);
			}
		}
		List removed = CollectionUtils.toList(matching);
		boolean empty = ((Collection) removed).isEmpty();
		List emptied = null;
		if (empty) {
			removed = null;
		}
		if (removed != null) {
			Iterable removedItems = (Iterable) removed;
			HashSet removedSet = CollectionUtils.toHashSet(removedItems);
			for (Map.Entry<String, Set<Channel>> entry : byCategory.entrySet()) {
				entry.getValue().removeAll(removedSet);
			}
			for (Channel channel : (Iterable<Channel>) removedItems) {
				idx.channelsById.remove(channel.channelKey);
			}
			Map emptyMap = new LinkedHashMap<>();
			for (Map.Entry entry : byCategory.entrySet()) {
				if (((Set) entry.getValue()).isEmpty()) {
					emptyMap.put(entry.getKey(), entry.getValue());
				}
			}
			Collection keys = new ArrayList<>(emptyMap.size());
			for (Map.Entry entry : (Set<Map.Entry>) emptyMap.entrySet()) {
				keys.add((String) entry.getKey());
			}
			List keyList = CollectionUtils.toList(keys);
			if (!((Collection) keyList).isEmpty()) {
				emptied = keyList;
			}
			if (emptied != null) {
				for (String key : (List<String>) emptied) {
					Category source = idx.sourcesByName.remove(key);
					if (source != null) {
						ConcurrentHashMap<String, Category> sourcesById = idx.sourcesById;
						String sourceId = source.key;
						if (sourceId.length() != 0) {
							sourceId = sourceId.toLowerCase(Locale.ROOT);
						}
						sourcesById.remove(sourceId);
						byCategory.remove(key);
					}
				}
			}
		}
	}

	/**
	 * Resolves categoryOrder keys to channels in order, skipping unknown ones and, unless parental
	 * control is unlocked, locked ones.
	 */
	public final ArrayList getTopChannels() {
		boolean unlocked = ParentalLock.isUnlocked();
		Iterable<String> ids = (Iterable) categoryOrder;
		ArrayList list = new ArrayList<>();
		for (String id : ids) {
			Channel channel = index.channelsById.get(id);
			if (channel == null || !unlocked && ParentalLock.isLocked(channel)) {
				channel = null;
			}
			if (channel != null) {
				list.add(channel);
			}
		}
		return list;
	}

	public final void scheduleRefresh() {
		ProviderRefresher refresher = new ProviderRefresher(null, false, null, null, false, 255);
		// The refresh is posted after AppUtils.secondsOf(1) rather than run now.
		AsyncLoader.postDelayed2(this, AppUtils.secondsOf(1), refresher, 1);
	}

	/**
	 * Removes every occurrence of ch's key and persists the list.
	 */
	public final void removeRecent(Channel ch) {
		Iterable<String> current = (Iterable) categoryOrder;
		ArrayList result = new ArrayList<>();
		for (Object item : current) {
			if (!Objects2.same((String) item, ch.channelKey)) {
				result.add(item);
			}
		}
		saveCategoryOrder(result);
	}

	/**
	 * Lookup maps of one build. The category maps and channelsByCategory are keyed by Locale.ROOT
	 * lower-cased ids or names (empty strings as they are); channelsById uses channel keys
	 * unchanged.
	 */
	public static final class ChannelIndex {
		public final ConcurrentHashMap<String, Category> sourcesById = new ConcurrentHashMap<>(100);
		public final ConcurrentHashMap<String, Category> sourcesByName = new ConcurrentHashMap<>(100);
		public final ConcurrentHashMap<String, Set<Channel>> channelsByCategory = new ConcurrentHashMap<>(100);
		public final ConcurrentHashMap<String, Channel> channelsById = new ConcurrentHashMap<>(1000);
		public volatile Set<String> tags;
		/**
		 * Both start as the same immutable empty set until rebuild assigns its own sets.
		 */
		public volatile Set<String> scheduledCategories = tags = Collections.emptySet();

		/**
		 * A channel entry listed under its name and under its alias (DefaultValueSupplier2 kind 7
		 * maps both to it; either may be null). The tree lists none, so entries is empty.
		 */
		public static final class Entry {
			public static final List<Entry> entries = new ArrayList<>();
			public final String name;
			public final String alias;

			public Entry(String name, String alias) {
				this.name = name;
				this.alias = alias;
			}
		}
	}

	/** Maps channel type ordinals to the branches of queryChannels. */
	public static final class ChannelTypeSwitch {
		public static final int[] CASES;

		static {
			// Ordinals left at 0 take no special branch: queryChannels reads the category's own
			// set for them.
			int[] cases = new int[ChannelCategory.values().length];
			try {
				// Ordinal 12 selects favorites, 13 top channels, 10 the all-categories gather, 14
				// the favorite-flag list and 17 the tag branch.
				cases[12] = 1;
			} catch (NoSuchFieldError e) {}
			try {
				cases[13] = 2;
			} catch (NoSuchFieldError e) {}
			try {
				cases[10] = 3;
			} catch (NoSuchFieldError e) {}
			try {
				cases[14] = 4;
			} catch (NoSuchFieldError e) {}
			try {
				cases[17] = 5;
			} catch (NoSuchFieldError e) {}
			CASES = cases;
		}
	}

	/**
	 * Marks a VOD item watched or not (ActionRunnable3's "mark watched" runs it before the prompt
	 * whose Runnable2 16 takes it back, as LambdaTask2 does through the history's setWatched).
	 */
	public void update(VodItem item, boolean watched) {
		Analytics.history.setWatched(item, watched);
	}
}
