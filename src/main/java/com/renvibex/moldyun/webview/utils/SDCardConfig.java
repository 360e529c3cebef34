/*
 * Absolute paths under the external storage root for downloaded H5 archives, unpacked files, the
 * resources in use and key cache files. The paths are computed once at class load, so they show
 * the storage state at that moment.
 */
package com.renvibex.moldyun.webview.utils;

/**
 *
 * 存放SDCard相关的常量
 */

public class SDCardConfig {

    public static final String USER_AGENT = "bjcj_android";
    // 存放在线或离线的所有数据
    public static final String appFileCacheDir = SdCardUtil.getSDCardBaseDir() + "/PJB/";
    public static final String h5_dir_name = "pjb_h5/"; // SDCard下放在线或离线数据的主目录
    public static final String H5_OffLine_Path = appFileCacheDir + h5_dir_name;

    /**
     * These three are relative paths inside h5_dir_name and are joined to appFileCacheDir when
     * used; for example, UrlRouterFilePath becomes appFileCacheDir +
     * "pjb_h5/now_using/url-router.json".
     */
    public static final String now_using = h5_dir_name+"now_using/"; // 存放当前使用的H5资源
    public static final String new_zip = h5_dir_name+"zip/";  // 存放从服务端下载下来的ZIP包
    public static final String new_download = h5_dir_name+"new_download/"; // 从ZIP包解压出来存放H5离线资源的临时文件夹

    public static final String url_router_filename = "url-router.json"; // 路由表文件名
    public static final String UrlRouterFilePath = appFileCacheDir + now_using + url_router_filename; // 路由表绝对文件路径

    // 密钥缓存文件路径
    public static final String cipherKeyFilePath = H5_OffLine_Path+"cipherKey.cache";
    public static final String macKeyFilePath = H5_OffLine_Path +"macKey.cache";
}
