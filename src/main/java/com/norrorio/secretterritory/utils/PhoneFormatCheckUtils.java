/*
 * Validates mainland mobile numbers against a single precompiled pattern.
 */
package com.norrorio.secretterritory.utils;

import java.util.regex.Pattern;

public class PhoneFormatCheckUtils {

    // 中国大陆手机号：11 位，1 开头，第二位 3-9
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean matchesPhoneNumber(String phone) {
        // matches() must cover the whole string, so surrounding spaces fail. A null argument
        // throws NullPointerException.
        return PHONE.matcher(phone).matches();
    }
}
