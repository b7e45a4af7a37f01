/*
 * Checks form text. All methods except isMobileNO first remove space characters. checkMobile2 and
 * checkCode need non-null input, while the others treat null or empty input as failing.
 */
package com.example.youyoutong.utils;

import android.text.TextUtils;

public class CheckTextUtil {
    public static boolean checkMobile2(String text) {
        // 去掉空格后须为11位
        text = text.replaceAll(" ", "");
        if (text.length() <= 0) {
            return false;
        } else {
            // Only the length is tested: "138 0013 8000" becomes 11 characters once the spaces go,
            // so it passes.
            return text.length() == 11;
        }
    }

    public static boolean checkCode(String text) {
        text = text.replaceAll(" ", "");
        return text.length() > 0;
    }

    public static boolean checkText(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        text = text.replaceAll(" ", "");
        return (text.length() > 0);
    }
    public static int checkTextLength(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        text = text.replaceAll(" ", "");
        return text.length();
    }
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)){
            return false;
        }
        // Needs exactly 11 digits, starting with 1 and then one of 3, 4, 5, 7 or 8. Spaces are not
        // removed here, so a spaced number fails.
        return mobiles.matches("[1][34578]\\d{9}");
    }
}
