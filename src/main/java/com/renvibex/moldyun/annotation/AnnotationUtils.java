/*
 * Turns arbitrary entity objects into side-menu data by reading the SlideMenuAnnotations on each
 * object's runtime class and invoking the public no-argument getters whose names that annotation
 * holds. getSideMenuValue gathers key, id, name and child in one pass through initMethod, and
 * copyList feeds that array into SideSearchData objects. Each getSide* method fetches one
 * attribute on its own. Failures are logged or swallowed and become empty strings rather than
 * exceptions.
 */
package com.renvibex.moldyun.annotation;

import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.sideslip.bean.SideSearchData;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于获取实体类注解的数据 返回
 */
public class AnnotationUtils {

    /**
     * 返回的是一个数组 数组里面是注解的值  对应的顺序是 key id name val
     * @param t 实体类
     * @return 注解对应的值，取不到的为空字符串
     */
    public static Object[] getSideMenuValue(Object t){
        // Slots are key, id, name, child in that order. Any slot still null after the try block
        // becomes "" below, including all four when the class has no annotation, so callers always
        // get four non-null entries.
        Object[] values = new Object[4];
        try {
            Class<?> mClass = Class.forName(t.getClass().getName());
            SlideMenuAnnotations slideMenuAnnotations = mClass.getAnnotation(SlideMenuAnnotations.class);
            String key = slideMenuAnnotations.varKey();
            Object value = initMethod(key, t);
            // When the key getter yields nothing that StringUtil.isNotNUllEmpty accepts, or no
            // getter by that name exists, slot 0 falls back to the varKey attribute string itself.
            if(StringUtil.isNotNUllEmpty(value)){
                values[0] = value;
            }else {
                values[0] = key;
            }
            values[1] = initMethod(slideMenuAnnotations.varId(), t);
            values[2] = initMethod(slideMenuAnnotations.varName(), t);
            values[3] = initMethod(slideMenuAnnotations.varChild(), t);
        } catch (Exception e){
            e.printStackTrace();
            Logger.e(e.getMessage());
        }
        for(int i = 0; i < values.length; i++) {
            if(values[i] == null){
                values[i] = "";
            }
        }
        return values;
    }
    /**
     * 调用实体类中名为 method 的无参方法，失败时返回 null
     */
    private static Object initMethod(String method, Object t){
        // A null or empty attribute means no getter is configured. getMethod finds only public
        // methods, inherited ones included, and every reflective failure is swallowed, so the
        // caller just sees null.
        if(StringUtil.isNotNUllEmpty(method)){
            Method m;
            try {
                m = t.getClass().getMethod(method);
                Object result = m.invoke(t);
                return result;
            }catch (Exception e){
            }
        }
        return null;
    }
    /**
     * 获取侧滑栏显示数据的名称
     * @param t 实体类
     * @return 名称
     */
    public static String getSideMenuName(Object t){
        String result = "";
        try {
            Class<?> mClass = Class.forName(t.getClass().getName());
            SlideMenuAnnotations slideMenuAnnotations = mClass.getAnnotation(SlideMenuAnnotations.class);
            String s = slideMenuAnnotations.varName();
            Method method = t.getClass().getMethod(s);
            Object name = method.invoke(t);
            // A missing getter, a getter that throws, or a null return (which makes toString
            // throw) all land in the catch and leave the result as "".
            result = name.toString();
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(e.getMessage());
        }
        return result;
    }
    /**
     * 获取侧滑栏显示数据的key
     * @param t 实体类
     * @return key
     */
    public static String getSideKey(Object t){
        String result = "";
        try {
            Class<?> mClass = Class.forName(t.getClass().getName());
            SlideMenuAnnotations slideMenuAnnotations = mClass.getAnnotation(SlideMenuAnnotations.class);
            // This is the same lookup as getSideMenuName but driven by varKey. Unlike
            // getSideMenuValue, there is no fallback to the attribute name when the getter returns
            // nothing.
            String s = slideMenuAnnotations.varKey();
            Method method = t.getClass().getMethod(s);
            Object name = method.invoke(t);
            result = name.toString();
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(e.getMessage());
        }
        return result;
    }
    /**
     * 获取侧滑栏显示数据的id
     * @param t 实体类
     * @return id
     */
    public static String getSideId(Object t){
        String result = "";
        try {
            Class<?> mClass = Class.forName(t.getClass().getName());
            SlideMenuAnnotations slideMenuAnnotations = mClass.getAnnotation(SlideMenuAnnotations.class);
            // This is driven by varId, and any failure is logged and yields "".
            String s = slideMenuAnnotations.varId();
            Method method = t.getClass().getMethod(s);
            Object name = method.invoke(t);
            result = name.toString();
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(e.getMessage());
        }
        return result;
    }
    /**
     * 获取侧滑栏显示数据的子项，长度不超过2时返回空字符串
     */
    public static String getSideChild(Object t){
        String result = "";
        try {
            Class<?> mClass = Class.forName(t.getClass().getName());
            SlideMenuAnnotations slideMenuAnnotations = mClass.getAnnotation(SlideMenuAnnotations.class);
            String s = slideMenuAnnotations.varChild();
            Method method = t.getClass().getMethod(s);
            Object name = method.invoke(t);
            result = name.toString();
        }catch (Exception e){
            e.printStackTrace();
            Logger.e(e.getMessage());
        }
        // Only text longer than two characters is returned: "ab" yields "" while "abc" passes
        // through. The "" from a failed lookup also ends up as "".
        if(result.length() > 2) {
            return result;
        }
        return "";
    }

    /**
     * 将集合转化为SideSearchData的集合
     * @param list 实体集合
     * @param <T> 实体类型
     * @return 侧栏菜单集合
     */
    public static <T> List<SideSearchData> copyList(List<T> list){
        // A null list maps to null, while an empty list yields an empty ArrayList.
        if(list == null){
            return null;
        }
        List<SideSearchData> result = new ArrayList<>();
        for(T t : list){
            try {
                // Each element is converted independently. An exception for one entry prints its
                // stack trace and skips only that entry.
                Object[] values = getSideMenuValue(t);
                if(values == null || values.length != 4){
                    continue;
                }
                SideSearchData data = new SideSearchData();
                Object o = values[0];
                if(o != null) {
                    data.setKey(o.toString());
                }
                Object o1 = values[1];
                if(o1 != null) {
                    data.setId(o1.toString());
                }
                Object o2 = values[2];
                if(o2 != null) {
                    data.setName(o2.toString());
                }
                // The child slot is stored as the SideSearchData value. Because getSideMenuValue
                // replaces nulls with "", missing attributes reach the setters as empty strings.
                Object o3 = values[3];
                if(o3 != null) {
                    data.setValue(o3.toString());
                }
                result.add(data);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return result;
    }
}
