package com.veltevio.sdkf.util;

/**
 * Orders dotted version numbers part by part as numbers, so "1.10" is newer than "1.9".
 */
public final class VersionUtils {
    private VersionUtils() {
    }

    /** Below 0 when a is older than b, 0 when they are the same, above 0 when a is newer. */
    public static int compare(String a, String b) {
        // split takes a regex, so the dot is escaped.
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            // A missing part counts as 0, so "1.2" equals "1.2.0"; an empty or non-numeric part
            // throws NumberFormatException.
            int l = i < left.length ? Integer.parseInt(left[i]) : 0;
            int r = i < right.length ? Integer.parseInt(right[i]) : 0;
            if (l != r) {
                return Integer.compare(l, r);
            }
        }
        return 0;
    }
}
