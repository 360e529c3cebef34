/*
 * Holds the app-wide currency list as a lazily filled singleton cache. initCurrencyMap posts a
 * BeanCurrency request through Vollytools. On a successful response it rebuilds a map from
 * currency id to currency bean and a list of name/id BeanData entries. The getters start that
 * request when their field is still null and return the field at once, so an early call returns
 * null until the asynchronous response has arrived.
 */
package com.renvibex.moldyun.app;

import android.content.Context;

import com.bigkoo.pickerview.bean.BeanData;
import com.renvibex.moldyun.main.common.bean.BeanCurrency;
import com.renvibex.moldyun.main.common.bean.BeanCurrencyALS;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.vollynet.MyCallback;
import com.renvibex.moldyun.utils.vollynet.Vollytools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目中的基础数据（币种）
 */
public class CommonBaseData {
    private CommonBaseData(){};
    private static CommonBaseData instence;
    /**
     * 单例模式
     */
    public static CommonBaseData getInstence(){
        if(instence == null){
            synchronized (CommonBaseData.class){
                // The null check is repeated inside the class lock so two threads that both pass
                // the first check create only one instance.
                if(instence == null){
                    instence = new CommonBaseData();
                }
            }
            return instence;
        }else{
            return instence;
        }
    }
    /** 基准币种（benchmarkFlag == 1）在 currencyMap 中使用的键 */
    private String specialKey = "specialKey";
    /**
     * Keys are currencyId converted to a string, plus specialKey for the benchmark currency, so
     * the benchmark bean is stored under two keys.
     */
    private Map<String,BeanCurrencyALS.DataBean> currencyMap;
    /**
     * Holds the same beans as name/id BeanData pairs, in response order.
     */
    private List<BeanData> currencyData;
    /**
     * 请求网络，初始化获取所有的币种
     */
    public void initCurrencyMap(final Context mCxt){
        // A non-empty map means data is already loaded, so no request is sent. A null or empty map
        // triggers a fresh request.
        if(currencyMap!=null&&currencyMap.size()>0){return;}
        BeanCurrency beanCurrency = new BeanCurrency();
        Vollytools.getInstance(mCxt).JsonPost(beanCurrency, new MyCallback<String>() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onResponse(String responsestring) {
                try {
                    if(FastJsonUtils.getIntCode(responsestring)==Global.JSON_NET_SUCC){
                        BeanCurrencyALS resultRetBean = FastJsonUtils.getSingleBean(responsestring, BeanCurrencyALS.class);
                        if(resultRetBean!=null&&resultRetBean.getData()!=null){
                            // Both containers are created on the first success and cleared on
                            // later ones, so callers that kept the returned references see the new
                            // contents.
                            if(currencyMap==null){
                                currencyMap = new HashMap<String, BeanCurrencyALS.DataBean>();
                            }else{
                                currencyMap.clear();
                            }
                            if(currencyData==null){
                                currencyData = new ArrayList<>();
                            }else{
                                currencyData.clear();
                            }
                            for (BeanCurrencyALS.DataBean dataBean: resultRetBean.getData()) {
                                 // If several entries carry benchmarkFlag 1, the last one keeps
                                 // the specialKey slot. A repeated currencyId likewise overwrites
                                 // its map entry but still adds another list item.
                                 if(dataBean.getBenchmarkFlag()==1){
                                     currencyMap.put(specialKey,dataBean);
                                 }
                                currencyMap.put(dataBean.getCurrencyId()+"",dataBean);
                                currencyData.add(new BeanData(dataBean.getCurrencyName(),dataBean.getCurrencyId()));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
    public Map<String,BeanCurrencyALS.DataBean>  getCurrencyMap(Context mCxt){
        // Only a null field starts a load here. A map created from an empty response stays empty
        // and is not refetched by this getter.
        if(currencyMap==null) {
            initCurrencyMap(mCxt);//初始化
        }
        return currencyMap;
    }
    public List<BeanData> getCurrencyData(Context mCxt){
        if(currencyData==null) {
            initCurrencyMap(mCxt);//初始化
        }
        return currencyData;
    }
}
