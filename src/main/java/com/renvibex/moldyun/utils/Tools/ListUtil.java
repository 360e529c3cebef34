/*
 * Turns lists into delimited id strings, string lists and maps keyed by id. It also tests two
 * lists for a shared id and removes duplicates by a named getter. Items implementing BeanEquals
 * are identified by getEqualsId, other items by their string form. Most helpers return an empty
 * result for a null or empty list, but getListToArray, getListToMap and replese need a non-null
 * list.
 */
package com.renvibex.moldyun.utils.Tools;

import com.renvibex.moldyun.main.common.bean.BeanEquals;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * @summary:数据转换工具类
 */
public class ListUtil {

    /**
     * list 转为 String 字符串分割
     * @param datas 需要转换的集合
     * @param spaceMark 分割符号
     * @return
     */
    public static String getListToStrIds(List<? extends BeanEquals> datas, String spaceMark){
        String ids = "";
        if (datas != null && datas.size() > 0){
            for (BeanEquals data : datas) {
                // Joins by testing whether ids is still empty rather than by index. Leading items
                // with empty ids are skipped, but a later empty id leaves adjacent separators:
                // "1", "", "3" with "," gives "1,,3".
                if (StringUtil.isNotNUllEmpty(ids)) {
                    ids = ids + spaceMark + data.getEqualsId();
                } else {
                    ids = data.getEqualsId();
                }
            }
        }
        return  ids;
    }

    /**
     * 集合转为 String 字符串分割
     * @param datas 需要转换的集合
     * @return
     */
    public static List<String> getListToStrIdList(List<? extends BeanEquals> datas){
        List<String> strings = new ArrayList<>();
        if (datas != null && datas.size() > 0){
            for (BeanEquals data : datas) {
                strings.add(data.getEqualsId());
            }
        }
        return  strings;
    }


    /**
     * list 转为 String 字符串分割
     * @param datas 需要转换的集合
     * @param spaceMark 分割符号
     * @return
     */
    public static String getListLongToStrIds(List<Long> datas, String spaceMark){
        String ids = "";
        if (datas != null && datas.size() > 0){
            for (Long data : datas) {
                // Null and zero values are skipped: [5, 0, null, 7] with "," gives "5,7".
                if (data != null && data != 0) {
                    if (StringUtil.isNotNUllEmpty(ids)) {
                        ids = ids + spaceMark + data;
                    } else {
                        ids = data + "";
                    }
                }
            }
        }
        return  ids;
    }

    /**
     * 集合转为 String 字符串分割
     * @param datas 需要转换的集合
     * @return
     */
    public static List<String> getListLongToStrIds(List<Long> datas){
        List<String> strings = new ArrayList<>();
        if (datas != null && datas.size() > 0){
            for (Long data : datas) {
                if (data != null && data != 0) {
                    strings.add(data.toString());
                }
            }
        }
        return  strings;
    }


    /**
     * id 转为 String 字符串分割
     * @param datas 需要转换的集合
     * @param spaceMark 分割符号
     * @return
     */
    public static String getListStringToStr(List<String> datas, String spaceMark){
        String ids = "";
        if (datas != null && datas.size() > 0){
            for (String data : datas) {
                // Null and empty strings are skipped, so no doubled separators appear.
                if (data != null && !data.isEmpty()) {
                    if (StringUtil.isNotNUllEmpty(ids)) {
                        ids = ids + spaceMark + data;
                    } else {
                        ids = data + "";
                    }
                }
            }
        }
        return  ids;
    }

    /**
     * 获取唯一标识集合
     * @param datas
     * @return
     */
    public static List<String> getListToArray(List<? extends Object> datas){
        List<String> strings = new ArrayList<>();
        for (Object data : datas) {
            if (data instanceof BeanEquals) {
                strings.add(((BeanEquals) data).getEqualsId());
            }else {
                // Non-bean items use String.valueOf, so a null item becomes "null".
                strings.add(String.valueOf(data));
            }
        }
        return  strings;
    }

    /**
     * 获取 Map 对象
     * @param beanEquals
     * @return
     */
    public static Map<String, ? extends BeanEquals> getListToMap(List<? extends BeanEquals> beanEquals){
        Map<String, BeanEquals> beanEqualsMap = new HashMap<>();
        for (BeanEquals bean:beanEquals) {
            // Duplicate ids keep the last bean with that id.
            beanEqualsMap.put(bean.getEqualsId(), bean);
        }
        return  beanEqualsMap;
    }

    /**
     * 判断是否包含
     * @param datas
     * @param childDatas
     * @return
     */
    public static boolean checkIsHave(List<? extends Object> datas,List<? extends Object> childDatas){
        if (datas != null && childDatas != null){
            if (datas.size() != 0 && childDatas.size() != 0) {
                // Ids are wrapped in commas so that ",1," cannot match inside ",11,". For example,
                // datas [1, 11] gives ",1,11,": child 11 matches and child 2 does not. Items of
                // other types are left out.
                String records = ",";
                for (Object data : datas) {
                    if (data instanceof BeanEquals) {
                        records += ((BeanEquals) data).getEqualsId() + ",";
                    } else if (data instanceof Long || data instanceof Integer || data instanceof Double || data instanceof Float || data instanceof String) {
                        records += data + ",";
                    }
                }
                // Matching is by text, so Integer 1 and Long 1 match but Double 1.0 and Integer 1
                // do not. Other child types give an empty s and are skipped.
                for (Object childData : childDatas) {
                    String s = "";
                    if (childData instanceof BeanEquals) {
                        s = ","+((BeanEquals) childData).getEqualsId()+",";
                    }else if (childData instanceof Long || childData instanceof Integer || childData instanceof Double || childData instanceof Float || childData instanceof String) {
                        s = ","+ childData+",";
                    }
                    if (!s.isEmpty() && records.contains(s)) {
                        return  true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 集合去重
     * @param var
     * @param sours
     * @return
     */
    public static <T>List<T> replese(String var,List<T> sours){
        // Keeps the first item for each key, in input order. The key is the result of calling the
        // no-argument method named var on the item.
        List<T> temp = new ArrayList<>();
        Set<Object> integerSet = new HashSet<>();
        for (T data : sours) {
            Object traverseVar = initMethod(var,data);
            if (!integerSet.contains(traverseVar)){
                integerSet.add(traverseVar);
                temp.add(data);
            }
        }
        return temp;
    }

    /**
     * A null or empty name makes every key null, so only the first item survives. A lookup or call
     * failure leaves "" as the key, so all failing items collapse into one.
     */
    private static Object initMethod(String val, Object obj){
        if (!StringUtil.isNotNUllEmpty(val)){
            return null;
        }
        Object traverseVar = "";
        try {
            // With no parameter types given, this finds only a public no-argument method,
            // inherited ones included.
            Method m = obj.getClass().getMethod(val);
            //此变量遍历list中的元素去除重复元素
            traverseVar = m.invoke(obj);
        }catch (Exception e){}
        return traverseVar;
    }
}
