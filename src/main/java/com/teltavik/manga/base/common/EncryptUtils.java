/*
 * Decryption and hashing helpers for downloaded content. cipher derives a new AES decrypt Cipher
 * from any key string on each call. decryptKey applies it to Base64 text and returns UTF-8, and
 * decryptBytes applies it to raw bytes. encodeName and crc give file names and checksums. Neither
 * decrypt method throws: decryptKey falls back to an empty string and decryptBytes to its input.
 */
package com.teltavik.manga.base.common;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's content cipher: AES/ECB/PKCS5Padding under a 128-bit key made of the first 16 bytes of
 * SHA-256(the key text). Text travels as Base64. It opens the config sign (key
 * "AES_KEY_PLACEHOLDER"), the chapter payloads (key: the stored sign), each chapter's unzip code
 * (key "UNZIP_KEY_PLACEHOLDER", or "UNZIP_KEY_V1_PLACEHOLDER" for encryptVersion 1) and the
 * chapter files (key: the unzip code; the plain bytes are the deflated UTF-8 text, checked by the
 * CRC32 of the downloaded file).
 */
public class EncryptUtils {

    /** Base64 cipher text to text; "" when it cannot be opened. */
    public static String decryptKey(String data, String key) {
        // Empty data or a null key returns at once. Base64 errors, bad padding and wrong keys all
        // end in the catch.
        if (data == null || data.isEmpty() || key == null) {
            return "";
        }
        try {
            byte[] plain = cipher(key).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }

    /** Cipher bytes to plain bytes; bytes that cannot be opened come back as they were. */
    public static byte[] decryptBytes(String code, byte[] data) {
        try {
            // On any failure, including a null code, the same input array is returned unchanged.
            return cipher(code).doFinal(data);
        } catch (Exception e) {
            return data;
        }
    }

    /** A file-safe name for a chapter name: its MD5 in lower-case hex. */
    public static String encodeName(String name) {
        // String.valueOf turns null into "null", so a null name hashes like the text "null".
        return com.blankj.utilcode.util.EncryptUtils.encryptMD5ToString(String.valueOf(name)).toLowerCase();
    }

    public static long crc(byte[] data) {
        CRC32 crc32 = new CRC32();
        // Null data gives the CRC32 of no bytes, which is 0.
        if (data != null) {
            crc32.update(data);
        }
        return crc32.getValue();
    }

    private static Cipher cipher(String key) throws Exception {
        // Any key text gives a 32-byte SHA-256 digest, and only its first 16 bytes form the key,
        // so the cipher is always AES-128.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        // A Cipher holds state, so a new one on each call means calls from different threads never
        // share one.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(hash, 0, 16, "AES"));
        return cipher;
    }
}
