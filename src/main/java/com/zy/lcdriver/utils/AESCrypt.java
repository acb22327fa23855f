/*
 * Encrypts request parameters with AES in CBC mode, using one shared cipher with the key and IV
 * from Const, and returns the result as Base64 on a single line.
 */
package com.zy.lcdriver.utils;

import android.util.Base64;

import com.zy.lcdriver.network.Const;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口参数加密：AES/CBC/PKCS5Padding with Const.AESKEY and Const.AESIV, Base64 on one line.
 */
public class AESCrypt {
    private static AESCrypt instance;
    private final Cipher cipher;
    private final SecretKeySpec key;
    private final IvParameterSpec iv;

    private AESCrypt() throws Exception {
        cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        key = new SecretKeySpec(Const.AESKEY.getBytes("UTF-8"), "AES");
        iv = new IvParameterSpec(Const.AESIV.getBytes("UTF-8"));
    }

    public static synchronized AESCrypt getInstance() throws Exception {
        if (instance == null) {
            instance = new AESCrypt();
        }
        return instance;
    }

    /**
     * Synchronized because the one Cipher is shared between callers; init resets it before each
     * message.
     */
    public synchronized String encrypt(String text) throws Exception {
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }
}
