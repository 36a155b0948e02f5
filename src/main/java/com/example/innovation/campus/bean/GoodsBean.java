/*
 * Holds a dish's id and name and derives an index letter from the name lazily. getInitialLetter
 * computes the letter through pinyin4j on first read and caches it in initialLetter. The letter is
 * the uppercase first pinyin letter when the name starts with a Chinese character, and '#' in
 * every other case.
 */
package com.example.innovation.campus.bean;

import android.text.TextUtils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;

public class GoodsBean {

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String id;

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    private String dishName;

    private String initialLetter;//名称的拼音首字母，用来做索引


        /**
         * Computes only while the cache is null, so a later setDishName call leaves an existing
         * letter unchanged unless setInitialLetter(null) is called first.
         */
        public String getInitialLetter() {
            if (initialLetter == null)
                setUserInitialLetter(this);
            return initialLetter;
        }


        public void setInitialLetter(String initialLetter) {
            this.initialLetter = initialLetter;
        }



    /**
     * Writes the result into the bean passed in, which need not be this one.
     */
    public void setUserInitialLetter(GoodsBean comboBox) {
            final class GetInitialLetter {
                String getLetter(String name) {
                    // Null or empty names and names starting with a digit map to '#', so '3 eggs'
                    // gives '#'.
                    if (TextUtils.isEmpty(name))
                        return "#";
                    if (Character.isDigit(name.toLowerCase().charAt(0)))
                        return "#";
                    char[] nameChar = name.toCharArray();
                    HanyuPinyinOutputFormat spellFormat = new HanyuPinyinOutputFormat();
                    spellFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
                    spellFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
                    // Only characters above 128 are looked up, so a name starting with a Latin
                    // letter such as 'Apple' also gets '#'. For a Chinese first character, the
                    // first reading in the array is used: toneless lowercase 'mian' becomes 'M'.
                    if (nameChar[0] > 128) {
                        try {
                            return PinyinHelper.toHanyuPinyinStringArray(nameChar[0], spellFormat)[0].substring(0, 1).toUpperCase();
                        } catch (Exception e) {
                            e.printStackTrace();
                            return "#";
                        }
                    }
                    return "#";
                }
            }
            // The else branch runs only when the name is empty, so its expression always yields
            // '#'.
            if (!TextUtils.isEmpty(comboBox.getDishName())) {
                comboBox.setInitialLetter(new GetInitialLetter().getLetter(comboBox.getDishName()));
            } else
                comboBox.setInitialLetter("#" == "#" &&
                        !TextUtils.isEmpty(comboBox.getDishName()) ?
                        new GetInitialLetter().getLetter(comboBox.getDishName()) : "#");
        }
}
