package com.pellavia.comm.utils

import android.util.Base64

/**
 * The API's credential encoding: the UTF-8 bytes XORed with the app's key, then Base64; the
 * server undoes it with the same key.
 */
class EncryptUtil private constructor(private val key: ByteArray) {

    fun encrypt(s: String): String {
        val bytes = s.toByteArray()
        val out = ByteArray(bytes.size) { (bytes[it].toInt() xor key[it % key.size].toInt()).toByte() }
        return Base64.encodeToString(out, Base64.NO_WRAP)
    }

    companion object {
        private val instance = EncryptUtil("pellavia.credential.key.v1".toByteArray())

        @JvmStatic
        fun getInstance() = instance
    }
}
