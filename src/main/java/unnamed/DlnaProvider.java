package unnamed;

import kotlin.Pair;

import android.content.Context;
import android.net.Uri;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import np.NPFog;
import studio.daldefen.ottnavigator.BaseApplication;

public final class DlnaProvider extends MediaProvider {
    /**
     * Shared instance; both helper methods are static, so callers can also use them through the
     * class.
     */
    public static final DlnaHelper helper = new DlnaHelper();
    /**
     * Matches a resolution tag of three or four digits followed by "p", such as "720p" or "1080p".
     */
    public static final kotlin.text.Regex resolutionPattern = new kotlin.text.Regex("\\d{3,4}p");
    public final int order;
    public final String label;
    public final String id;

    public static final class DlnaHelper {
        public static void fillSearchResults(VodItem item, ActivityNavigator.LoadContext request, SearchCallback callback) {
            String url = request.url;
            if (url == null) {
                url = item.etag;
                if (url == null) {
                    return;
                }
            }
            Uri uri = Uri.parse(url);
            if (!Objects2.areEqual(uri.getScheme(), "dlna") || !Objects2.areEqual(uri.getHost(), "search")) {
                return;
            }
            String search = uri.getQueryParameter("search");
            if (search == null) {
                return;
            }
            // Search text that is only whitespace counts as missing.
            String query = AppUtils.trimToNull(search);
            if (query == null) {
                return;
            }
            String udn = uri.getQueryParameter("udn");
            if (udn == null) {
                return;
            }
            // The cache is filled by DeviceScanner.discover; if this server was not in the last
            // scan, the remote search is skipped but local shows are still reported.
            UpnpService service = UpnpServices.cache.get(udn);
            // Insertion-ordered set: remote matches come first, and a local show equal to one
            // already added is not added again.
            AbstractCollection<VodItem> results = new LinkedHashSet<>();
            if (service != null) {
                ArrayList<VodItem> found = null;
                UpnpUtil.Caps caps = service.searchCaps;
                if (caps != null) {
                    String criteria;
                    List<String> criteriaTerms;
                    // Criteria exist only when the server advertises title search and the query
                    // splits into at least one word; e.g. the words big and fish give dc:title
                    // contains "big" and dc:title contains "fish".
                    if (caps.title && !(criteriaTerms = UpnpUtil.splitWords(query)).isEmpty()) {
                        // Each word becomes a quoted title match, with '\\' and '"' escaped as the search syntax wants.
                        criteria = ListUtils.joinToString((Iterable) criteriaTerms, " and ", null, null,
                                term -> "dc:title contains \"" + ((String) term).replace("\\", "\\\\").replace("\"", "\\\"") + "\"", 30);
                        // With class search, the server is asked to narrow the results to video
                        // items.
                        if (caps.upnpClass) {
                            criteria = "upnp:class derivedfrom \"object.item.videoItem\" and ".concat(criteria);
                        }
                    } else {
                        criteria = null;
                    }
                    // a failed search is retried after a minute, an unsupported one never
                    if (criteria != null && !service.searchUnsupported && System.currentTimeMillis() >= service.retryAfter) {
                        System.currentTimeMillis();
                        try {
                            // Searches from the root container "0" and asks for at most 50 results
                            // with the listed metadata fields.
                            Pair[] params = new Pair[] {
                                    new Pair<>("ContainerID", "0"),
                                    new Pair<>("SearchCriteria", criteria),
                                    new Pair<>("Filter", "dc:title,dc:date,dc:description,dc:creator,upnp:class,upnp:genre,upnp:artist,upnp:albumArtURI,upnp:episodeNumber,upnp:episodeSeason,upnp:seriesTitle,res,res@protocolInfo,res@duration,res@resolution,res@bitrate"),
                                    new Pair<>("StartingIndex", "0"),
                                    new Pair<>("RequestedCount", String.valueOf(50)),
                                    new Pair<>("SortCriteria", "")
                            };
                            // A reply without a Result element is handled like any other failure
                            // and delays the next attempt by a minute.
                            String result = UpnpUtil.extractTag(UpnpUtil.invokeAction(service, "Search", kotlin.collections.MapsKt.mapOf(params)), "Result");
                            if (result == null) {
                                throw new IOException("no Result");
                            }
                            List<String> terms = UpnpUtil.splitWords(query);
                            ArrayList<VodItem> matches = new ArrayList<>();
                            HashSet keys = new HashSet<>();
                            Set<String> itemClasses = DidlParser.ignoredTags;
                            ArrayList<DidlParser.DidlItemResult> entries = new ArrayList<>();
                            DidlParser.parseDidl(result, entry -> entries.add((DidlParser.DidlItemResult) entry));
                            next:
                            for (DidlParser.DidlItemResult entry : entries) {
                                VodItem match = entry.item;
                                // An entry with a parentId is what browseContainer treats as a
                                // container, so only non-container entries are kept here.
                                if (entry.parentId != null) {
                                    continue;
                                }
                                // The media URL of a parsed item is held in subtitle; entries
                                // without one are dropped.
                                String mediaUrl = match.subtitle;
                                if (mediaUrl == null || StringUtils.isBlank(mediaUrl)) {
                                    continue;
                                }
                                // Each query word must appear, ignoring case, in either the DIDL
                                // title or the item's info title, so server matches are checked
                                // again here.
                                for (String term : terms) {
                                    if (!StringUtils.contains(entry.title, term, true)
                                            && !StringUtils.contains(match.info.title, term, true)) {
                                        continue next;
                                    }
                                }
                                // Duplicates by cache key are dropped, keeping the first.
                                match.key = CacheKeyBuilder.keyOf(match);
                                if (keys.add(match.key)) {
                                    matches.add(match);
                                }
                            }
                            found = matches;
                        } catch (UpnpException e) {
                            int code = e.code;
                            // Codes 708, 720, 401 and 402 disable search on this service object
                            // until a later scan replaces it in the cache; any other code only
                            // pauses search for 60000 ms.
                            if (code != 708 && code != 720 && code != 401 && code != 402) {
                                service.retryAfter = System.currentTimeMillis() + 60000L;
                            } else {
                                service.searchUnsupported = true;
                            }
                        } catch (Exception e) {
                            service.retryAfter = System.currentTimeMillis() + 60000L;
                        }
                    }
                }
                if (found != null) {
                    for (VodItem match : found) {
                        // Provider id 2 is the value the local filter below looks for, and it
                        // equals this provider's order.
                        match.providerId = 2;
                        results.add(match);
                    }
                }
            }
            String serverName;
            // Without a cached friendly name, the title of the item's parent is used as the server
            // name.
            if (service == null || (serverName = service.friendlyName) == null) {
                VodItem parent = item.parent;
                if (parent != null) {
                    serverName = parent.info.title;
                } else {
                    serverName = null;
                }
            }
            List<String> terms = UpnpUtil.splitWords(query);
            Object local;
            if (terms.isEmpty()) {
                local = EmptyValues.INSTANCE;
            } else {
                // Local candidates come from already loaded items filtered by TermFilter on the
                // query words; only DLNA items of kind Show are kept.
                List candidates = ActivityNavigator.loadAll(Analytics.navigator, new TermFilter(terms), 2);
                ArrayList shows = new ArrayList<>();
                next:
                for (Object o : candidates) {
                    VodItem candidate = (VodItem) o;
                    if (candidate.providerId == 2 && candidate.kind == ContentGroup.Show) {
                        // When a server name is known, a show is kept only if some ancestor has
                        // that title; with no name, every DLNA show passes.
                        if (serverName != null) {
                            VodItem parent = candidate.parent;
                            // The parent, its parent and so on up to the root.
                            Iterator iterator = (parent == null ? kotlin.sequences.SequencesKt.<VodItem>emptySequence()
                                    : new GeneratedSequence<VodItem>(() -> parent, v -> v.parent)).iterator();
                            boolean onServer = false;
                            while (iterator.hasNext()) {
                                if (Objects2.areEqual(((VodItem) iterator.next()).info.title, serverName)) {
                                    onServer = true;
                                    break;
                                }
                            }
                            if (!onServer) {
                                continue next;
                            }
                        }
                        shows.add(o);
                    }
                }
                // At most the first 50 kept shows are added, each through copy(null).
                Iterable limited = (Iterable) ListUtils.take(shows, 50);
                ArrayList copies = new ArrayList<>(IterableUtils.sizeOrDefault(limited, 10));
                for (VodItem show : (Iterable<VodItem>) limited) {
                    copies.add(show.copy(null));
                }
                local = copies;
            }
            // Local shows follow the remote matches, and the callback receives a list in that
            // order.
            results.addAll((Collection) local);
            callback.onResult(ListUtils.toList(results));
        }

