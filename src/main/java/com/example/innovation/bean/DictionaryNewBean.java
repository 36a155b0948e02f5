package com.example.innovation.bean;

/**
 * An entry of a campus server dictionary (sysDictData): its id and shown value.
 */
public class DictionaryNewBean {
    private String id;
    /**
     * dictValue is the text shown; id is the value to keep or send.
     */
    private String dictValue;

    public String getId() {
        return id;
    }

    public String getDictValue() {
        return dictValue;
    }
}
