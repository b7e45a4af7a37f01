package com.example.youyoutong.utils;

public class StringSbUtil {

    /**
     * True when the text is one or more Chinese characters and nothing else.
     */
    public static boolean checkChinese(String name) {
        // The class covers U+4E00 to U+9FA5 only. An empty string, spaces or a middle dot make it
        // false.
        return name.matches("[\\u4e00-\\u9fa5]+");
    }
}
