/*
 * Splits Base64-decoded input into a 16-byte IV and ciphertext, decrypts it with AES-CBC under the
 * given key, and returns the text, or null on any failure.
 */
package com.calsadex.Temp_Number.Temp_Number.api;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Decryption {

    public String decryption(String text, String input) {
        try {
            byte[] base64Data = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? Base64.getDecoder().decode(text)
                    : android.util.Base64.decode(text, android.util.Base64.DEFAULT);

            byte[] iv = new byte[16];
            // Under 16 decoded bytes this size goes negative, and with NoPadding the rest must
            // also be a multiple of 16; either failure is caught and yields null.
            byte[] encryptedData = new byte[base64Data.length - 16];
            System.arraycopy(base64Data, 0, iv, 0, iv.length);
            System.arraycopy(base64Data, iv.length, encryptedData, 0, encryptedData.length);

            // The key string's bytes in the platform charset must be 16, 24 or 32 long, or init
            // throws and the method returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(input.getBytes(), "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
