/*
 * Reads one video record from the shared JsonReader and files it into the media library's group
 * tree. Fields go into a fresh VideoDetails through JsonUtils.forEachField with DispatchFunction2.
 * The record is then counted and dropped when its index is 0. It is counted as a duplicate when
 * seenIds already holds the index, and with skipEmpty it is dropped when it has no genres. A kept
 * record becomes a VodItem linked under a root group (series when deferred, movies otherwise),
 * which is made once and kept on the repository, and then under per-category and per-title groups.
 */
package unnamed;

import android.content.Context;
import android.util.JsonReader;

import appnovatica.stbp.R;
import studio.daldefen.ottnavigator.BaseApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CategoryLoader implements Action {
    public final Counter counter;
    public final Counter duplicateCounter;
    public final JsonReader reader;
    public final MediaLibraryLoader repository;
    /**
     * Indexes seen by earlier invocations too, so a repeated index goes to duplicateCounter
     * instead of being linked again.
     */
    public final HashSet seenIds;
    /**
     * When true, a record whose genres are null or empty is parsed and counted but never linked.
     */
    public final boolean skipEmpty;

    public CategoryLoader(Counter counter, Counter counter2, MediaLibraryLoader mediaLibraryLoader, JsonReader jsonReader, HashSet hashSet, boolean z) {
        this.repository = mediaLibraryLoader;
        this.reader = jsonReader;
        this.counter = counter;
        this.seenIds = hashSet;
        this.duplicateCounter = counter2;
        this.skipEmpty = z;
    }

    @Override // unnamed.Callback3
    public final Object invoke() {
        String sb;
        MediaLibraryLoader.VideoDetails videoDetails = new MediaLibraryLoader.VideoDetails();
        JsonUtils.forEachField(this.reader, new DispatchFunction2(this.reader, videoDetails, this.repository, 2));
        // Incremented before the index check, so records with index 0 and duplicates are included
        // in counter.
        this.counter.count++;
        int i = videoDetails.index;
        if (i == 0) {
            return UnitObject.instance;
        }
        // HashSet.add returns false for an index already present, so such a record only raises
        // duplicateCounter.
        if (!this.seenIds.add(Integer.valueOf(i))) {
            this.duplicateCounter.count++;
        } else if (!this.skipEmpty || (videoDetails.genres != null && !videoDetails.genres.isEmpty())) {
            VodItem vodItem = MediaLibraryLoader.toGroupItem(videoDetails);
            String str = videoDetails.title;
            List topicList = videoDetails.categories;
            // A null category list reads as empty, which leaves arrayList empty and gives the
            // title group no links.
            Iterable iterable = (Iterable) (topicList == null ? EmptyList.INSTANCE : topicList);
            ArrayList arrayList = new ArrayList(IterableUtils.sizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                MediaLibraryLoader.Tag tag = (MediaLibraryLoader.Tag) it.next();
                arrayList.add(tag.value);
            }
            if (videoDetails.deferred) {
                // repository.url holds the key of the series root group; addGroup makes it, marked
                // root_series, on the first deferred record, and later deferred records reuse it.
                String str4 = this.repository.url;
                if (str4 == null) {
                    ValueStore mediaHost = this.repository.host;
                    VodItem vodItem2 = new VodItem(null, ContentGroup.Group);
                    vodItem2.setTitle(ContentGroup.seriesTitle());
                    vodItem2.setAttribute("_bt", "root_series");
                    vodItem2.sortOverride = 817;
                    UnitObject unitObject = UnitObject.instance;
                    str4 = mediaHost.addGroup(vodItem2, null);
                    this.repository.url = str4;
                }
                sb = str4;
            } else {
                // repository.name holds the movies root group key in the same way, marked
                // root_vod.
                String str5 = this.repository.name;
                if (str5 == null) {
                    ValueStore mediaHost2 = this.repository.host;
                    VodItem vodItem3 = new VodItem(null, ContentGroup.Group);
                    vodItem3.setTitle(ContentGroup.moviesTitle());
                    vodItem3.setAttribute("_bt", "root_vod");
                    vodItem3.sortOverride = 559;
                    UnitObject unitObject2 = UnitObject.instance;
                    String createItem = mediaHost2.addGroup(vodItem3, null);
                    this.repository.name = createItem;
                    str5 = createItem;
                }
                sb = str5;
            }
            // A missing or empty category list falls back to one default category, so
            // categoryNames.get(0) below always has an element.
            List<String> categoryNames = vodItem.info.categories;
            if (categoryNames != null) {
                if (categoryNames.isEmpty()) {
                    categoryNames = null;
                }
                if (categoryNames == null) {
                    Context context = BaseApplication.instance;
                    categoryNames = Collections.singletonList(context.getString(R.string.by_default));
                }
            } else {
                Context context2 = BaseApplication.instance;
                categoryNames = Collections.singletonList(context2.getString(R.string.by_default));
            }
            // every category except the first gets a secondary link
            for (Object str6 : kotlin.collections.CollectionsKt.drop(categoryNames, 1)) {
                String group = this.repository.getGroup(sb, (String) str6);
                this.repository.host.link(vodItem, group);
            }
            // A titled record gets a group named by its title, made on first sight and kept in
            // groupCache so later records with the same title reuse it; each tag value is linked
            // under that group.
            if (str != null) {
                HashMap hashMap = this.repository.groupCache;
                String str7 = (String) hashMap.get(str);
                if (str7 == null) {
                    ValueStore mediaHost3 = this.repository.host;
                    VodItem vodItem4 = new VodItem(null, ContentGroup.Group);
                    vodItem4.setTitle(str);
                    UnitObject unitObject3 = UnitObject.instance;
                    String createItem2 = mediaHost3.addGroup(vodItem4, null);
                    hashMap.put(str, createItem2);
                    str7 = createItem2;
                }
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    String group2 = this.repository.getGroup(str7, (String) it2.next());
                    this.repository.host.link(vodItem, group2);
                }
            }
            // The primary link uses the same root as the secondary links and the first category
            // name.
            String group3 = this.repository.getGroup(sb, categoryNames.get(0));
            this.repository.host.linkPrimary(vodItem, group3);
        }
        return UnitObject.instance;
    }
}
