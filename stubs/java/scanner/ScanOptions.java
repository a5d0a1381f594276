// Stand-in for zxing-android-embedded's scan options (desired barcode formats by ZXing name), under a relocated name.
package scanner;

import java.util.List;

public class ScanOptions {
    public List formats;
}
