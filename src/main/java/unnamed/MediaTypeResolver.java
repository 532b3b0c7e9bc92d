/*
 * Classifies tree nodes into a GroupKind and walks up the tree to the owning series. classifyNode
 * is the core: it uses the node's kind, its own season number and a summary of its cached
 * children. Through countSeasons and getSeasonNumber it recurses into the children and, for season
 * candidates, into the parent's children. findParent and findAncestorWithName call classifyNode
 * again at each step, so their results depend on what the resolver has cached at the time.
 * classifyIndex and classifyShow decide from a table row or from a node's own fields only.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

/**
 * Pure decision helpers for content classification.
 */
public final class MediaTypeResolver {
    public static final byte EPISODE_TYPE;

    static {
        // Loads ContentGroup before the constant is set.
        Object sortOrder = ContentGroup.SORT_ORDER;
        // Because it is assigned here rather than at its declaration, EPISODE_TYPE is not a
        // compile-time constant, so readers go through this class's initializer.
        EPISODE_TYPE = 3;
    }

    // -- Node-level classification ----------------------------------------

    public static GroupKind classifyNode(VodItem node, ResourceResolver resolver) {
        // Kind ordinal 3 decides by info alone, ordinals 0 and 2 go through the structural checks
        // below, and every other kind is a Folder.
        switch (node.kind.ordinal()) {
            case 3: {
                if (node.info.isEmpty()) return GroupKind.Movie;
                return GroupKind.Episode;
            }
            case 0:
            case 2: {
                // A "_bt" attribute or a non-zero depth makes a Folder before anything else is
                // checked; after that, a positive own season number is enough for Season.
                if (node.getAttribute("_bt") != null)
                    return GroupKind.Folder;
                if (node.depth != 0)
                    return GroupKind.Folder;
                if (node.info.seasonNumber > 0)
                    return GroupKind.Season;

                // Structure-first: scan children to discover hierarchy role
                ShowSummary summary = summarizeChildren(node, resolver);
                List<VodItem> children = resolver.findCached(node);

                if (summary != null) {
                    int loose = summary.looseCount;
                    int movies = summary.movieCount;

                    if (children != null) {
                        // Count the children that are not shows
                        int groupCount = 0;
                        if (!children.isEmpty()) {
                            for (VodItem c : children) {
                                if (c.kind != ContentGroup.Show) groupCount++;
                            }
                        }

                        // countSeasons returns -1 when a group lacks a positive or unique season,
                        // and -1 never equals groupCount. So groupCount == dirCount holds only
                        // when every non-show child carries its own distinct season: groups with
                        // seasons 1 and 2 give 2 == 2, while seasons 1 and 1 give -1.
                        int dirCount = countSeasons(children, resolver);

                        // Shows only, plus groups that each carry a distinct season
                        if (summary.showCount > 0 && movies == 0 && loose == 0 && groupCount == dirCount) {
                            String showName = summary.title;
                            if (showName != null || node.cover != null) {
                                if (groupCount == 0 && summary.seasonNumber > 0) {
                                    VodItem parent = node.parent;
                                    if (parent != null) {
                                        // A node titled like its shows, ignoring case, is never a
                                        // season here. For example, a node named "show" whose
                                        // children are titled "Show" gives anyMatch false and ends
                                        // as Series.
                                        boolean anyMatch = showName == null || !kotlin.text.StringsKt.equals(node.info.title, showName, true);
                                        if (anyMatch) {
                                            boolean parentIsSeries = showName != null && kotlin.text.StringsKt.equals(parent.info.title, showName, true);
                                            // A parent with the show name, or a numeric deferred/remote parent, marks a season
                                            boolean parentConfirmed = parentIsSeries
                                                    || isNumericId(parent) && (parent.kind == ContentGroup.DeferredGroup
                                                    || parent.remoteSource != null);
                                            if (parentConfirmed) return GroupKind.Season;

                                            // Otherwise a season needs a sibling group with season numbers
                                            List<VodItem> parentChildren = resolver.findCached(parent);
                                            if (parentChildren != null && !parentChildren.isEmpty()) {
                                                boolean hasOtherGroup = false;
                                                for (VodItem sibling : parentChildren) {
                                                    if (sibling == node) continue;
                                                    if (sibling.kind == ContentGroup.Show) {
                                                        continue;
                                                    }
                                                    hasOtherGroup = true;
                                                    break;
                                                }
                                                if (!hasOtherGroup) return GroupKind.Series;
                                                int sdStart = countSeasons(parentChildren, resolver);
                                                if (sdStart > 0) return GroupKind.Season;
                                            }
                                        }
                                    }
                                }
                                // Shows-only nodes that have a name or cover and are not confirmed
                                // seasons end here as Series. Nodes with neither skip to the
                                // wrapper test, which needs showCount 0, and so fall through to
                                // the numeric-id fallback.
                                return GroupKind.Series;
                            }
                        }

                        // Only groups with distinct seasons → wrapper container
                        if (summary.showCount == 0 && movies == 0 && loose == 0 && groupCount > 0 && groupCount == dirCount)
                            return GroupKind.Series;
                    }
                }

                // Fallback: numeric ID series signal
                if (!isNumericId(node) || node.kind != ContentGroup.DeferredGroup && node.remoteSource == null) {
                    // Folder unless the node has a numeric id and is either a deferred group or
                    // has a remote source; for example, etag "42" with a remoteSource set gives
                    // Series.
                    return GroupKind.Folder;
                }

                return GroupKind.Series;
            }
            default:
                return GroupKind.Folder;
        }
    }

