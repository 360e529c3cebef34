/*
 * Wraps fastjson to read fields from server response JSON and to convert between JSON text, maps,
 * lists and beans. Methods declared to throw pass parse errors to the caller. The map,
 * serialization and asset helpers instead print the stack trace and return null or an empty
 * string. getErrMessageList and getDataArr read the "data" field as text through
 * getStringMessage(key, data), then parse that text as an array of strings.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.view.wheelview.AssetsUtils;

import java.util.List;
import java.util.Map;

public class FastJsonUtils {
    /**
     * 获取code
     * @param data
     * @return
     * @throws Exception
     */
    public static int getIntCode(String data) throws Exception {
        // getInteger returns an Integer, so a missing "code" throws NullPointerException on
        // unboxing. Global.JSON_NET_SUCC2 is folded into Global.JSON_NET_SUCC so that callers test
        // a single success value.
        int code = JSON.parseObject(data).getInteger("code");
        if (code == Global.JSON_NET_SUCC2){
            code = Global.JSON_NET_SUCC;
        }
        return  code;
    }

    /**
     * 获取message信息
     * @param data
     * @return
     * @throws Exception
     */
    public static String getStringMessage(String data) throws Exception {
        // Falls back to "msg" when "message" is null or empty, which parses the text a second
        // time.
        String message = JSON.parseObject(data).getString("message");
        if (!StringUtil.isNotNUllEmpty(message)){
            message = JSON.parseObject(data).getString("msg");
        }
        if (message != null){
            // Removes the placeholder: "Saved {0} items" becomes "Saved  items".
            if (message.contains("{0}")) {
                message = message.replace("{0}","");
            }
        }
        return  message;
    }

    /**
     * 获取 key 对应的值
     * @param data
     * @return
     * @throws Exception
     */
    public static String getStringMessage(String key,String data) throws Exception {
        // The contains check only filters raw text. The key may appear inside a value, in which
        // case the parsed lookup can still return null. Null or empty input, or key text that is
        // absent, returns "".
        if (StringUtil.isNotNUllEmpty(data)){
            if (StringUtil.isNotNUllEmpty(key) && data.contains(key)){
                return JSON.parseObject(data).getString(key);
            }
        }
        return  "";
    }

    /**
     * 获取 Boolean
     * @param key
     * @param data
     * @return
     * @throws Exception
     */
    public static boolean getBooleanMessage(String key,String data) throws Exception {
        // getBoolean yields a Boolean, so a missing key throws NullPointerException on unboxing.
        return  JSON.parseObject(data).getBoolean(key);
    }

    public static String putMapToJson(Map<String,String> map){
        String mapJson = "";
        try {
            mapJson = JSON.toJSONString(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mapJson;
    }

    public static List<String> getStringList(String data) throws Exception {
        return JSON.parseArray(data,String.class);
    }

    public static List<String> getErrMessageList(String data) throws Exception {
        // When the text has no "data" key, the empty string is what gets passed to parseArray.
        String datastr = FastJsonUtils.getStringMessage("data",data);
        return JSON.parseArray(datastr,String.class);
    }

    public static List<String> getDataArr( String jsonData) throws Exception {
        return JSON.parseArray(getStringMessage("data", jsonData),String.class);
    }

    public static Map<String,Object> getObjectMap (String jsonData){
        Map<String, Object> map = null;
        try {
            // Unchecked cast that only holds when the text is a JSON object.
            map = (Map<String, Object>)JSON.parse(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    public static Map<String,String> getStringMap (String jsonData){
        Map<String, String> map = null;
        try {
            // Generics are erased, so values are not converted to String. A numeric value stays
            // its parsed type inside the map.
            map = (Map<String, String>)JSON.parse(jsonData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    public static <T> T getSingleBean(String jsonData,Class<T> valueType) throws Exception {
        return JSON.parseObject(jsonData,valueType);
    }

    public static <T> List<T> getBeanList(String jsonData,Class<T> valueType) throws Exception {
        return JSON.parseArray(jsonData,valueType);
    }

    public static List<Map<String,Object>> getBeanMapList(String jsonData) throws Exception {
        // The TypeReference keeps the generic element type, so each element is built as a map.
        return JSON.parseObject(jsonData, new TypeReference<List<Map<String,Object>>>(){});
    }

    public static List<Map<String,String>> getBeanMapListStr(String jsonData) throws Exception {
        return JSON.parseObject(jsonData, new TypeReference<List<Map<String,String>>>(){});
    }

    public static<T> T getLocalSingleBean(Context context , String fileName ,Class<T> valueType){
        T t = null;
        try {
            // Any read or parse failure leaves t null.
            String result= AssetsUtils.readText(context, fileName);
            t = JSON.parseObject(result,valueType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static String getBeanToJSONString(Object obj){
        String jsonStr = "";
        try {
            jsonStr = JSON.toJSONString(obj);
        } catch (Exception e) {
            e.printStackTrace();}

        return jsonStr;
    }

}
