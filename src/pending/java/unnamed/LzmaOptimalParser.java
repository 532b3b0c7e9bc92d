/*
 * Picks the next LZMA symbol by quick greedy rules: nextOptimum returns how many bytes it covers
 * and leaves the choice in backDistance, -1 for a literal, 0 to 3 for a repeated distance, and
 * match distance plus 4 for a new match. Repeated distances are tried first, then the longest
 * found match, and one byte of lookahead can turn the choice into a literal.
 */
package unnamed;

public final class LzmaOptimalParser extends LzmaEncoderBase {
    public IntPairBuffer matches;

    @Override
    public final int nextOptimum() {
        // Fresh matches are fetched only when matchState is -1; otherwise this.matches, which the
        // lookahead below may have filled, is used as is.
        if (this.matchState == -1) {
            this.matches = getMatches();
        }
        this.backDistance = -1;
        MatchFinder matchFinder = this.matchFinder;
        // 273 is the longest match LZMA can code; with under 2 bytes left only a literal fits.
        int min = Math.min(matchFinder.limit - matchFinder.pos, 273);
        if (min < 2) {
            return 1;
        }
        int repIndex = 0;
        int bestRepLength = 0;
        int bestRepIndex = 0;
        while (true) {
            int niceLength = this.niceLength;
            int[] reps = this.repDistances;
            if (repIndex >= 4) {
                IntPairBuffer found = this.matches;
                int count = found.size;
                int mainLength;
                int mainDistance;
                if (count > 0) {
                    int[] lengths = found.first;
                    mainLength = lengths[count - 1];
                    mainDistance = found.second[count - 1];
                    if (mainLength >= niceLength) {
                        this.backDistance = mainDistance + 4;
                        movePos(mainLength - 1);
                        return mainLength;
                    }
                    // prefer a one byte shorter match with a much smaller distance
                    while (true) {
                        IntPairBuffer current = this.matches;
                        int currentCount = current.size;
                        // Takes the next shorter entry when it is exactly one byte shorter and its
                        // distance is under 1/128 of the current one: length 10 at distance 100000
                        // gives way to length 9 at distance 500, since 500 < 781.
                        if (currentCount <= 1 || mainLength != lengths[currentCount - 2] + 1 || current.second[currentCount - 2] >= (mainDistance >>> 7)) {
                            break;
                        }
                        current.size = currentCount - 1;
                        mainLength = lengths[currentCount - 2];
                        mainDistance = current.second[currentCount - 2];
                    }
                    // A 2-byte match this far away is coded as a literal instead.
                    if (mainLength == 2 && mainDistance >= 128) {
                        mainLength = 1;
                    }
                } else {
                    mainDistance = 0;
                    mainLength = 0;
                }
                // A repeat of length L beats a match up to one byte longer, up to two longer at
                // distance 512 or more, or up to three longer at 32768 or more: a repeat of 5
                // beats a match of 7 at distance 600.
                if (bestRepLength >= 2 && (bestRepLength + 1 >= mainLength || ((bestRepLength + 2 >= mainLength && mainDistance >= 512) || (bestRepLength + 3 >= mainLength && mainDistance >= 32768)))) {
                    this.backDistance = bestRepIndex;
                    movePos(bestRepLength - 1);
                    return bestRepLength;
                }
                // Looks one position ahead; if the next match is longer, as long but nearer, or
                // nearly as long and far nearer, a literal is sent now so the better match can
                // start at the next byte.
                if (mainLength >= 2 && min > 2) {
                    IntPairBuffer next = getMatches();
                    this.matches = next;
                    int nextCount = next.size;
                    if (nextCount > 0) {
                        int[] nextLengths = next.first;
                        int nextLength = nextLengths[nextCount - 1];
                        int nextDistance = next.second[nextCount - 1];
                        if (nextLength >= mainLength && nextDistance < mainDistance) {
                            return 1;
                        }
                        if (nextLength == mainLength + 1 && mainDistance >= (nextDistance >>> 7)) {
                            return 1;
                        }
                        if (nextLength > mainLength + 1) {
                            return 1;
                        }
                        if (nextLength + 1 >= mainLength && mainLength >= 3 && nextDistance < (mainDistance >>> 7)) {
                            return 1;
                        }
                    }
                    int max = Math.max(mainLength - 1, 2);
                    // A literal is also sent when a repeated distance already covers
                    // max(mainLength - 1, 2) bytes from the current position.
                    for (int rep = 0; rep < 4; rep++) {
                        int distance = reps[rep];
                        if (KvLog.matchLength(this.matchFinder.buffer, this.matchFinder.pos, distance + 1, 0, max) == max) {
                            return 1;
                        }
                    }
                    this.backDistance = mainDistance + 4;
                    // Moves one position fewer than the other match paths, which make no extra
                    // getMatches call.
                    movePos(mainLength - 2);
                    return mainLength;
                }
                return 1;
            }
            int repDistance = reps[repIndex];
            int matchLength = KvLog.matchLength(this.matchFinder.buffer, this.matchFinder.pos, repDistance + 1, 0, min);
            if (matchLength >= 2) {
                if (matchLength >= niceLength) {
                    this.backDistance = repIndex;
                    movePos(matchLength - 1);
                    return matchLength;
                }
                if (matchLength > bestRepLength) {
                    bestRepIndex = repIndex;
                    bestRepLength = matchLength;
                }
            }
            repIndex++;
        }
    }

    public LzmaOptimalParser(ParserOptions parserOptions, MatchFinder matchFinder, int lc, int lp, int pb, int dictSize) {
        super(parserOptions, matchFinder, lc, lp, pb, dictSize);
    }
}
