/*
 * Encrypts text with DES in ECB mode with PKCS5 padding, keyed by the UTF-8 bytes of Api.DESkey,
 * and returns the result as Base64 on a single line.
 */
package tools;

import android.util.Base64;

import com.altenex.propertymanagementhelper.api.Api;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES encryption with the app's key (Api.DESkey; DES takes its first 8 bytes), Base64-encoded.
 */
public class DEScoder {

    public static String encrypt(String data) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE,
                    SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(Api.DESkey.getBytes("UTF-8"))));
            return Base64.encodeToString(cipher.doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            // Any failure, such as a key shorter than eight bytes, reaches the caller as an
            // unchecked IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
