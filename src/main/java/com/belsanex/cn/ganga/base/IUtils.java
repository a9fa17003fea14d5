/*
 * Turns byte arrays, such as LogMessages entries, back into strings.
 */
package com.belsanex.cn.ganga.base;

import java.nio.charset.StandardCharsets;

/**
 * Small conversions the tasks use.
 */
public final class IUtils {
    private IUtils() {
    }

    public static String bytesToString(byte[] bytes) {
        // UTF-8 is the charset LogMessages encodes with.
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
