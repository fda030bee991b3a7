/*
 * Encrypts and decrypts strings with AES. The two GCM methods share a format: a random IV, then
 * the ciphertext with its authentication tag, encoded by NetworkUtil. They also share the static
 * keySize and macBits fields, so both sides must read the same values. Encryption returns null on
 * failure, and decryption returns an empty string. The CBC method takes both the AES key and the
 * IV from one string, throws its failures to the caller, and returns Android Base64.
 */
package com.talletor.networking.encryptoperation;

import android.util.Base64;

import com.talletor.networking.utility.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.spongycastle.crypto.DataLengthException;
import org.spongycastle.crypto.InvalidCipherTextException;
import org.spongycastle.crypto.engines.AESFastEngine;
import org.spongycastle.crypto.modes.GCMBlockCipher;
import org.spongycastle.crypto.params.AEADParameters;
import org.spongycastle.crypto.params.KeyParameter;

public class Aes256Algorithm {
    /**
     * One generator, shared by all calls, supplies every GCM IV.
     */
    private static final SecureRandom secureRandom = new SecureRandom();
    /**
     * Sets only the IV length, 256 / 8 = 32 bytes; the AES key length comes from rawKey. Both GCM
     * methods split messages with it, so it must not change between an encrypt and its matching
     * decrypt.
     */
    public static int keySize = 256;
    /**
     * Tag length in bits: 128 gives a 16-byte tag after the ciphertext.
     */
    public static int macBits = 128;

    // encrypt
    public static String encryptGcm(String plainText, byte[] rawKey) {
        try {
            // generate iv from SecureRandom
            byte[] iv = new byte[keySize / Byte.SIZE];
            // A fresh IV on each call makes the same plaintext encrypt differently every time.
            secureRandom.nextBytes(iv);

            // Use UTF-8 plain bytes
            byte[] plainTextBytes = plainText.getBytes(StandardCharsets.UTF_8);

            // GCM init by bouncy-castle lightweight api
            GCMBlockCipher cipher = new GCMBlockCipher(new AESFastEngine());
            // No associated data is authenticated. A rawKey that is not 16, 24 or 32 bytes makes
            // the engine throw IllegalArgumentException, which is caught below and gives null.
            AEADParameters parameters = new AEADParameters(new KeyParameter(rawKey), macBits, iv, null);
            cipher.init(true, parameters);

            // encrypt with authentication
            byte[] cipherText = new byte[cipher.getOutputSize(plainTextBytes.length)];
            // For encryption the output size is the plaintext length plus the 16-byte tag.
            // processBytes may hold data back, and doFinal writes the rest and the tag from offset
            // len. Example: 5 plaintext bytes give 21 bytes here, and 32 + 21 = 53 bytes in the
            // message.
            int len = cipher.processBytes(plainTextBytes, 0, plainTextBytes.length, cipherText, 0);
            cipher.doFinal(cipherText, len);

            // concat iv and cipherText and return
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // ByteArrayOutputStream keeps everything in memory, so this catch does not fire in
            // practice.
            try {
                b.write(iv);
                b.write(cipherText);
            } catch (IOException e) {
                // not to happen
            }
            byte[] cipherMessage = b.toByteArray();

            // decryptGcm must reverse this with the matching NetworkUtil.decode.
            return NetworkUtil.encode(cipherMessage);
        } catch (IllegalArgumentException | IllegalStateException | DataLengthException | InvalidCipherTextException e) {
            // null on failure
            return null;
        }
    }


    // decrypt
    public static String decryptGcm(String cipherString, byte[] rawKey) {
        // A null input gives an empty string. Callers cannot tell this apart from a failed
        // decryption or an empty plaintext.
        if (cipherString != null) {
            try {
                // decode cipherString
                byte[] cipherMessage = NetworkUtil.decode(cipherString);

                // extract iv and cipherText, perfect sequence
                byte[] iv = Arrays.copyOfRange(cipherMessage, 0, keySize / Byte.SIZE);
                GCMBlockCipher cipher = new GCMBlockCipher(new AESFastEngine());
                AEADParameters parameters = new AEADParameters(new KeyParameter(rawKey), macBits, iv, null);
                cipher.init(false, parameters);
                byte[] cipherText = Arrays.copyOfRange(cipherMessage, keySize / Byte.SIZE, cipherMessage.length);
                // For decryption the output size leaves out the tag. A wrong key, IV or tag makes
                // doFinal throw InvalidCipherTextException, so nothing is returned
                // unauthenticated.
                byte[] plainText = new byte[cipher.getOutputSize(cipherText.length)];

                // decrypt and authentication, return utf-8 decoded string
                int len = cipher.processBytes(cipherText, 0, cipherText.length, plainText, 0);
                cipher.doFinal(plainText, len);
                return new String(plainText, Charset.forName("UTF-8"));
            } catch (IllegalArgumentException | IllegalStateException | DataLengthException | InvalidCipherTextException e) {
                // empty string if decryption or authentication failed
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * The key is the first 32 UTF-8 bytes of key, with zeros after it; the IV is its first 16
     * bytes. Example: "abc" gives key bytes 61 62 63 plus 29 zeros, and IV 61 62 63 plus 13 zeros.
     */
    public static String encryptCbc(String plainText, String key) throws UnsupportedEncodingException,
            InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        byte[] encrypted = plainText.getBytes("UTF-8");

        // Create a key with the 'key' string encoded with UTF-8
        byte[] _key = new byte[32];
        byte[] _k = key.getBytes("UTF-8");
        // Math.min cuts off longer keys, and shorter ones keep the zero tail from the new array.
        System.arraycopy(_k, 0, _key, 0, Math.min(_k.length, _key.length));

        // For iv too
        byte[] _iv = new byte[16];
        byte[] _i = key.getBytes("UTF-8");
        System.arraycopy(_i, 0, _iv, 0, Math.min(_i.length, _iv.length));

        // PKCS5 padding rounds the output up to a whole number of 16-byte blocks.
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(_key, "AES"), new IvParameterSpec(_iv));
        encrypted = c.doFinal(encrypted);

        // With Base64.DEFAULT the output gets line breaks and a trailing newline.
        return Base64.encodeToString(encrypted, Base64.DEFAULT);
    }
}
