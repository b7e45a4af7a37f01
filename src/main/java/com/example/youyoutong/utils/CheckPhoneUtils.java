/*
 * Three static checks each match a whole string against one carrier's prefix pattern. Every
 * alternative in every pattern is three characters after the leading 1, followed by exactly seven
 * digits. So only 11-digit strings can match.
 */
package com.example.youyoutong.utils;

/**
 * Tells the carrier of an 11-digit mainland number by its prefix.
 */
public class CheckPhoneUtils {

    /**
     * 中国移动: 134(0-8), 135-139, 147, 148, 150-152, 157-159, 165, 170(3/5/6), 172, 178, 182-184,
     * 187, 188, 195, 197, 198
     */
    private static final String CHINA_MOBILE = "^1(34[0-8]|3[5-9]\\d|4[78]\\d|5[0-27-9]\\d|65\\d|70[356]|72\\d|78\\d|8[2-478]\\d|9[578]\\d)\\d{7}$";

    /**
     * 中国联通: 130-132, 145, 146, 155, 156, 166, 167, 170(4/7/8/9), 171, 175, 176, 185, 186, 196
     */
    private static final String CHINA_UNICOM = "^1(3[0-2]\\d|4[56]\\d|5[56]\\d|6[67]\\d|70[4789]|7[156]\\d|8[56]\\d|96\\d)\\d{7}$";

    /**
     * 中国电信: 133, 1349, 149, 153, 162, 170(0/1/2), 173, 174, 177, 180, 181, 189, 190, 191, 193, 199
     */
    private static final String CHINA_TELECOM = "^1(33\\d|349|49\\d|53\\d|62\\d|70[012]|7[347]\\d|8[019]\\d|9[0139]\\d)\\d{7}$";

    public static boolean isChinaMobilePhoneNum(String tel) {
        // String.matches requires the entire string to match, and a null tel throws
        // NullPointerException. For example, 13812345678 matches here through 3[5-9]\d, while
        // 13491234567 fails 34[0-8] and matches 349 in CHINA_TELECOM instead.
        return tel.matches(CHINA_MOBILE);
    }

    public static boolean isChinaUnicomPhoneNum(String tel) {
        return tel.matches(CHINA_UNICOM);
    }

    public static boolean isChinaTelecomPhoneNum(String tel) {
        return tel.matches(CHINA_TELECOM);
    }
}
