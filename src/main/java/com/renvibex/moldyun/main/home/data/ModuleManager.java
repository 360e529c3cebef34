/*
 * Keeps a lookup from module id to module name, filled from a JSON post and also kept on disk.
 * getModule sends a BeanMessageModule with onlyModule set to 1 and, when the reply has data,
 * stores the whole reply under the key "ModuleManager" in SharedPreferences and rebuilds moduleMap
 * from it. getModuleName reads moduleMap first, falls back to the stored reply, and asks the
 * network again when the name is still missing. That request is asynchronous, so a name it brings
 * back only shows up on a later call. The one shared instance keeps the Context it was first
 * created with.
 */
package com.renvibex.moldyun.main.home.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.renvibex.moldyun.main.message.bean.BeanMessageModule;
import com.renvibex.moldyun.main.message.bean.BeanMessageModuleALS;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleManager {


    /**
     * Lazily created single instance; volatile so the double-checked locking in getInstances
     * publishes a fully built object to other threads.
     */
    private static volatile ModuleManager Instances;
    private Context mContext;
    /**
     * Module id to module name; null until the first load from the network or from the stored copy
     * succeeds, then cleared and refilled on each load.
     */
    private Map<String, String> moduleMap;
    /**
     * Also used as the SharedPreferences file name in setObject and getObject, so both work on the
     * same store.
     */
    private String name;


    private ModuleManager(Context context) {
        this.mContext = context;
        name = "ModuleManager";
    }

    /**
     * Only the context from the first call is kept; later calls return the same instance and
     * ignore their argument.
     */
    public static ModuleManager getInstances(Context context) {
        if (Instances == null) {
            synchronized (ModuleManager.class) {
                if (Instances == null) {
                    Instances = new ModuleManager(context);
                }
            }
        }
        return Instances;
    }

    public Map<String, String> getModuleMap() {
        return moduleMap;
    }

    /**
     * Starts the asynchronous fetch; moduleMap keeps its old contents until the reply arrives.
     */
    public void initModule() {
        getModule();
    }


    /**
     * Example: with moduleMap holding "3" to "Repair", getModuleName("3") returns "Repair" without
     * touching disk or network. For an id found nowhere it returns null when a map exists, or an
     * empty string when none was ever built, and starts a fresh fetch.
     */
    public String getModuleName(String moudleId) {
        String name = "";
        if (moduleMap != null) {
            name = moduleMap.get(moudleId);
        }
        if (!StringUtil.isNotNUllEmpty(name)) {
            // Falls back to the reply last saved by getModule; the whole map is rebuilt from it
            // even when only one id is missing.
            BeanMessageModuleALS moduleALS = getObject("ModuleManager", BeanMessageModuleALS.class);
            if (moduleALS != null) {
                if (StringUtil.isNotNUllEmpty(moduleALS.getData())) {
                    setObject("ModuleManager", moduleALS);
                    List<BeanMessageModuleALS.Data> data = moduleALS.getData();
                    if (moduleMap == null) {
                        moduleMap = new HashMap<>();
                    }
                    // Cleared before refilling so ids that are gone from the stored list do not
                    // linger.
                    moduleMap.clear();
                    for (BeanMessageModuleALS.Data data2 : data) {
                        moduleMap.put(data2.getModuleId(), data2.getModuleName());
                    }
                }
            }
        }
        // Second lookup sees whatever the fallback loaded.
        if (moduleMap != null) {
            name = moduleMap.get(moudleId);
        }
        // Still no name, so a network refresh is started; it is not awaited, and this call still
        // returns the missing value.
        if (!StringUtil.isNotNUllEmpty(name)) {
            getModule();
        }
        return name;
    }

    private void getModule() {
        BeanMessageModule cpListInfoModu = new BeanMessageModule();
        cpListInfoModu.onlyModule = 1;
        Vollytools.getInstance(mContext).JsonPost(cpListInfoModu, new MyCallback<String>() {
            @Override
            public void onResponse(String result) {
                try {
                    // Only a parsed reply with data replaces both the stored copy and the map; a
                    // parse error is printed and leaves both as they were.
                    BeanMessageModuleALS response = FastJsonUtils.getSingleBean(result, BeanMessageModuleALS.class);
                    if (response != null) {
                        if (StringUtil.isNotNUllEmpty(response.getData())) {
                            setObject("ModuleManager", response);
                            List<BeanMessageModuleALS.Data> data = response.getData();
                            if (moduleMap == null) {
                                moduleMap = new HashMap<>();
                            }
                            moduleMap.clear();
                            for (BeanMessageModuleALS.Data data2 : data) {
                                moduleMap.put(data2.getModuleId(), data2.getModuleName());
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Errors are ignored, so the map and the stored copy keep their previous contents.
            @Override
            public void onError(int code, String result) {

            }
        });
    }


    /**
     * Serializes obj with Java object serialization, Base64-encodes the bytes and stores the text
     * under key; obj must be Serializable, otherwise the IOException is printed and nothing is
     * saved.
     */
    private void setObject(String key, Object obj) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream obs = null;
        try {
            obs = new ObjectOutputStream(baos);
            obs.writeObject(obj);

            String objB64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, objB64);
            // commit writes synchronously, so the value is on disk before this method returns.
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                baos.close();
                if (obs != null) {
                    obs.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Reverses setObject by decoding the Base64 text and deserializing it, returning null when the
     * key is absent or reading fails. The cast to T is unchecked, so a stored object of another
     * type surfaces as a ClassCastException at the caller's assignment.
     */
    private <T> T getObject(String key, Class<T> clazz) {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
        if (sharedPreferences.contains(key)) {
            String objB64 = sharedPreferences.getString(key, null);
            byte[] buffer = Base64.decode(objB64, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
            ObjectInputStream ois = null;
            try {
                ois = new ObjectInputStream(bais);
                @SuppressWarnings("unchecked")
                T obj = (T) ois.readObject();
                return obj;
            } catch (StreamCorruptedException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
