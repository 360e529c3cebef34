/*
 * Serializable holder passing a user selection between screens: the chosen contacts, their ids, a
 * map keyed by id, and a display name. It can also build a delimited string of the selected user
 * ids.
 */
package com.renvibex.moldyun.main.common.data;

import com.renvibex.moldyun.main.personal.bean.ContactsData;
import com.renvibex.moldyun.utils.Tools.StringUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TaskUserParam implements Serializable {

    private String seleName;
    private List<Long> saveDataIds;
    private List<ContactsData> seleUserData;
    private Map<Long, ContactsData> saveData;

    public Map<Long, ContactsData> getSaveData() {
        return saveData;
    }

    public void setSaveData(Map<Long, ContactsData> saveData) {
        this.saveData = saveData;
    }

    public List<Long> getSaveDataIds() {
        return saveDataIds;
    }

    public void setSaveDataIds(List<Long> saveDataIds) {
        this.saveDataIds = saveDataIds;
    }

    public List<ContactsData> getSeleUserData() {
        return seleUserData;
    }

    public void setSeleUserData(List<ContactsData> seleUserData) {
        this.seleUserData = seleUserData;
    }

    public String getSeleName() {
        return seleName;
    }

    /**
     * Throws NullPointerException if seleName was never set.
     */
    public String getSeleNameRemoveTrim() {
        return seleName.trim();
    }

    public void setSeleName(String seleName) {
        this.seleName = seleName;
    }

    /**
     * Appends each user id followed by charStr, then removes only the final character. For
     * example, ids 3 and 7 with "," give "3,7," and then "3,7". With no users it returns "".
     */
    public String getSeleId(String charStr) {
        String str = "";
        if (seleUserData != null) {
            for (ContactsData data : seleUserData) {
                str += data.getUserId() + charStr;
            }
        }

        if (StringUtil.isNotNUllEmpty(str)) {
            return str.substring(0, str.length() - 1);
        } else {
            return str;
        }
    }
}
