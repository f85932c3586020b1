/*
 * Parses JSON whose payload class is known only at run time.
 */
package quavalio.jianzhiss.com.quavalio.volley.core;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

/**
 * Parses the envelope {"r": T} into a JsonResult whose r is a clazz.
 */
public class GsonHelper<T> {

    private final Gson gson = new Gson();

    public JsonResult<T> fromJson(String json, Class<T> clazz) {
        // getParameterized builds the type JsonResult<clazz> at run time; with only the raw
        // JsonResult.class, Gson would fill r with a generic map instead of a clazz.
        Type type = TypeToken.getParameterized(JsonResult.class, clazz).getType();
        return gson.fromJson(json, type);
    }
}
