/*
 * initManager keeps the context on this instance but returns a fresh SideTopManager; initSide
 * creates, stores and returns a new empty SideMenuData.
 */
package com.renvibex.moldyun.utils.sideslip;

import android.content.Context;

public class SideTopManager {

    private SideTopManager sideTopManager;
    private SideMenuData sideData;
    private Context mCxt;

    public SideTopManager initManager(Context cxt) {
        mCxt = cxt;
        sideTopManager = new SideTopManager();
        return sideTopManager;
    }
    public SideMenuData initSide(){
        sideData = new SideMenuData();
        return sideData;
    }
}
