/*
 * Pairs a project name with an int index. Both are required by the only constructor and can be
 * changed through setters, and unlike most models here the class does not implement SDKParsable.
 */
package com.renvivex.sdk.model;

public class SDKProjectInfo {
    private String projectName;
    private int index;

    public SDKProjectInfo(String projectName, int index) {
        this.projectName = projectName;
        this.index = index;

    }

    public int getIndex() {
        return index;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
