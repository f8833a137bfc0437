/*
 * AES-encrypts the string's bytes through AESUtil and returns trimmed UTF-8 text.
 */
package com.ixvirex.hotshopping.extension

import m1.AESUtil

fun String.encryptAes(): String {
    return AESUtil.encryptWithAES(AESUtil.KEY, toByteArray()).toString(Charsets.UTF_8)
        .trim()
}
