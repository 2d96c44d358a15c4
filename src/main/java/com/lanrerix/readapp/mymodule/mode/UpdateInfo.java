/*
 * Holds a version-check response as one nested VersionInfoBean. The field name matches the
 * VersionInfo key shown in the sample, so the whole object can be filled by name-based JSON
 * mapping. Callers get the bean first and then read the update flags, version number, description
 * and download url from it.
 */
package com.lanrerix.readapp.mymodule.mode;

public class UpdateInfo {


    /**
     * VersionInfo : {"url":"jjjjjjjjj","is_need_update":false,"update_desc":"测试","version":14,"is_force_update":1}
     */

    private VersionInfoBean VersionInfo;

    public VersionInfoBean getVersionInfo() {
        return VersionInfo;
    }

    public void setVersionInfo(VersionInfoBean VersionInfo) {
        this.VersionInfo = VersionInfo;
    }

    /**
     * Plain bean whose field names match the JSON keys in the sample above; the getters and
     * setters only read and write those fields.
     */
    public static class VersionInfoBean {
        /**
         * url : jjjjjjjjj
         * is_need_update : false
         * update_desc : 测试
         * version : 14
         * is_force_update : 1
         */
        private int is_force_update;
        /**
         * Integer version number, so it can be compared numerically rather than as text.
         */
        private int version;
        private String update_desc;
        private String url;
        /**
         * Boolean, while is_force_update is an int. The two flags must be tested differently.
         */
        private boolean is_need_update;


        /**
         * Returns the raw int exactly as received. The sample value is 1.
         */
        public int getIs_force_update() {
            return is_force_update;
        }

        public void setIs_force_update(int is_force_update) {
            this.is_force_update = is_force_update;
        }

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getUpdate_desc() {
            return update_desc;
        }

        public void setUpdate_desc(String update_desc) {
            this.update_desc = update_desc;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Boolean getter named with the "is" prefix plus the field name, which produces the
         * doubled "isIs".
         */
        public boolean isIs_need_update() {
            return is_need_update;
        }

        public void setIs_need_update(boolean is_need_update) {
            this.is_need_update = is_need_update;
        }

    }
}
