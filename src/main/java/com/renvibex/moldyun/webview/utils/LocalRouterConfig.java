/*
 * Reads the decrypted url-router.json from the now_using folder and keeps three static fields: the
 * whole JSON object, a map built from its "rules" object and a list of the keys of its
 * "url_headers" object. The static block parses once at class load. The two getters parse again
 * only when their cached value is null and the file exists. The version getter and updateRouterMap
 * always parse again. Each parse replaces all three fields, and a missing file or any exception
 * sets them to null, so callers must handle null results.
 */
package com.renvibex.moldyun.webview.utils;

import com.renvibex.moldyun.utils.Tools.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/**
 * 本地路由表
 *
 * 把json文件中的数据简单转化成Map或者List形式，做API封装。
 */
public class LocalRouterConfig {

    /**
     * Holds each key of "rules" with its string value; it is null when the file or that object is
     * missing.
     */
    private static HashMap<String,String> onLine_offLine_Map;
    private static ArrayList<String> urlHeaderList; // 记录离线H5资源需要拦截的URL头部

    private static JSONObject mJsonObj;

    static {
        init(); // 类加载时解析路由表
    }

    /**
     * 获取在线离线的路由表
     * @return
     */
    public static HashMap<String,String> getOnLine_offLine_Map(){
        File file = new File(SDCardConfig.UrlRouterFilePath);
        // If the file exists but has no "rules" object, the map stays null and each call reads and
        // decrypts the file again.
        if (onLine_offLine_Map == null && file.exists()) {
            init(); // 初始化获取文件中地路由表
        }
        return onLine_offLine_Map;
    }

    public static ArrayList<String> getUrlHeaderList(){
        File file = new File(SDCardConfig.UrlRouterFilePath);
        if (urlHeaderList == null && file.exists()) {
            init(); // 初始化获取文件中地路由表
        }
        return urlHeaderList;
    }


    /**
     * 获取 url-router.json 配置文件的版本号
     * @return
     */
    public static String getRouterConfigVersionName() {
        try {
            // Reads the whole file again just to get the version, so this also refreshes the map
            // and list; it returns "" when the file is missing, cannot be parsed or has no
            // versionNo.
            if (init()) {
                return mJsonObj.optString("versionNo", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 解析 url-router.json
     * @return
     */
    private static boolean init() {
        FileInputStream fis = null;
        try {
            File file = new File(SDCardConfig.UrlRouterFilePath);
            if (file.exists()) {
                fis = new FileInputStream(file);
                // The router file name is passed along with the stream to the decrypting call.
                InputStream is = ConcealCryptUtils.getSingleInstance()
                        .decryptInputsStream(fis, SDCardConfig.url_router_filename);
                mJsonObj = ToastUtil.readJSONObjectFromFile(is);

                // 在线离线路由表
                JSONObject rules = mJsonObj.optJSONObject("rules");
                if (rules != null ) {

                    onLine_offLine_Map = new HashMap<String, String>();
                    for( Iterator it=rules.keys();it.hasNext();){
                        String key = (String) it.next();
                        onLine_offLine_Map.put(key,rules.optString(key,""));
                    }
                } else {
                    onLine_offLine_Map = null;
                }

                // 加后缀的离线时需要拦截的URL 头部记录路由表
                JSONObject url_header = mJsonObj.optJSONObject("url_headers");
                if (url_header != null) {
                    // Only the keys of "url_headers" are kept; their values are not read.
                    urlHeaderList = new ArrayList<String>();
                    for(Iterator it=url_header.keys();it.hasNext();){
                        String header = (String) it.next();
                        urlHeaderList.add(header);
                    }
                } else {
                    urlHeaderList = null;
                }

                return true;
            } else {
                mJsonObj = null;
                onLine_offLine_Map = null;
                urlHeaderList = null;
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The stream is closed here, on the failure path.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignored) {
                }
            }
            // Any exception clears all three fields together, so no mix of old and new data is
            // left behind.
            mJsonObj = null;
            onLine_offLine_Map = null;
            urlHeaderList = null;
            return false;
        }
    }

    /**
     * 更新路由表
     */
    public static void updateRouterMap() {
        // The boolean result is dropped; callers learn of failure only when the getters return
        // null.
        init();
    }

}
