/*
 * Walks the class chain from the object's own class up to, but not including, Object. Every
 * non-static, non-synthetic field is read by reflection into a HashMap. A subclass field hides a
 * superclass field of the same name, because names already in the map are skipped.
 */
package com.renvibex.moldyun.utils.Tools;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * A bean's fields (its own and inherited) as a name → value map.
 */
public class ObjectUtils {

    @SuppressWarnings("unchecked")
    public static <T> Map<String, T> objectToStrMap(Object obj) {
        // A null object gives null, not an empty map.
        if (obj == null) return null;
        Map<String, Object> map = new HashMap<>();
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || map.containsKey(f.getName())) continue;
                try {
                    f.setAccessible(true);
                    // Fields that cannot be read are left out after their trace is printed; values
                    // are stored as found, null included.
                    map.put(f.getName(), f.get(obj));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The cast is unchecked; T is not verified against the stored values.
        return (Map<String, T>) map;
    }
}
