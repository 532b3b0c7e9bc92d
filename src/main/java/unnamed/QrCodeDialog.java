/*
 * Shows a dialog that either displays a text body and copies it to the clipboard, or hides the
 * body and draws the same text as a QR code built entirely inside show(). The QR path picks an
 * encoding mode from the text's characters and a version from QrTables capacities. It places
 * finder, alignment, timing, format and version patterns in a module grid, packs the text into
 * codewords and adds Reed-Solomon error correction per block, then interleaves the codewords, lays
 * them in a zigzag under mask 0 and renders 25-pixel cells into a bitmap. When onRefresh is given,
 * show() schedules a RefreshTask on the lazy handler, and onAttached() and dismissDialog() cancel
 * it by removing the callback and clearing refreshTask.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import appnovatica.stbp.R;

import java.util.regex.Pattern;

public final class QrCodeDialog extends BaseDialog {
    /**
     * Chooses between the two layouts in show(): true shows the text and copies it, false hides
     * the text and draws the QR code instead.
     */
    public final boolean copyable;
    /**
     * Kotlin lazy holder, so the Handler is created on the first getValue() call and then reused
     * by show(), RefreshTask and the cancel paths.
     */
    public final SynchronizedLazyImpl<Handler> handler;
    public final KtFunction1<QrCodeDialog, UnitObject> onRefresh;
    /**
     * The pending refresh tick. RefreshTask.run only reposts while this is non-null, so setting it
     * to null stops the repeat chain.
     */
    public RefreshTask refreshTask;
    public final String text;
    /**
     * Gives both the delay before the first refresh and the interval between ticks in
     * RefreshTask.run; when null, the interval falls back to 1000 ms.
     */
    public final TimeoutMs timeout;
    public final String title;

    public QrCodeDialog(String title, String text, boolean copyable) {
        this(title, text, copyable, null, null);
    }

    public QrCodeDialog(String title, String text, boolean copyable, TimeoutMs timeout, KtFunction1<QrCodeDialog, UnitObject> onRefresh) {
        super(13);
        this.title = title;
        this.text = text;
        this.copyable = copyable;
        this.timeout = timeout;
        this.onRefresh = onRefresh;
        // The handler is not built here; ConfigSupplier(15) supplies it the first time it is
        // needed.
        this.handler = new SynchronizedLazyImpl<>(new ConfigSupplier(15));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.w_qr;
    }

    @Override
    public final void onAttached() {
        // Cancelling only applies when a refresh callback exists, because no task is ever
        // scheduled without one.
        if (this.onRefresh != null) {
            RefreshTask task = this.refreshTask;
            if (task != null) {
                this.handler.getValue().removeCallbacks(task);
            }
            this.refreshTask = null;
        }
    }

    @Override
    public final void dismissDialog() {
        // Removes the queued tick and clears the field before the base class dismisses, so a tick
        // already running sees a null refreshTask and does not repost.
        if (this.onRefresh != null) {
            RefreshTask task = this.refreshTask;
            if (task != null) {
                this.handler.getValue().removeCallbacks(task);
            }
            this.refreshTask = null;
        }
        super.dismissDialog();
    }

    @Override
    public final void show(final Activity activity) {
        super.show(activity);
        Dialog dialog = this.dialog;
        // Looks views up in the dialog that super.show(activity) created, so the base show must
        // run first.
        TextView titleView = (TextView) (dialog == null ? null : dialog).findViewById(R.id.wTitle);
        String titleText = this.title;
        // A null or blank title hides the title view.
        if (titleText == null || StringUtils.isBlank(titleText)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(titleText);
        }
        Dialog dialog2 = this.dialog;
        TextView bodyView = (TextView) (dialog2 == null ? null : dialog2).findViewById(R.id.wBody);
        int alignmentIndex = 0;
        final String bodyText = this.text;
        // Copyable dialogs show the text; the others hide it and show the QR image below instead.
        if (!this.copyable) {
            bodyView.setVisibility(View.GONE);
        } else {
            // Each pair of spaces becomes a line break, e.g. "AB  CD" shows as "AB" and "CD" on
            // two lines.
            bodyView.setText(kotlin.text.StringsKt.replace(bodyText, "  ", "\n", false));
        }
        Dialog dialog3 = this.dialog;
        ImageView codeView = (ImageView) (dialog3 == null ? null : dialog3).findViewById(R.id.wCoe);
        // The QR encoder runs only for non-copyable dialogs.
        if (!this.copyable) {
            // A first payload object is built from the fixed type 3; the content test below picks
            // the mode whose payload replaces it and the version.
            int ordinal = EnumHelper.ordinal(3);
            QrData data;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        Failures.noWhenBranchMatched();
                        return;
                    }
                    data = new ByteData(bodyText);
                } else {
                    data = new AlphanumericData(2, bodyText);
                }
            } else {
                data = new NumericData(1, bodyText);
            }
            // This type is kept only until the mode test below replaces both the payload and its
            // type.
            int dataType = data.type;
            // 1 = numeric, 2 = alphanumeric, 3 = byte
            int mode;
            // Text of digits, upper-case letters and the listed symbols is alphanumeric, and
            // all-digit text is numeric. "12345" gives 1, "HELLO 42" gives 2, and "hello" gives 3
            // because lower case fails the first pattern.
            if (Pattern.compile("^[0-9A-Z $%*+\\-./:]+$").matcher(bodyText).matches()) {
                if (Pattern.compile("^\\d+$").matcher(bodyText).matches()) {
                    mode = 1;
                } else {
                    mode = 2;
                }
            } else {
                mode = 3;
            }
            int modeOrdinal = EnumHelper.ordinal(mode);
            QrData modeData;
            if (modeOrdinal != 0) {
                if (modeOrdinal != 1) {
                    if (modeOrdinal != 2) {
                        Failures.noWhenBranchMatched();
                        return;
                    }
                    modeData = new ByteData(bodyText);
                } else {
                    modeData = new AlphanumericData(2, bodyText);
                }
            } else {
                modeData = new NumericData(1, bodyText);
            }
            // From here on, the payload and its type come from the detected mode.
            data = modeData;
            dataType = data.type;
            int modeLength = modeData.length();
            // Smallest version whose capacity fits the data
            int version = 1;
            while (true) {
                // Versions 1 to 24 are tried in turn. If none fits, the loop stops and jumps
                // straight to version 40.
                if (version >= 25) {
                    version = 40;
                    break;
                }
                // The middle index is the fixed EnumHelper.ordinal(2), so every code uses the same
                // column of the capacity table, and the mode picks the last index.
                if (modeLength <= QrTables.capacityTable[version - 1][EnumHelper.ordinal(2)][EnumHelper.ordinal(mode)]) {
                    break;
                }
                version++;
            }
            int versionModules = version * 4;
            // The grid side is 4 × version + 17, e.g. 21 modules for version 1 and 45 for version
            // 7.
            int size = versionModules + 17;
            QrSquare[][] modules = new QrSquare[size][];
            for (int row = 0; row < size; row++) {
                QrSquare[] line = new QrSquare[size];
                for (int column = 0; column < size; column++) {
                    line[column] = null;
                }
                modules[row] = line;
            }
            MatrixSetup.placePositionProbe(0, 0, modules);
            // versionModules + 10 equals size − 7, which places the other two probes in the
            // top-right and bottom-left corners.
            int probeOffset = versionModules + 10;
            MatrixSetup.placePositionProbe(probeOffset, 0, modules);
            MatrixSetup.placePositionProbe(0, probeOffset, modules);
            int[][] alignmentTable = QrTables.alignmentPositions;
            int versionIndex = version - 1;
            // Every pair of entries in this row is a candidate center, with the first entry as row
            // and the second as column. An empty row places no alignment patterns.
            int[] positions = alignmentTable[versionIndex];
            int positionCount = positions.length;
            ModuleRegion region;
            // Alignment patterns
            while (true) {
                region = ModuleRegion.UNKNOWN;
                if (alignmentIndex >= positionCount) {
                    break;
                }
                int columnCount = positions.length;
                for (int columnIndex = 0; columnIndex < columnCount; columnIndex++) {
                    int centerRow = positions[alignmentIndex];
                    int centerColumn = positions[columnIndex];
                    // A center that is already filled, such as one covered by an earlier pattern,
                    // is skipped so the pattern does not overwrite it.
                    if (modules[centerRow][centerColumn] == null) {
                        for (int rowOffset = -2; rowOffset < 3; rowOffset++) {
                            for (int columnOffset = -2; columnOffset < 3; columnOffset++) {
                                int row = centerRow + rowOffset;
                                QrSquare[] line = modules[row];
                                int column = centerColumn + columnOffset;
                                // In the 5×5 pattern the outer ring and the center are dark and
                                // the ring between them is light.
                                boolean dark = rowOffset == -2 || rowOffset == 2 || columnOffset == -2 || columnOffset == 2 || rowOffset == 0 && columnOffset == 0;
                                ModuleType adjustType = ModuleType.POSITION_ADJUST;
                                ModuleInfo info = new ModuleInfo(adjustType, region);
                                line[column] = new QrSquare(dark, row, column, size, info);
                            }
                        }
                    }
                }
                alignmentIndex++;
            }
            // Timing patterns
            int timingEnd = versionModules + 9;
            int timingRow = 8;
            ModuleType timingType;
            while (true) {
                timingType = ModuleType.TIMING_PATTERN;
                if (timingRow >= timingEnd) {
                    break;
                }
                QrSquare[] line = modules[timingRow];
                if (line[6] == null) {
                    // Even indexes are dark and odd ones light, e.g. row 8 dark and row 9 light.
                    // Cells already set are left alone.
                    boolean dark = timingRow % 2 == 0;
                    ModuleInfo info = new ModuleInfo(timingType, region);
                    line[6] = new QrSquare(dark, timingRow, 6, size, info);
                }
                timingRow++;
            }
            for (int timingColumn = 8; timingColumn < timingEnd; timingColumn++) {
                QrSquare[] line = modules[6];
                if (line[timingColumn] == null) {
                    boolean dark = timingColumn % 2 == 0;
                    ModuleInfo info = new ModuleInfo(timingType, region);
                    line[timingColumn] = new QrSquare(dark, 6, timingColumn, size, info);
                }
            }
            // Format information: BCH code of the type bits, masked
            int typeRemainder;
            // The type bits are 0, so the remainder starts at 0 too.
            int typeBits = typeRemainder = 0 << 13;
            while (true) {
                int remainderDigits = 0;
                for (int value = typeRemainder; value != 0; value >>>= 1) {
                    remainderDigits++;
                }
                int generatorDigits = 0;
                for (int value = 1335; value != 0; value >>>= 1) {
                    generatorDigits++;
                }
                // Polynomial division over GF(2): the loop runs while the remainder has at least
                // as many bits as the 11-bit divisor 1335. A zero remainder has 0 bits, so here it
                // stops at once.
                if (remainderDigits - generatorDigits < 0) {
                    break;
                }
                int shiftDigits = 0;
                for (int value = typeRemainder; value != 0; value >>>= 1) {
                    shiftDigits++;
                }
                int shiftGeneratorDigits = 0;
                for (int value = 1335; value != 0; value >>>= 1) {
                    shiftGeneratorDigits++;
                }
                // Aligns the divisor with the remainder's top bit and XORs, which clears that bit.
                typeRemainder ^= 1335 << shiftDigits - shiftGeneratorDigits;
            }
            // With both parts zero, typeInfo is 0 ^ 0x5412 = 0x5412, the 15-bit word written twice
            // below.
            int typeInfo = (typeBits | typeRemainder) ^ 0x5412;
            for (int bit = 0; bit < 15; bit++) {
                boolean dark;
                if ((typeInfo >> bit & 1) == 1) {
                    dark = true;
                } else {
                    dark = false;
                }
                // First copy. Bits 0–5 go to (bit, 8), and bits 6–7 skip one index to (7, 8) and
                // (8, 8). Bits 8–14 go to (size − 15 + bit, 8), e.g. (14, 8) for bit 8 on a
                // 21-module grid.
                if (bit < 6) {
                    MatrixSetup.setModule(bit, 8, dark, modules);
                } else if (bit < 8) {
                    MatrixSetup.setModule(bit + 1, 8, dark, modules);
                } else {
                    MatrixSetup.setModule(versionModules + 2 + bit, 8, dark, modules);
                }
            }
            for (int bit = 0; bit < 15; bit++) {
                boolean dark;
                if ((typeInfo >> bit & 1) == 1) {
                    dark = true;
                } else {
                    dark = false;
                }
                // Second copy. Bits 0–7 go to (8, size − 1 − bit). Bit 8 goes to (8, 7) and bits
                // 9–14 to (8, 14 − bit), e.g. (8, 5) for bit 9.
                if (bit < 8) {
                    MatrixSetup.setModule(8, size - bit - 1, dark, modules);
                } else if (bit < 9) {
                    MatrixSetup.setModule(8, 15 - bit, dark, modules);
                } else {
                    MatrixSetup.setModule(8, 14 - bit, dark, modules);
                }
            }
            // Sets one module dark at (size − 8, 8), e.g. (13, 8) on a 21-module grid.
            MatrixSetup.setModule(timingEnd, 8, true, modules);
            ModuleType defaultType = ModuleType.DEFAULT;
            // Version information for version 7 and above
            if (version >= 7) {
                int versionRemainder;
                // The version number sits above 12 zero bits, e.g. 7 << 12 = 28672. The loop below
                // divides by the 13-bit 7973 in the same way as the format loop, until the
                // remainder has at most 12 bits.
                int versionBits = versionRemainder = version << 12;
                while (true) {
                    int remainderDigits = 0;
                    for (int value = versionRemainder; value != 0; value >>>= 1) {
                        remainderDigits++;
                    }
                    int generatorDigits = 0;
                    for (int value = 7973; value != 0; value >>>= 1) {
                        generatorDigits++;
                    }
                    if (remainderDigits - generatorDigits < 0) {
                        break;
                    }
                    int shiftDigits = 0;
                    for (int value = versionRemainder; value != 0; value >>>= 1) {
                        shiftDigits++;
                    }
                    int shiftGeneratorDigits = 0;
                    for (int value = 7973; value != 0; value >>>= 1) {
                        shiftGeneratorDigits++;
                    }
                    versionRemainder ^= 7973 << shiftDigits - shiftGeneratorDigits;
                }
                // An 18-bit word: 6 version bits followed by the 12 remainder bits.
                int versionInfo = versionBits | versionRemainder;
                for (int bit = 0; bit < 18; bit++) {
                    boolean dark;
                    if ((versionInfo >> bit & 1) == 1) {
                        dark = true;
                    } else {
                        dark = false;
                    }
                    // Bit b goes to modules[b / 3][size − 11 + b % 3], a 6×3 block near the
                    // top-right, e.g. bit 4 at row 1, column 35 when size is 45.
                    int row = bit / 3;
                    int column = bit % 3 + size - 11;
                    QrSquare[] line = modules[row];
                    QrSquare square = line[column];
                    if (square != null) {
                        square.dark = dark;
                    } else {
                        ModuleInfo info = new ModuleInfo(defaultType, region);
                        line[column] = new QrSquare(dark, row, column, size, info);
                    }
                }
                for (int bit = 0; bit < 18; bit++) {
                    boolean dark;
                    if ((versionInfo >> bit & 1) == 1) {
                        dark = true;
                    } else {
                        dark = false;
                    }
                    // The transposed copy near the bottom-left, at modules[size − 11 + b % 3][b /
                    // 3].
                    int row = bit % 3 + size - 11;
                    int column = bit / 3;
                    QrSquare[] line = modules[row];
                    QrSquare square = line[column];
                    if (square != null) {
                        square.dark = dark;
                    } else {
                        ModuleInfo info = new ModuleInfo(defaultType, region);
                        line[column] = new QrSquare(dark, row, column, size, info);
                    }
                }
            }
            // Reed-Solomon block layout for this version and error correction level
            int tableOffset = versionIndex * 4;
            // The table has four rows per version, and the fixed EnumHelper.ordinal(2) chooses one
            // of them.
            int tableRow = EnumHelper.ordinal(2) + tableOffset;
            int[] blockSpec = RsBlock.TABLE[tableRow];
            RsBlock[] blocks;
            // A spec is either {count, total, data} or {count1, total1, data1, count2, total2,
            // data2}. For example, {2, 33, 15, 2, 34, 16} gives four blocks: two of 33/15 followed
            // by two of 34/16.
            if (blockSpec.length == 3) {
                int total = blockSpec[1];
                int dataCount = blockSpec[2];
                RsBlock block = new RsBlock(total, dataCount);
                int count = blockSpec[0];
                blocks = new RsBlock[count];
                for (int blockIndex = 0; blockIndex < count; blockIndex++) {
                    // One RsBlock object fills every slot of a group. That is fine because the
                    // code only reads its counts.
                    blocks[blockIndex] = block;
                }
            } else {
                int count = blockSpec[0] + blockSpec[3];
                int total = blockSpec[1];
                int dataCount = blockSpec[2];
                RsBlock firstBlock = new RsBlock(total, dataCount);
                int secondTotal = blockSpec[4];
                int secondDataCount = blockSpec[5];
                RsBlock secondBlock = new RsBlock(secondTotal, secondDataCount);
                blocks = new RsBlock[count];
                for (int blockIndex = 0; blockIndex < count; blockIndex++) {
                    blocks[blockIndex] = blockIndex < blockSpec[0] ? firstBlock : secondBlock;
                }
            }
            BitBuffer buffer = new BitBuffer();
            buffer.data = new int[32];
            buffer.size = 0;
            int modeIndicator;
            // Writes the 4-bit mode indicator: 0001 for numeric, 0010 for alphanumeric and 0100
            // for byte.
            if (dataType != 1) {
                if (dataType != 2) {
                    if (dataType != 3) {
                        throw null;
                    }
                    modeIndicator = 4;
                } else {
                    modeIndicator = 2;
                }
            } else {
                modeIndicator = 1;
            }
            buffer.writeBits(modeIndicator, 4);
            int dataLength = data.length();
            // Bit count of the character count indicator
            int lengthBits;
            // The character count width depends on the version range and on
            // EnumHelper.ordinal(dataType). For versions 1–9, ordinal 0 keeps 10 bits, 1 gives 9
            // and 2 gives 8. For versions 10–26 the widths are 12/11/16, and for 27–40 they are
            // 14/13/16.
            lengthBitsBlock: {
                if (1 <= version) {
                    lengthBits = 10;
                    if (version < 10) {
                        int typeOrdinal = EnumHelper.ordinal(dataType);
                        if (typeOrdinal != 0) {
                            if (typeOrdinal != 1) {
                                if (typeOrdinal == 2) {
                                    lengthBits = 8;
                                    break lengthBitsBlock;
                                }
                                Failures.noWhenBranchMatched();
                                return;
                            }
                            lengthBits = 9;
                        }
                        break lengthBitsBlock;
                    }
                }
                if (1 <= version && version < 27) {
                    int typeOrdinal = EnumHelper.ordinal(dataType);
                    if (typeOrdinal == 0) {
                        lengthBits = 12;
                    } else if (typeOrdinal == 1) {
                        lengthBits = 11;
                    } else {
                        if (typeOrdinal != 2) {
                            Failures.noWhenBranchMatched();
                            return;
                        }
                        lengthBits = 16;
                    }
                } else {
                    if (1 > version || version >= 41) {
                        // Versions outside 1..40 fail here. The version loop above only produces
                        // 1..24 or 40.
                        ArgumentChecks.fail(StringConcat.concat("'type' must be greater than 0 and cannot be greater than 40: ", version));
                        return;
                    }
                    int typeOrdinal = EnumHelper.ordinal(dataType);
                    if (typeOrdinal == 0) {
                        lengthBits = 14;
                    } else if (typeOrdinal == 1) {
                        lengthBits = 13;
                    } else {
                        if (typeOrdinal != 2) {
                            Failures.noWhenBranchMatched();
                            return;
                        }
                        lengthBits = 16;
                    }
                }
            }
            buffer.writeBits(dataLength, lengthBits);
            data.write(buffer);
            int blockCount = blocks.length;
            int totalDataCount = 0;
            for (int blockIndex = 0; blockIndex < blockCount; blockIndex++) {
                totalDataCount += blocks[blockIndex].dataCount;
            }
            // Total data capacity in bits, e.g. blocks holding 19 data codewords give 152.
            int maxBits = totalDataCount * 8;
            int bitLength = buffer.size;
            // Text that does not fit the chosen version's data codewords stops show() with an
            // exception, before the dialog is displayed.
            if (bitLength > maxBits) {
                String message = "Code length overflow (" + buffer.size + " > " + maxBits + ")";
                throw new IllegalArgumentException(message);
            }
            // The 4-bit zero terminator is added only when it fits. At 150 of 152 bits it is
            // skipped and the alignment loop below fills the last 2 bits.
            if (bitLength + 4 <= maxBits) {
                buffer.writeBits(0, 4);
            }
            while (buffer.size % 8 != 0) {
                buffer.writeBit(false);
            }
            // Pad bytes
            while (buffer.size < maxBits) {
                buffer.writeBits(236, 8);
                if (buffer.size >= maxBits) {
                    break;
                }
                buffer.writeBits(17, 8);
            }
            int dataBlockCount = blocks.length;
            // Empty placeholders. Each one is replaced by its block's real codewords in the loop
            // below.
            int[][] dataBlocks = new int[dataBlockCount][];
            for (int blockIndex = 0; blockIndex < dataBlockCount; blockIndex++) {
                dataBlocks[blockIndex] = new int[0];
            }
            int ecBlockCount = blocks.length;
            int[][] ecBlocks = new int[ecBlockCount][];
            for (int blockIndex = 0; blockIndex < ecBlockCount; blockIndex++) {
                ecBlocks[blockIndex] = new int[0];
            }
            int blockTotal = blocks.length;
            int maxEcCount = 0;
            int blockIndex = 0;
            int totalCodewords = 0;
            int maxDataCount = 0;
            int slot = 0;
            int offset = 0;
            // Each block takes the next dataCount codewords from the buffer and gets its own error
            // correction codewords. The loop also tracks the total size and the longest data and
            // EC runs for interleaving.
            while (blockIndex < blockTotal) {
                RsBlock block = blocks[blockIndex];
                int nextSlot = slot + 1;
                int dataCount = block.dataCount;
                int totalCount = block.totalCount;
                int ecCount = totalCount - dataCount;
                totalCodewords += totalCount;
                if (maxDataCount < dataCount) {
                    maxDataCount = dataCount;
                }
                maxEcCount = maxEcCount < ecCount ? ecCount : maxEcCount;
                int[] dataBlock = new int[dataCount];
                for (int index = 0; index < dataCount; index++) {
                    // buffer.data is read as one codeword per entry, masked to 8 bits. offset
                    // advances by dataCount after each block, so the blocks take consecutive runs.
                    dataBlock[index] = ((int[]) buffer.data)[index + offset] & 0xff;
                }
                dataBlocks[slot] = dataBlock;
                offset += dataCount;
                int[] unit = {1};
                // The generator starts as the constant polynomial 1. Each pass multiplies it by (x
                // + exp(degree)), so after ecCount passes it has ecCount + 1 coefficients.
                Polynomial generator = new Polynomial(0, unit);
                int degree = 0;
                int[] generatorCoefficients;
                // Generator polynomial of degree ecCount
                while (true) {
                    generatorCoefficients = generator.coefficients;
                    if (degree >= ecCount) {
                        break;
                    }
                    int[] factorCoefficients = {1, GaloisField.exp(degree)};
                    Polynomial factor = new Polynomial(0, factorCoefficients);
                    int leftLength = generatorCoefficients.length;
                    int[] rightCoefficients = factor.coefficients;
                    int productLength = leftLength + rightCoefficients.length - 1;
                    int[] product = new int[productLength];
                    for (int index = 0; index < productLength; index++) {
                        product[index] = 0;
                    }
                    int leftCount = generatorCoefficients.length;
                    for (int left = 0; left < leftCount; left++) {
                        int rightCount = rightCoefficients.length;
                        for (int right = 0; right < rightCount; right++) {
                            int index = left + right;
                            int current = product[index];
                            int leftValue = generatorCoefficients[left];
                            int[] logTable = GaloisField.LOG_TABLE;
                            // Multiplies coefficients in the Galois field by adding their logs and
                            // taking exp, and adds products with XOR.
                            product[index] = current ^ GaloisField.exp(logTable[leftValue] + logTable[rightCoefficients[right]]);
                        }
                    }
                    generator = new Polynomial(0, product);
                    degree++;
                }
                int[] blockData = dataBlocks[slot];
                int shift = generatorCoefficients.length - 1;
                // The data polynomial is built with a shift of ecCount and reduced modulo the
                // generator. Its remainder supplies the error correction codewords.
                Polynomial remainder = new Polynomial(shift, blockData).mod(generator);
                int ecLength = generatorCoefficients.length - 1;
                int[] ecBlock = new int[ecLength];
                for (int index = 0; index < ecLength; index++) {
                    int[] remainderCoefficients = remainder.coefficients;
                    int sourceIndex = remainderCoefficients.length + index - ecLength;
                    // Copies the remainder right-aligned and pads leading zeros when it is
                    // shorter. With 8 remainder coefficients and ecLength 10, entries 0 and 1 are
                    // 0.
                    ecBlock[index] = sourceIndex >= 0 ? remainderCoefficients[sourceIndex] : 0;
                }
                ecBlocks[slot] = ecBlock;
                blockIndex++;
                slot = nextSlot;
            }
            // Interleave data and error correction codewords
            int[] codewords = new int[totalCodewords];
            int position = 0;
            for (int index = 0; index < maxDataCount; index++) {
                int count = blocks.length;
                for (int current = 0; current < count; current++) {
                    int[] source = dataBlocks[current];
                    if (index < source.length) {
                        codewords[position] = source[index];
                        position++;
                    }
                }
            }
            for (int index = 0; index < maxEcCount; index++) {
                int count = blocks.length;
                for (int current = 0; current < count; current++) {
                    int[] source = ecBlocks[current];
                    if (index < source.length) {
                        codewords[position] = source[index];
                        position++;
                    }
                }
            }
            // Place codewords in a zigzag over column pairs, applying mask 0
            int placeColumn = versionModules + 16;
            int placeRow = placeColumn;
            int byteIndex = 0;
            int direction = -1;
            int bitIndex = 7;
            while (placeColumn > 0) {
                // Column 6 holds the vertical timing pattern, so the strip shifts one column left
                // and every later strip shifts the same way.
                if (placeColumn == 6) {
                    placeColumn--;
                }
                while (true) {
                    for (int pairOffset = 0; pairOffset < 2; pairOffset++) {
                        QrSquare[] line = modules[placeRow];
                        int column = placeColumn - pairOffset;
                        QrSquare square = line[column];
                        // Only empty cells take data, so function patterns are never overwritten.
                        // Bits are taken most significant first, and cells left over after the
                        // last codeword start light.
                        if (square == null) {
                            boolean dark;
                            if (byteIndex < totalCodewords) {
                                dark = (codewords[byteIndex] >>> bitIndex & 1) == 1;
                            } else {
                                dark = false;
                            }
                            // Mask 0 inverts every cell whose row + column is even.
                            if ((placeRow + column) % 2 == 0) {
                                dark ^= true;
                            }
                            if (square != null) {
                                square.dark = dark;
                            } else {
                                ModuleInfo info = new ModuleInfo(defaultType, region);
                                line[column] = new QrSquare(dark, placeRow, column, size, info);
                            }
                            // After bit 0 of a codeword, moves on to the next codeword's bit 7.
                            if (--bitIndex == -1) {
                                byteIndex++;
                                bitIndex = 7;
                            }
                        }
                    }
                    placeRow += direction;
                    // Past the top or bottom edge, steps back inside, reverses direction and moves
                    // to the next strip two columns left. The outer loop stops once the column
                    // drops to 0 or below.
                    if (placeRow < 0 || size <= placeRow) {
                        placeRow -= direction;
                        direction = -direction;
                        placeColumn -= 2;
                        break;
                    }
                }
            }
            // Each module becomes a 25×25 pixel cell, e.g. a 21-module grid gives a 525×525
            // bitmap.
            int pixelSize = size * 25;
            QrCanvas qrCanvas = new QrCanvas(pixelSize, pixelSize);
            QrColorLambda drawer = new QrColorLambda(2);
            int y = 0;
            for (int gridRow = 0; gridRow < size; gridRow++) {
                QrSquare[] line = modules[gridRow];
                int nextY = y + 1;
                int x = 0;
                for (QrSquare square : line) {
                    int nextX = x + 1;
                    // Cells still null are not drawn and stay as the blank canvas.
                    if (square != null) {
                        QrCanvas cell = new QrCanvas(25, 25);
                        drawer.invoke(square, cell);
                        qrCanvas.canvas.drawBitmap(cell.bitmap, 25 * x, 25 * y, null);
                    }
                    x = nextX;
                }
                y = nextY;
            }
            codeView.setImageBitmap(qrCanvas.bitmap);
        } else {
            codeView.setVisibility(View.GONE);
        }
        if (this.copyable) {
            // Only copyable dialogs reach this point. The title is the clip label and may be null,
            // and without a ClipboardManager nothing is copied.
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
            if (clipboardManager != null) {
                clipboardManager.setPrimaryClip(ClipData.newPlainText(titleText, bodyText));
            }
        }
        if (this.onRefresh != null) {
            TimeoutMs countdown = this.timeout;
            long millis;
            if (countdown != null) {
                millis = countdown.millis;
            } else {
                // With no timeout, the first delay comes from ResourceUtils.multiply(1, 1000.0).
                millis = (long) ResourceUtils.multiply(1, 1000.0);
            }
            // Runs on TaskUtils.mainHandler, then queues the first RefreshTask on the dialog's own
            // handler 1000 ms later. It stores that task so RefreshTask.run keeps reposting it and
            // the cancel paths can remove it. Exceptions are logged, not thrown.
            Runnable postTask = new Runnable() {
                @Override
                public final void run() {
                    try {
                        QrCodeDialog owner = QrCodeDialog.this;
                        RefreshTask task = new RefreshTask(owner);
                        owner.handler.getValue().postDelayed(task, 1000L);
                        owner.refreshTask = task;
                    } catch (Exception e) {
                        TaskUtils.logError(e, null);
                    }
                }
            };
            // A zero or negative delay posts the starter right away instead of scheduling it.
            if (millis <= 0L) {
                TaskUtils.mainHandler.getValue().post(postTask);
            } else {
                TaskUtils.mainHandler.getValue().postDelayed(postTask, millis);
            }
        }
        // The dialog is displayed last, after its views are filled and any refresh is scheduled.
        Dialog dialog4 = this.dialog;
        (dialog4 != null ? dialog4 : null).show();
    }
}
