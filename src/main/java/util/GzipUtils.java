package util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Helper to compress and decompress byte arrays
 */
public class GzipUtils {
    /**
     * Compress byte array
     * 
     * @param input uncompressed byte[]
     * @return compressed byte[]
     * @throws IOException
     */
    public static byte[] compress(byte[] input) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // close() writes the gzip trailer; reading the buffer before closing would give a
        // truncated stream.
        GZIPOutputStream gos = new GZIPOutputStream(bos);
        gos.write(input);
        gos.close();
        return bos.toByteArray();
    }

    /**
     * Decompress byte array
     * @param input compressed byte[]
     * @return uncompressed byte[]
     * @throws IOException
     */
    public static byte[] decompress(byte[] input) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ByteArrayInputStream bis = new ByteArrayInputStream(input);
        try (GZIPInputStream gis = new GZIPInputStream(bis)) {
            // The buffer size only sets the chunk size; output grows as needed.
            byte[] buf = new byte[256];
            int count;
            // read returns -1 at the end of the stream; 0 is still written, which adds nothing.
            while ((count = gis.read(buf)) >= 0) {
                bos.write(buf, 0, count);
            }
        }
        return bos.toByteArray();
    }
}
