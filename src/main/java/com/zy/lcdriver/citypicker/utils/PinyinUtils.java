/*
 * Maps a pinyin string to the index heading it sorts under, judged only by its first character.
 */
package com.zy.lcdriver.citypicker.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {
    /**
     * A letter gives its uppercase form, so "beijing" gives "B". A leading "1" gives "热门". Null,
     * empty input, a leading "0" or any other first character gives "定位".
     */
    public static String getFirstLetter(String pinyin) {
        String wordsSort;
        if (TextUtils.isEmpty(pinyin)) {
            wordsSort = "定位";
        } else {
            String substring = pinyin.substring(0, 1);
            Pattern pattern = Pattern.compile("^[A-Za-z]+$");
            if (pattern.matcher(substring).matches()) {
                wordsSort = pinyin.substring(0, 1).toUpperCase();
            }else if("0".equals(substring)){
                wordsSort = "定位";
            }else if("1".equals(substring)){
                wordsSort = "热门";
            } else {
                wordsSort = "定位";
            }
        }
        return wordsSort;
    }

}
