package com.player.devplayer.models;

import com.google.gson.annotations.SerializedName;

/**
 * An external player app: its label and package name (a row of table_external_player; the backup
 * file uses the same keys).
 */
public class ExternalPlayerModelClass {

    @SerializedName("appname")
    private String appName = "";

    @SerializedName("packagename")
    private String packageName = "";

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
