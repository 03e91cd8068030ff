package no.dravanor.loyaltyapp.components.identity.profile;

import no.dravanor.loyaltyapp.components.identity.api.rro.UserRRO;
import no.dravanor.loyaltyapp.components.identity.api.rro.member_schema.MemberSchemaRRO;

/**
 * Contains information about membership and user
 */
public class MemberUserPair {

  /**
   * Member schema
   */
  public final MemberSchemaRRO memberSchema;

  /**
   * User data
   */
  public final UserRRO user;

  /**
   * Constructor
   *
   * @param memberSchema object containing schema information
   * @param user object containing user information
   */
  public MemberUserPair(MemberSchemaRRO memberSchema, UserRRO user) {
    // Both references are stored as given and are final, so the pair cannot be changed after
    // construction.
    this.memberSchema = memberSchema;
    this.user = user;
  }
}
