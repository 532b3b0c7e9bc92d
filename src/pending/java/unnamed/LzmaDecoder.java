/*
 * LZMA decoder core that reads literals and matches from a range decoder and writes them into a
 * circular output window. decode first finishes any match left over from the previous call, then
 * loops until the window's pos reaches its limit. Each step decodes either a literal, whose
 * context comes from the previous byte and the position, or a match. A match's distance is either
 * newly coded or reused from reps, the four most recent distances. The probability tables, state,
 * reps and posMask come from RangeCoderBase; reset reinitialises them along with the literal slots
 * and both length decoders.
 */
package unnamed;

import java.io.IOException;

public final class LzmaDecoder extends RangeCoderBase {

    public final class LenDecoder extends LenCoderBase {
        /**
         * Two choice bits pick one of three length bands: 2 plus the low tree for this posState,
         * 10 plus the mid tree, or 18 plus the shared high tree. For example, choice bits 1 then 0
         * with a mid-tree value of 3 give a length of 13.
         */
        public final int decode(int posState) throws IOException {
            if (rangeDecoder.decodeBit(choice, 0) == 0) {
                return 2 + rangeDecoder.decodeBitTree(low[posState]);
            }
            if (rangeDecoder.decodeBit(choice, 1) == 0) {
                return 10 + rangeDecoder.decodeBitTree(mid[posState]);
            }
            return 18 + rangeDecoder.decodeBitTree(high);
        }
    }

    public final class PosDecoder extends PosCoderBase {
        public final PosDecoder.Slot[] slots;

        public final class Slot extends SlotBase {
        }

        /**
         * There is one literal slot for each combination of the two context-bit counts, 1 << (a +
         * b) in all; 3 and 0 give 8 slots.
         */
        public PosDecoder(int numPosBits, int lc) {
            super(numPosBits, lc);
            slots = new PosDecoder.Slot[1 << (numPosBits + lc)];
            for (int i = 0; i < slots.length; i++) {
                slots[i] = new PosDecoder.Slot();
            }
        }

    }

    public final RangeDecoder rangeDecoder;
    public final LzOutputWindow outWindow;

    public final LenDecoder lenDecoder = new LenDecoder();
    public final LenDecoder repLenDecoder = new LenDecoder();

    public final PosDecoder posDecoder;

    public LzmaDecoder(LzOutputWindow outWindow, RangeDecoder rangeDecoder, int numPrevBits, int numPosBits, int posStateBits) {
        super(posStateBits);
        this.outWindow = outWindow;
        this.rangeDecoder = rangeDecoder;
        this.posDecoder = new PosDecoder(numPrevBits, numPosBits);
        // Running reset in the constructor means every model holds its initial probabilities
        // before the first decode.
        reset();
    }

    @Override
    public final void reset()
    {
        // The base models, each literal slot's probabilities and both length decoders are all
        // reset together, so no decoding context survives a reset.
        super.reset();
        for (int i = 0; i < posDecoder.slots.length; i++) {
            PosDecoder.Slot slot = posDecoder.slots[i];
            SerialBase.fillShortArray(slot.probs);
        }
        lenDecoder.reset();
        repLenDecoder.reset();
    }

