package m1

import android.util.Base64
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES/ECB/PKCS5Padding with a 128-bit key taken from the MD5 of the key text; the result is the
 * Base64 text of the cipher bytes. The key is a placeholder.
 */
object AESUtil {

    const val KEY = "AES_KEY_PLACEHOLDER"

    fun encryptWithAES(key: String, data: ByteArray): ByteArray {
        // toByteArray uses UTF-8, so this gives the same key as ByteCipher given the key's UTF-8
        // bytes.
        val keyBytes = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(keyBytes, "AES"))
        // Returns Base64 text bytes with no line breaks, where ByteCipher returns the raw cipher
        // bytes.
        return Base64.encode(cipher.doFinal(data), Base64.NO_WRAP)
    }
}
