/*
 * Builds and queries a static, three-level permission index in memory: module key, then menu key,
 * then operation key mapped to operation name. initAccessModle fills the index from a JSON module
 * list and has to run before the checks, because until then every check is false unless
 * Logger.isCloseAccess is set. hasHomeMenu asks whether a module has any menus. hasSubMenu,
 * through checkMenuKey, asks whether one operation key exists; the key is split at its first and
 * last dots. addSubMenu and removeSubMenu edit the same index at runtime, while getFunctionMenu
 * reads the user's stored access string and returns one module's raw children JSON.
 */
package com.renvibex.moldyun.utils.access;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.renvibex.moldyun.R;
import com.renvibex.moldyun.main.home.bean.BeanMenuALS;
import com.renvibex.moldyun.main.home.bean.BeanMenuChildrenALS;
import com.renvibex.moldyun.utils.Tools.AppUtil;
import com.renvibex.moldyun.utils.Tools.FastJsonUtils;
import com.renvibex.moldyun.utils.Tools.Logger;
import com.renvibex.moldyun.utils.Tools.StringUtil;
import com.renvibex.moldyun.utils.Tools.ToastUtil;
import com.renvibex.moldyun.utils.Tools.UserManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/*
* 权限控制
* */
public class AccessUtils {
    /**
     * Log tag used by checkMenuKey.
     */
    private static String tag="accessUtils";
    // 模块KEY 菜单key 操作功能 操作key   介绍
    public static Map<String, Map<String, Map>> accessModle;



