/*
 * Bundles many small deferred actions into one Action type. The constructor stores a target, an
 * argument and a kind. invoke() casts both to the types that kind expects and runs that branch.
 * Most branches do their work directly. Several hand a follow-up Runnable to
 * TaskUtils.mainHandler, a scheduler, an async runner or Analytics.execute. A Throwable from any
 * branch, checked or not, leaves invoke() unchanged through sneakyThrow.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.JsonReader;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.views.CardStatusViews;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;
import studio.daldefen.ottnavigator.DelayedRelayout;

/** Runs one of several deferred actions, selected by {@link #kind}. */
public final class TaskInvoker2 implements Action {
    /**
     * Selects the branch in invoke(); 0 to 15 have their own cases, and any other value runs the
     * default, which binds the card (argument) to its status views (target) again (CardStatusViews' retry, kind 16).
     */
    public final int kind;

    /**
     * The object the chosen branch works on. Its runtime type must match what that kind casts it
     * to, or invoke() throws ClassCastException.
     */
    public final Object target;

    /**
     * Second input for the branch: a callback, list, holder, channel or id, depending on kind.
     */
    public final Object argument;

    public TaskInvoker2(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Returns KotlinUnit.a for every kind except 9, which returns the text it read.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                // The controller is always created. It is scheduled, wrapped in ActionDispatcher4
                // kind 0 and FunctionRunnable, only while Session3.current is non-null; otherwise
                // nothing runs.
                case 0: {
                    String str = (String) this.target;
                    PlaybackListener listener = (PlaybackListener) this.argument;
                    PlaybackController2 controller = new PlaybackController2(str, 0, listener);
                    if (Session3.current != null) {
                        ActionDispatcher4 dispatcher = new ActionDispatcher4(0, controller);
                        SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                        TaskUtils.schedule2(new FunctionRunnable(dispatcher, 0));
                    }
                    return KotlinUnit.INSTANCE;
                }
                // Sends one HTTP request whose single parameter carries the target string. The
                // success and failure adapters (both kind 3) report to the same TaskUtils4
                // callback bound to listHost.
                case 1: {
                    String str3 = (String) this.target;
                    ListHost listHost = (ListHost) this.argument;
                    ServiceLocator.getInstance();
                    TaskUtils4 callback = new TaskUtils4(1, listHost);
                    String str4 = ServerStrings.get(1);
                    String str5 = EndpointStrings.get(4);
                    Map map = Collections.singletonMap(ParamStrings.get(4), str3);
                    ServiceLocator.getInstance().dispatch(new HttpRequest(str4, str5, map, 4), new SuccessAdapter(3, callback),
                            new FailureAdapter(3, callback));
                    return KotlinUnit.INSTANCE;
                }
                // Turns the current archive snapshot into list items for archiveBuckets. A null
                // snapshot still produces an ApplyTask, with a null bucket.
                case 2: {
                    ArchiveBuckets archiveBuckets = (ArchiveBuckets) this.target;
                    ResultHolder holder = (ResultHolder) this.argument;
                    File directory = ProgrammeCache.cacheDir;
                    ArchiveIndex index = ProgrammeCache.buildSnapshot();
                    ArchiveBuckets.ArchiveBucket bucket;
                    if (index == null) {
                        bucket = null;
                    } else {
                        ArchiveData table = index.data;
                        int[] ids;
                        // Outside selection mode, primary ids come first and secondary ids after.
                        // The LinkedHashSet drops repeats but keeps that order: primary {4, 7} and
                        // secondary {7, 9} give {4, 7, 9}.
                        if (archiveBuckets.useSelection) {
                            ids = ArchiveIndexUtils.selectionIds(index);
                        } else {
                            AbstractCollection<Integer> collection = new LinkedHashSet<>();
                            int[] primary = ArchiveIndexUtils.primaryIds(index);
                            for (int id : primary) {
                                collection.add(id);
                            }
                            int[] secondary = ArchiveIndexUtils.secondaryIds(index);
                            for (int id : secondary) {
                                collection.add(id);
                            }
                            ids = kotlin.collections.CollectionsKt.toIntArray(collection);
                        }
                        int length = ids.length;
                        ArrayList list = new ArrayList<>(length);
                        // Both maps are keyed by item identity, so equal items still keep their
                        // own ids and watched flags.
                        IdentityHashMap positions = new IdentityHashMap<>();
                        IdentityHashMap watched = new IdentityHashMap<>();
                        int count = ids.length;
                        for (int i = 0; i < count; i++) {
                            int id = ids[i];
                            File dir = ProgrammeCache.cacheDir;
                            Channel channel = ProgrammeCache.programmeAt(table, id);
                            // Ids without a programme channel are skipped. The list can therefore
                            // be shorter than ids, and positions holds only the added items.
                            if (channel != null) {
                                // startAt and endAt are multiplied by 1000, so they are read as
                                // seconds and stored as milliseconds, with endAt passed as the
                                // duration. Example: startAt 1,700 gives 1,700,000 ms.
                                long start = table.startAt(id) * 1000L;
                                int programIndex = table.programRefAt(id);
                                int duration = table.endAt(id);
                                String channelId = channel.channelKey;
                                ProgramEntry meta = new ProgramEntry(start, duration * 1000L, channelId);
                                meta.title = table.titleOf(programIndex);
                                meta.seasonNumber = table.seasonAt(id);
                                meta.episodeNumber = table.episodeAt(id);
                                meta.episodeTitle = table.episodeTitle(id);
                                meta.summary = table.details(programIndex);
                                ListItem item = new ListItem(meta, false);
                                list.add(item);
                                positions.put(item, id);
                                // nearly fully watched entries are marked
                                if (ArchiveIndexUtils.progress(index, id) >= 0.95) {
                                    watched.put(item, Boolean.TRUE);
                                }
                            }
                        }
                        bucket = new ArchiveBuckets.ArchiveBucket(index, list, positions, watched);
                    }
                    // The holder is dismissed before the bucket is handed to mainHandler.
                    holder.dismiss();
                    SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                    // The delay is the constant -1, so the task is always posted without delay.
                    // Cases 4, 12 and 13 use the same pattern.
                    long longValue = Integer.valueOf(-1).longValue();
                    ArchiveBuckets.ApplyTask task = new ArchiveBuckets.ApplyTask(archiveBuckets, bucket);
                    if (longValue <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 3: {
                    // Builds a ResultHolder for the launcher's activity. It then passes an
                    // EntryTask (kind 1) carrying the backup options, holder, activity and
                    // launcher to Analytics.execute, without waiting for it.
                    ActivityBackupMenu launcher = (ActivityBackupMenu) this.target;
                    BackupOptions entry = (BackupOptions) this.argument;
                    Activity activity = launcher.activity;
                    long longValue = Integer.valueOf(10).longValue();
                    ResultHolder holder = new ResultHolder(activity, longValue);
                    Analytics.execute(Analytics.INSTANCE, new EntryTask(entry, holder, activity, launcher, 1));
                    return KotlinUnit.INSTANCE;
                }
                case 4: {
                    // Showing the dialog is deferred to mainHandler through DialogShowTask.
                    BaseDialog baseDialog = (BaseDialog) this.target;
                    Activity activity = (Activity) this.argument;
                    SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                    long longValue = Integer.valueOf(-1).longValue();
                    DialogShowTask task = new DialogShowTask(baseDialog, activity);
                    if (longValue <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 5: {
                    // Clears cached info for every channel in the lazy list. Each channel expands
                    // into its group members or, when getMembers returns null, into the channel
                    // alone.
                    KtFunction0 callback = (KtFunction0) this.target;
                    for (Channel channel : (List<Channel>) ((SynchronizedLazy) this.argument).getValue()) {
                        List members = ChannelGroups.getMembers(channel);
                        if (members == null) {
                            members = Collections.singletonList(channel);
                        }
                        for (Channel member : (List<Channel>) members) {
                            ChannelData config = member.getCachedInfo();
                            config.setCache(null);
                            KotlinUnit unit = KotlinUnit.INSTANCE;
                            ChannelRepository channelsList = Analytics.channelRepository;
                            SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                            // Dropping pendingLists and notifying changes happens once per member,
                            // so n members send n notifications.
                            channelsList.pendingLists = null;
                            channelsList.changes.notifyChanged();
                        }
                    }
                    // callback may be null. When it is given, it runs after every cache has been
                    // cleared.
                    if (callback != null) {
                        callback.invoke();
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 6: {
                    Activity activity = (Activity) this.target;
                    ChannelManageDialog channelManageDialog = (ChannelManageDialog) this.argument;
                    Context context = BaseApplication.context;
                    String string = (context != null ? context : null)
                            .getString(R.string.cfg_channel_manager_categories);
                    // OptionSheetHelper kind 2 ties the sheet to the dialog and activity. It lists
                    // the categories from getCategoryList(channelData, 5) and is shown only after
                    // every option has been added.
                    OptionSheetHelper helper = new OptionSheetHelper(channelManageDialog, 2, activity);
                    OptionSheet menu = new OptionSheet(12, helper, string, false);
                    for (Category channelSource : (List<Category>) ChannelListManager
                            .getCategoryList(Analytics.channelData, 5)) {
                        String name = channelSource.label;
                        ChannelCategory info = channelSource.kind;
                        // One menu entry per category; picking it lists its channels (ActionTask5 kind 1) with the dialog,
                        // the activity and the chosen source.
                        OptionSheet.addOption$default(menu, name, null, null, false, false, null, info.icon, null, null, null,
                                null, false, null, null, false, null, null, null,
                                new ActionTask5(channelManageDialog, activity, channelSource), 524190);
                    }
                    menu.show(activity);
                    return KotlinUnit.INSTANCE;
                }
                case 7: {
                    Channel channel = (Channel) this.target;
                    Activity activity = (Activity) this.argument;
                    // Protected channels first ask for the editing code (DialogHelper kind 2, kept
                    // open afterwards) with a follow-up bound to the channel; their override is
                    // not changed here.
                    if (channel.isProtected()) {
                        DialogHelper.requestAccess(activity, 2, true, new DispatchingLambda(5, channel));
                    } else {
                        // An unprotected channel's restriction override is replaced unless it is
                        // already FALSE: it becomes FALSE with a p_k attribute, otherwise null.
                        // Example: TRUE with p_k becomes FALSE; null without p_k stays null but
                        // still triggers a refresh.
                        ChannelData config = channel.getCachedInfo();
                        Boolean override = config.getRestricted();
                        Boolean disabled = Boolean.FALSE;
                        if (!Objects2.areEqual(override, disabled)) {
                            if (channel.getAttribute("p_k") != null) {
                                config.setRestricted(disabled);
                            } else {
                                config.setRestricted(null);
                            }
                            KotlinUnit unit = KotlinUnit.INSTANCE;
                            ChannelRepository channelsList = Analytics.channelRepository;
                            SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                            channelsList.pendingLists = null;
                            channelsList.changes.notifyChanged();
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 8: {
                    Activity activity = (Activity) this.target;
                    KtFunction0 callback = (KtFunction0) this.argument;
                    SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                    // The reset runs as ActionTask5 kind 5 through TaskUtils.runAsync and is not
                    // awaited, so the done message and the callback follow immediately.
                    TaskUtils.runAsync(new ActionTask5(5));
                    UiUtils dimens = UiUtils.INSTANCE;
                    Context context = BaseApplication.context;
                    UiUtils.showMessage(dimens, activity,
                            (context != null ? context : null).getString(R.string.vod_rec_reset_done));
                    if (callback != null) {
                        callback.invoke();
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 9: {
                    // Reads the text through parser.nextText(), trims it and pops the last entry
                    // of the list. The list must not be empty, or remove(-1) throws
                    // IndexOutOfBoundsException.
                    XmlReader jsonReaderHolder = (XmlReader) this.target;
                    ArrayList arrayList = (ArrayList) this.argument;
                    String text = kotlin.text.StringsKt.trim((CharSequence) jsonReaderHolder.parser.nextText()).toString();
                    arrayList.remove(arrayList.size() - 1);
                    return text;
                }
                // The argument must be an Integer or null.
                case 10:
                    ((BinaryPlaybackHolder) this.target).pendingIndex = (Integer) this.argument;
                    return KotlinUnit.INSTANCE;
                case 11: {
                    // Hands the channel and the item to CommonUtils.resolveEntry.
                    ListItem listItem = (ListItem) this.target;
                    CommonUtils.resolveEntry((Channel) this.argument, listItem);
                    return KotlinUnit.INSTANCE;
                }
                case 12: {
                    ItemEditor itemEditor = (ItemEditor) this.target;
                    ResultHolder holder = (ResultHolder) this.argument;
                    ProviderRegistry.ProviderEntry provider = itemEditor.config;
                    // A stored attribute wins. It is split on commas with empty parts kept, so
                    // "a,,b" gives [a, , b]. Without it, the provider handler's channels are
                    // loaded and their category labels collected.
                    String stored = provider.attributes.get(ResourceStrings2.getString(3));
                    List list;
                    if (stored != null) {
                        list = kotlin.text.StringsKt.split(stored, new char[]{','}, false, 0);
                    } else {
                        BaseProvider channelSource = provider.handler;
                        Iterable<Channel> iterable = (Iterable) (channelSource == null ? null : channelSource)
                                .loadChannels();
                        ArrayList names = new ArrayList<>();
                        // Channels with no category, or a null label, add nothing.
                        for (Channel channel : iterable) {
                            Category source = channel.category;
                            String name;
                            if (source != null) {
                                name = source.label;
                            } else {
                                name = null;
                            }
                            if (name != null) {
                                names.add(name);
                            }
                        }
                        // toSet drops repeated labels before sorting with CaseInsensitiveOrderAlt:
                        // News, sports, News leaves two entries.
                        list = kotlin.collections.CollectionsKt.sortedWith((Iterable) kotlin.collections.CollectionsKt.toList((Iterable) kotlin.collections.CollectionsKt.toSet(names)), new CaseInsensitiveOrderAlt<>());
                    }
                    // The list goes to a ListTask for itemEditor, posted to mainHandler after the
                    // holder is dismissed.
                    holder.dismiss();
                    SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                    long longValue = Integer.valueOf(-1).longValue();
                    ListTask task = new ListTask(itemEditor, list);
                    if (longValue <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 13: {
                    // Only one StudioVideoView holds sound. A surface is muted while a different
                    // one is soundPlayer. Otherwise it becomes soundPlayer at full volume, which
                    // also covers selecting the active one again.
                    StudioActivity studioActivity = (StudioActivity) this.target;
                    StudioVideoView surface = (StudioVideoView) this.argument;
                    StudioVideoView active = studioActivity.soundPlayer;
                    if (active != null && active != surface) {
                        surface.getPlayer().setVolume(0.0F);
                    } else {
                        studioActivity.soundPlayer = surface;
                        surface.getPlayer().setVolume(1.0F);
                    }
                    SynchronizedLazy mainHandler = TaskUtils.mainHandler;
                    FrameLayout frameLayout = studioActivity.playerContainer;
                    FrameLayout layout = frameLayout == null ? null : frameLayout;
                    long longValue = Integer.valueOf(-1).longValue();
                    // The container is held only weakly, so the relayout task does not keep it
                    // alive. A null container becomes a null referent.
                    WeakReference reference = new WeakReference<>(layout);
                    DelayedRelayout task = new DelayedRelayout(reference, studioActivity);
                    if (longValue <= 0L) {
                        TaskUtils.mainHandler.getValue().post(task);
                    } else {
                        TaskUtils.mainHandler.getValue().postDelayed(task, longValue);
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 14: {
                    // Reads one JSON object into a SeriesDto through ChainedInvoker kind 1. If it
                    // has a name, the node is added under a category group of one of the loader's
                    // roots.
                    JsonReader jsonReader = (JsonReader) this.target;
                    OtvLoader otvLoader = (OtvLoader) this.argument;
                    OtvLoader.SeriesDto nodeDto = new OtvLoader.SeriesDto();
                    // Nodes for which emptyToNull(name) is null are ignored; name starts as an
                    // empty string.
                    nodeDto.name = "";
                    SynchronizedLazyImpl lazyParser = JsonUtils.TRUTHY_VALUES;
                    JsonUtils.readObject(jsonReader, new ChainedInvoker(otvLoader, jsonReader, nodeDto, 1));
                    if (StringUtils.emptyToNull(nodeDto.name) != null) {
                        ProviderRegistry.ProviderEntry provider = otvLoader.providerEntry;
                        ValueStore store = otvLoader.valueStore;
                        VodItem seriesRoot = otvLoader.seriesRoot;
                        VodItem moviesRoot = otvLoader.vodRoot;
                        // A node without a url takes the url of its first source, if it has one.
                        if (nodeDto.url == null) {
                            ArrayList sources = nodeDto.sources;
                            if (sources != null) {
                                OtvLoader.SourceEntry first = (OtvLoader.SourceEntry) kotlin.collections.CollectionsKt.firstOrNull(sources);
                                if (first != null) {
                                    nodeDto.url = first.url;
                                }
                            }
                        }
                        VodItem root;
                        // A url puts the node under vodRoot. Otherwise the extra flag selects
                        // tvShowRoot, and anything else goes to seriesRoot.
                        if (nodeDto.url != null) {
                            root = moviesRoot;
                        } else if (nodeDto.extra) {
                            root = otvLoader.tvShowRoot;
                        } else {
                            root = seriesRoot;
                        }
                        String group = nodeDto.category;
                        if (group == null) {
                            Context context = BaseApplication.context;
                            group = (context == null ? null : context).getString(R.string.by_default);
                        }
                        HashMap groups;
                        // Each root has its own name-to-group map, so one category name yields
                        // separate groups under different roots.
                        if (Objects2.areEqual(root, moviesRoot)) {
                            groups = otvLoader.groupsByKey;
                        } else if (Objects2.areEqual(root, seriesRoot)) {
                            groups = otvLoader.seriesByKey;
                        } else {
                            groups = otvLoader.itemsByKey;
                        }
                        Object existing = groups.get(group);
                        // A group is created once per name and map, even if the node then adds
                        // nothing to it. With a value store, the root's key is registered once
                        // through addGroup(root, null) and cached in groupKeys, and the group's
                        // key is derived from it. Without a store, the group is attached to root
                        // directly.
                        if (existing == null) {
                            VodItem newGroup = new VodItem(root, ContentGroup.Group);
                            existing = newGroup;
                            newGroup.setTitle(group);
                            newGroup.info.summary = nodeDto.details;
                            newGroup.image = nodeDto.image;
                            if (store == null) {
                                root.getChildren().add(newGroup);
                            } else {
                                IdentityHashMap<VodItem, String> storeKeys = otvLoader.groupKeys;
                                String key = storeKeys.get(root);
                                if (key == null) {
                                    key = otvLoader.valueStore.addGroup(root, null);
                                    storeKeys.put(root, key);
                                }
                                ((IdentityHashMap) otvLoader.groupKeys).put(existing, store.addGroup(newGroup, key));
                            }
                            groups.put(group, existing);
                        }
                        VodItem groupItem = (VodItem) existing;
                        OtvLoader.ItemDto itemDto = nodeDto.info;
                        boolean restricted;
                        if (itemDto != null) {
                            // restricted is derived from info.adult; a node without info is
                            // not restricted.
                            restricted = Objects2.areEqual(itemDto.adult, Boolean.TRUE);
                        } else {
                            restricted = false;
                        }
                        // A url makes the node one playable Show in the group. Otherwise seasons
                        // build a series Group holding season Groups and episode Shows. A node
                        // with neither adds nothing beyond the group.
                        if (nodeDto.url != null) {
                            VodItem show = new VodItem(groupItem, ContentGroup.Show);
                            show.adult = restricted;
                            show.setTitle(nodeDto.name);
                            show.subtitle = OtvLoader.resolveUrl(nodeDto.url, provider);
                            otvLoader.applyInfo(show, nodeDto.info, null, null);
                            OtvLoader.applyDrm(show, nodeDto.drmType, nodeDto.drmLicense, nodeDto.drmData,
                                    nodeDto.headers);
                            String authUrl = nodeDto.authUrl;
                            if (authUrl != null) {
                                show.setAttribute("lz-at-ur", authUrl);
                            }
                            String flags = nodeDto.sfl;
                            if (flags != null) {
                                show.setAttribute("sfl", flags);
                            }
                            otvLoader.applySubtitles(show, nodeDto.subtitles);
                            otvLoader.applySources(show, nodeDto.sources);
                            otvLoader.addChild(groupItem, show);
                        } else if (nodeDto.seasons != null) {
                            VodItem series = new VodItem(groupItem, ContentGroup.Group);
                            series.adult = restricted;
                            series.setTitle(nodeDto.name);
                            otvLoader.applyInfo(series, nodeDto.info, null, null);
                            otvLoader.addChild(groupItem, series);
                            // restricted is never reset inside these loops, so once a season or
                            // episode is adult, it and every later item of this series are
                            // restricted. Example: seasons 1, 2 and 3 with only season 2 adult
                            // leave 1 unrestricted and 2 and 3 restricted.
                            for (OtvLoader.SeasonDto childEntry : nodeDto.seasons) {
                                if (!restricted) {
                                    OtvLoader.ItemDto seasonInfo = childEntry.info;
                                    if (seasonInfo != null ? Objects2.areEqual(seasonInfo.adult, Boolean.TRUE) : false) {
                                        restricted = true;
                                    }
                                }
                                VodItem seasonItem = new VodItem(series, ContentGroup.Group);
                                seasonItem.adult = restricted;
                                Context context = BaseApplication.context;
                                if (context == null) {
                                    context = null;
                                }
                                // Seasons are titled with the season label followed by their
                                // number.
                                seasonItem.setTitle(context.getString(R.string.player_episode_details_season) + " "
                                        + childEntry.number);
                                otvLoader.applyInfo(seasonItem, childEntry.info, nodeDto.info, null);
                                otvLoader.addChild(series, seasonItem);
                                for (OtvLoader.EpisodeDto sourceDto : childEntry.episodes) {
                                    if (!restricted) {
                                        OtvLoader.ItemDto episodeInfo = sourceDto.info;
                                        if (episodeInfo != null ? Objects2.areEqual(episodeInfo.adult, Boolean.TRUE) : false) {
                                            restricted = true;
                                        }
                                    }
                                    VodItem episode = new VodItem(seasonItem, ContentGroup.Show);
                                    episode.adult = restricted;
                                    // Episodes take the series title. Their own title goes to
                                    // episodeTitle, next to the season and episode numbers.
                                    episode.setTitle(series.info.title);
                                    ProgramEntry contentMeta = episode.info;
                                    contentMeta.seasonNumber = childEntry.number;
                                    contentMeta.episodeNumber = sourceDto.number;
                                    contentMeta.episodeTitle = sourceDto.title;
                                    contentMeta.summary = sourceDto.description;
                                    // Here an empty url, not a null one, triggers the first-source
                                    // fallback; a null url throws NullPointerException on
                                    // length().
                                    if (sourceDto.url.length() == 0) {
                                        ArrayList sources = sourceDto.sources;
                                        if (sources != null) {
                                            OtvLoader.SourceEntry first = (OtvLoader.SourceEntry) kotlin.collections.CollectionsKt.firstOrNull(sources);
                                            if (first != null) {
                                                sourceDto.url = first.url;
                                            }
                                        }
                                    }
                                    episode.subtitle = OtvLoader.resolveUrl(sourceDto.url, provider);
                                    // applyInfo receives the episode, season and series info, in
                                    // that order.
                                    otvLoader.applyInfo(episode, sourceDto.info, childEntry.info, nodeDto.info);
                                    OtvLoader.applyDrm(episode, sourceDto.drmType, sourceDto.drmLicense, sourceDto.drmData,
                                            sourceDto.headers);
                                    String authUrl = sourceDto.authUrl;
                                    if (authUrl != null) {
                                        episode.setAttribute("lz-at-ur", authUrl);
                                    }
                                    String flags = sourceDto.sfl;
                                    if (flags != null) {
                                        episode.setAttribute("sfl", flags);
                                    }
                                    otvLoader.applySubtitles(episode, sourceDto.subtitles);
                                    otvLoader.applySources(episode, sourceDto.sources);
                                    otvLoader.addChild(seasonItem, episode);
                                }
                            }
                        }
                    }
                    return KotlinUnit.INSTANCE;
                }
                case 15:
                    ((VodPlayMenu) this.target).selectTrackAndReopen(2, ((ProfileState) this.argument).id);
                    return KotlinUnit.INSTANCE;
                default:
                    ((CardStatusViews) this.target).bindItem((Card) this.argument);
                    return KotlinUnit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from parsing, is rethrown as is. The throw
            // keyword is never reached, because sneakyThrow always throws.
            throw sneakyThrow(thrown);
        }
    }

    /** Rethrows checked exceptions without declaring them. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T unchecked, so the original Throwable is thrown without a
        // ClassCastException.
        throw (T) thrown;
    }
}
