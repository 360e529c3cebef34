/*
 * Reads and writes Android system properties by loading android.os.SystemProperties at run time
 * and calling its static get, getInt, getLong, getBoolean and set methods through reflection. Each
 * method repeats the same steps on its own: load the class, look up the method by its parameter
 * types, box the arguments and invoke it with the class object as receiver, which a static call
 * ignores. Only IllegalArgumentException escapes; every other failure falls back to the caller's
 * default, an empty string, or for set no effect.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;

import java.lang.reflect.Method;

/**  Reflective access to android.os.SystemProperties. */


public class SystemPropertiesProxy {
    
    /**
     * Without a default, a failed lookup returns an empty string, the same result as reading a
     * property whose value is empty.
     */
    public static String get(Context context, String key) throws IllegalArgumentException {
        String ret = ""; 
        try { 
            Class SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties"); 
            
            //Parameters
            Class[] paramTypes = new Class[1]; 
            paramTypes[0] = String.class; 
            Method get = SystemProperties.getMethod("get", paramTypes); 
            
            //Parameters
            Object[] params = new Object[1]; 
            // A null key makes new String(key) throw NullPointerException, which the generic catch
            // turns into the empty result.
            params[0] = new String(key); 
            ret = (String)get.invoke(SystemProperties, params); 
        } catch(IllegalArgumentException iAE) { 
            throw iAE; 
        } catch(Exception e) { 
            ret = "";
        } 
        return ret; 
    } 
    //Parameters
    public static String get(Context context, String key, String def) throws IllegalArgumentException { 
        // ret starts as def so that def is also the answer when the lookup fails; a null def makes
        // new String(def) throw, and null is then returned.
        String ret = def;
        try { 
            Class SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties"); 
            
            //Parameters
            Class[] paramTypes = new Class[2]; 
            paramTypes[0] = String.class; 
            paramTypes[1] = String.class; 
            Method get = SystemProperties.getMethod("get", paramTypes); 
            
            //Parameters
            Object[] params = new Object[2]; 
            params[0] = new String(key); 
            params[1] = new String(def); 
            ret = (String)get.invoke(SystemProperties, params); 
        } catch(IllegalArgumentException iAE) { 
            throw iAE; 
        } catch(Exception e) { 
            ret = def;
        } 
        return ret; 
    } 
    public static Integer getInt(Context context, String key, int def) throws IllegalArgumentException { 
        Integer ret = def; 
        try { 
            Class SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties"); 
            
            //Parameters
            Class[] paramTypes = new Class[2]; 
            paramTypes[0] = String.class; 
            // Integer.TYPE is int.class, so this matches the primitive getInt(String, int)
            // signature; invoke unboxes the Integer argument and boxes the int result.
            paramTypes[1] = Integer.TYPE; 
            Method getInt = SystemProperties.getMethod("getInt", paramTypes); 
            
            //Parameters
            Object[] params = new Object[2]; 
            params[0] = new String(key); 
            params[1] = new Integer(def); 
            ret = (Integer)getInt.invoke(SystemProperties, params); 
        } catch(IllegalArgumentException iAE) { 
            throw iAE; 
        } catch(Exception e) { 
            ret = def;
        } 
        return ret; 
    } 
    public static Long getLong(Context context, String key, long def) throws IllegalArgumentException {
        Long ret = def; 
        try { 
            Class SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties"); 
            
            //Parameters
            Class[] paramTypes = new Class[2]; 
            paramTypes[0] = String.class; 
            // Long.TYPE selects the primitive long overload, in the same way as getInt.
            paramTypes[1] = Long.TYPE; 
            Method getLong = SystemProperties.getMethod("getLong", paramTypes); 
            
            //Parameters
            Object[] params = new Object[2]; 
            params[0] = new String(key); 
            params[1] = new Long(def); 
            ret = (Long)getLong.invoke(SystemProperties, params); 
        } catch(IllegalArgumentException iAE) { 
            throw iAE; 
        } catch(Exception e) { 
            ret = def;
        } 
        return ret; 
    } 
    public static Boolean getBoolean(Context context, String key, boolean def) throws IllegalArgumentException {
        Boolean ret = def; 
        try { 
            Class SystemProperties = context.getClassLoader().loadClass("android.os.SystemProperties"); 
            
            //Parameters
            Class[] paramTypes= new Class[2]; 
            paramTypes[0] = String.class; 
            // Boolean.TYPE selects the primitive boolean overload.
            paramTypes[1] = Boolean.TYPE; 
            Method getBoolean = SystemProperties.getMethod("getBoolean", paramTypes); 
            
            //Parameters
            Object[] params = new Object[2]; 
            params[0] = new String(key); 
            params[1] = new Boolean(def); 
            ret = (Boolean)getBoolean.invoke(SystemProperties, params); 
        } catch(IllegalArgumentException iAE) { 
            throw iAE; 
        } catch(Exception e) { 
            ret = def;
        } 
        return ret; 
    } 
    public static void set(Context context, String key, String val) throws IllegalArgumentException {
        try { 
            context.getClassLoader();
            // Unlike the getters, the class is resolved with Class.forName instead of the context
            // class loader.
            Class SystemProperties = Class.forName("android.os.SystemProperties"); 
            
            //Parameters
            Class[] paramTypes = new Class[2]; 
            paramTypes[0] = String.class; 
            paramTypes[1] = String.class; 
            Method set = SystemProperties.getMethod("set", paramTypes); 
            
            //Parameters
            Object[] params = new Object[2]; 
            params[0] = new String(key); 
            params[1] = new String(val); 
            // Any failure other than IllegalArgumentException is ignored and nothing is returned,
            // so callers cannot tell whether the property was written.
            set.invoke(SystemProperties, params); 
        } catch(IllegalArgumentException iAE) { 
            throw iAE; 
        } catch(Exception e) {
        } 
    }
}
