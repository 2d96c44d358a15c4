/*
 * Holds the parsed subcategories of one category: a list of entries, each pairing a numeric id
 * with a display name.
 */
package com.lanrerix.readapp.categorymodule.mode;

import java.util.List;

/**
 * Subcategories of one category. The page puts its own "全部" entry in front of them.
 */
public class SubTypeInfo {
    /**
     * The getter hands back this list itself, not a copy, so edits made by a caller change it
     * here.
     */
    private List<SubBookTypeBean> SubBookType;

    public List<SubBookTypeBean> getSubBookType() {
        return SubBookType;
    }

    public static class SubBookTypeBean {
        private int subtype_id;
        private String subtype_name;

        public int getSubtype_id() {
            return subtype_id;
        }

        public void setSubtype_id(int subtype_id) {
            this.subtype_id = subtype_id;
        }

        public String getSubtype_name() {
            return subtype_name;
        }

        public void setSubtype_name(String subtype_name) {
            this.subtype_name = subtype_name;
        }
    }
}
