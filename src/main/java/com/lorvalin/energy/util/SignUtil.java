/*
 * Builds a signed token. The query string a=name&b=expiry&c=timestamp&d=nonce is signed with
 * HMAC-SHA1 under the secret. The 20-byte MAC is placed before the string's bytes, and the result
 * is Base64-encoded.
 */
package com.lorvalin.energy.util;

import android.util.Base64;

import java.security.SecureRandom;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HmacSHA1 签名工具
 */
public class SignUtil {

    /**
     * a 名称
     * b 过期时间
     * c 时间戳
     * d 随机数
     * 对上述串进行HmacSHA1 签名计算, 签名结果与原串拼接后base64转码.
     *
     * @param name       名称
     * @param nameSecret 原密钥
     * @param timestamp  时间戳
     * @param expireTime 签名的过期时间
     * @return 签名字符串，使用base64转码；出错时返回null
     */
    public static String sign(String name, String nameSecret, long timestamp, long expireTime) {
        try {
            SecureRandom r = new SecureRandom();
            // A fresh nonce between 0 and Integer.MAX_VALUE - 1 makes each token differ, even for
            // equal arguments.
            int nonce = r.nextInt(Integer.MAX_VALUE);
            String webSignSourceStr = String.format("a=%s&b=%d&c=%d&d=%d", name, expireTime, timestamp, nonce);
            byte[] sha1 = hmacSha1(webSignSourceStr, nameSecret);
            // The layout is the MAC followed by the source bytes: a 40-byte string gives 60 bytes.
            byte[] info = new byte[sha1.length + webSignSourceStr.getBytes().length];
            System.arraycopy(sha1, 0, info, 0, sha1.length);
            System.arraycopy(webSignSourceStr.getBytes(), 0, info, sha1.length, webSignSourceStr.getBytes().length);
            // Base64.DEFAULT breaks its output into lines and ends it with a newline; the pattern
            // removes that whitespace so the token is a single line.
            return base64Encode(info).replaceAll("[\\s*\t\n\r]", "");
        } catch (Exception e) {
            // Any failure, such as a null secret, returns null instead of throwing.
            e.printStackTrace();
            return null;
        }
    }

    public static String base64Encode(byte[] source) {
        return android.util.Base64.encodeToString(source, Base64.DEFAULT);
    }

    public static byte[] hmacSha1(byte[] source, String secret) throws Exception {
        String signKey = "HmacSHA1";
        Mac mac = Mac.getInstance(signKey);
        SecretKeySpec sk = new SecretKeySpec(secret.getBytes(), signKey);
        mac.init(sk);
        return mac.doFinal(source);
    }

    public static byte[] hmacSha1(String source, String key) throws Exception {
        return hmacSha1(source.getBytes(), key);
    }
}
