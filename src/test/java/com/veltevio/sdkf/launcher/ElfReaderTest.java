/*
 * Writes minimal ELF headers to temp files and checks the CPU family that ElfReader.parse reports.
 * It also checks that a file without the ELF magic raises an IOException, and that VersionUtils
 * orders dotted versions by number.
 */
package com.veltevio.sdkf.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.veltevio.sdkf.util.VersionUtils;

import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The rules under the CPU family and the plugin upgrade: ELF headers and version order.
 */
public class ElfReaderTest {
    /**
     * Byte 5 is the ELF data encoding, where 1 means little-endian and 2 means big-endian. The
     * two-byte e_machine at offsets 18–19 is written in that order. For example, familyOf(2, 0,
     * 40) puts 0 at 18 and 40 at 19, which reads back as 40.
     */
    private static String familyOf(int byteOrder, int high, int low) throws IOException {
        byte[] header = new byte[52];
        header[0] = 0x7f;
        header[1] = 'E';
        header[2] = 'L';
        header[3] = 'F';
        header[5] = (byte) byteOrder;
        header[18] = (byte) (byteOrder == 2 ? high : low);
        header[19] = (byte) (byteOrder == 2 ? low : high);
        File file = File.createTempFile("elf", ".so");
        Files.write(file.toPath(), header);
        return ElfReader.parse(file).getResult();
    }

    @Test
    public void eMachineGivesTheFamilyInTheHeadersByteOrder() throws IOException {
        assertEquals("x86", familyOf(1, 0, 3));
        assertEquals("arm", familyOf(2, 0, 40));
        assertEquals("arm64", familyOf(1, 0, 183));
        // An e_machine value outside the three mapped ones gives an empty family.
        assertEquals("", familyOf(1, 0, 8));
    }

    @Test
    public void aFileWithoutTheElfMagicIsAnIOException() throws IOException {
        File file = File.createTempFile("text", ".so");
        Files.write(file.toPath(), "not an ELF file at all".getBytes());
        try {
            ElfReader.parse(file);
            fail();
        } catch (IOException expected) {
            assertTrue(expected.getMessage().contains("not an ELF"));
        }
    }

    @Test
    public void versionsCompareAsNumbers() {
        // As numbers 10 > 9, even though "1.10" sorts before "1.9" as text.
        assertTrue(VersionUtils.compare("1.10", "1.9") > 0);
        assertTrue(VersionUtils.compare("1.2.3", "1.2.10") < 0);
        assertEquals(0, VersionUtils.compare("1.2.3", "1.2.3"));
    }
}
