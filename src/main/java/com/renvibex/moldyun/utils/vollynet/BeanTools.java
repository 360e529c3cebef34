/*
 * Both public methods start from fields, which collects non-null field values by name and then
 * lays the additiveAttribute entries over them. Each collected value then goes through toJson,
 * which recurses into maps, collections, arrays and nested beans. getMap turns each converted
 * value into a string, and getJSONObject puts it into a JSONObject as it is.
 */
package com.renvibex.moldyun.utils.vollynet;

import com.renvibex.moldyun.base.BaseBeanRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Used by PostRequest and Vollytools: a request bean's fields as a form
 * map or a JSON body. Fields of the bean's own classes are sent, and the entries of its
 * additiveAttribute as keys of their own; BaseBeanRequest's other fields, static, transient and
 * synthetic fields, and null values are not.
 */
public class BeanTools {

    public static Map<String, String> getMap(Object bean) {
        Map<String, String> map = new HashMap<>();
        for (Map.Entry<String, Object> e : fields(bean).entrySet()) {
            Object v = toJson(e.getValue());
            // String.valueOf on a JSONObject or JSONArray gives its JSON text, so a List of 1 and
            // 2 is sent as "[1,2]" and a Date as its millisecond count.
            map.put(e.getKey(), String.valueOf(v));
        }
        return map;
    }

    public static JSONObject getJSONObject(Object bean) {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, Object> e : fields(bean).entrySet()) {
            try {
                // A value JSONObject refuses, such as a NaN double, throws; it is printed and that
                // key is left out.
                json.put(e.getKey(), toJson(e.getValue()));
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        return json;
    }

    private static Map<String, Object> fields(Object bean) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (bean == null) return map;
        // Starts at the bean's own class and walks up, stopping before BaseBeanRequest or Object.
        for (Class<?> c = bean.getClass(); c != null && c != Object.class && c != BaseBeanRequest.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Subclasses are visited first, so a field there wins over a same-named field
                // further up.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || map.containsKey(f.getName())) continue;
                try {
                    // setAccessible lets private fields be read.
                    f.setAccessible(true);
                    Object v = f.get(bean);
                    if (v != null) map.put(f.getName(), v);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        // Additive entries go in after the fields, so an entry replaces a field of the same name.
        if (bean instanceof BaseBeanRequest && ((BaseBeanRequest) bean).additiveAttribute != null) {
            for (Map.Entry<String, String> e : ((BaseBeanRequest) bean).additiveAttribute.entrySet()) {
                if (e.getValue() != null) map.put(e.getKey(), e.getValue());
            }
        }
        return map;
    }

    private static Object toJson(Object v) {
        // Reached for null elements of maps, collections and arrays; top-level values are never
        // null here because fields drops them.
        if (v == null) return JSONObject.NULL;
        if (v instanceof String || v instanceof Number || v instanceof Boolean) return v;
        if (v instanceof Character || v instanceof Enum) return v.toString();
        // A Date becomes its milliseconds since the epoch.
        if (v instanceof Date) return ((Date) v).getTime();
        if (v instanceof Map) {
            JSONObject o = new JSONObject();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                try {
                    o.put(String.valueOf(e.getKey()), toJson(e.getValue()));
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }
            return o;
        }
        if (v instanceof Collection) {
            JSONArray a = new JSONArray();
            for (Object o : (Collection<?>) v) a.put(toJson(o));
            return a;
        }
        if (v.getClass().isArray()) {
            JSONArray a = new JSONArray();
            for (int i = 0; i < Array.getLength(v); i++) a.put(toJson(Array.get(v, i)));
            return a;
        }
        // Any other type is treated as a bean and converted through getJSONObject, field by field.
        return getJSONObject(v);
    }
}
