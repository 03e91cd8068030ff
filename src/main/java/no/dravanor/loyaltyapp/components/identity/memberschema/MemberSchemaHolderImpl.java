/*
 * Keeps the last schema passed to setMemberSchema in a field and returns it from getMemberSchema,
 * which gives null until a schema has been set.
 */
package no.dravanor.loyaltyapp.components.identity.memberschema;

import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

public class MemberSchemaHolderImpl implements MemberSchemaHolder {

    MemberSchemaRRO memberSchema;

    @Override
    public MemberSchemaRRO getMemberSchema() {
        return memberSchema;
    }

    @Override
    public void setMemberSchema(MemberSchemaRRO memberSchemaRRO) {
        this.memberSchema = memberSchemaRRO;
    }
}
