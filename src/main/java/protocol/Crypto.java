package protocol;

import android.util.Base64;

import crypto.ByteCipher;

/** Packet encryption: the same cipher as the query bodies; encryptString gives Base64 text bytes. */
public final class Crypto {
    private Crypto() {
    }

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        return ByteCipher.encrypt(data, key);
    }

    /**
     * The same cipher bytes as encrypt, then Base64 with no line breaks.
     */
    public static byte[] encryptString(byte[] data, byte[] key) throws Exception {
        return Base64.encode(ByteCipher.encrypt(data, key), Base64.NO_WRAP);
    }
}