    /**
     * Clears and reuses an existing map instead of replacing it. A null or empty JSON string
     * leaves the index empty.
     */
    public static void initAccessModle(String accessJsonStr) {


        if(accessModle!=null){
            accessModle.clear();
        }else{
            accessModle=new HashMap<String, Map<String, Map>>();
        }


        if(accessJsonStr!=null&&!accessJsonStr.isEmpty()) {
            try {
                // A parse failure at any level drops to the catch below, which keeps the modules
                // already added before the failure.
                List<BeanMenuALS> beanMenuALSList = FastJsonUtils.getBeanList(accessJsonStr, BeanMenuALS.class);
                if (beanMenuALSList != null && beanMenuALSList.size() > 0) {
                    for (int i = 0; i < beanMenuALSList.size(); i++) {
                        BeanMenuALS beanMenuALS = beanMenuALSList.get(i);
                        // Modules with a null or empty key are skipped entirely.
                        if (beanMenuALS.getModuleKey() != null && !beanMenuALS.getModuleKey().isEmpty()) {

                            // The menu children arrive as a JSON string, so they are parsed a
                            // second time.
                            List<BeanMenuChildrenALS> beanMenuChildrenALSList = FastJsonUtils.getBeanList(beanMenuALS.getMenuChildren(), BeanMenuChildrenALS.class);
                            // A module with no usable children still gets an empty map, and
                            // hasHomeMenu treats an empty map as no access.
                            Map<String, Map> menuChildrenALSMap = new HashMap<String, Map>();
                            if (beanMenuChildrenALSList != null && beanMenuChildrenALSList.size() > 0) {
                                for (int j = 0; j < beanMenuChildrenALSList.size(); j++) {
                                    BeanMenuChildrenALS beanMenuChildrenALS = beanMenuChildrenALSList.get(j);
                                    List<BeanMenuChildrenALS.OptChildrenBean> optMenuChildrenALSList = beanMenuChildrenALS.getOptChildren();
                                    Map<String, String> optMenuChildrenALSMap = new HashMap<String, String>();
                                    // mapKey stays empty when a menu has no operations, so that
                                    // menu is not stored at all.
                                    String mapKey = "";
                                    if (optMenuChildrenALSList != null && optMenuChildrenALSList.size() > 0) {
                                        for (int k = 0; k < optMenuChildrenALSList.size(); k++) {
                                            String optMenuKey = optMenuChildrenALSList.get(k).getTreeKey();
                                            String optMenuDes = optMenuChildrenALSList.get(k).getOptName();
                                            //条件限制：菜单树必须有子节点，否则功能权限控制不是很严谨
                                            if (k == 0) {
                                                // The menu key comes only from the first operation:
                                                // "sale.order.add" gives "sale.order". Later
                                                // operations are filed under it even if their own
                                                // prefix differs. A first key with no dot makes
                                                // lastIndexOf return -1, and substring then throws.
                                                mapKey = optMenuKey.substring(0, optMenuKey.lastIndexOf("."));

                                            }

                                            // A repeated operation key overwrites the earlier
                                            // name.
                                            optMenuChildrenALSMap.put(optMenuKey, optMenuDes);

                                        }
                                    }
                                    if (!mapKey.isEmpty()) {
                                        menuChildrenALSMap.put(mapKey, optMenuChildrenALSMap);
                                    }
                                }
                            }

                            // A repeated module key replaces the earlier module's menus.
                            accessModle.put(beanMenuALS.getModuleKey(), menuChildrenALSMap);


                        }

                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*主页菜单是否显示判断*/
    public static boolean hasHomeMenu(String homeChildMenuKey) {

        // The "noAccess" sentinel grants access before any lookup, whatever the index holds.
        if ("noAccess".equals(homeChildMenuKey)) {
            return true;
        }
        String[] splitHomeMenuKey = null;
        // A comma-separated key means any-of: "crm,sale" passes if either module has at least one
        // menu. Without a comma, the whole string is looked up as one module.
        if(StringUtil.isNotNUllEmpty(homeChildMenuKey)&&homeChildMenuKey.contains(",")){
            splitHomeMenuKey=homeChildMenuKey.split(",");
        }
        boolean isAccess=false;
        if (accessModle != null) {
            if(StringUtil.isNotNUllEmpty(splitHomeMenuKey)){
                for(int i=0;i<splitHomeMenuKey.length;i++){
                    Map<String, Map> accessesBasePerson = accessModle.get(splitHomeMenuKey[i]);
                    if (accessesBasePerson != null ) {
                        if (accessesBasePerson.size() > 0) {
                            isAccess = true;
                            break;
                        }
                    }
                }
            }else{
                Map<String, Map> accessesBasePerson = accessModle.get(homeChildMenuKey);
                if (accessesBasePerson != null ) {
                    if (accessesBasePerson.size() > 0) {
                        isAccess = true;
                    }

                }
            }



        }
        // When set, this flag returns true after the lookup, which switches access control off.
        if (Logger.isCloseAccess) {
            return Logger.isCloseAccess;
        }
        return isAccess;
    }







    /**
     * 获取功能权限集合
     * @param menuKey
     * @return
     */
    public static String getFunctionMenu(Activity activity,String menuKey) {
        // Reads the persisted access string rather than accessModle, so the result does not depend
        // on initAccessModle having run.
        String accesss = UserManager.getInstances(activity).getAccess();
        // "[]" is returned when there is no access data, no matching module, children are empty,
        // or parsing throws.
        String fctionStr = "[]";
        try {
            if (accesss != null && !accesss.isEmpty()) {
                // The stored access string is a JSON object whose "menuData" field holds the
                // module list.
                String menuData = FastJsonUtils.getStringMessage("menuData", accesss);
                if (menuData != null && !menuData.isEmpty()) {
                    List<BeanMenuALS> beanMenuALSS = FastJsonUtils.getBeanList(menuData, BeanMenuALS.class);
                    if(beanMenuALSS!=null){
                        for (BeanMenuALS beanMenuALS :beanMenuALSS) {
                            if (beanMenuALS != null) {
                                if (StringUtil.isNotNUllEmpty(beanMenuALS.getModuleKey())&&beanMenuALS.getModuleKey().equals(menuKey)) {
                                    // 基础功能权限
                                    if (StringUtil.isNotNUllEmpty(beanMenuALS.getMenuChildren())) {
                                        fctionStr =  beanMenuALS.getMenuChildren();
                                    }
                                    // Stops at the first module with the matching key, even when
                                    // its children are empty.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sentinel key yields an empty string rather than "[]".
        return
                "noAccess".equals(menuKey) ? "" : fctionStr;
    }



    /*添加自定义功能权限子项到ALS*/
    public static void addSubMenu( String subKey,String subDec) {
        if(StringUtil.isNotNUllEmpty(subKey)){
            // Additions are silently dropped if the index was never initialised.
            if (accessModle != null) {
                // subKey must contain a dot. "sale.order.print" gives module "sale" and menu
                // "sale.order"; with no dot, indexOf returns -1 and substring throws, and nothing
                // here catches it.
                String moduleKey=subKey.substring(0, subKey.indexOf("."));
                String menuKey = subKey.substring(0, subKey.lastIndexOf("."));
                Map<String, Map> accessesBasePerson = accessModle.get(moduleKey);
                if (accessesBasePerson != null ) {
                    Map<String, String> accessMap = accessesBasePerson.get(menuKey);
                    if (accessMap != null ) {
                        // An existing entry with a non-empty name is kept; an entry with an empty
                        // name is overwritten.
                        boolean isExit= StringUtil.isNotNUllEmpty(accessMap.get(subKey));
                        if(!isExit){
                            accessMap.put(subKey, subDec);
                        }
                    }else{
                        // Missing menu or module levels are created so that checkMenuKey can find
                        // the new entry afterwards.
                        Map<String, String> accessMap1=new HashMap<String, String>();
                        accessMap1.put(subKey,subDec);
                        accessesBasePerson.put(menuKey,accessMap1);
                    }
                } else {
                    Map<String, Map> accessBasePersonmap = new HashMap<String, Map>();
                    Map<String, String> accessMap = new HashMap<String, String>();
                    accessMap.put(subKey, subDec);
                    accessBasePersonmap.put(menuKey, accessMap);
                    accessModle.put(moduleKey, accessBasePersonmap);
                }
            }
        }

    }

    /**
     * 删除自定义功能权限子项到ALS
     *
     * @param subKey
     */
    public static void removeSubMenu(String subKey) {
        if(StringUtil.isNotNUllEmpty(subKey)){
            if (accessModle != null) {
                // Same key split as addSubMenu, with the same dot requirement.
                String moduleKey=subKey.substring(0, subKey.indexOf("."));
                String menuKey = subKey.substring(0, subKey.lastIndexOf("."));
                Map<String, Map> accessesBasePerson = accessModle.get(moduleKey);
                if (accessesBasePerson != null ) {
                    Map<String, String> accessMap = accessesBasePerson.get(menuKey);
                    if (accessMap != null ) {
                        // An entry with an empty name is left in place, but checkMenuKey already
                        // treats it as absent.
                        boolean isExit= StringUtil.isNotNUllEmpty(accessMap.get(subKey));
                        if(isExit){
                            accessMap.remove(subKey);
                        }
                    }
                }
            }
        }
    }



    /**
     * 功能菜单是否显示判断
     *
     * @param subMenu 子菜单的Key
     * @return
     */
    public static boolean hasSubMenu(String subMenu) {
        // Same sentinel and any-of comma handling as hasHomeMenu, but each part is checked as an
        // operation key.
        if ("noAccess".equals(subMenu)) {
            return true;
        }
        String[] splitHomeMenuKey = null;
        if(StringUtil.isNotNUllEmpty(subMenu)&&subMenu.contains(",")){
            splitHomeMenuKey=subMenu.split(",");
        }
        boolean isHasAccess = false;
        // The loop stops at the first part that grants access.
        if(StringUtil.isNotNUllEmpty(splitHomeMenuKey)){
            for(int i=0;i<splitHomeMenuKey.length;i++){
                isHasAccess =checkMenuKey(splitHomeMenuKey[i]);
                if(isHasAccess){
                    break;
                }
            }

        }else{
            isHasAccess =checkMenuKey(subMenu);
        }
        // The bypass flag applies after the lookup, so the lookup is still logged.
        if (Logger.isCloseAccess) {
            return Logger.isCloseAccess;
        }
        return isHasAccess;
    }

    /**
     * 功能菜单是否显示判断
     *
     * @param subMenu 子菜单
     * @return
     */
    public static boolean hasSubMenu(String subMenu, boolean isShowToast) {
        // Same logic as the one-argument overload, with an optional toast on denial.
        if ("noAccess".equals(subMenu)) {
            return true;
        }
        String[] splitHomeMenuKey = null;
        if(StringUtil.isNotNUllEmpty(subMenu)&&subMenu.contains(",")){
            splitHomeMenuKey=subMenu.split(",");
        }
        boolean isHasAccess = false;
        if(StringUtil.isNotNUllEmpty(splitHomeMenuKey)){
            for(int i=0;i<splitHomeMenuKey.length;i++){
                isHasAccess =checkMenuKey(splitHomeMenuKey[i]);
                if(isHasAccess){
                    break;
                }
            }

        }else{
            isHasAccess =checkMenuKey(subMenu);
        }
        if (Logger.isCloseAccess) {
            return Logger.isCloseAccess;
        }
        // The toast comes after the bypass return, so no message shows while access control is
        // off, and none shows when access is granted.
        if (isShowToast && !isHasAccess) {
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
        }
        return isHasAccess;
    }




    /*检查功能权限菜单节点，返回集合中是否存在*/
    private static boolean checkMenuKey(String subKey) {
        boolean isHasAccess=false;
        // Keys without a dot are rejected, so a bare module key never passes here; use hasHomeMenu
        // for those.
        if(StringUtil.isNotNUllEmpty(subKey)&&subKey.contains(".")){
            String moudleKey=subKey.substring(0, subKey.indexOf("."));
            //条件限制：菜单树必须有子节点，否则功能权限控制不是很严谨
            String menuKey = subKey.substring(0, subKey.lastIndexOf("."));
            String subMenuDec="";
            if(moudleKey!=null&&!moudleKey.isEmpty()&&accessModle!=null){
                Map<String, Map> accessesBasePerson = accessModle.get(moudleKey);

                if (accessesBasePerson != null) {
                    if (accessesBasePerson.size() > 0) {
                        Map<String, String> accessMap = accessesBasePerson.get(menuKey);
                        if (accessMap != null) {
                            if (accessMap.size() > 0) {
                                subMenuDec = accessMap.get(subKey);
                                // Access requires a non-empty operation name, not just a present
                                // key.
                                if (subMenuDec != null&&!subMenuDec.isEmpty()) {
                                    isHasAccess = true;
                                }
                            }
                        }
                    }
                }
            }

            // Every dotted lookup is logged, whatever its outcome.
            Logger.v(tag,"modlueKey:"+moudleKey+"" +
                    "  childrenKey:"+menuKey
                    +"  menuKey:"+subKey
                    +"  optName:"+subMenuDec

            );

        }


        return isHasAccess;
    }


    /*有功能权限时启动界面，否则提示无权限*/
    public static void startInten(Context mContext,Intent intent,String key){
        // Uses the one-argument check, so "noAccess" and the bypass flag both let the activity
        // start; a denial shows the same no-access toast as hasSubMenu.
        if(AccessUtils.hasSubMenu(key)){
            mContext.startActivity(intent);
        }else{
            ToastUtil.showSecurity(AppUtil.getRessString(R.string.common_NoAccess));
        }
    }



}
