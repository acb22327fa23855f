/*
 * Small string helpers: JSON through Gson, removal of whitespace, null-or-empty checks, mobile and
 * password format checks, and conversion of Chinese text to pinyin.
 */
package com.zy.lcdriver.utils;

import com.google.gson.Gson;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

/**
 * 字符串工具
 */
public class StringUtil {

    public static String toJson(Object o) {
        return new Gson().toJson(o);
    }

    /**
     * 去掉空格、制表符、回车、换行
     */
    public static String replaceBlank(String str) {
        // null gives an empty string rather than null.
        return str == null ? "" : str.replaceAll("\\s*|\t|\r|\n", "");
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * 11位手机号
     */
    public static boolean isMobile(String mobile) {
        // Matches 11 digits: a 1, then a digit from 3 to 9, then nine more; a second digit of 2,
        // or any letter, fails.
        return mobile != null && mobile.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 6-16位数字和字母
     */
    public static boolean isPassword(String pwd) {
        // Only ASCII letters and digits count, so a symbol or a Chinese character fails.
        return pwd != null && pwd.matches("^[0-9A-Za-z]{6,16}$");
    }

    /**
     * 汉字转全拼（小写），其它字符原样保留
     */
    public static String getPinyin(String src) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        StringBuilder sb = new StringBuilder();
        for (char c : src.toCharArray()) {
            String[] py = null;
            try {
                py = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (Exception e) {
            }
            // Keeps the first reading of a character that has several; a character with no
            // reading, or one whose lookup throws, is kept as is, so "A济" gives "Aji".
            sb.append(py != null && py.length > 0 ? py[0] : String.valueOf(c));
        }
        return sb.toString();
    }
}
