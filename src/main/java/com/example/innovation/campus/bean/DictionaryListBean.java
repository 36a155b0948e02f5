package com.example.innovation.campus.bean;

import java.util.List;

/**
 * One entry of a campus dictionary type (for example a cooperation type): its name, its value and
 * the data entries listed under it.
 */
public class DictionaryListBean {
    private String dictName;
    private String typeValue;
    /**
     * The list has no default, so it is null when the data carries none. Check it before
     * iterating.
     */
    private List<DicData> sysDictDataDTOList;

    public String getDictName() {
        return dictName;
    }

    public String getTypeValue() {
        return typeValue;
    }

    public List<DicData> getSysDictDataDTOList() {
        return sysDictDataDTOList;
    }

    /**
     * One data entry of a dictionary: the name shown and the value stored.
     */
    public static class DicData {
        private String dictName;
        /**
         * dictValue is the value stored or sent; dictName is only the text shown for it.
         */
        private String dictValue;

        public String getDictName() {
            return dictName;
        }

        public String getDictValue() {
            return dictValue;
        }
    }
}
