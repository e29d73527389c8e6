package telemetryutil;

import java.util.Locale;

/** Byte counts in SI units: 999 B, 1.0 kB, 2.5 MB. */
public final class ByteSizeFormatter {
    public static String format(long bytes) {
        if (bytes > -1000 && bytes < 1000) {
            return bytes + " B";
        }
        String prefixes = "kMGTPE";
        int prefix = 0;
        double value = bytes / 1000.0;
        while (Math.abs(value) >= 999.95 && prefix < prefixes.length() - 1) {
            value /= 1000.0;
            prefix++;
        }
        return String.format(Locale.ROOT, "%.1f %cB", value, prefixes.charAt(prefix));
    }
}
