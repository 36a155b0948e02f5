/*
 * Parses a JSON array string into a List, converting each element to cls with Gson.
 */
package com.example.innovation.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class GsonUtil {

    /**
     * 功　能：json字符转换成List
     */
    public static <T> List<T> jsonToList(String jsonString, Class<T> cls) {
        //利用Gson把json字符转换为List
        List<T> ls = new ArrayList<>();
        JsonParser parser = new JsonParser();
        // Input that is not a JSON array throws from getAsJsonArray, and an empty array yields an
        // empty list.
        JsonArray Jarray = parser.parse(jsonString).getAsJsonArray();
        for (JsonElement obj : Jarray) {
            T etity = new Gson().fromJson(obj, cls);
            ls.add(etity);
        }
        return ls;
    }
}
