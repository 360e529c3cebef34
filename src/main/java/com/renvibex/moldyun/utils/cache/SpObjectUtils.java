/*
 * Stores any Serializable object under a key in one private SharedPreferences file by
 * Java-serializing it and saving the bytes as a Base64 string. Reading decodes and deserializes
 * the stored string and returns the object only if it matches the requested class. Both methods
 * commit synchronously, and they swallow failures.
 */
package com.renvibex.moldyun.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * A Serializable object kept in SharedPreferences as Base64 of
 * its Java serialization (the same scheme as main/home/data/ModuleManager's private pair).
 */
public class SpObjectUtils {
    private static final String NAME = "SpObjectUtils";
    private final Context mContext;

    public SpObjectUtils(Context context) {
        // Keeps the application context when there is one, so an Activity passed in is not held by
        // this object.
        this.mContext = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setObject(String key, Object obj) {
        SharedPreferences sp = mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        if (obj == null) {
            // A null object removes the key instead of storing anything; commit writes before
            // returning.
            sp.edit().remove(key).commit();
            return;
        }
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             ObjectOutputStream oos = new ObjectOutputStream(baos)) {
            oos.writeObject(obj);
            oos.flush();
            // Base64.DEFAULT inserts line breaks, and getObject decodes with the same flag, so the
            // two must stay matched.
            sp.edit().putString(key, new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT))).commit();
        } catch (Exception e) {
            // When serializing fails, for example on an object that is not Serializable, putString
            // never runs and any earlier value under the key is left as it was.
            e.printStackTrace();
        }
    }

    /** null when absent or unreadable */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key, Class<T> clazz) {
        SharedPreferences sp = mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        String objB64 = sp.getString(key, null);
        if (objB64 == null) return null;
        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(objB64, Base64.DEFAULT)))) {
            Object obj = ois.readObject();
            // A stored object of another type gives null rather than a ClassCastException.
            return clazz.isInstance(obj) ? (T) obj : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
