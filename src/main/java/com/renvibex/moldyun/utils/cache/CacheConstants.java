/*
 * String keys for cached values: user info, server address, gateway, machine binding (single and
 * multiple), and custom sort order for functions and work items.
 */
package com.renvibex.moldyun.utils.cache;

/**
 * 缓存key常量
 */
public class CacheConstants {

    //用户信息
    public static String UESR_INFO = "userinfo_key";
    //服务器地址key
    public static String SERVER_ADDRESS = "ServerAddressKey";
    public static String MACHINE_BIND = "machineBind_key";
    public static String MACHINE_BIND_MULTIPLE = "machineBindMultiple_key";
    public static String Gateway = "Gateway";
    public static String Funtion_CUSTOM_SORT = "FuntionCustomSort";
    public static String WORK_CUSTOM_SORT = "WorkCustomSort";
}
