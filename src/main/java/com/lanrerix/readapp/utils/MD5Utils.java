package com.lanrerix.readapp.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5加密
 * 相同的字符串 加密之后 肯定是相同的
 * 不能解密
 */
public class MD5Utils {

    /**
     * 加密 32位
     * @param str 待加密的字符串
     * @return 32位加密之后的字符串
     */
    public static String strToMd5By32(String str) {
        // Stays null only when the MD5 algorithm is unavailable. The input bytes use the platform
        // default charset.
        String re_md5 = null;
        try {
            //1,指定加密算法类型
            MessageDigest md = MessageDigest.getInstance("MD5");
            //2,将需要加密的字符串中转换成byte类型的数组，然后进行哈希过程
            byte[] bs = md.digest(str.getBytes());
            //3,循环遍历bs, 然后让其生成32位字符串, 固定写法
            StringBuffer stringBuffer = new StringBuffer();
            for (byte b : bs) {
                // Masking to 0-255 stops negative bytes from sign-extending. Values below 16 get a
                // leading 0, e.g. 0x0a becomes "0a", so each byte gives 2 chars and the result is
                // always 32.
                int v = b & 0xff;
                if (v < 16) {
                    stringBuffer.append(0);
                }
                stringBuffer.append(Integer.toHexString(v));
            }
            //4,字符串
            re_md5 = stringBuffer.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return re_md5;
    }

    /**
     * 加密 16位
     * @param str 待加密的字符串
     * @return 16位加密之后的字符串
     */
    public static String strToMd5By16(String str) {
        String re_md5 = strToMd5By32(str);
        if (re_md5 != null) {
            // Keeps the middle 16 hex chars (indices 8 to 23), i.e. digest bytes 4 to 11.
            re_md5 = re_md5.substring(8, 24);
        }
        return re_md5;
    }
}
