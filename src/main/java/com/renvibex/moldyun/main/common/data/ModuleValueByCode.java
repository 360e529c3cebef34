/*
 * Keeps system parameters fetched from the server by code, caching them in memory in one shared
 * instance. Parameter codes go into moduleMap, and each successful response replaces it whole.
 * Constants go into constantsMap, which gains one name/value entry per response. The synchronous
 * getters only read these caches. The callback getters use the cache unless a refresh is forced or
 * the cached value is empty, and otherwise POST a request. The *Net methods always POST. Every
 * request uses the Context from the latest getInstance call.
 */
package com.renvibex.moldyun.main.common.data;

import android.content.Context;

import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.main.common.bean.BeanModuleValueALS;
import com.renvibex.moldyun.main.common.bean.BeanModuleValueByCodes;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe: 系统参数（通过code获取）
 */
public class ModuleValueByCode {

    /**
     * Static and overwritten on every getInstance call, so requests run with whichever Context was
     * passed most recently.
     */
    private static Context mCxt;
    private static ModuleValueByCode mThis;
    /**
     * Whole data map from the last successful parameter-code response; null until one arrives.
     */
    private Map<String, String> moduleMap;
    /**
     * Built up entry by entry, keyed by the response's "constantName" with its "constantValue";
     * created lazily on the first successful constant response.
     */
    private Map<String, String> constantsMap;

    /**
     * Lazily creates the single instance on first use; later calls return the same instance and
     * only swap the stored Context.
     */
    public static ModuleValueByCode getInstance(Context context){
        if (mThis == null){
            mThis = new ModuleValueByCode();
        }
        mCxt = context;
        return mThis;
    }

