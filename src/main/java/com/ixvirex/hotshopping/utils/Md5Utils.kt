/*
 * Hashes the string's default-charset bytes with MD5 and returns lowercase hex, or "" if hashing
 * throws.
 */
package com.ixvirex.hotshopping.utils

import java.security.MessageDigest

object Md5Utils {

    fun md5(srcData: String): String {
        try {
            val algorithm = MessageDigest.getInstance("MD5")
            val builder = StringBuilder()
            val digest = algorithm.digest(srcData.toByteArray())
            digest.forEach {
                // Masking turns a byte of -1 into "ff", and single digits get a leading 0, e.g. 10
                // → "0a".
                var hex = Integer.toHexString(it.toInt() and 0xff)
                if (hex.length == 1)
                    builder.append("0").append(hex)
                else
                    builder.append(hex)
            }
            return builder.toString()
        } catch (e: Throwable) {
            return ""
        }
    }
}
