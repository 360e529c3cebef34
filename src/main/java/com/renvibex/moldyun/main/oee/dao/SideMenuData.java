/*
 * Holds one side menu's data: a title, a selected id and an ordered list of name/value pairs, all
 * set directly through public fields.
 */
package com.renvibex.moldyun.main.oee.dao;

import java.util.List;

public class SideMenuData {
    public String title;
    public int selectid;
    public List<ValueData> valueDataList;

    public static class ValueData {
        public String showName;
        public String showValue;

        public ValueData(String showName, String showValue) {
            this.showName = showName;
            this.showValue = showValue;
        }
    }

}
