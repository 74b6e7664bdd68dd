package rede.smartrede.sdk;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Utility class for:
 * <ul>
 * <li>Compressing string input</li>
 * <li>Decompressing compressed GZIP input</li>
 * </ul>
 */
class Utils {

    private final static String TAG = "Zipper";
    /**
     * One shared Gson instance, used on both the writing and reading sides of Payment's parcel so
     * the JSON format matches.
     */
    private static final Gson gson = new Gson();

    private final static int BUFFER_SIZE = 128;

    private Utils(){}

    /**
     * Compresses a given String using the gzip algorithm.
     * @param string The string to be compressed
     * @return Byte array containing the compressed string provided.
     * @throws IOException if problems occur during compression procedure.
     */
    static byte[] compress(String string) throws IOException {
        // The string length is only an initial capacity hint; the buffer grows as needed.
        try (ByteArrayOutputStream bytearray = new ByteArrayOutputStream(string.length());
             GZIPOutputStream gzipOutputStream = new GZIPOutputStream(bytearray);) {
            // Encoded with the platform default charset, and decompress decodes with the same
            // default, so both ends must share it.
            gzipOutputStream.write(string.getBytes());
            // Only after finish() is called can the resulting data be retrieved from bytearray.
            gzipOutputStream.finish();
            bytearray.flush();
            return bytearray.toByteArray();
        }
    }

    /**
     * Decompress a byte array compressed using the gzip algorithm.
     * @param input The byte array to be decompressed.
     * @return Decompressed {@link String} object.
     * @throws IOException if problems occur during decompression procedure.
     */
    static String decompress(byte[] input) throws IOException {
        try (ByteArrayInputStream bytearray = new ByteArrayInputStream(input);
             GZIPInputStream gzip = new GZIPInputStream(bytearray, BUFFER_SIZE);) {
            // Bytes are decoded at once so multi-byte characters split across reads stay intact.
            ByteArrayOutputStream string = new ByteArrayOutputStream();
            int bytes_read;
            byte[] data = new byte[BUFFER_SIZE];

            // read returns -1 only at the end of the gzip stream.
            while ((bytes_read = gzip.read(data)) != -1) {
                string.write(data, 0, bytes_read);
            }

            return new String(string.toByteArray());
        }
    }

    static Gson getGsonObject() {
        return gson;
    }
}
