/*
 * Gson fills these fields by their JSON names; a missing key leaves false and null.
 */
package no.dravanor.loyaltyapp.components.vcs.api.rro;

import com.google.gson.annotations.SerializedName;

/**
 * The version service's answer: whether an update exists, and its data.
 */
public class VcsRRO {
    @SerializedName("is_update_available")
    public boolean isUpdateAvailable;

    @SerializedName("version_data")
    public VersionDataRRO versionData;
}
