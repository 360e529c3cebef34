/*
 * Reads, writes and removes the app's persisted user and device settings through SPUtil, with a
 * small group of methods per setting. The single instance comes from getInstances, and every
 * method goes through the static SPUtil calls, so all callers share the same stored values. Most
 * keys are Global constants or fixed literals, but some are built from stored values:
 * lock-pattern, fingerprint and message-status keys combine a fixed part with getAlias(), and
 * unread-message and continuous-scan keys start with getUserId(). Those derived keys reach the
 * right entry only while the same alias or user id is stored, so the order of saving, reading and
 * removing the alias or id matters. clearAllUserInfo and systemLoggingOffUsers remove two
 * different, overlapping sets of entries.
 */
package com.renvibex.moldyun.utils.Tools;

import android.content.Context;

import com.renvibex.moldyun.app.Global;
import com.renvibex.moldyun.utils.enumUtils.PublicEnum;

import java.util.HashSet;
import java.util.Set;

public class UserManager {

    /**
     * volatile makes the instance written inside the lock visible to threads that pass the
     * unlocked null check in getInstances.
     */
    private static volatile  UserManager Instances;
    private Context mContext;

    private UserManager(Context context){
        this.mContext = context;
    }

    /**
     * Double-checked locking: only the Context from the first call is stored; Contexts passed on
     * later calls are ignored.
     */
    public static UserManager getInstances(Context context){
        if(Instances == null){
            synchronized (UserManager.class){
                if (Instances == null){
                    Instances = new UserManager(context);
                }
            }
        }
        return Instances;
    }

    //清空所有用户信息
    public void clearAllUserInfo(){
        removeToken();//清除用户token
        removeRefreshToken();//清除刷新token
        removeUserStatus();//清除用户状态
        // Besides the token and status entries this removes identity entries (global user id,
        // alias, tag, user id, tenant id, real name) and the stored system version, but leaves
        // lock-pattern, fingerprint and login-account entries in place.
        removeContacts();
        removeGlobalUserId();
        removeAlias();
        removeTAG();
        removeUserId();
        removeTenantId();
        removeRealName();
        removeSystemVersion();
    }

    //系统注销用户调用
    public void systemLoggingOffUsers(){
        // The lock-pattern entries are removed before removeAlias below, because their keys are
        // built from the currently stored alias.
        removeLockPatterExist();
        removeLockPatterStatus();
        removeTAG();
        removeAlias();
        // Unlike clearAllUserInfo, this path forgets the login account and first-launch marker,
        // but it does not call removeToken, removeUserId or removeGlobalUserId.
        removeLoginAccount();
        removeContacts();
        removeFirtLaunch();
        removeRefreshToken();
        removeShowMessageStatus();
    }

    /*************RefreshToken*********************/

    public void saveRefreshToken(String refreshToken){
        // Stored under Global.UserToken, while saveToken writes Global.UserRefreshToken; keep each
        // getter and remover on the same key as its setter when changing either.
        SPUtil.putString(Global.UserToken,refreshToken);
    }

    public String getRefreshToken(){
        return SPUtil.getString(Global.UserToken);//获取用户刷新token
    }

    public void removeRefreshToken(){
        SPUtil.removeValue(Global.UserToken);
        // Also clears the companion entry whose key is the same key followed by
        // Global.User_Experience.
        SPUtil.removeValue(Global.UserToken + Global.User_Experience);
    }

    /*************ENDRefreshToken******************/

    public void saveDeviceRefId(String deviceRefId){
        SPUtil.putString(Global.UserDEVICERefId, deviceRefId);
    }

    public String getDeviceRefId(){
        return SPUtil.getString(Global.UserDEVICERefId);
    }

    public void removeDeviceRefId(){
        SPUtil.removeValue(Global.UserDEVICERefId);
    }


    /*************是否主机频繁上下线弹窗*********************/

    public void saveLookMachineLineOFF(boolean value){
        SPUtil.putBoolean(Global.MasLookMachineSetKey , value);
    }

    public boolean isLookMachineLineOFF(){
        // Defaults to true when nothing has been saved, so the setting reads as on until it is
        // saved as false.
        return SPUtil.getBoolean(Global.MasLookMachineSetKey , true);
    }

    /*************ENd是否主机上下线弹窗*********************/

    public void saveUserId(long userId){
        SPUtil.putLong(Global.UserId,userId);
    }

    public long getUserId(){
        // 0 means no user id has been saved; that 0 then becomes the prefix of the unread-message
        // and continuous-scan keys.
        return SPUtil.getLong(Global.UserId, 0);
    }