    // -- Table-level classification (PackedTable flat data) ---------------------------------------

    public static GroupKind classifyIndex(PackedTable table, int row) {
        // Reads only the row's kind byte and isPlain, with no tree structure, so a table row never
        // classifies as Season.
        byte type = table.kinds[row];
        if (type == 0) return GroupKind.Series;
        if (type != EPISODE_TYPE) return GroupKind.Folder;
        if (table.isPlain(row)) return GroupKind.Movie;
        return GroupKind.Episode;
    }

    // -- ProgramEntry-level classification ---------------------------------------------

    public static GroupKind classifyShow(VodItem node) {
        // Uses only the node's own fields: a Show with no episode number, no episode total and no
        // episode title is a Movie, even if a season number is set.
        if (node.kind == ContentGroup.DeferredGroup) return GroupKind.Series;
        if (node.kind != ContentGroup.Show) return GroupKind.Folder;
        ProgramEntry ei = node.info;
        if (ei.episodeNumber == 0 && ei.episodeTotal == 0 && ei.episodeTitle == null) return GroupKind.Movie;
        return GroupKind.Episode;
    }

    // -- Child summary (reads cache fields) ----------------------------------------

    public static ShowSummary summarizeChildren(VodItem parent, ResourceResolver resolver) {
        // A node with a source is summarized by the resolver instead; otherwise only cached
        // children are read, and no cached list gives null.
        if (parent.source != null)
            return resolver.resolveLocal(parent);

        List<VodItem> cached = resolver.findCached(parent);
        if (cached == null) return null;

        int leafCount = 0, movieCount = 0;
        int firstSeason = 0;
        String sharedName = null;
        boolean allSameName = true;

        // Only Show children count: one with empty info is a movie, and any other is a leaf whose
        // season and title are checked against the first leaf's, titles compared exactly. For
        // example, leaves A/season 1 and A/season 2 plus one empty show give name A, 2 leaves, 1
        // movie and season -1.
        for (VodItem c : cached) {
            if (c.kind == ContentGroup.Show) {
                ProgramEntry ei = c.info;
                if (ei.isEmpty()) {
                    movieCount++;
                    continue;
                }
                int s = ei.seasonNumber;
                if (leafCount == 0) {
                    sharedName = ei.title;
                    firstSeason = s;
                } else {
                    if (firstSeason != s) firstSeason = -1; // mixed
                    // Track whether all leaf children share the same show name
                    if (allSameName && !Objects2.equal(sharedName, ei.title))
                        allSameName = false;
                }
                leafCount++;
            }
        }

        return new ShowSummary(allSameName ? sharedName : null, leafCount, movieCount, 0, firstSeason);
    }

