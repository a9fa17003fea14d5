package com.belsanex.cn.ganga.common;

import java.nio.charset.StandardCharsets;

/**
 * The log lines the tasks write, kept as bytes; each holds the bytes of its own name.
 */
public final class LogMessages {
    /**
     * Each line turns back into its name through IUtils.bytesToString.
     */
    public static final byte[] CHARGE = bytes("CHARGE");
    public static final byte[] EXIT = bytes("EXIT");
    public static final byte[] LOGIN = bytes("LOGIN");
    public static final byte[] LOGOUT = bytes("LOGOUT");
    public static final byte[] ON_CREATE = bytes("ON_CREATE");
    public static final byte[] ON_DESTROY = bytes("ON_DESTROY");
    public static final byte[] ON_PAUSE = bytes("ON_PAUSE");
    public static final byte[] ON_RESUME = bytes("ON_RESUME");
    public static final byte[] ON_STOP = bytes("ON_STOP");
    public static final byte[] PAY = bytes("PAY");

    private LogMessages() {
    }

    /**
     * The UTF-8 here must match the decoding in IUtils.bytesToString, or the lines read back
     * wrong.
     */
    private static byte[] bytes(String name) {
        return name.getBytes(StandardCharsets.UTF_8);
    }
}
