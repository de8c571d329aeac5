package com.lanberel.solase.component.letterSort;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Converts Chinese characters to pinyin
 */

public class PinyinUtils {

    /**
     * Gets the first pinyin letter of every Chinese character
     */
    public static String getAlpha(String str) {
        // Characters above 128 become the uppercase first letter of their pinyin; others are kept,
        // e.g. "中a" gives "Za".
        char[] cs = str.toCharArray();

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        String alpha = "";

        for (int i = 0; i < cs.length; i++) {
            if (cs[i] > 128) {
                // Non-ASCII character, treated as Chinese
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(cs[i], format);
                    // For characters with several readings, only the first reading is used; a
                    // character with no reading is kept as it is.
                    String py = temp == null || temp.length == 0 ? String.valueOf(cs[i]) : temp[0]; //Get the first characters of Chinese phonetic
                    alpha = alpha + py.charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    // On a format error this character is dropped and the loop continues with the
                    // next one.
                    e.printStackTrace();
                }
            } else {
                alpha = alpha + cs[i];
            }
        }
        return alpha;
    }

    /**
     * get Pingyin
     */
    public static String getPingYin(String str) {
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

        // Null, empty (spaces alone included) and the literal "null" give "*", so the result is
        // never empty.
        if (str == null || str.trim().length() <= 0 || "null".equals(str)) {
            return "*";
        }

        char[] input = str.trim().toCharArray();
        String output = "";

        try {
            for (char curchar : input) {
                // Only the CJK range U+4E00 to U+9FA5 is converted; other characters, including
                // other non-ASCII ones, pass through unchanged.
                if (java.lang.Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(curchar, defaultFormat);
                    // Readings are joined lowercase, without tones or separators, and ü is written
                    // as v, e.g. "女人" gives "nvren". A character with no reading is kept as it is.
                    output += temp == null || temp.length == 0 ? java.lang.Character.toString(curchar) : temp[0];
                } else
                    output += java.lang.Character.toString(curchar);
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // An exception ends the whole loop, so only the part built so far is returned.
            e.printStackTrace();
        }
        return output;
    }

    // Replaces every non-ASCII character by the first letter of its pinyin
    public static String converterToFirstSpell(String chines) {
        // Gives the same output as getAlpha for the same input.
        String pinyinName = "";
        char[] nameChar = chines.toCharArray();
        HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
        defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

        for (int i = 0; i < nameChar.length; i++) {
            if (nameChar[i] > 128) {
                try {
                    String[] temp = PinyinHelper.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
                    pinyinName += temp == null || temp.length == 0 ? nameChar[i] : temp[0].charAt(0);
                } catch (BadHanyuPinyinOutputFormatCombination e) {
                    e.printStackTrace();
                }
            } else {
                pinyinName += nameChar[i];
            }
        }
        return pinyinName;
    }
}
