package com.renvibex.moldyun.main.common.data;

import android.content.Context;

/**
 * Describe: 系统参数（PC端）
 */
public class PCPermissionKey {

    public static String ToolingSTAllocation = "tooling.execute.sectionTaskManage.allocation"; //分配权限key

    /**
     * 获取PC端权限（暂无实现）
     *
     * @param mCx
     * @param permissionKey key
     * @param cl
     */
    public static void getPCPermission(Context mCx, String permissionKey, PCPermissionCallBack cl) {
    }

    /**
     * Callback type handed to getPCPermission along with a key such as ToolingSTAllocation.
     */
    public interface PCPermissionCallBack {
        void getPermission(String permission);
    }
}