    /**
     * The series that the item belongs to (findParent) and its name; null when it belongs to none.
     */
    public static ResolvedMedia resolve(VodItem item, ResourceResolver resolver) {
        VodItem series = findParent(item, resolver);
        return series != null ? new ResolvedMedia(series, series.info.title) : null;
    }

    // -- Hierarchy navigation --------------------------------------------------------------------------

    public static VodItem findParent(VodItem ms, ResourceResolver resolver) {
        // A node classified with ordinal 1 is returned itself. Ordinal 3 looks upward from the
        // parent for a node titled like this one, ordinal 2 returns the parent only if the parent
        // is a Series, and every other kind returns null.
        switch (classifyNode(ms, resolver).ordinal()) {
            case 1:
                return ms;
            case 3:
                return ms.parent != null ? findAncestorWithName(ms.info.title, ms.parent, resolver) : null;
            case 2: {
                VodItem p = ms.parent;
                if (p != null && classifyNode(p, resolver) == GroupKind.Series) return p;
                return null;
            }
            default:
                return null;
        }
    }

    public static VodItem findAncestorWithName(String name, VodItem start, ResourceResolver resolver) {
        switch (classifyNode(start, resolver).ordinal()) {
            case 1:
                return start;
            case 2: {
                // The series parent of a series takes precedence
                VodItem parent = start.parent;
                if (parent != null && classifyNode(parent, resolver) == GroupKind.Series) return parent;
                break;
            }
            default:
                break;
        }
        // The name walk starts at start itself and compares titles ignoring case; unlike the
        // checks above, it does not classify the nodes it visits.
        VodItem n = start;
        while (n != null) {
            if (kotlin.text.StringsKt.equals(n.info.title, name, true)) return n;
            n = n.parent;
        }
        return null;
    }

    public static boolean isNumericId(VodItem node) {
        // A non-null order counts as numeric without looking at the etag.
        if (node.order != null) return true;
        // Otherwise the etag must be a short run of digits
        String etag = node.etag;
        // Accepts 1 to 12 characters, each from '0' to '9' (':' is the character after '9'):
        // "4096" passes, while "", "12a" and any 13-digit etag fail.
        if (etag == null || etag.length() <= 0 || etag.length() > 12) return false;
        for (int i = 0; i < etag.length(); i++) {
            char c = etag.charAt(i);
            if (c < '0' || c >= ':') return false;
        }
        return true;
    }

    public static int getSeasonNumber(VodItem item, ResourceResolver resolver) {
        // Shows have no season, and a positive own number wins. Otherwise a group takes the single
        // season shared by its children, provided they are all non-empty shows, the season is
        // positive and the group is not titled like the shows. For example, a group "Extras" over
        // three season-2 shows gives 2.
        if (item.kind == ContentGroup.Show) return 0;
        int sn = item.info.seasonNumber;
        if (sn > 0) return sn;
        ShowSummary summary = summarizeChildren(item, resolver);
        if (summary == null) return 0;
        sn = summary.seasonNumber;
        if (summary.showCount <= 0 || summary.movieCount != 0 || summary.looseCount != 0) return 0;
        if (sn <= 0) return 0;
        String showName = summary.title;
        if (showName != null && kotlin.text.StringsKt.equals(item.info.title, showName, true)) return 0;
        // Any child that is not a show means this is not a leaf season
        List<VodItem> cached = resolver.findCached(item);
        if (cached == null || cached.isEmpty()) return sn;
        for (VodItem c : cached) {
            if (c.kind != ContentGroup.Show)
                return 0;
        }
        return sn;
    }

    public static int countSeasons(List<VodItem> children, ResourceResolver resolver) {
        // Show children are skipped, and every other child must have a positive season not seen
        // before, otherwise the result is -1 at once. For example, [show, group s1, group s2]
        // gives 2, [group s1, group s1] gives -1, and shows only give 0.
        HashSet<Integer> seen = null;
        for (VodItem c : children) {
            if (c.kind != ContentGroup.Show) {
                int sn = getSeasonNumber(c, resolver);
                if (sn > 0) {
                    if (seen == null) seen = new HashSet<>();
                    if (seen.add(sn)) continue;
                }
                return -1;
            }
        }
        return seen != null ? seen.size() : 0;
    }
}