        /**
         * Reads the pinned server addresses from preferences. It splits on newlines, spaces,
         * commas and semicolons, trims each part, drops empty parts and one trailing slash, and
         * removes duplicates in first-seen order; e.g. "x/, x;;y" gives [x, y]. An unset
         * preference yields an empty list.
         */
        public static List loadAddresses() {
            String n = Prefs.dlnaAddresses.getString(false);
            if (n == null) {
                n = "";
            }
            Iterable parts = (Iterable) StringUtils.split(n, new char[]{'\n', ' ', ',', ';'}, 0, 6);
            ArrayList arrayList = new ArrayList<>();
            for (String str : (Iterable<String>) parts) {
                String trimToNull = AppUtils.trimToNull(str);
                String address = trimToNull != null ? StringUtils.removeSuffix(trimToNull, "/") : null;
                if (address != null) {
                    arrayList.add(address);
                }
            }
            return ListUtils.distinct(arrayList);
        }
    }

    /**
     * Order 2 matches the providerId given to DLNA search results.
     */
    public DlnaProvider() {
        this.order = 2;
        this.label = "UPnP";
        this.id = "dlna";
    }

    /**
     * Reports false regardless of the dlnaEnabled preference, which loadItems checks itself.
     */
    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getLabel() {
        return this.label;
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final List<VodItem> loadItems(ActivityNavigator.LoadContext request) {
        // When disabled in preferences (enabled by default), returns an empty list without
        // touching the network.
        if (!Prefs.dlnaEnabled.getBoolean(true)) {
            return new ArrayList<>();
        }
        DeviceScanner scanner = new DeviceScanner();
        try {
            return scanner.discover();
        } catch (Exception e) {
            // I/O and argument errors are not reported
            if (!(e instanceof IOException) && !(e instanceof IllegalArgumentException)) {
                if (e instanceof IllegalStateException) {
                    String message = e.getMessage();
                    // Illegal-state errors whose message mentions no valid network interface or
                    // IPv6 are also dropped silently; other ones are reported.
                    if (message != null && (StringUtils.contains(message, "no valid network interface", false) || StringUtils.contains(message, "IPv6", false))) {
                    } else {
                        CrashReporter.report(e);
                    }
                } else {
                    CrashReporter.report(e);
                }
            }
            // Every failure, reported or not, ends in an empty list rather than partial results.
            return new ArrayList<>();
        }
    }

    /**
     * Collects discovered devices through registry callbacks and turns them into item trees. The
     * map is written by listener callbacks and read by discover, so both sides lock on this
     * instance.
     */
    public static final class DeviceScanner implements DeviceRegistry.Listener {
        public final HashMap<UpnpDevice, ServiceBackend> devices = new HashMap<>();

        @Override
        public final synchronized void onDeviceAdded(UpnpDevice device) {
            // Keeps the first service offering a Browse action; devices without one are never
            // recorded.
            ArrayList services = device.services;
            ServiceBackend browse = null;
            for (Object service : services) {
                browse = ((ServiceDescriptor) service).findAction("Browse");
                if (browse != null) {
                    break;
                }
            }
            if (browse != null) {
                this.devices.put(device, browse);
            }
        }

        /**
         * Removal is ignored, so a device seen once stays in the map for the rest of the scan.
         */
        @Override
        public final void onDeviceRemoved(UpnpDevice device) {
        }

        /**
         * Browses the direct children of the object with the given id at depth i, down to depth 9.
         * At depth 10 it returns an empty list, so containers found there appear without children.
         * I/O errors are silent and other errors are reported; in both cases the items parsed so
         * far are returned.
         */
        public final ArrayList<VodItem> browseContainer(String str, ServiceBackend serviceBackend, int i) {
            ArrayList<VodItem> arrayList = new ArrayList<>();
            if (i < 10) {
                try {
                    HashMap hashMap = new HashMap<>();
                    hashMap.put("ObjectID", str);
                    hashMap.put("BrowseFlag", "BrowseDirectChildren");
                    hashMap.put("Filter", "*");
                    hashMap.put("StartingIndex", "0");
                    // RequestedCount 0 with StartingIndex 0 asks for all children in one reply.
                    hashMap.put("RequestedCount", "0");
                    hashMap.put("SortCriteria", "");
                    Map loadEntries = serviceBackend.loadEntries(hashMap, false);
                    Set<String> itemClasses = DidlParser.ignoredTags;
                    // A missing or blank Result gives an empty list.
                    String trimToNull = AppUtils.trimToNull((String) loadEntries.get("Result"));
                    if (trimToNull != null) {
                        // A container is browsed one level deeper and holds what that finds.
                        DidlParser.parseDidl(trimToNull, entry -> {
                            DidlParser.DidlItemResult result = (DidlParser.DidlItemResult) entry;
                            VodItem item = result.item;
                            if (result.parentId != null) {
                                for (VodItem child : browseContainer(result.parentId, serviceBackend, i + 1)) {
                                    // Each child is linked both ways: through parent and through
                                    // the container's children list.
                                    child.parent = item;
                                    item.loadChildren().add(child);
                                }
                            }
                            arrayList.add(item);
                            return UnitObject.instance;
                        });
                        return arrayList;
                    }
                } catch (IOException e) {
                } catch (Exception e) {
                    CrashReporter.report(e);
                }
            }
            return arrayList;
        }

        /**
         * Runs one discovery pass and returns one group item per device found. The listener is
         * added before the search starts. The pinned-address thread runs during the fixed
         * two-second wait. The finally block removes the listener and stops and shuts down the
         * control point even when browsing throws.
         */
        public final ArrayList<VodItem> discover() throws UnsupportedEncodingException, InterruptedException, MalformedURLException, IOException {
            ArrayList<VodItem> arrayList = new ArrayList<>();
            UpnpControlPoint controlPoint = Upnp.controlPoint();
            controlPoint.init();
            try {
            controlPoint.listeners.add(this);
            controlPoint.startListening();
            controlPoint.search(null);
            CopyOnWriteArrayList pinned = new CopyOnWriteArrayList<>();
            List loadAddresses = DlnaHelper.loadAddresses();
            Thread thread;
            if (loadAddresses.isEmpty()) {
                thread = null;
            } else {
                // Pinned addresses are probed on a daemon thread, so it cannot keep the process
                // alive; entries it puts into pinned are later compared with device locations.
                DlnaPinTask pinTask = new DlnaPinTask(loadAddresses, pinned, controlPoint, 1);
                thread = new Thread(pinTask, "dlna-pin");
                thread.setDaemon(true);
                thread.start();
            }
            // A fixed two-second window for discovery replies, whether or not addresses are
            // pinned.
            Thread.sleep(2000L);
            if (thread != null) {
                // wait until every pinned address shows up as a device
                long deadline = System.currentTimeMillis() + 4000L;
                waiting:
                while (System.currentTimeMillis() < deadline) {
                    if (!thread.isAlive()) {
                        if (pinned.isEmpty()) {
                            break;
                        }
                        Iterator iterator = pinned.iterator();
                        boolean missing;
                        do {
                            if (!iterator.hasNext()) {
                                break waiting;
                            }
                            String location = (String) iterator.next();
                            synchronized (this) {
                                missing = true;
                                for (UpnpDevice device : this.devices.keySet()) {
                                    if (Objects2.areEqual(device.getLocation(), location)) {
                                        missing = false;
                                        break;
                                    }
                                }
                            }
                        } while (!missing);
                    }
                    Thread.sleep(100L);
                }
            }
            // Devices announced after this point are not recorded.
            controlPoint.listeners.remove(this);
            ArrayList services = new ArrayList<>();
            ThreadSafeCache<String, MediaFolder> endpointCache = ImageUrlBuilder.cache;
            Iterable endpoints = (Iterable) ImageUrlBuilder.endpoints();
            HashSet hashSet = new HashSet<>();
            // Tokens of the configured endpoints are collected so that devices on those hosts are
            // skipped below.
            for (EndpointConfig endpointConfig : (Iterable<EndpointConfig>) endpoints) {
                String str = endpointConfig.token;
                if (str != null) {
                    hashSet.add(str);
                }
            }
            HashMap hashMap;
            synchronized (this) {
                HashMap<UpnpDevice, ServiceBackend> hashMap2 = this.devices;
                // Copied under the lock, so late callbacks cannot change the map while it is
                // iterated.
                hashMap = new HashMap<>(hashMap2);
            }
            for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
                UpnpDevice device = (UpnpDevice) entry.getKey();
                ServiceBackend serviceBackend = (ServiceBackend) entry.getValue();
                if (!hashSet.isEmpty()) {
                    if (hashSet.contains(device.getHost())) {
                        continue;
                    }
                    String location = device.getLocation();
                    String afterScheme = StringUtils.substringAfter(location, "://", location);
                    String hostPort = StringUtils.substringBefore('/', afterScheme, afterScheme);
                    if (hashSet.contains(StringUtils.substringBefore(':', hostPort, hostPort))) {
                        continue;
                    }
                }
                VodItem vItem = new VodItem(null, ContentGroup.Group);
                vItem.setTitle(device.getFriendlyName());
                List<ImageInfo> icons = device.getIconList();
                if (!icons.isEmpty()) {
                    // the icon with the largest area
                    Iterator<ImageInfo> iterator = icons.iterator();
                    ImageInfo imageInfo = null;
                    if (iterator.hasNext()) {
                        imageInfo = iterator.next();
                        int width = imageInfo.getWidth();
                        int area = imageInfo.getHeight() * width;
                        while (iterator.hasNext()) {
                            ImageInfo other = iterator.next();
                            int otherWidth = other.getWidth();
                            int otherArea = other.getHeight() * otherWidth;
                            // Only a strictly larger area wins, so among equal areas the earlier
                            // icon stays.
                            if (area < otherArea) {
                                area = otherArea;
                                imageInfo = other;
                            }
                        }
                    }
                    String iconUrl;
                    // Falls back to the first listed icon's URL when the largest icon has none.
                    if (imageInfo == null || (iconUrl = imageInfo.getUrl()) == null) {
                        iconUrl = icons.get(0).getUrl();
                    }
                    ProgramEntry programEntry = vItem.info;
                    String descriptionUrl = device.getBaseUrl();
                    // The icon path is made absolute from the device's base URL and scope id.
                    programEntry.posterUrl = IconUrls.makeAbsoluteUrl(device.getScopeId(), descriptionUrl, iconUrl).toString();
                }
                arrayList.add(vItem);
                // The content tree is browsed from root object "0"; the loop below sets each
                // top-level child's parent to the group, which browseContainer does not do at
                // depth 0.
                vItem.loadChildren().addAll(browseContainer("0", serviceBackend, 0));
                Iterator<VodItem> children = vItem.loadChildren().iterator();
                while (children.hasNext()) {
                    children.next().parent = vItem;
                }
                UpnpService upnpService;
                try {
                    // Builds the service record that fillSearchResults uses; its control URL is
                    // made absolute in the same way as the icon.
                    ServiceDescriptor service = serviceBackend.getService();
                    String descriptionUrl = device.getBaseUrl();
                    String controlPath = service.controlUrl;
                    String controlUrl = IconUrls.makeAbsoluteUrl(device.getScopeId(), descriptionUrl, controlPath).toString();
                    String udn = device.getUdn();
                    String name = device.getFriendlyName();
                    String serviceType = service.serviceType;
                    upnpService = new UpnpService(udn, name, controlUrl, serviceType, null);
                    // Capabilities are queried only when the server has a Search action; a failed
                    // query leaves caps null, which disables remote search for this device.
                    if (service.findAction("Search") != null) {
                        UpnpUtil.Caps caps;
                        try {
                            caps = UpnpUtil.parseCaps(UpnpUtil.extractTag(UpnpUtil.invokeAction(upnpService, "GetSearchCapabilities", EmptyAttributes.INSTANCE), "SearchCaps"));
                        } catch (Exception e) {
                            caps = null;
                        }
                        upnpService = new UpnpService(udn, name, controlUrl, serviceType, caps);
                    }
                } catch (Exception e) {
                    // Any failure here leaves the device without a cached service, so search stays
                    // unavailable for it and any older cache entry with its UDN is dropped below.
                    upnpService = null;
                }
                if (upnpService != null) {
                    services.add(upnpService);
                    UpnpUtil.Caps caps = upnpService.searchCaps;
                    // The search entry is added only for servers that support title search and
                    // have at least one child, and it is placed first.
                    if (caps != null && caps.title && !vItem.loadChildren().isEmpty()) {
                        SynchronizedList<VodItem> loadChildren = vItem.loadChildren();
                        VodItem searchItem = new VodItem(vItem, ContentGroup.SearchGroup);
                        Context context = BaseApplication.context;
                        searchItem.setTitle(context.getString(NPFog.d(2138595619)));
                        String udn = upnpService.udn;
                        // The UDN is URL-encoded as UTF-8, so fillSearchResults can read it back
                        // as the udn query parameter.
                        searchItem.etag = Strings2.concat("dlna://search?udn=", URLEncoder.encode(udn, "UTF-8"));
                        UnitObject unitObject = UnitObject.instance;
                        loadChildren.add(0, searchItem);
                    }
                }
                SynchronizedList loadChildren = vItem.loadChildren();
                // Numbers every descendant breadth-first, starting at 1 and including the search
                // entry; e.g. children A and B, with A holding A1, give A=1, B=2 and A1=3.
                LinkedList linkedList = new LinkedList<>(loadChildren);
                int i = 1;
                while (!linkedList.isEmpty()) {
                    VodItem child = (VodItem) linkedList.remove();
                    child.position = i;
                    linkedList.addAll(child.loadChildren());
                    i++;
                }
            }
            // Brings the shared cache in line with this scan: UDNs not found now are removed, then
            // every found service is stored under its UDN.
            ThreadSafeCache threadSafeCache = UpnpServices.cache;
            Iterable entries = (Iterable) threadSafeCache.entries();
            ArrayList keys = new ArrayList<>(IterableUtils.sizeOrDefault(entries, 10));
            for (ThreadSafeCache.Entry cacheEntry : (Iterable<ThreadSafeCache.Entry>) entries) {
                keys.add((String) cacheEntry.key);
            }
            ArrayList stale = new ArrayList<>();
            next:
            for (Object obj : keys) {
                String udn = (String) obj;
                if (!services.isEmpty()) {
                    for (Object service : services) {
                        if (Objects2.areEqual(((UpnpService) service).udn, udn)) {
                            continue next;
                        }
                    }
                }
                stale.add(obj);
            }
            threadSafeCache.removeAll(stale);
            for (Object service : services) {
                UpnpService upnpService = (UpnpService) service;
                threadSafeCache.put(upnpService.udn, upnpService);
            }
            return arrayList;
            } finally {
                controlPoint.listeners.remove(this);
                controlPoint.stopListening();
                controlPoint.shutdown();
            }
        }
    }
}
