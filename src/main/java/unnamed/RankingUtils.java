/*
 * Ranks rows of StringTable4 materials against a weight profile (TagWeightStats) or a single
 * item's CandidateInfo. The profile path counts name frequencies over all materials with
 * TermCounter and picks seeds: the top three tags, the top two channel names, the first two items
 * with genres and the highest-weighted part. For each material it builds FeatureWeights and
 * CandidateMatch objects and scores every row with a nonzero kind into fixed-capacity TopKHeap
 * instances keyed by (material index, row index); heaps holding enough entries become RecSection
 * entries. scoreCandidates does the single-item version with matchScore alone. hashUnit adds a
 * small jitter that is the same for the same seed and row key, so ties break the same way each
 * time.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class RankingUtils {
   public static final byte DEFAULT_SHIFT;

   static {
      // Reading the field makes sure ContentGroup is initialised along with this class.
      Object sortOrder = ContentGroup.SORT_ORDER;
      DEFAULT_SHIFT = 3;
   }

   // Decade bucket counted from 1800, or -1 when outside 0..63.
   public static final int bucketOf(int year) {
      // Integer division gives the decade: 1995 gives 199 - 180 = 19, 2439 gives 63 (the last kept
      // bucket), 2440 gives 64 and 1799 gives -1, both returned as -1.
      int bucket = year / 10 - 180;
      return year > 0 && bucket >= 0 && bucket < 64 ? bucket : -1;
   }

   // Log of total / df clamped to [0.3, 3]; 0 when either count is not positive.
   public static final float logRatio(int total, int df) {
      // A df of zero, such as a name no counted row carries, gives weight 0 rather than a division
      // by zero. Example: total 100 and df 10 give ln 10 ≈ 2.30, kept; df 80 gives ln 1.25 ≈ 0.22,
      // raised to 0.3; df 1 gives ln 100 ≈ 4.6, lowered to 3.
      if (df > 0 && total > 0) {
         double ratio = (double) total / df;
         double logRatio = Math.log(ratio);
         return MathUtils.clamp((float) logRatio, 0.3f, 3.0f);
      } else {
         return 0.0f;
      }
   }

   public static final float hashUnit(int seed, long key) {
      // The int seed is widened to long before the multiply. Two xor-shift and multiply rounds mix
      // the bits, then only the low 16 bits are kept, so the result is one of 65536 steps in [0,
      // 1).
      long mixed = key ^ (seed * -7046029254386353131L);
      long hash = mixed;
      hash = (hash ^ (hash >>> 29)) * -4658895280553007687L;
      hash = hash ^ (hash >>> 32);
      return (hash & 0xFFFFL) / 65536.0f;
   }

   public static final float normalize(float rating) {
      // Ratings of zero or below get a fixed 0.3 instead of going through the scale below.
      if (rating <= 0f) {
         return 0.3f;
      } else {
         // Maps 5..9 linearly onto 0..1: rating 7 gives 0.5, rating 4 gives -0.25 and is raised to
         // 0, rating 10 gives 1.25 and is lowered to 1.
         float norm = (rating - 5.0f) / 4.0f;
         return MathUtils.clamp(norm, 0.0f, 1.0f);
      }
   }

   /**
    * Returns -1 for a rejected row, otherwise a positive score built from a term overlap or
    * secondary match, a registry bonus, slot and decade bonuses and 0.2 times the normalised
    * rating. An accepted row always has a term overlap above zero, a 0.5 secondary match or a 0.5
    * registry bonus, so callers can test for a negative result. The highest possible value is 1 +
    * 0.5 + 0.15 + 0.1 + 0.2 = 1.95.
    */
   public static final float matchScore(StringTable4 st, int idx, CandidateMatch cs) {
      byte kind = st.rawData[idx];
      if (kind != 0) {
         boolean matched = false;
         boolean accepted = true;
         // Kind 1 is the only non-group kind; any other nonzero kind counts as a group, and the
         // row is scored only when this agrees with cs.flagged.
         boolean isGroup = kind != 1;
         if (isGroup == cs.flagged) {
            PackedTable descriptor = st.descriptor;
            // The sign bit is cleared so only bits 0..62 take part in the overlap counts.
            long rowMask = descriptor.masks[idx] & 0x7fffffffffffffffL;
            float score = 0.0f;
            long termMask = cs.termMask;
            if (termMask != 0L) {
               // The overlap score is common bits over union bits: row bits {0,1,2} and term bits
               // {1,2,3} share 2 of 4, giving 0.5.
               int common = Long.bitCount(rowMask & termMask);
               if (common > 0) {
                  score = 0.0f + (float) common / Long.bitCount(rowMask | termMask);
                  matched = true;
               }
            } else if (cs.secondaryIndex >= 0 && st.mapIndex(idx) == cs.secondaryIndex) {
               matched = true;
               score = 0.5f;
            }

            // A registry match accepts the row even without a term or secondary match.
            if (cs.extraIndices.length == 0 || st.registry.findMatch(idx, cs.extraIndices) == 0) {
               accepted = matched;
            } else {
               score += 0.5f;
            }

            if (accepted) {
               if (cs.primaryIndex >= 0 && descriptor.slot(idx) == cs.primaryIndex) {
                  score += 0.15f;
               }

               // Both years go through bucketOf, so the row and candidate must fall in the same
               // decade; a candidate year outside the range has rank -1 and skips this bonus.
               if (cs.rank >= 0 && bucketOf(descriptor.years[idx]) == cs.rank) {
                  score += 0.1f;
               }

               return normalize(descriptor.ratings[idx]) * 0.2f + score;
            }
         }
      }
      return -1.0f;
   }

   /**
    * Returns EmptyList.INSTANCE when the profile's totalCount is below 3, mm is empty or no
    * material row has a nonzero kind. Otherwise sections are added in a fixed order: Because,
    * Genre, at most one Fresh, at most one Person, then Category.
    */
   public static final List rankCandidates(
      TagWeightStats cwo, ArrayList<StringTable4> mm, int nowSec, int hashSeed) {
      if (cwo.totalCount < 3) {
         return EmptyList.INSTANCE;
      }

      if (mm.isEmpty()) {
         return EmptyList.INSTANCE;
      }

      // total counts rows with a nonzero kind across all materials, the same rows the scoring loop
      // below visits.
      TermCounter termCounter = new TermCounter(mm);
      if (termCounter.total == 0) {
         return EmptyList.INSTANCE;
      } else {
         // Maps each field name to the descriptor name at the same index; for a name present in
         // several materials the first material's entry is kept. The map is handed to
         // JsonFieldParser2 when tag entries are mapped.
         final HashMap localeTag = new HashMap<>();

         for (StringTable4 materialObject : mm) {
            String[] fieldNames = materialObject.fieldNames;
            for (int idx = 0; idx < fieldNames.length; idx++) {
               if (!localeTag.containsKey(fieldNames[idx])) {
                  localeTag.put(fieldNames[idx], materialObject.descriptor.names[idx]);
               }
            }
         }

         // Profile tokenWeights entries pass the DispatchCallback filter, are mapped by
         // JsonFieldParser2, sorted with RankComparator(2) and cut to the first three.
         List<RankedTerm> topTags = (List) kotlin.sequences.SequencesKt.toList(
            kotlin.sequences.SequencesKt.take(
               new SortedMappedIterable(
                  new TransformSequence<>(
                     kotlin.sequences.SequencesKt.filter(
                        new IterableSequence(cwo.tokenWeights.entrySet()),
                        new DispatchCallback(cwo, 11, termCounter)),
                     new JsonFieldParser2(localeTag, 5, termCounter)
                  ),
                  new RankComparator(2)
               ), 3));

         // Same first-material-wins mapping, from class names to the string values at matching
         // indices, used by LookupTransform for the channel entries.
         final HashMap props = new HashMap<>();

         for (StringTable4 materialObj : mm) {
            String[] classNames = materialObj.classNames;
            for (int idx = 0; idx < classNames.length; idx++) {
               if (!props.containsKey(classNames[idx])) {
                  props.put(classNames[idx], materialObj.stringValues[idx]);
               }
            }
         }
         // Same pipeline over channelWeights, cut to two entries.
         List<RankedTerm> topBrands = (List) kotlin.sequences.SequencesKt.toList(
            kotlin.sequences.SequencesKt.take(
               new SortedMappedIterable(
                  new TransformSequence<>(
                     kotlin.sequences.SequencesKt.filter(
                        new IterableSequence(cwo.channelWeights.entrySet()),
                        new SwitchFunction2(cwo, 6, termCounter)),
                     new LookupTransform(8, props)
                  ),
                  new RankComparator(2)
               ), 2));

         ArrayList<SnapshotEntry> sourceRows = cwo.items;
         // Only items with at least one genre can become seeds, and ListUtils.take keeps the first
         // two of them in cwo.items order.
         ArrayList<SnapshotEntry> nonEmptySourceRows = new ArrayList<>();
         for (SnapshotEntry row : sourceRows) {
            if (!row.genres.isEmpty()) {
               nonEmptySourceRows.add(row);
            }
         }

         final List<SnapshotEntry> topItems = ListUtils.take(nonEmptySourceRows, 2);

         // Facet with the highest weight, only looked up when some material has a registry.
         Integer maxMatId = null;
         if (!mm.isEmpty()) {
            boolean hasRegistry = false;
            for (StringTable4 material : mm) {
               if (material.registry != null) {
                  hasRegistry = true;
                  break;
               }
            }

            if (hasRegistry) {
               // Picks the entry with the largest value among partWeights entries that pass
               // SwitchCallback. Float.compare must report a strictly larger value to replace the
               // current best, so among equal values the first one seen stays.
               Iterator iterator = kotlin.sequences.SequencesKt.filter(
                     new IterableSequence(cwo.partWeights.entrySet()), new SwitchCallback(11, cwo)).iterator();
               Object best = null;
               if (iterator.hasNext()) {
                  best = iterator.next();
                  if (iterator.hasNext()) {
                     float bestValue = ((Number) ((Map.Entry) best).getValue()).floatValue();
                     do {
                        Object next = iterator.next();
                        float value = ((Number) ((Map.Entry) next).getValue()).floatValue();
                        if (Float.compare(bestValue, value) < 0) {
                           best = next;
                           bestValue = value;
                        }
                     } while (iterator.hasNext());
                  }
               }

               Map.Entry maxMat = (Map.Entry) best;
               if (maxMat != null) {
                  // maxMatId stays null when no entry passes the filter, which later skips all
                  // Person scoring.
                  maxMatId = (Integer) maxMat.getKey();
               }
            }
         }

         List<RecSection> recos = new ArrayList<>();
         {
            // Heaps are index-aligned with their seed lists: heap i collects rows for topItems,
            // topTags or topBrands entry i, each keeping at most 40.
            int size = IterableUtils.sizeOrDefault(topItems, 10);
            ArrayList<TopKHeap> topItemScores = new ArrayList<>(size);

            for (SnapshotEntry ignored : topItems) {
               topItemScores.add(new TopKHeap(40));
            }

            int size2 = IterableUtils.sizeOrDefault(topTags, 10);
            ArrayList<TopKHeap> topTagScores = new ArrayList<>(size2);

            for (RankedTerm ignored : topTags) {
               topTagScores.add(new TopKHeap(40));
            }

            int size3 = IterableUtils.sizeOrDefault(topBrands, 10);
            ArrayList<TopKHeap> topBrandScores = new ArrayList<>(size3);

            for (RankedTerm ignored : topBrands) {
               topBrandScores.add(new TopKHeap(40));
            }

            // These heaps are shared by all seeds: genericScores feeds the Person section,
            // trending7dScores and topNewestScores feed the single Fresh section.
            TopKHeap genericScores = new TopKHeap(40);
            TopKHeap trending7dScores = new TopKHeap(40);
            TopKHeap topNewestScores = new TopKHeap(40);

            // The cutoff is 30 days of seconds (30 × 86400) before nowSec; rows whose timestamp is
            // older never reach the Fresh heaps.
            int cutoff30d = nowSec - 2592000;

            int recoBlockIndex = 0;
            Iterator<StringTable4> tbiCandidatesIter = mm.iterator();
            while (tbiCandidatesIter.hasNext()) {
               StringTable4 candidateMaterial = tbiCandidatesIter.next();
               // candidateIdx is the material's position in mm and is stored as x in each heap
               // entry, with the row index as y, so a card points back to (material, row).
               int candidateIdx = recoBlockIndex++;

               PackedTable candidateMod = candidateMaterial.descriptor;
               // Weights are rebuilt per material because each array is indexed by that material's
               // own name arrays.
               FeatureWeights weights = new FeatureWeights(candidateMaterial, cwo, termCounter);

               // One CandidateMatch per seed item, built against this material, since name indices
               // differ between materials.
               CandidateMatch[] tagsMatch = new CandidateMatch[topItems.size()];

               for (int i = 0; i < tagsMatch.length; ++i) {
                  SnapshotEntry tag = topItems.get(i);
                  List<String> tags = tag.genres;
                  String sequence = ListUtils.joinToString(tag.actors, null, null, null, null, 62);
                  int pointer = tag.year;
                  CandidateInfo ciValues = new CandidateInfo(
                     tags, sequence, pointer, tag.series, kotlin.collections.CollectionsKt.firstOrNull(tag.sources), ListUtils.concat(tag.actors, tag.directors));

                  CandidateMatch panicPoint = new CandidateMatch(candidateMaterial, ciValues);
                  tagsMatch[i] = panicPoint;
               }

               long[] tagRegistryTargets = new long[topTags.size()];

               for (int inheritWeight = 0; inheritWeight < tagRegistryTargets.length; ++inheritWeight) {
                  RankedTerm entry = topTags.get(inheritWeight);
                  int targetIdx = ArrayUtils.indexOf(candidateMaterial.fieldNames, entry.name);
                  // A one-bit mask on the tag's field index, or 0 when this material lacks the
                  // name; a 0 mask matches no row, so that tag gets nothing from this material.
                  tagRegistryTargets[inheritWeight] = targetIdx < 0 ? 0L : 1L << targetIdx;
               }

               int[] brandRegistryTargets = new int[topBrands.size()];

               for (int axisVal = 0; axisVal < brandRegistryTargets.length; ++axisVal) {
                  RankedTerm entry = topBrands.get(axisVal);
                  int targetIdx = ArrayUtils.indexOf(candidateMaterial.classNames, entry.name);
                  // -1 when the name is missing; mappedIdx is only compared when it is at least 0,
                  // so -1 never matches.
                  brandRegistryTargets[axisVal] = targetIdx;
               }

               // null when there is no top part or this material has no registry, which skips
               // Person scoring for all of its rows.
               int[] cinematographiesRegistryTargets = maxMatId == null || candidateMaterial.registry == null
                  ? null
                  : new int[]{maxMatId};

               int traitWeight = candidateMod.size;
               float[] genericSrc = candidateMod.ratings;

               for (int candidateRowIdx = 0; candidateRowIdx < traitWeight; ++candidateRowIdx) {
                  int candidateTimestamp;
                  float freshness;
                  byte amount3 = candidateMaterial.rawData[candidateRowIdx];
                  // Kind-0 rows are skipped here as in TermCounter, so they never appear in any
                  // section.
                  if (amount3 == 0) continue;
                  long rowMask = candidateMod.masks[candidateRowIdx] & 0x7fffffffffffffffL;
                  boolean bl = rowMask != 0L;
                  float genericRaw = 0.0F;
                  // The base score is the sum of the term weights of the row's bits over the
                  // square root of the bit count: bits {2,5} with weights 0.6 and 0.2 give 0.8 /
                  // √2 ≈ 0.566.
                  if (bl) {
                     long currentBits = rowMask;
                     float sqS = 0.0F;
                     while (currentBits != 0L) {
                        int bit = Long.numberOfTrailingZeros(currentBits);
                        currentBits &= currentBits - 1;
                        sqS += weights.termWeights[bit];
                     }
                     genericRaw = sqS / (float) Math.sqrt(Long.bitCount(rowMask));
                  }

                  int mappedIdx = candidateMaterial.mapIndex(candidateRowIdx);
                  // The alt weight applies only to rows without term bits; the same flag later
                  // limits brand scoring to those rows.
                  boolean bl2 = !bl && mappedIdx >= 0;
                  if (bl2) {
                     genericRaw += weights.altWeights[mappedIdx];
                  }

                  // Taken before the slot and decade bonuses, so only a positive term or alt
                  // weight lets the row reach the Fresh heaps.
                  boolean hasScore = genericRaw > 0.0F;

                  int methodIdx = candidateMod.slot(candidateRowIdx);
                  if (methodIdx >= 0
                     && methodIdx < weights.nameWeights.length) {
                     genericRaw += weights.nameWeights[methodIdx];
                  }

                  int yearBucket = bucketOf(candidateMod.years[candidateRowIdx]);
                  float prioritizedScore;
                  if (yearBucket >= 0) {
                     prioritizedScore = genericRaw + weights.ratingWeights[yearBucket];
                  } else {
                     prioritizedScore = genericRaw;
                  }

                  byte ctxScore = 1;
                  // Kind-1 rows take the profile's textWeight, all other kinds its groupWeight,
                  // and either adds a tenth of its value.
                  float ctxRaw = amount3 == ctxScore ? cwo.textWeight : cwo.groupWeight;
                  float eta = 0.10F * ctxRaw;

                  float totalScore = prioritizedScore + eta;

                  long rowKey = candidateMod.keys[candidateRowIdx];

                  int seed = hashSeed;
                  float unit = hashUnit(seed, rowKey);
                  // The rating adds up to 0.25 (rating 7 gives 0.125) and the jitter adds less
                  // than 0.02, enough to order near-equal rows without outweighing the feature
                  // weights.
                  float ultimate = totalScore + 0.25F * normalize(genericSrc[candidateRowIdx]);
                  float resultant = ultimate + unit * 0.02F;

                  for (int idx = 0; idx < tagsMatch.length; ++idx) {
                     CandidateMatch candMat = tagsMatch[idx];
                     // Seed-item heaps rank by matchScore against the seed item, not by the
                     // profile score; a negative result means the row is rejected for that item.
                     float matchScore = matchScore(candidateMaterial, candidateRowIdx, candMat);
                     if (matchScore < 0.0F) continue;
                     topItemScores.get(idx).offer(
                        matchScore + unit * 0.02F, candidateIdx, candidateRowIdx);
                  }

                  for (int idx = 0; idx < tagRegistryTargets.length; ++idx) {
                     // A tag heap takes only rows whose mask carries that tag's bit, ranked by the
                     // full profile score.
                     if ((rowMask & tagRegistryTargets[idx]) == 0L) continue;
                     topTagScores.get(idx).offer(resultant, candidateIdx, candidateRowIdx);
                  }

                  if (bl2) {
                     for (int idx = 0; idx < brandRegistryTargets.length; ++idx) {
                        if (brandRegistryTargets[idx] != mappedIdx) continue;
                        // Brand rows are ranked by the unscaled jitter plus 0.25 times the
                        // normalised rating, without any profile weights.
                        topBrandScores.get(idx).offer(unit + 0.25F * normalize(genericSrc[candidateRowIdx]), candidateIdx, candidateRowIdx);
                     }
                  }

                  // A nonzero findMatch result against the single top part id counts as a match,
                  // and such rows get 1.0 added so they rank above the rest in this heap.
                  if (cinematographiesRegistryTargets != null
                     && candidateMaterial.registry.findMatch(candidateRowIdx, cinematographiesRegistryTargets) != 0) {
                     genericScores.offer(resultant + 1.0f, candidateIdx, candidateRowIdx);
                  }

                  // The row's seasonCounts value is read as a timestamp in seconds; rows with no
                  // positive base score or older than the cutoff skip both Fresh heaps.
                  if (!hasScore
                     || (candidateTimestamp = candidateMod.seasonCounts[candidateRowIdx]) < cutoff30d) {
                     continue;
                  }

                  int age30d = candidateTimestamp - cutoff30d;
                  if (age30d < 0) age30d = 0;

                  // The recency bonus grows linearly from 0 at the cutoff to 0.3 at nowSec: a row
                  // 15 days past the cutoff gains 0.15.
                  float recency30d = 0.30F * (float) age30d / (float) 2592000;
                  freshness = resultant + recency30d;
                  topNewestScores.offer(freshness, candidateIdx, candidateRowIdx);
                  // Only rows carrying the first tag's bit enter the trending heap; with no tags
                  // it stays empty.
                  if (tagRegistryTargets.length == 0 || (rowMask & tagRegistryTargets[0]) == 0L) continue;
                  trending7dScores.offer(freshness, candidateIdx, candidateRowIdx);
               }
            }

            for (int idx = 0; idx < topItems.size(); ++idx) {
               TopKHeap dest = topItemScores.get(idx);
               // A section needs at least 6 entries, and heap capacity caps it at 40 cards.
               if (dest.size < 6) continue;

               String label = topItems.get(idx).title;
               List<ViewportSpec> cards = dest.toList();
                  // idx + 1 is the section's 1-based position among sections of the same kind.
                  recos.add(new RecSection(RecSection.Kind.Because, label, idx + 1, cards));
            }

            for (int idx = 0; idx < topTags.size(); ++idx) {
               TopKHeap dest = topTagScores.get(idx);
               if (dest.size < 6) continue;

               RankedTerm entry = topTags.get(idx);
               String label = entry.alias;
               List<ViewportSpec> cards = dest.toList();
                  recos.add(new RecSection(RecSection.Kind.Genre, label, idx + 1, cards));
            }

            // At most one Fresh section: the trending heap for the top tag wins when it holds 12
            // or more, otherwise the newest heap is used with an empty label if it holds at least
            // 6.
            if (!topTags.isEmpty() && trending7dScores.size >= 12) {
               RankedTerm topTagEntry = topTags.get(0);
               List<ViewportSpec> cards = trending7dScores.toList();
                  recos.add(new RecSection(RecSection.Kind.Fresh, topTagEntry.alias, 1, cards));
            } else if (topNewestScores.size >= 6) {
               List<ViewportSpec> cards = topNewestScores.toList();
                  recos.add(new RecSection(RecSection.Kind.Fresh, "", 1, cards));
            }

            if (maxMatId != null && genericScores.size >= 6) {
                  // The label comes from partLabels, with an empty string when the id has no
                  // label.
                  String pName = cwo.partLabels.get(maxMatId);
                  recos.add(new RecSection(RecSection.Kind.Person, pName == null ? "" : pName, 1, genericScores.toList()));
            }

            for (int idx = 0; idx < topBrands.size(); ++idx) {
               TopKHeap dest = topBrandScores.get(idx);
               if (dest.size < 6) continue;

               RankedTerm entry = topBrands.get(idx);
               String label = entry.alias;
               List<ViewportSpec> cards = dest.toList();
                  recos.add(new RecSection(RecSection.Kind.Category, label, idx + 1, cards));
            }
         }
         return recos;
      }
   }

   /** The related-items ranking: scoreCandidates for one item's context. */
   public static final List<ViewportSpec> rankCandidates(CandidateInfo ci, ArrayList<StringTable4> mmArr, int hashSeed, int peek) {
      return scoreCandidates(ci, mmArr, hashSeed, peek);
   }

   /**
    * One heap of capacity peek collects rows from all materials. A material is skipped when the
    * candidate has no term bits, no secondary index and no registry hashes, because matchScore
    * would then reject each of its rows.
    */
   public static final List<ViewportSpec> scoreCandidates(
      CandidateInfo ci, ArrayList<StringTable4> mmArr, int hashSeed, int peek) {
      TopKHeap heap = new TopKHeap(peek);
      int mi = 0;
      Iterator<StringTable4> materials = mmArr.iterator();

      while (materials.hasNext()) {
         StringTable4 materialObj = materials.next();
         int idx = mi++;
         CandidateMatch candidate = new CandidateMatch(materialObj, ci);
         boolean hasParams = candidate.termMask != 0L || candidate.secondaryIndex >= 0 || candidate.extraIndices.length != 0;
         if (hasParams) {
            PackedTable descriptor = materialObj.descriptor;
            int len = descriptor.size;

            for (int rowIdx = 0; rowIdx < len; ++rowIdx) {
               float score = matchScore(materialObj, rowIdx, candidate);
               if (score >= 0.0F) {
                  // The jitter adds less than 0.02, so it only reorders rows whose match scores
                  // are nearly equal.
                  score += 0.02F * hashUnit(hashSeed, descriptor.keys[rowIdx]);
                  heap.offer(score, idx, rowIdx);
               }
            }
         }
      }

      return heap.toList();
   }

   /**
    * Holds one item's features as indices into a single material's name arrays, with -1 where the
    * name is absent; it must only be passed to matchScore with that same material.
    */
   public static final class CandidateMatch {
      public final int primaryIndex;
      public final int secondaryIndex;
      public final int rank;
      public final int[] extraIndices;
      public final boolean flagged;
      public final long termMask;

      public CandidateMatch(StringTable4 material, CandidateInfo src) {
         // Names are normalised with TitleUtils before lookup, so the material's name arrays must
         // hold names in the same normalised form.
         this.primaryIndex = src.primaryName != null ? ArrayUtils.indexOf(material.methodNames, TitleUtils.normalizeTitle(src.primaryName)) : -1;
         this.secondaryIndex = src.secondaryName != null ? ArrayUtils.indexOf(material.classNames, TitleUtils.normalizeTitle(src.secondaryName)) : -1;
         this.rank = bucketOf(src.year);

         int[] extraHashes;
         // Without a registry extraIndices is empty, which makes matchScore skip the registry
         // test.
         if (material.registry == null) {
            extraHashes = new int[0];
         } else {
            ArrayList names = src.extraNames;
            ArrayList<Integer> hashes = new ArrayList<>(IterableUtils.sizeOrDefault(names, 10));

            for (Object name : names) {
               String normalized = TitleUtils.normalizeTitle((String) name);
               int hash;
               if (normalized.length() == 0) {
                  hash = 0;
               } else {
                  // 64-bit FNV-1a over the normalised name, folded to a positive non-zero int.
                  int length = normalized.length();
                  long fnv = -3750763034362895579L;
                  for (int k = 0; k < length; k++) {
                     fnv = (fnv ^ normalized.charAt(k)) * 1099511628211L;
                  }
                  hash = (int) (fnv >>> 31 ^ fnv) & 0x7fffffff;
                  if (hash == 0) {
                     hash = 1;
                  }
               }
               hashes.add(Integer.valueOf(hash));
            }

            // Only names whose normalised form is empty are dropped, since the hash path above
            // turns a zero hash into 1.
            ArrayList<Integer> filteredHashes = new ArrayList<>();
            for (Integer hash : hashes) {
               if (hash.intValue() != 0) {
                  filteredHashes.add(hash);
               }
            }

            extraHashes = ListUtils.toIntArray(ListUtils.toList(filteredHashes));
         }
         this.extraIndices = extraHashes;

         this.flagged = src.flagged;

         long localTermMask = 0L;

         // Each term found in fieldNames sets the bit at its index; unknown terms are ignored and
         // repeated terms set the same bit.
         for (String term : src.terms) {
            int tt = ArrayUtils.indexOf(material.fieldNames, TitleUtils.normalizeTitle(term));
            if (tt >= 0) {
               localTermMask |= 1L << tt;
            }
         }

         this.termMask = localTermMask;
      }
   }

   /**
    * Counts, for each name, how many nonzero-kind rows carry it across all materials, giving the
    * document frequencies FeatureWeights passes to logRatio. firstCounts is keyed by term bit
    * (fieldNames), secondCounts by slot (methodNames), thirdCounts by mapIndex (classNames), and
    * fourthCounts like thirdCounts but only for rows without term bits. Counts for the same name
    * in different materials are summed.
    */
   public static final class TermCounter {
      public final HashMap<String, Integer> firstCounts = new HashMap<>();
      public final HashMap<String, Integer> secondCounts = new HashMap<>();
      public final HashMap<String, Integer> thirdCounts = new HashMap<>();
      public final HashMap<String, Integer> fourthCounts = new HashMap<>();
      public int total;

      public TermCounter(ArrayList<StringTable4> entriesWithSize) {
         Iterator<StringTable4> iterator = entriesWithSize.iterator();
         while (iterator.hasNext()) {
            StringTable4 materialObject = iterator.next();

            PackedTable candidateMod = materialObject.descriptor;
            String[] topwrdSrc = materialObject.methodNames;
            String[] evtentdrSrc = materialObject.classNames;

            int GENRE_KEY_SPACE_SIZE = 64;
            // 64 entries cover every bit the cleared-sign-bit mask can carry.
            int[] firstHits = new int[GENRE_KEY_SPACE_SIZE];

            int[] secondHits = new int[topwrdSrc.length];
            int[] thirdHits = new int[evtentdrSrc.length];
            int[] fourthHits = new int[evtentdrSrc.length];

            int rowN = candidateMod.size;
            for (int row = 0; row < rowN; ++row) {
               byte kind = materialObject.rawData[row];
               if (kind == 0) continue;

               // total counts every nonzero-kind row, whether or not it carries any name.
               total++;
               long termMask = candidateMod.masks[row] & 0x7fffffffffffffffL;

               boolean hasBits = termMask != 0L;
               long currentMask = termMask;
               while (currentMask != 0L) {
                  int pos = Long.numberOfTrailingZeros(currentMask);
                  currentMask &= currentMask - 1;
                  firstHits[pos]++;
               }

               int topic = candidateMod.slot(row);
               if (topic >= 0 && topic < secondHits.length) {
                  secondHits[topic]++;
               }

               int mappingIndex = materialObject.mapIndex(row);
               if (mappingIndex >= 0) {
                  thirdHits[mappingIndex]++;
                  if (!hasBits) {
                     fourthHits[mappingIndex]++;
                  }
               }
            }

            accumulate(firstCounts, materialObject.fieldNames, firstHits);
            accumulate(secondCounts, topwrdSrc, secondHits);
            accumulate(thirdCounts, evtentdrSrc, thirdHits);
            accumulate(fourthCounts, evtentdrSrc, fourthHits);
         }
      }

      /**
       * Adds each positive count to the name's running total; zero counts are skipped, so names
       * carried by no row stay absent and later read as df 0.
       */
      public static final void accumulate(HashMap<String, Integer> registry, String[] names, int[] counts) {
         for (int idx = 0; idx < names.length; ++idx) {
            int cnt = counts[idx];
            if (cnt > 0) {
               String name = names[idx];
               Integer existing = registry.get(name);

               int accumulated = existing != null ? existing : 0;
               registry.put(name, accumulated + cnt);
            }
         }
      }
   }

   // Fixed-capacity min-heap that keeps the highest scores seen.
   public static final class TopKHeap {
      /**
       * Parallel arrays in binary heap order; once size is above zero, scores[0] holds the lowest
       * kept score.
       */
      public int size;
      public final int capacity;
      public final float[] scores;
      public final int[] xs;
      public final int[] ys;

      public TopKHeap(int capacity) {
         this.capacity = capacity;

         this.scores = new float[capacity];
         this.xs = new int[capacity];
         this.ys = new int[capacity];
      }

      public final void offer(float score, int x, int y) {
         int sz = this.size;
         int cap = this.capacity;
         float[] sc = this.scores;
         int[] xIdx = this.xs;
         int[] yIdx = this.ys;

         // While filling, the new entry moves up past parents with larger scores; an equal parent
         // stops it.
         if (sz < cap) {
            this.size = sz + 1;

            int childIdx = sz;
            while (childIdx > 0) {
               int parentIdx = childIdx - 1 >> 1;
               float parentScore = sc[parentIdx];
               if (parentScore <= score) break;

               sc[childIdx] = parentScore;
               xIdx[childIdx] = xIdx[parentIdx];
               yIdx[childIdx] = yIdx[parentIdx];
               childIdx = parentIdx;
            }

            sc[childIdx] = score;
            xIdx[childIdx] = x;
            yIdx[childIdx] = y;
         } else if (score > sc[0]) {
            // The hole left at the root moves down toward the smaller child until that child is at
            // least the new score. Example: capacity 3 holding {1,4,2}, offer 3: 2 is the smaller
            // child and below 3, so it moves up and 3 fills its slot, giving {2,4,3}.
            int hole = 0;

            while (true) {
               int leftIdx = hole * 2 + 1;
               boolean endReached = leftIdx >= this.size;

               if (endReached) break;

               int rightIdx = leftIdx + 1;
               boolean rightIsSmaller = rightIdx < this.size && sc[rightIdx] < sc[leftIdx];
               int swapIdx = rightIsSmaller ? rightIdx : leftIdx;

               if (sc[swapIdx] >= score) break;

               sc[hole] = sc[swapIdx];
               xIdx[hole] = xIdx[swapIdx];
               yIdx[hole] = yIdx[swapIdx];
               hole = swapIdx;
            }

            sc[hole] = score;
            xIdx[hole] = x;
            yIdx[hole] = y;
         }
      }

      /**
       * Heap order is not sorted, so the entries are copied into ViewportSpec objects and sorted
       * with ScoreDescComparator.
       */
      public final List<ViewportSpec> toList() {
         int n = size;

         ArrayList<ViewportSpec> result = new ArrayList<>(n);
         for (int k = 0; k < n; k++) {
            int x = this.xs[k];
            int y = this.ys[k];
            float score = this.scores[k];
            result.add(new ViewportSpec(score, x, y));
         }

         @SuppressWarnings({"rawtypes", "unchecked"})
         List<ViewportSpec> sorted = ListUtils.sortedWith((List) result, new ScoreDescComparator<ViewportSpec>());
         return sorted;
      }
   }

   /**
    * Per-material weights from the profile scaled by rarity: a name's profile weight times
    * logRatio(total rows, rows carrying it). Example: weight 2, total 100, df 10 gives 2 × 2.30 ≈
    * 4.6 for a term; slot names take 0.3 of that and class names 0.6.
    */
   public static final class FeatureWeights {
      public final float[] termWeights;
      public final float[] nameWeights;
      public final float[] altWeights;
      public final float[] ratingWeights;

      public FeatureWeights(StringTable4 candidateMaterial, TagWeightStats profile, TermCounter counter) {
         int totalCands = counter.total;

         int GENRE_KEY_SPACE_SIZE = 64;
         termWeights = new float[GENRE_KEY_SPACE_SIZE];
         nameWeights = new float[candidateMaterial.methodNames.length];
         altWeights = new float[candidateMaterial.classNames.length];
         ratingWeights = new float[GENRE_KEY_SPACE_SIZE];

         // Calculate specific weights per feature space:
         int termN = candidateMaterial.fieldNames.length;
         // Names missing from the profile keep weight 0, so matching them adds nothing to a row's
         // score.
         for (int idx = 0; idx < termN; ++idx) {
            Float weight = profile.tokenWeights.get(candidateMaterial.fieldNames[idx]);
            if (weight != null) {
               float userWeight = weight;
               Integer dfCnt = counter.firstCounts.get(candidateMaterial.fieldNames[idx]);
               int df = dfCnt != null ? dfCnt : 0;
               termWeights[idx] = userWeight * logRatio(totalCands, df);
            }
         }

         int topwrdN = candidateMaterial.methodNames.length;
         for (int n = 0; n < topwrdN; ++n) {
            Float weight = profile.titleWeights.get(candidateMaterial.methodNames[n]);
            if (weight != null) {
               float userWeight = weight;
               Integer dfCnt = counter.secondCounts.get(candidateMaterial.methodNames[n]);
               int df = dfCnt != null ? dfCnt : 0;
               nameWeights[n] = userWeight * 0.3f * logRatio(totalCands, df);
            }
         }

         int evtentdrN = candidateMaterial.classNames.length;
         for (int n = 0; n < evtentdrN; ++n) {
            Float weight = profile.channelWeights.get(candidateMaterial.classNames[n]);
            if (weight != null) {
               float userWeight = weight;
               Integer dfCnt = counter.thirdCounts.get(candidateMaterial.classNames[n]);
               int df = dfCnt != null ? dfCnt : 0;
               altWeights[n] = userWeight * 0.6f * logRatio(totalCands, df);
            }
         }

         for (Object item : profile.durationWeights.entrySet()) {
            Map.Entry rEntry = (Map.Entry) item;
            int key = ((Number) rEntry.getKey()).intValue();
            float value = ((Number) rEntry.getValue()).floatValue();
            // Keys use the same 180 offset as bucketOf, so a key of 199 lines up with rows whose
            // years bucketOf places in 1990..1999; keys outside 180..243 are ignored.
            int bucket = key - 180;

            Integer bucketIdx = bucket;
            if (bucket < 0 || bucket >= GENRE_KEY_SPACE_SIZE) {
               bucketIdx = null;
            }
            if (bucketIdx != null) {
               float scaled = value * 0.2f;
               ratingWeights[bucketIdx.intValue()] = scaled;
            }
         }
      }
   }
}