    /**
     * Built from the stored global user id, not the numeric user id: global id "abc" with AddMark
     * "x" gives "abc_x", and with no global id saved the empty default gives "_x".
     */
    public String getUserId(String AddMark){
        return getGlobalUserId() + "_" + AddMark;
    }

    public void removeUserId(){
        SPUtil.removeValue(Global.UserId);
    }

    public void saveUserLoginType(int data){
        SPUtil.putInt(Global.User_LoginType,data);
    }

    public int getUserLoginType(){
        // Defaults to 1 when no login type has been saved.
        return SPUtil.getInt(Global.User_LoginType, 1);
    }

    public void saveTenantId(long tenantId){
        SPUtil.putLong(Global.TenantId,tenantId);
    }

    public long getTenantId(){
        return SPUtil.getLong(Global.TenantId, 0);
    }

    public void removeTenantId(){
        SPUtil.removeValue(Global.TenantId);
    }

    public void saveRealName(String realName){
        SPUtil.putString(Global.RealName,realName);
    }

    public String getRealName(){
        return SPUtil.getString(Global.RealName);
    }

    public void removeRealName(){
        SPUtil.removeValue(Global.RealName);
    }



    /*************token*********************/
    //保存用户Token
    public void saveToken(String token) {
        SPUtil.putString(Global.UserRefreshToken, token);
    }

    //获取用户Token
    public String getToken() {
        return SPUtil.getString(Global.UserRefreshToken);
    }

    //清除用户Token
    public void removeToken() {
        SPUtil.removeValue(Global.UserRefreshToken);
        // Same companion-entry cleanup as removeRefreshToken, on the access-token key.
        SPUtil.removeValue(Global.UserRefreshToken+Global.User_Experience);
    }

    /*************ENDToken***********************/

    /*************UserStatus**************/
    public void saveUserStatus(int UserStatus){SPUtil.putInt(Global.USER_STATUS,UserStatus);
    }

    public int getUserStatus(){
        // Defaults to 0 when no status has been saved; removeUserStatus also clears the
        // User_Experience companion entry.
        return SPUtil.getInt(Global.USER_STATUS,0);
    }

    public void removeUserStatus(){
        SPUtil.removeValue(Global.USER_STATUS);
        SPUtil.removeValue(Global.USER_STATUS + Global.User_Experience);
    }

    /*************ENDUserStatus************/

    //置是否修改过密码
    public void setchangestatus(boolean change){
        SPUtil.putBoolean(Global.USER_CHANGE_PWD, change);
    }
    //获取是否修改过密码
    public boolean getchangestatus(){
        return SPUtil.getBoolean(Global.USER_CHANGE_PWD);
    }

    //设置是否第一次启动APP
    public void setFirtLaunch(String firtLaunch){
        SPUtil.putString(Global.USER_FIRST_LAUNCH,firtLaunch);
    }
    //获取是否第一次启动APP
    public String getFirtLaunch(){
        return SPUtil.getString(Global.USER_FIRST_LAUNCH);
    }

    public void removeFirtLaunch(){
        SPUtil.removeValue(Global.USER_FIRST_LAUNCH);
    }

    /*************LoginAccount************/

    //保存用户登录账号
    public void saveLoginAccount(String username) {
        SPUtil.putString(Global.LoginAccount, username);
    }

    //获取用户登录账号
    public String getLoginAccount() {
        return SPUtil.getString(Global.LoginAccount);
    }

    public void removeLoginAccount() {
        SPUtil.removeValue(Global.LoginAccount);
    }

    //登录账号即手机号
    public void savephonenum(String phoneNum) {
        // The phone number and the login account share the Global.LoginAccount key, so saving
        // either one overwrites the other.
        saveLoginAccount(phoneNum);
    }

    public String getPhoneNum() {
        return getLoginAccount();
    }

    //保存登录时间
    public void saveLoginTime(long time) {
        SPUtil.putLong(Global.USER_LOGIN_TIME, time);
    }



    //保存用户公司ID
    public void saveGlobalUserId(String globalUserId) {
        SPUtil.putString(Global.GlobalUserId, globalUserId);
    }

    //获取用户公司ID
    public String getGlobalUserId() {
        // The empty string is passed as the default, so an unsaved id reads as "".
        return SPUtil.getString(Global.GlobalUserId,"");
    }

    public void removeGlobalUserId(){
        SPUtil.removeValue(Global.GlobalUserId);
    }


    /*************LockPatterStatus**************/
    //保存用户设置手势密码状态
    public void saveLockPatterStatus(boolean isOpenLock) {
        // The key is the stored alias plus a fixed suffix, so each alias keeps its own flag; after
        // the alias changes, the old value stays behind under the old key.
        SPUtil.putBoolean(getAlias() + "lockpatterstatus", isOpenLock);
    }

