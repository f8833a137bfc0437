package crypto;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The update protocol's wire encoding of request and response bodies: AES with a 128-bit key taken
 * from the MD5 of the shared key bytes. decrypt(encrypt(x, k), k) gives x back.
 */
public final class ByteCipher {
    /**
     * ECB with PKCS5 padding rounds the output up to the next full 16 bytes: 20 bytes give 32, and
     * 16 give 32.
     */
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private ByteCipher() {
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    private static Cipher cipher(int mode, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        // MD5 always gives 16 bytes, so a key of any length becomes an AES-128 key.
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("MD5").digest(key), "AES"));
        return cipher;
    }
}
