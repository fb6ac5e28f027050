package com.quareto.sociax.thinksnsbase.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 与服务器约定的 DES 编码：DES/CBC/PKCS5Padding，密钥即向量(KEY 的 8 个字节)，密文为 Base64(不换行)。
 * 发送验证码时加密手机号；服务器下发的支付配置、扫码签名用它解密
 */
public class DES {

    /**
     * 与服务器共用的密钥(8 个 ASCII 字符)
     */
    public static final String KEY = "Tdx#Car8";

    private static final String TRANSFORMATION = "DES/CBC/PKCS5Padding";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static Cipher cipher(int mode) throws Exception {
        byte[] key = KEY.getBytes(UTF_8);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
        return cipher;
    }

    // 不声明受检异常：MainActivity 在回调里直接调用 decrypt，其余调用处自己 catch
    public static String encrypt(String data) {
        try {
            byte[] bytes = cipher(Cipher.ENCRYPT_MODE).doFinal(data.getBytes(UTF_8));
            return Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static String decrypt(String data) {
        try {
            byte[] bytes = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(bytes, UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }
}
