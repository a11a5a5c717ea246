/*
 * Update information with an int code alongside a separate version string, update notes and an
 * update URL. It is Serializable, so it fits in an Intent extra or Bundle.
 */
package com.evvania.job.moudle.person.bean;

import java.io.Serializable;

/**
 * 版本更新
 */
public class VersionUpgradeBea implements Serializable {

    private int code;
    private String version;
    private String updateRemark;
    private String updateUrl;

    public int getCode() {
        return code;
    }

    public String getVersion() {
        return version;
    }

    public String getUpdateRemark() {
        return updateRemark;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
