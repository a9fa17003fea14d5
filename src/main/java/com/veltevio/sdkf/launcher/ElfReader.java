package com.veltevio.sdkf.launcher;

import com.veltevio.sdkf.config.PluginConstants;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the CPU family from an ELF header; made with no file, its result is the installed
 * plugin's path.
 */
class ElfReader {
    private final String result;

    ElfReader() {
        // getResult() then gives the plugin path, PLUGIN_DIR plus "/veltevio_plugin.apk".
        this(PluginConstants.PLUGIN_DIR + "/" + PluginConstants.PLUGIN_FILE);
    }

    private ElfReader(String result) {
        this.result = result;
    }

    /** The family of e_machine: "x86", "x86_64", "arm", "arm64", or "" for any other. */
    static ElfReader parse(File file) throws IOException {
        // 20 bytes reach e_machine at offsets 18 and 19; for a shorter file, readFully throws
        // EOFException.
        byte[] header = new byte[20];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.readFully(header);
        }
        if (header[0] != 0x7f || header[1] != 'E' || header[2] != 'L' || header[3] != 'F') {
            throw new IOException("not an ELF file: " + file);
        }
        // e_ident[EI_DATA]: 2 is big-endian, else little-endian
        ByteOrder order = header[5] == 2 ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
        // These are ELF e_machine codes; any other code gives an empty result rather than an
        // error.
        switch (ByteBuffer.wrap(header, 18, 2).order(order).getShort()) {
            case 3:
                return new ElfReader("x86");
            case 62:
                return new ElfReader("x86_64");
            case 40:
                return new ElfReader("arm");
            case 183:
                return new ElfReader("arm64");
            default:
                return new ElfReader("");
        }
    }

    String getResult() {
        return result;
    }

    static String getPluginVersion() {
        return PluginConstants.PLUGIN_VERSION;
    }
}
