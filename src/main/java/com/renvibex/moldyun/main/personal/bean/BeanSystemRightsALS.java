/*
 * Maps a JSON document holding one list of rights entries; each entry carries a rights name, a
 * permission string, a purpose, a list of scenes, an int enterType and a boolean openSystemRights.
 */
package com.renvibex.moldyun.main.personal.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 应用权限说明（assets/systemRightsMangement.json）
 */
public class BeanSystemRightsALS {
    private List<SystemRights> systemRights;

    public List<SystemRights> getSystemRights() {
        return systemRights;
    }

    public void setSystemRights(List<SystemRights> systemRights) {
        this.systemRights = systemRights;
    }

    /**
     * Entries are Serializable so one can go through Java serialization, for instance into an
     * Intent extra, while the outer wrapper cannot; no serialVersionUID is declared, so Java
     * derives one from the fields.
     */
    public static class SystemRights implements Serializable {
        private String rights;
        private String permission;
        private String purpose;
        private List<String> scene;
        private int enterType;
        /**
         * A boolean field, so its getter is isOpenSystemRights rather than getOpenSystemRights,
         * and it is false until set.
         */
        private boolean openSystemRights;

        public String getRights() {
            return rights;
        }

        public void setRights(String rights) {
            this.rights = rights;
        }

        public String getPermission() {
            return permission;
        }

        public void setPermission(String permission) {
            this.permission = permission;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public List<String> getScene() {
            return scene;
        }

        public void setScene(List<String> scene) {
            this.scene = scene;
        }

        public int getEnterType() {
            return enterType;
        }

        public void setEnterType(int enterType) {
            this.enterType = enterType;
        }

        public boolean isOpenSystemRights() {
            return openSystemRights;
        }

        public void setOpenSystemRights(boolean openSystemRights) {
            this.openSystemRights = openSystemRights;
        }
    }
}
