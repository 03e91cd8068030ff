/*
 * Answer to a member-existence check. Both flags default to false when their keys are missing from
 * the JSON.
 */
package no.dravanor.loyaltyapp.components.identity.api.rro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberExistRRO {
    @Expose
    @SerializedName("exists")
    boolean exist;
    @Expose
    @SerializedName("can_login")
    boolean canLogin;

    public boolean exist() {
        return exist;
    }

    /**
     * True only when both flags are true; a member who exists but lacks can_login gives false.
     */
    public boolean existAndCanLogin() {
        return exist && canLogin;
    }
}
