package unnamed;

/** Places fixed modules in a QR code's module grid (null cells are still free). */
public final class MatrixSetup {
    private MatrixSetup() {
    }

    /**
     * A 7x7 finder pattern with its top-left corner at (row, col): a dark ring, a light ring and
     * a dark 3x3 centre, framed by a light separator where the grid has room for it.
     */
    public static void placePositionProbe(int row, int col, QrSquare[][] modules) {
        int size = modules.length;
        for (int r = -1; r <= 7; r++) {
            for (int c = -1; c <= 7; c++) {
                int y = row + r;
                int x = col + c;
                if (y < 0 || y >= size || x < 0 || x >= size) {
                    continue;
                }
                boolean ring = (r >= 0 && r <= 6 && (c == 0 || c == 6)) || (c >= 0 && c <= 6 && (r == 0 || r == 6));
                boolean centre = r >= 2 && r <= 4 && c >= 2 && c <= 4;
                modules[y][x] = new QrSquare(ring || centre, y, x, size, new ModuleInfo(ModuleType.POSITION_PROBE, ModuleRegion.UNKNOWN));
            }
        }
    }

    /** Sets a module's colour, adding the module where the cell is still free. */
    public static void setModule(int row, int col, boolean dark, QrSquare[][] modules) {
        QrSquare square = modules[row][col];
        if (square != null) {
            square.dark = dark;
        } else {
            modules[row][col] = new QrSquare(dark, row, col, modules.length, new ModuleInfo(ModuleType.DEFAULT, ModuleRegion.UNKNOWN));
        }
    }
}
