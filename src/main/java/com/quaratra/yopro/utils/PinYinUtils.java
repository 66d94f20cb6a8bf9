/*
 * Converts Chinese characters to toneless pinyin with pinyin4j, one character at a time, and joins
 * the results for whole strings. The output format is set once in the constructor. The last lookup
 * result is kept in the pinyin field, which getCharPinYin overwrites on every call.
 */
package com.quaratra.yopro.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinYinUtils {

    private HanyuPinyinOutputFormat format = null;
    private String[] pinyin;

    public PinYinUtils() {
    format = new HanyuPinyinOutputFormat();
    // WITHOUT_TONE drops tone marks and numbers, so 中 gives zhong.
    format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    pinyin = null;
}

    /**
     * 获取单字的拼音
     */
    public   String getCharPinYin(char c) {

        try {
            pinyin = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            e.printStackTrace();
        }

        // pinyin4j returns null for characters that are not Chinese; for a character with several
        // readings only the first is used.
        if(pinyin == null) return null;
        return pinyin[0];
    }

    /**
     * 获取字符串的拼音
     */
    public  String  getStringPinYin(String s) {

        StringBuffer sb = new StringBuffer();
        String tempPinyin = null;
        // Example: "中a" gives "zhonga", and an empty string gives an empty result.
        for (int i = 0; i < s.length(); ++i) {
            tempPinyin = getCharPinYin(s.charAt(i));
            if (tempPinyin == null) {

                // 如果s.charAt(i)非汉字，则保持原样
                sb.append(s.charAt(i));
            } else {

                sb.append(tempPinyin);
            }
        }
        return sb.toString();
    }

}