    //获取用户设置手势密码状态
    public boolean getLockPatterStatus() {
        return SPUtil.getBoolean(getAlias() + "lockpatterstatus");
    }
    public void removeLockPatterStatus(){
        SPUtil.removeValue(getAlias() + "lockpatterstatus");
    }

    //保存用户手势密码是否存在
    public void saveLockPatterExist(boolean patterExist) {
        SPUtil.putBoolean(getAlias() + "lockpatterExist", patterExist);
    }

    public boolean getLockPatterExist() {
        return SPUtil.getBoolean(getAlias() + "lockpatterExist");
    }

    public void removeLockPatterExist() {
        SPUtil.removeValue(getAlias() + "lockpatterExist");
    }
    /*************ENDLockPatterStatus**************/

    /*************FingerprintStatus**************/
    //保存用户设置指纹状态
    public void saveFingerprintStatus(boolean isOpenLock) {
        // Uses the same alias-prefixed key scheme as the lock-pattern entries.
        SPUtil.putBoolean(getAlias() + "fingerprint", isOpenLock);
    }

    //获取用户设置指纹状态
    public boolean getFingerprintStatus() {
        return SPUtil.getBoolean(getAlias() + "fingerprint");
    }

    public void removeFingerprintStatus(){
        SPUtil.removeValue(getAlias() + "fingerprint");
    }
    /*************ENDFingerprintStatus**************/



    /*************Contacts**************/
    //保存用户联系人
    public void saveContacts(String contacts) {
        SPUtil.putString(Global.SAVE_CONTACT, contacts);
    }

    public String getContacts() {
        return SPUtil.getString(Global.SAVE_CONTACT);
    }

    public void removeContacts(){
        SPUtil.removeValue(Global.SAVE_CONTACT);
    }

    //保存别名
    public void saveAlias(String alias) {
        SPUtil.putString(Global.USER_ALIAS, alias);

    }

    //获取别名
    public String getAlias() {
        return SPUtil.getString(Global.USER_ALIAS);
    }

    public void removeAlias() { SPUtil.removeValue(Global.USER_ALIAS);}

    public void removeTAG(){
        SPUtil.removeValue(Global.USER_TAG);
    }



    //获取消息中心弹窗状态
    public int getShowMessageStatus(){
        // Here Global.Message_ShowStatus comes first and the alias second, the reverse of the
        // lock-pattern keys; an unsaved status reads as 0.
        return SPUtil.getInt(Global.Message_ShowStatus + getAlias(),0);
    }

    public void removeShowMessageStatus(){
        SPUtil.removeValue(Global.Message_ShowStatus + getAlias());
    }


    /***************主机搜索历史记录*********************/
    public void putMachineSearchRecord(String record){
        String valueStr = SPUtil.getString(Global.SP_MACHINESEARCHRECORD);
        // Records are appended to one comma-separated string, e.g. saving "A" then "B" stores
        // "A,B"; repeats are appended again, and a record containing a comma later splits into
        // several entries.
        if (valueStr==null || valueStr.isEmpty()){
            SPUtil.putString(Global.SP_MACHINESEARCHRECORD,record);
        }else {
            SPUtil.putString(Global.SP_MACHINESEARCHRECORD,valueStr + "," + record);
        }
    }

    public Set<String> getMachineSearchRecord(){
        // A HashSet drops repeats and insertion order, so the returned records come back in no
        // particular order.
        Set<String> set = new HashSet<>();
        String valueStr = SPUtil.getString(Global.SP_MACHINESEARCHRECORD);
        // Splitting an empty stored string yields a single empty element, so an empty history
        // returns a set holding one empty string.
        String[] values = valueStr.split(",");
        if (values!=null && values.length > 0){
            for (String str : values) {
                set.add(str);
            }
        }
        return set;
    }

    public void removeMachineSearchRecord(){
        SPUtil.removeValue(Global.SP_MACHINESEARCHRECORD);
    }

    /***************主机筛选是否是取消收藏**********************/
    public void putMachineIsFavorite(boolean isFavorite){
        SPUtil.putBoolean(Global.SP_MACHINEISFAVORITE , isFavorite);
    }
    public boolean getMachineIsFavorite(){
        return SPUtil.getBoolean(Global.SP_MACHINEISFAVORITE);
    }
    public void removeMachineFaveorite() {
        SPUtil.removeValue(Global.SP_MACHINEISFAVORITE);
    }


    /***********************存储用户所有未读消息***************************/

    public void saveUnreadMessage(long moudleItemId,long messageId){
        // The key is the numeric user id followed directly by the module id, e.g. user 12 and
        // module 3 give the key "123".
        String str = SPUtil.getString(getUserId() + "" + moudleItemId);
        if (str.isEmpty()){
            // Ids are stored with a comma on both sides: saving 5 then 9 gives ",5," then ",5,9,",
            // which lets lookups match ",id," exactly.
            str = "," + messageId + ",";
        }else {
            str = str + messageId + ",";
        }
        SPUtil.putString(getUserId() + "" + moudleItemId, str);
    }

