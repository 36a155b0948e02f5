package com.example.innovation.utils;

import com.example.innovation.bean.base.Common;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class ParseUtil {

    /**
     * Reads the server's answer {code, msg, data} with data parsed as the given class; a
     * malformed answer gives code 0 and the parse error as message.
     */
    public static <T> Common<T> fromJsonModel(String json, Class<T> tClass) {
        Common<T> common = new Common<>();
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            // A missing code reads as 0, the same as a parse failure.
            common.setCode(object.has("code") ? object.get("code").getAsInt() : 0);
            common.setMessage(object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : "");
            JsonElement data = object.get("data");
            if (data != null && !data.isJsonNull()) {
                // For String, object or array data is kept as its JSON text for later parsing. A
                // primitive goes through Gson, so a JSON string loses its quotes.
                if (tClass == String.class && !data.isJsonPrimitive()) {
                    common.setData(tClass.cast(data.toString()));
                } else {
                    common.setData(new Gson().fromJson(data, tClass));
                }
            }
        } catch (RuntimeException e) {
            // Any runtime error while reading, such as an answer that is not an object, ends up as
            // code 0.
            common.setCode(0);
            common.setMessage(e.getMessage());
        }
        return common;
    }
}
