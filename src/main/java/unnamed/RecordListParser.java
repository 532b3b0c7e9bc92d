/*
 * Parses a binary container into a list of meshes, each made of sub-meshes with position and
 * texture-coordinate arrays. After a zero first byte and a 7-byte skip, a tag decides whether the
 * rest is raw-deflate compressed or stored; the body is then a run of length-prefixed chunks, of
 * which only one chunk type is decoded and the others are skipped. Any out-of-range count, index
 * or chunk length makes the whole call return null rather than a partial list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.zip.Inflater;

public final class RecordListParser {
    public static ArrayList<MeshProjection.Mesh> parseRecords(ParsableByteArray input) {
        if (input.readUnsignedByte() != 0) {
            return null;
        }
        input.skipBytes(7);

        int tag = input.readInt();
        // This tag means the remainder is inflated with a no-header Inflater into a new buffer
        // that then replaces input; any tag other than the stored one below returns null.
        if (tag == 1684433976) {
            ParsableByteArray uncompressed = new ParsableByteArray(1, false);
            Inflater inflater = new Inflater(true);
            try {
                if (!ListenerIds.inflate(input, uncompressed, inflater)) {
                    return null;
                }
            } finally {
                // Frees the inflater's native memory even when inflation fails.
                inflater.end();
            }
            input = uncompressed;
        } else if (tag != 1918990112) {
            return null;
        }

        ArrayList<MeshProjection.Mesh> items = new ArrayList<>();
        int offset = input.position;
        int end = input.limit;

        while (offset < end) {
            // The length is counted from the start of the chunk, including its own 4 bytes, and
            // must move forward and stay inside the data.
            int chunkEnd = input.readInt() + offset;
            if (chunkEnd <= offset || chunkEnd > end) {
                return null;
            }
            if (input.readInt() == 1835365224) {
                int vertexCount = input.readInt();
                MeshProjection.Mesh item = null;
                if (vertexCount >= 0 && vertexCount <= 10000) {
                    float[] vertices = new float[vertexCount];
                    for (int i = 0; i < vertexCount; i++) {
                        vertices[i] = Float.intBitsToFloat(input.readInt());
                    }

                    int frameCount = input.readInt();
                    if (frameCount >= 0 && frameCount <= 32000) {
                        // Bits per index is ceil(log2(2 * vertexCount)): 100 vertices give
                        // ceil(7.64) = 8 bits.
                        int bitsPerVertex = (int) Math.ceil(Math.log(vertexCount * 2.0) / Math.log(2.0));
                        ParsableBitArray bits = new ParsableBitArray(input.data, input.data.length);
                        bits.setPosition(input.position * 8);

                        float[] origins = new float[frameCount * 5];
                        int cursorA = 0;
                        // One running value per column, since each column's deltas are relative to
                        // that column's previous index.
                        int[] cursorB = new int[5];
                        for (int frame = 0; frame < frameCount; ++frame) {
                            for (int axis = 0; axis < 5; ++axis) {
                                int accum = cursorB[axis];
                                int delta = bits.readBits(bitsPerVertex);
                                // zigzag-encoded delta
                                int value = (-(delta & 1) ^ (delta >> 1)) + accum;
                                if (value >= vertexCount || value < 0) {
                                    return null;
                                }
                                origins[cursorA] = vertices[value];
                                cursorB[axis] = value;
                                ++cursorA;
                            }
                        }

                        int align = bits.getPosition();
                        // Rounds up to the next byte boundary, e.g. bit 13 to 16.
                        bits.setPosition((align + 7) & ~7);
                        int cameraCount = bits.readBits(32);
                        // each camera header takes at least 48 bits of the remaining data
                        long remainingBits = input.data.length * 8L - bits.getPosition();
                        if (cameraCount < 0 || cameraCount > remainingBits / 48) {
                            return null;
                        }
                        MeshProjection.SubMesh[] cams = new MeshProjection.SubMesh[cameraCount];

                        for (int c = 0; c < cameraCount; ++c) {
                            int camType = bits.readBits(8);
                            int quality = bits.readBits(8);
                            int pointCount = bits.readBits(32);
                            if (pointCount < 0 || pointCount > 128000) {
                                return null;
                            }
                            int originBits = (int) Math.ceil(Math.log(frameCount * 2.0) / Math.log(2.0));
                            float[] posAndNormal = new float[pointCount * 3];
                            float[] uvs = new float[pointCount * 2];

                            int last = 0;
                            for (int p = 0; p < pointCount; ++p) {
                                int delta = bits.readBits(originBits);
                                // Frame indices accumulate the same way, here with one running
                                // value shared by all points of the sub-mesh.
                                last += (-(delta & 1)) ^ (delta >> 1);
                                if (last < 0 || last >= frameCount) {
                                    return null;
                                }
                                // The first three columns of the chosen row fill the position
                                // array and the last two fill the uv array.
                                posAndNormal[p * 3] = origins[last * 5];
                                posAndNormal[p * 3 + 1] = origins[last * 5 + 1];
                                posAndNormal[p * 3 + 2] = origins[last * 5 + 2];
                                uvs[p * 2] = origins[last * 5 + 3];
                                uvs[p * 2 + 1] = origins[last * 5 + 4];
                            }

                            cams[c] = new MeshProjection.SubMesh(camType, posAndNormal, uvs, quality);
                        }

                        item = new MeshProjection.Mesh(cams);
                    }
                }
                if (item == null) {
                    return null;
                }
                items.add(item);
            }
            // The bit reader never advances input, so seeking to chunkEnd is what moves past
            // decoded data; unknown chunk types are skipped here too.
            input.setPosition(chunkEnd);
            offset = chunkEnd;
        }

        return items;
    }
}
