/*
 * Loads a browsable catalogue from a JSON service by posting JSON requests and turning the replies
 * into VodItem trees. fetchItems with no parent asks for the root, which yields deferred groups
 * and named groups of deferred entries; each deferred item carries its request config in etag, and
 * opening it later sends parseGroups$default back to the service with that config. requestJson is
 * the only path to the network and picks its endpoint from title, which a root reply can set,
 * before falling back to the settings URL. The subtitle read from the root reply is what getTitle
 * returns.
 */
package unnamed;

import kotlin.jvm.functions.Function4;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GroupLoader extends BaseProvider {
    /**
     * Handed out by getPagedSearch; it is built with this loader so paged search can reach it.
     */
    public final PagedSearch pager = new PagedSearch(1, this);
    /**
     * Set from the root reply's nested config, stored as JSON text; stays null until a root load
     * supplies one.
     */
    public String subtitle;
    /**
     * When non-null it replaces the settings URL as the request endpoint, so once a root reply
     * sets it every later request goes there.
     */
    public String title;

    static {
        // Runs once when the class is first loaded, before any instance exists.
        StartupStrings.decode(0);
    }

    /**
     * Returns null without any request when no endpoint can be derived; otherwise posts one JSON
     * body and returns the parsed reply, or null if the reply is blank or lacks the expected
     * leading text.
     */
    public final JSONObject requestJson(Map<String, ? extends Object> extraParams) throws JSONException {
        String iptvUrl = this.title;
        if (iptvUrl == null) {
            iptvUrl = this.settings.url;
            iptvUrl = AppUtils.trimToNull(iptvUrl != null ? StringUtils.replaceOrDefault(iptvUrl, StringDecoder32.decode(1), iptvUrl) : null);
        }
        if (iptvUrl == null) {
            return null;
        }
        JSONObject requestJson = new JSONObject();
        String url = this.settings.url;
        String head;
        String part;
        // The second body field is derived from the settings URL alone, even when title supplied
        // the endpoint; it is null when that URL is null.
        if (url != null && (head = StringUtils.replaceOrDefault(url, TextTable2.decode(0), url)) != null) {
            part = StringUtils.stripPrefix(head, StringDecoder32.decode(1));
        } else {
            part = null;
        }
        requestJson.put(XorStringTable22.decode(2), AppUtils.trimToNull(part));
        requestJson.put(StringDecoder31.decode(1), StringDecoder33.decodeString(0));
        // Integer and Long values keep their numeric JSON type, for example the paging values 0
        // and 200 added by parseGroups$default; every other value is written as its toString text.
        for (Map.Entry<String, ? extends Object> entry : extraParams.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer) {
                requestJson.put(key, ((Number) entry.getValue()).intValue());
            } else if (value instanceof Long) {
                requestJson.put(key, ((Number) entry.getValue()).longValue());
            } else {
                requestJson.put(key, entry.getValue().toString());
            }
        }
        SynchronizedLazyImpl mainHandler = TaskUtils.mainHandler;
        Tracing.trace(4);
        // trimToNull turns an empty or whitespace reply into null, which the following check
        // treats as a failure.
        String result = AppUtils.trimToNull(HttpUtils.postString(HttpUtils.instance, iptvUrl, requestJson.toString(), null, 122));
        Tracing.trace(4);
        // Checking the leading text first makes a non-JSON reply return null instead of reaching
        // the JSONObject constructor.
        if (result == null || !kotlin.text.StringsKt.startsWith(result, StringDecoder23.decodeString(2), false)) {
            return null;
        }
        return new JSONObject(result);
    }

    /**
     * Bit 1 of i drops itemParent and bit 4 drops jsonCfg; fetchItems passes 4, so jsonCfg is null
     * and the config is read back from the parent's etag.
     */
    public static List parseGroups$default(GroupLoader groupLoader, VodItem itemParent, String jsonCfg, int i) {
        try {
            Map jsonToMap;
            if ((i & 1) != 0) {
                itemParent = null;
            }
            if ((i & 4) != 0) {
                jsonCfg = null;
            }
            // An explicit jsonCfg wins; otherwise the config is the object stored under the link
            // key of the parent's etag, in the shape fetchItems and this method write it; with
            // neither, the result is empty.
            if (jsonCfg != null) {
                jsonToMap = JsonUtils.parseJsonToMap(jsonCfg);
            } else if (itemParent != null && itemParent.etag != null) {
                Object linkCfg = JsonUtils.parseJsonToMap(itemParent.etag).get(StringDecoder21.decode(0));
                jsonToMap = JsonUtils.parseJsonToMap(linkCfg != null ? linkCfg.toString() : null);
            } else {
                return EmptyList.instance;
            }
            Map jsonCfgTyped = jsonToMap;
            if (jsonCfgTyped.isEmpty()) {
                jsonCfgTyped = null;
            }
            if (jsonCfgTyped == null) {
                return EmptyList.instance;
            }
            List items = new ArrayList();
            // The stored config is extended with two numeric entries, 0 and 200, under the same
            // keys fetchItems strips from root configs.
            JSONObject root = groupLoader.requestJson(MapUtils.plus(jsonCfgTyped, MapUtils.mapOf(new KotlinPair(StringDecoder22.decode(1), 0), new KotlinPair(StringDecoder21.decode(4), 200))));
            if (root == null) {
                return EmptyList.instance;
            }
            JSONArray jsonArr = root.optJSONArray(StringDecoder0.decode(2));
            // An absent or empty array returns the fresh mutable list rather than EmptyList.
            JSONArray jsonArr2 = (jsonArr == null || jsonArr.length() <= 0) ? null : jsonArr;
            if (jsonArr2 == null) {
                return items;
            }
            Iterator iterator = kotlin.ranges.RangesKt.until(0, jsonArr2.length()).iterator();
            while (iterator.hasNext()) {
                JSONObject jsonOb = jsonArr2.getJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
                String maoName = jsonOb.getString(StringDecoder10.decode(1));
                // Only two type names produce items; the first becomes a playable Show, the second
                // another DeferredGroup, and any other entry is skipped.
                boolean ends = Objects2.equal(maoName, StringDecoder24.decode(3));
                boolean isSs = Objects2.equal(maoName, StringTable5.decode(2));
                if (!ends && !isSs) {
                    continue;
                }
                VodItem item = new VodItem(itemParent, ends ? ContentGroup.Show : ContentGroup.DeferredGroup);
                item.setTitle(jsonOb.getString(StringDecoder25.decode(4)));
                item.info.posterUrl = AppUtils.trimToNull(jsonOb.optString(StringTable7.decodeString(1)));
                item.subtitle = AppUtils.trimToNull(jsonOb.optString(StringDecoder26.decode(4)));
                item.info.position = jsonOb.optInt(StringDecoder27.decodeString(1));
                if (isSs) {
                    JSONObject linkParams = new JSONObject();
                    JSONObject linkCfg = jsonOb.optJSONObject(StringDecoder28.decode(0));
                    // The nested item gets an etag in the same one-key shape, so opening it runs
                    // this method again with its own config.
                    linkParams.put(StringDecoder21.decode(0), JsonUtils.parseJsonToMap(linkCfg != null ? linkCfg.toString() : null));
                    item.etag = linkParams.toString();
                }
                item.info.summary = AppUtils.trimToNull(jsonOb.optString(CodecLabelAuto.decode(2)));
                item.info.order = jsonOb.optInt(ResourceStrings4.getString(0));
                items.add(item);
            }
            return items;
        } catch (Throwable throwable) {
            // Rethrows checked errors such as JSONException unchanged, although this method
            // declares none.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final Function4<Integer, AtomicInteger, String, Integer, List<VodItem>> getPagedSearch() {
        return this.pager;
    }

    @Override
    public final String getTitle(Channel channel) {
        // The same subtitle is returned for every channel.
        return this.subtitle;
    }

    @Override
    public final List<Channel> loadChannels() {
        // No channels are offered; all content comes through fetchItems.
        return EmptyList.instance;
    }

    @Override
    public final List<VodItem> fetchItems(VodItem parent, ActivityNavigator.LoadContext context) throws JSONException {
        List result = EmptyList.instance;
        // A null parent means a root load; any other parent is loaded only if it carries an etag.
        if (parent == null) {
            JSONObject rootData = requestJson(EmptyAttributes.instance);
            if (rootData == null) {
                return result;
            }
            // A reply whose status field holds the error value is not parsed; its message, or a
            // default text when absent, is appended to the load log and the result is empty.
            if (rootData.has(StringDecoder10.decode(1)) && Objects2.equal(rootData.opt(StringDecoder10.decode(1)), StringDecoder20.decryptString(3))) {
                LogBuffer log = context.log;
                Object message = rootData.opt(CodecLabelAuto.decode(2));
                Object shown = message == null ? DefaultStrings.decode(0) : message;
                log.append(StringDecoder26.decode(1) + shown);
                return result;
            }
            List rootItems = new ArrayList();
            String strN = AppUtils.trimToNull(rootData.optString(StringDecoder26.decode(4)));
            if (strN != null) {
                this.title = strN;
            }
            JSONArray groupsArray = rootData.optJSONArray(StringDecoder0.decode(2));
            if (groupsArray != null) {
                Iterator iterator = kotlin.ranges.RangesKt.until(0, groupsArray.length()).iterator();
                while (iterator.hasNext()) {
                    JSONObject optObj = groupsArray.getJSONObject(((kotlin.collections.IntIterator) iterator).nextInt());
                    String strN2 = AppUtils.trimToNull(optObj.optString(StringDecoder25.decode(4)));
                    if (strN2 == null) {
                        continue;
                    }
                    JSONObject json = optObj.optJSONObject(StringDecoder28.decode(0));
                    if (json == null) {
                        continue;
                    }
                    // Both paging keys are removed here so that parseGroups$default can add its
                    // own values when the group is opened.
                    json.remove(StringDecoder22.decode(1));
                    json.remove(StringDecoder21.decode(4));
                    VodItem item = new VodItem(null, ContentGroup.DeferredGroup);
                    item.setTitle(strN2);
                    JSONObject linkTo = new JSONObject();
                    // The stored etag is a one-key object wrapping the group's config.
                    linkTo.put(StringDecoder21.decode(0), JsonUtils.parseJsonToMap(String.valueOf(json)));
                    item.etag = linkTo.toString();
                    rootItems.add(item);
                }
            }
            JSONObject cfg = rootData.optJSONObject(PrefixStrings.get(3));
            if (cfg != null) {
                JSONArray groupsArray2 = cfg.optJSONArray(StringDecoder29.decodeString(0));
                if (groupsArray2 != null) {
                    // LinkedHashMaps keep the service's order. A repeated group or entry name
                    // keeps its first position but takes the later config, and a group with no
                    // usable entries is dropped.
                    Map nSubCfgs = new LinkedHashMap();
                    Iterator groupIterator = kotlin.ranges.RangesKt.until(0, groupsArray2.length()).iterator();
                    while (groupIterator.hasNext()) {
                        int index = ((kotlin.collections.IntIterator) groupIterator).nextInt();
                        Map cfgSubCfgs = new LinkedHashMap();
                        JSONObject cfgSubData = groupsArray2.getJSONObject(index);
                        String name = AppUtils.trimToNull(cfgSubData.optString(StringDecoder25.decode(4)));
                        if (name == null) {
                            continue;
                        }
                        JSONArray subItemsData = cfgSubData.optJSONArray(StringDecoder0.decode(2));
                        if (subItemsData != null) {
                            Iterator itemIterator = kotlin.ranges.RangesKt.until(0, subItemsData.length()).iterator();
                            while (itemIterator.hasNext()) {
                                JSONObject cfgSs = subItemsData.getJSONObject(((kotlin.collections.IntIterator) itemIterator).nextInt());
                                String ssName = AppUtils.trimToNull(cfgSs.optString(StringDecoder25.decode(4)));
                                JSONObject ssCfg = cfgSs.optJSONObject(StringDecoder28.decode(0));
                                String ssData = AppUtils.trimToNull(ssCfg != null ? ssCfg.toString() : null);
                                if (ssName != null && ssData != null) {
                                    cfgSubCfgs.put(ssName, ssData);
                                }
                            }
                        }
                        if (!cfgSubCfgs.isEmpty()) {
                            nSubCfgs.put(name, cfgSubCfgs);
                        }
                    }
                    Set<Map.Entry> entrySet = nSubCfgs.entrySet();
                    for (Map.Entry subCfgPair : entrySet) {
                        String subCfgName = (String) subCfgPair.getKey();
                        Map subCfgSss = (Map) subCfgPair.getValue();
                        // Each named group becomes a plain Group whose children are DeferredGroup
                        // entries, each holding its config in etag like the root entries.
                        VodItem itemG = new VodItem(null, ContentGroup.Group);
                        itemG.setTitle(subCfgName);
                        rootItems.add(itemG);
                        Set entrySet2 = subCfgSss.entrySet();
                        for (Object element : entrySet2) {
                            VodItem itemL = new VodItem(itemG, ContentGroup.DeferredGroup);
                            itemL.setTitle((String) ((Map.Entry) element).getKey());
                            JSONObject etagJson = new JSONObject();
                            etagJson.put(StringDecoder21.decode(0), ((Map.Entry) element).getValue());
                            itemL.etag = etagJson.toString();
                            itemG.loadChildren().add(itemL);
                        }
                    }
                }
                // The subtitle is replaced only when the nested object yields non-blank text, so a
                // reply without it keeps the earlier value.
                JSONObject sCfg = cfg.optJSONObject(StringTable28.decode(2));
                if (sCfg != null) {
                    JSONObject sJ = sCfg.optJSONObject(StringDecoder28.decode(0));
                    String strN3 = AppUtils.trimToNull(sJ != null ? sJ.toString() : null);
                    if (strN3 != null) {
                        this.subtitle = strN3;
                    }
                }
            }
            return rootItems;
        }
        if (parent.etag != null) {
            // Passing 4 keeps parent and discards the config argument, so the parent's etag
            // supplies it.
            return parseGroups$default(this, parent, null, 4);
        }
        return result;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so nothing is checked at run time and the original throwable
        // escapes; the RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
