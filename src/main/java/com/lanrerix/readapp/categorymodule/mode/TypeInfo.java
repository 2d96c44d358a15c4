package com.lanrerix.readapp.categorymodule.mode;

/**
 * One book category of a channel.
 */
public class TypeInfo {
    private int type_id;
    private String type_name;
    private String type_image;
    /**
     * Number of books in the category.
     */
    private int num;

    public int getType_id() {
        return type_id;
    }

    public String getType_name() {
        return type_name;
    }

    public String getType_image() {
        return type_image;
    }

    public int getNum() {
        return num;
    }
}
