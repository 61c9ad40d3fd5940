/*
 * Hashes a string with MD5 and returns the digest as 32 lowercase hex characters. It returns ""
 * for null or empty input, and also when the digest throws.
 */
package com.evdara.bbzf.util;

import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;

/***
 * <pre>
 *     desc   : Md5工具类
 * </pre>
 */

public class Md5Utils {
    public static String md5(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset, which is UTF-8 on Android, so
            // non-ASCII text is hashed as its UTF-8 bytes.
            byte[] bytes = md5.digest(string.getBytes());
            String result = "";
            for (byte b : bytes) {
                // b & 0xff turns the signed byte into 0 to 255: for example -1 becomes 255, which
                // prints as "ff". Values below 16 yield one digit and get a leading 0, so 10
                // becomes "0a".
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result += temp;
            }
            return result;
        } catch (Exception e) {
            Log.e("md5 execption", e.toString());
        }
        return "";
    }
}