    public final void decode() throws IOException {
        // Finish a match left pending by the previous call
        int pendingLen = outWindow.remaining;
        if (pendingLen > 0) {
            outWindow.copyMatch(outWindow.lastDist, pendingLen);
        }
        // The caller sets limit to bound how much one call produces; each iteration emits one
        // literal or one match.
        while (outWindow.pos < outWindow.limit) {
            int pos = outWindow.pos;
            // posState keeps the position bits selected by posMask: with mask 3, pos 10 gives 2.
            int posState = pos & posMask;
            int len = 1;
            // An isMatch bit of 0 means a literal, modelled separately for each state and
            // posState.
            if (rangeDecoder.decodeBit(isMatch[state.value], posState) == 0) {
                int prevPos = pos - 1;
                // At pos 0 the previous byte is the last byte of the circular window.
                if (pos <= 0) {
                    prevPos += outWindow.windowSize;
                }
                int index = posDecoder.getSubcoderIndex(outWindow.window[prevPos] & 0xff, pos);
                short[] probs = posDecoder.slots[index].probs;
                int symbol = 1;
                // States below 7 follow a literal, so the byte is read as a plain 8-bit tree.
                // symbol starts at 1 and gathers bits until it reaches 256, which leaves the byte
                // in its low 8 bits.
                if (state.value < 7) {
                    do {
                        symbol = symbol << 1 | rangeDecoder.decodeBit(probs, symbol);
                    } while (symbol < 256);
                } else {
                    // After a match the byte at distance rep0 serves as context
                    int rep0 = reps[0];
                    int matchPos = pos - rep0 - 1;
                    if (rep0 >= pos) {
                        matchPos += outWindow.windowSize;
                    }
                    int matchByte = outWindow.window[matchPos] & 0xff;
                    // offset stays 256 while the decoded bits agree with the match byte, which
                    // selects the match-aware upper half of probs. At the first mismatch, offset
                    // &= ~matchBit ^ -bit drops it to 0, and the remaining bits decode as a plain
                    // literal.
                    int offset = 256;
                    do {
                        matchByte <<= 1;
                        int matchBit = matchByte & offset;
                        int bit = rangeDecoder.decodeBit(probs, offset + matchBit + symbol);
                        symbol = symbol << 1 | bit;
                        offset &= ~matchBit ^ -bit;
                    } while (symbol < 256);
                }
                outWindow.window[outWindow.pos++] = (byte) symbol;
                // available tracks the highest position written so far, so writing a literal only
                // ever raises it.
                if (outWindow.available < outWindow.pos) {
                    outWindow.available = outWindow.pos;
                }
                state.updateLiteral();
                continue;
            }

            // An isRep bit of 0 means a newly coded distance; otherwise a distance is reused from
            // reps.
            int isRepBit = rangeDecoder.decodeBit(isRep, state.value);
            int lenState = 3;
            decodeDistance: {
                if (isRepBit == 0) {
                    // Match with a newly decoded distance
                    state.updateMatch();
                    // The history shifts down one place: the old reps[3] is dropped, and reps[0]
                    // is overwritten below with the new distance.
                    reps[3] = reps[2];
                    reps[2] = reps[1];
                    reps[1] = reps[0];
                    len = lenDecoder.decode(posState);
                    // lenState is len minus 2, capped at 3. Lengths 2 to 5 each use their own
                    // distSlots table, and all longer lengths share table 3.
                    if (len < 6) {
                        lenState = len - 2;
                    }
                    int distSlot = rangeDecoder.decodeBitTree(distSlots[lenState]);
                    // From slot 4 upward, the distance is base plus numBits - 1 extra bits, where
                    // base is (2 | low bit of the slot) << (slot / 2 - 1). For example, slot 9
                    // gives numBits 4 and base 3 << 3 = 24, covering distances 24 to 31.
                    if (distSlot >= 4) {
                        int numBits = distSlot >> 1;
                        int base = (2 | distSlot & 1) << numBits - 1;
                        reps[0] = base;
                        // Slots 4 to 13 read their extra bits in reverse order, least significant
                        // first, from their own distSpecial table until symbol passes the table
                        // length.
                        if (distSlot < 14) {
                            short[] probs = distSpecial[distSlot - 4];
                            int symbol = 1;
                            int result = 0;
                            int bitIndex = 0;
                            while (true) {
                                int bit = rangeDecoder.decodeBit(probs, symbol);
                                symbol = symbol << 1 | bit;
                                result |= bit << bitIndex;
                                if (symbol >= probs.length) {
                                    reps[0] = base | result;
                                    break decodeDistance;
                                }
                                bitIndex++;
                            }
                        }
                        // Direct bits above the four align bits
                        int directBits = numBits - 5;
                        int direct = 0;
                        // Each direct bit halves range and compares code against it without any
                        // probability model; when code is at least range, range is subtracted and
                        // the bit is 1. For example, slot 14 gives numBits 7, which means 2 direct
                        // bits followed by 4 align bits.
                        do {
                            rangeDecoder.normalize();
                            int range = rangeDecoder.range >>> 1;
                            rangeDecoder.range = range;
                            int code = rangeDecoder.code;
                            int bit = code - range >>> 31;
                            rangeDecoder.code = code - (range & bit - 1);
                            direct = direct << 1 | 1 - bit;
                        } while (--directBits != 0);
                        // The direct bits sit above the low four bits, which the reverse-coded
                        // align tree fills next.
                        int dist = reps[0] = base | direct << 4;
                        int symbol = 1;
                        int alignBits = 0;
                        int bitIndex = 0;
                        while (true) {
                            int bit = rangeDecoder.decodeBit(distAlign, symbol);
                            symbol = symbol << 1 | bit;
                            alignBits |= bit << bitIndex;
                            if (symbol >= distAlign.length) {
                                reps[0] = dist | alignBits;
                                break decodeDistance;
                            }
                            bitIndex++;
                        }
                    }
                    // For slots 0 to 3, the distance is the slot number itself.
                    reps[0] = distSlot;
                } else if (rangeDecoder.decodeBit(isRep0, state.value) == 0) {
                    // An isRep0Long bit of 0 means a short rep: one byte is copied from distance
                    // rep0, so len stays 1. The state becomes 9 after a literal state and 11
                    // otherwise.
                    if (rangeDecoder.decodeBit(isRep0Long[state.value], posState) == 0) {
                        // Short rep: a single byte at distance rep0
                        state.value = state.value < 7 ? 9 : 11;
                    } else {
                        state.updateLongRep();
                        len = repLenDecoder.decode(posState);
                    }
                } else {
                    // Using rep1, rep2 or rep3 moves that distance to the front and shifts the
                    // more recent ones down one place, keeping reps ordered most recent first.
                    int dist;
                    if (rangeDecoder.decodeBit(isRep1, state.value) == 0)
                        dist = reps[1];
                    else {
                        if (rangeDecoder.decodeBit(isRep2, state.value) == 0)
                            dist = reps[2];
                        else {
                            dist = reps[3];
                            reps[3] = reps[2];
                        }
                        reps[2] = reps[1];
                    }
                    reps[1] = reps[0];
                    reps[0] = dist;
                    state.updateLongRep();
                    len = repLenDecoder.decode(posState);
                }
            }
            // Every match path ends here. reps[0] counts from zero, as pos - rep0 - 1 in the
            // literal path shows, so a rep0 of 0 refers to the previous byte.
            outWindow.copyMatch(reps[0], len);
        }

        rangeDecoder.normalize();
    }
}
