/*
 * Holds two lists of TypeInfo, boy and girl, behind plain getters and setters; either list stays
 * null until its setter is called.
 */
package com.lanrerix.readapp.categorymodule.mode;

import java.util.List;

/**
 * Category lists for the two channels.
 */
public class TypeConvertInfo {

    private List<TypeInfo> boy;//男频分类
    private List<TypeInfo> girl; //女频分类

    public List<TypeInfo> getBoy() {
        return boy;
    }

    public void setBoy(List<TypeInfo> boy) {
        this.boy = boy;
    }

    public List<TypeInfo> getGirl() {
        return girl;
    }

    public void setGirl(List<TypeInfo> girl) {
        this.girl = girl;
    }

}
