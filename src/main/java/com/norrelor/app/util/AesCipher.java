/*
 * Performs AES in ECB mode with a key built from a string's raw bytes, and carries ciphertext as
 * Base64. encrypt uses PKCS5 padding and decryptBytes removes it, while the two NoPadding decrypt
 * methods expect whole 16-byte blocks and trim surrounding whitespace from the plaintext. Every
 * public method catches any exception and returns null instead, so callers must check for null.
 */
package com.norrelor.app.util;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 *
 * 使用 AES/ECB 模式，key需要为16位
 *
 */
public final class AesCipher {

    /**
     * 加密
     *
     * @param key 需要加密的 秘钥
     */
    public static String encrypt(final String key, final String text){
        String encryptedData = null;
        try {
            final Key ckey = buildKey(key);
            final Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, ckey);

            // The plaintext is encoded with the platform default charset, so decryption has to
            // decode with the same charset to get the text back.
            final byte[] encryptedBytes = c.doFinal(text.getBytes());
            encryptedData = new String(Base64.encode(
                    encryptedBytes, Base64.DEFAULT));
        } catch (final Exception ignored) {
        }
        return encryptedData;
    }

	/**
	 * The key is the string's default-charset bytes. Cipher.init rejects lengths other than 16, 24
	 * or 32 bytes, and the callers' catch blocks turn that into a null result.
	 */
	private static Key buildKey(final String key) {
		try {
			return new SecretKeySpec(key.getBytes(), "AES");
		}
		catch (final Exception e) {
			throw e;
		}
	}

    /**
     * 解密 输入的是 加密后再用 BASE64 转过码的 内容
     */
    public static byte[] decryptBytes(final String key, final byte[] text){
        byte[] decryptedBytes = null;
        try {
            final Key skey = buildKey(key);
            final Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
            c.init(Cipher.DECRYPT_MODE, skey);
            // The text argument holds Base64 characters, not raw ciphertext; it is decoded here
            // before the cipher sees it.
            decryptedBytes =  c.doFinal(Base64.decode(
                    text, Base64.DEFAULT));
        } catch (final Exception ignored) {
        }
        return decryptedBytes;
    }

    /**
     * "AES/ECB/NoPadding" 在 这种 方式下 是 没 有添加填充的 所有 有的 语言 需要手动在字符串后面 补齐 空格
     */
    public static String decryptNoPadding(final String encodeKey, final String encryptedContent) {
        String retString = null;
        try {
            final Key skey = buildKey(encodeKey);
            final Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(Cipher.DECRYPT_MODE, skey);

            final byte[] decryptedBytes = c.doFinal(Base64.decode(
                    encryptedContent, Base64.DEFAULT));
            // 由于 现在的解密有都添加了空格 所以相应的 用trim来去掉 不必要 的空格
            retString = new String(decryptedBytes).trim();
        } catch (final Exception ignored) {
        }
        return retString;
    }

    /**
     * 使用 秘钥的 第8到24位 作为 实际 的秘钥
     *
     * @param key 秘钥
     * @param content 要解密的内容
     */
    public static String decryptWithKeySegment(final String key, final String content){
        String retString = null;
        try {
            // substring(8, 24) takes exactly 16 characters, e.g. the middle 16 of a 32-character
            // key. A key shorter than 24 characters throws StringIndexOutOfBoundsException, which
            // the catch below turns into null.
            final Key skey = buildKey(key.substring(8, 24));
            final Cipher c = Cipher.getInstance("AES/ECB/NoPadding");
            c.init(Cipher.DECRYPT_MODE, skey);

            final byte[] decryptedBytes = c.doFinal(Base64.decode(
                    content, Base64.DEFAULT));
            // 由于 现在的解密有都添加了空格 所以相应的 用trim来去掉 不必要 的空格
            retString = new String(decryptedBytes).trim();
        } catch (final Exception ignored) {
        }
        return retString;
    }
}