    public int getUnreadMesageCount(long moudleItemId){
        String str = SPUtil.getString(getUserId() + "" + moudleItemId);
        if (str==null || str.isEmpty()){
            return 0;
        }else if (str.length() > 1){
            // Strips the leading and trailing comma before splitting: ",5,9," becomes "5,9" and
            // counts 2.
            String [] values = str.substring(1,str.length()-1).split(",");
            if (values!=null){
                return values.length;
            }else {
                return 0;
            }
        }else {
            // A lone "," left after the last id is removed has length 1 and counts as 0.
            return 0;
        }

    }

    public void removeUnreadMessage(long moudleItemId,long messageId){
        // A messageId of 0 clears the module's whole list instead of a single id.
        if (messageId==0){
            SPUtil.removeValue(getUserId()+""+moudleItemId);
        }else {
            String str = SPUtil.getString(getUserId() + "" + moudleItemId);
            if (str.contains("," + messageId +",")){
                // Replacing ",9," with "," keeps the comma framing: ",5,9," becomes ",5,", and
                // removing the last id leaves ",", which getUnreadMesageCount reads as 0.
                str = str.replace("," + messageId +",", ",");
                SPUtil.putString(getUserId() + "" + moudleItemId,str);
            }
        }
    }

    public boolean haveUnreadMessage(long MoudleItemId,long messageId){
        // An id of 0 is never reported as unread.
        if( messageId==0){
            return false;
        }else {
            String str = SPUtil.getString(getUserId() + "" + MoudleItemId);
            if (StringUtil.isNotNUllEmpty(str)){
                // Matching with commas on both sides stops id 5 from matching inside ",15,".
                return str.contains("," +messageId +",");
            }else {
                return false;
            }
        }

    }


    /**************************读取数据流标识*******************************/
    public String getAccess() {
        return SPUtil.getString(Global.ACCESS);
    }

    public void saveAccess(String access) {
        SPUtil.putString(Global.ACCESS, access);
    }

    public void removeAccess(){
        SPUtil.removeValue(Global.ACCESS);
    }


    /*************ChangeIp**************/
    public void saveChangeIp(String localIp ,String netWorkIp) {
        // Both addresses are joined with "--" into one entry, e.g. "a--b".
        SPUtil.putString("changeIp", localIp + "--" + netWorkIp);

    }

    public String[] getChangeIp(){
        String ip = SPUtil.getString("changeIp");
        if(ip != null){
            // String.split drops trailing empty parts, so an empty netWorkIp yields a one-element
            // array while an empty localIp yields an empty first element followed by netWorkIp;
            // callers must check the array length.
            String[] ips = ip.split("--");
            return ips;
        }else {
            return null;
        }
    }


    //是否同意过app协议
    public void savePrivacyStatus(boolean flage) {
        SPUtil.putBoolean("privacyStatus" , flage);
    }

    public boolean isAgreePrivacy(){
        return SPUtil.getBoolean("privacyStatus");
    }


    //保存上个路径
    public void saveFileSelePath(String path) {
        SPUtil.putString("seleFilePath", path);
    }
    public String getFileSelePath(){
        return SPUtil.getString("seleFilePath" );
    }

    //是否提示过更新APP
    public void saveAppUpDateTipsStatus(boolean change){
        SPUtil.putBoolean("appUpDateTipsStatus", change);
    }
    public Boolean getAppUpDateTipsStatus(){
        // Defaults to true when unsaved, and the result is boxed as Boolean.
        return SPUtil.getBoolean("appUpDateTipsStatus",true);
    }


    //连续扫码
    public void saveContinuousSweep(String key , boolean change){
        // The key joins the numeric user id, the literal continuousSweep and the caller's key, so
        // each user keeps a separate flag for each key.
        SPUtil.putBoolean(getUserId() + "continuousSweep" + key, change);
    }
    public boolean isContinuousSweep(String key){
        return SPUtil.getBoolean(getUserId() + "continuousSweep" + key);
    }

    public int getSystemVersion(){
        // When no value is saved, the code of PublicEnum.VersionStatus.最新版 is returned, so
        // removeSystemVersion resets the reading to that code.
        return SPUtil.getInt("systemversion", PublicEnum.VersionStatus.最新版.getCode());
    }

    public void setSystemVersion(int code){
        SPUtil.putInt("systemversion", code);
    }

    public void removeSystemVersion(){
        SPUtil.removeValue("systemversion");
    }
}