    /**
     * 一次性请求多个，作为默认参数 脱去上下文调用
     * @param str
     */
    public void netGetModuleValue(String[] str){
        BeanModuleValueByCodes byCodes = new BeanModuleValueByCodes();
        // All codes go in one request, combined by StringUtil.strAddMark with a comma, so one
        // response fills the cache for all of them.
        byCodes.paraCode = StringUtil.strAddMark(str,",");
        Vollytools.getInstance(mCxt).JsonPost(byCodes, new MyCallback<String>() {

            // Failures are ignored, so moduleMap keeps its previous contents, or stays null.
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onResponse(String response) {
                try {
                    BeanModuleValueALS als = FastJsonUtils.getSingleBean(response, BeanModuleValueALS.class);
                    if (als != null && als.getCode() == Global.JSON_NET_SUCC){
                        // Replaces the whole map, so codes cached by an earlier call are dropped
                        // unless this response also returns them.
                        moduleMap = als.getData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 单独请求常量池参数 作为默认参数 脱去上下文调用
     * @param str
     */
    public void netGetConstantName(String str){
        BeanModuleValueByCodes byCodes = new BeanModuleValueByCodes();
        byCodes.constantName = str;

        // Fire-and-forget: nothing reports back, so getConstantValue(String) returns "" until this
        // response has been cached.
        Vollytools.getInstance(mCxt).JsonPost(byCodes, new MyCallback<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    BeanModuleValueALS als = FastJsonUtils.getSingleBean(response, BeanModuleValueALS.class);
                    if (als != null && als.getCode() == Global.JSON_NET_SUCC) {
                        if (constantsMap == null) {
                            constantsMap = new HashMap<>();
                        }
                        // The request's name is not used as the key; the entry is stored under
                        // whatever constantName the server returns.
                        constantsMap.put(als.getData().get("constantName"),als.getData().get("constantValue"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });

    }

    /**
     * 获取默认参数（只读缓存，缓存为空时返回空串） 脱去上下文调用
     * @param str
     */
    public String getModuleValue(String str) {
        // Returns "" only while nothing has been cached; once the map exists, a code missing from
        // it yields null.
        if (moduleMap != null) {
            return moduleMap.get(str);
        } else {
            return "";
        }
    }

    /**
     * 获取常量池参数（只读缓存，缓存为空时返回空串） 脱去上下文调用
     * @param str
     */
    public String getConstantValue(String str) {
        // Same rule as getModuleValue: "" before any constant is cached, null for a name not yet
        // fetched.
        if (constantsMap != null) {
            return constantsMap.get(str);
        } else {
            return "";
        }
    }

    /**
     * 获取系统参数
     * @param str
     */
    public void getModuleValue(String str, boolean isGetNewData, ModuleValueCallBack cl){

        // The cached value is answered synchronously only if it is non-null and non-empty; an
        // empty cached string falls through to a network request, as does isGetNewData.
        if (!isGetNewData && moduleMap != null){
            String value = moduleMap.get(str);
            if (value != null && !value.isEmpty()){
                if (cl != null){
                    cl.getModuleValue(value);
                }
                return;
            }
        }

        BeanModuleValueByCodes byCodes = new BeanModuleValueByCodes();
        // Only this single code is requested, yet on success moduleMap is replaced by its
        // response, discarding the other cached codes.
        byCodes.paraCode = str;

        Vollytools.getInstance(mCxt).JsonPost(byCodes, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (cl != null){
                    cl.getModuleValue("");
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    BeanModuleValueALS als = FastJsonUtils.getSingleBean(response, BeanModuleValueALS.class);
                    // A response with an empty data map counts as failure, so the callback gets ""
                    // and the cache is left untouched.
                    if (als != null && als.getCode() == Global.JSON_NET_SUCC && als.getData()!= null && als.getData().size()>0) {
                        moduleMap = als.getData();
                        if (cl != null){
                            // Answers with the value for str from the new map, which can be null
                            // if the server omitted that code.
                            cl.getModuleValue(moduleMap.get(str));
                        }
                    }else {
                        if (cl != null){
                            cl.getModuleValue("");
                        }
                    }
                } catch (Exception e) {
                    // If parsing throws, the callback is never invoked, so callers must not rely
                    // on always getting an answer.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过业务Code，获取约定俗成的常量池参数 慎用第二个参数，因为意味着不走默认缓存了
     * @param str
     * @param isGetNewData 是否强制获取最新数据
     * @param cl
     */
    public void getConstantValue(String str, boolean isGetNewData, ModuleValueCallBack cl){

        // Same cache-first rule as the parameter version: only a non-empty cached constant
        // short-circuits the request.
        if (!isGetNewData && constantsMap != null){
            String value = constantsMap.get(str);
            if (value != null && !value.isEmpty()){
                if (cl != null){
                    cl.getModuleValue(value);
                }
                return;
            }
        }

        BeanModuleValueByCodes byCodes = new BeanModuleValueByCodes();
        byCodes.constantName = str;

        Vollytools.getInstance(mCxt).JsonPost(byCodes, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (cl != null){
                    cl.getModuleValue("");
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    BeanModuleValueALS als = FastJsonUtils.getSingleBean(response, BeanModuleValueALS.class);
                    if (als != null && als.getCode() == Global.JSON_NET_SUCC && als.getData()!= null && als.getData().size()>0) {
                        if (constantsMap == null) {
                            constantsMap = new HashMap<>();
                        }
                        // The response is first merged into the shared cache, and the caller then
                        // reads str back out of it. This gives null if the server named the
                        // constant differently.
                        constantsMap.put(als.getData().get("constantName"),als.getData().get("constantValue"));

                        if (cl != null){
                            cl.getModuleValue(constantsMap.get(str));
                        }
                    }else {
                        if (cl != null){
                            cl.getModuleValue("");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }






    /**
     * 获取系统参数
     * @param str
     */
    public void getModuleValueNet(String str, ModuleMapValueCallBack cl){

        // Never reads or writes moduleMap; the raw response map goes straight to the callback, and
        // null stands for any failure.
        BeanModuleValueByCodes byCodes = new BeanModuleValueByCodes();
        byCodes.paraCode = str;

        Vollytools.getInstance(mCxt).JsonPost(byCodes, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (cl != null){
                    cl.getModuleValueMap(null);
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    BeanModuleValueALS als = FastJsonUtils.getSingleBean(response, BeanModuleValueALS.class);
                    if (als != null && als.getCode() == Global.JSON_NET_SUCC && als.getData()!= null && als.getData().size()>0) {
                        if (cl != null){
                            cl.getModuleValueMap(als.getData());
                        }
                    }else {
                        if (cl != null){
                            cl.getModuleValueMap(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 通过业务Code，获取约定俗成的常量池参数 网络请求
     * @param str
     * @param cl
     */
    public void getConstantValueNet(String str, ModuleMapValueCallBack cl){

        BeanModuleValueByCodes byCodes = new BeanModuleValueByCodes();
        byCodes.constantName = str;

        Vollytools.getInstance(mCxt).JsonPost(byCodes, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
                if (cl != null){
                    cl.getModuleValueMap(null);
                }
            }

            @Override
            public void onResponse(String response) {
                try {
                    BeanModuleValueALS als = FastJsonUtils.getSingleBean(response, BeanModuleValueALS.class);
                    if (als != null && als.getCode() == Global.JSON_NET_SUCC && als.getData()!= null && als.getData().size()>0) {
                        if (constantsMap == null) {
                            constantsMap = new HashMap<>();
                        }
                        constantsMap.put(als.getData().get("constantName"),als.getData().get("constantValue"));

                        if (cl != null){
                            // Hands over the shared cache itself, holding every constant fetched
                            // so far, not just this response; changes by the caller alter the
                            // cache.
                            cl.getModuleValueMap(constantsMap);
                        }
                    }else {
                        if (cl != null){
                            cl.getModuleValueMap(null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    // ----------------------------------------------------回调------------------------------------------------------------
    public interface ModuleValueCallBack{
        void getModuleValue(String id);
    }

    public interface ModuleMapValueCallBack{
        void getModuleValueMap(Map<String,String> map);
    }
}
