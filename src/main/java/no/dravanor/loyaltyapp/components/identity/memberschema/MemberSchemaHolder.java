/*
 * Declares read and write access to one member schema object.
 */
package no.dravanor.loyaltyapp.components.identity.memberschema;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

public interface MemberSchemaHolder {
    MemberSchemaRRO getMemberSchema();
    void setMemberSchema(MemberSchemaRRO memberSchemaRRO);
}
