/*
 * Gson target for the version_data object. status holds one of the three constants as a plain
 * string, so comparisons must use equals, and a missing status stays null.
 */
package no.dravanor.loyaltyapp.components.vcs.api.rro;

import com.google.gson.annotations.SerializedName;

/**
 * The newest version: whether updating is optional or forced, whether that update is active, and
 * where to get it.
 */
public class VersionDataRRO {
    public static final String VERSION_STATUS_NONE = "none";
    public static final String VERSION_STATUS_OPTIONAL = "optional";
    public static final String VERSION_STATUS_FORCED = "forced";

    @SerializedName("status")
    public String status;

    @SerializedName("active_update")
    public boolean activeUpdate;

    @SerializedName("version")
    public String version;

    @SerializedName("url")
    public String url;
}
