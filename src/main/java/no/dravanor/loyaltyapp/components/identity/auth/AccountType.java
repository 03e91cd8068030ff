/*
 * Lists the two ways a session can be opened. Companion turns a stored name back into a constant.
 */
package no.dravanor.loyaltyapp.components.identity.auth;

/**
 * How the stored session was opened: by email or by mobile number.
 */
public enum AccountType {
    EMAIL,
    MSISDN;

    /**
     * Reads a stored account type back from its name.
     */
    public static final class Companion {

        /**
         * Only static use; no Companion instance is ever created.
         */
        private Companion() {
        }

        /**
         * Returns null for a missing or unknown value.
         */
        public static AccountType fromValue(String value) {
            // Compares with toString, which for these constants is the constant name. So "MSISDN"
            // matches, "msisdn" does not, and null returns null because equals(null) is false.
            for (AccountType type : values()) {
                if (type.toString().equals(value)) {
                    return type;
                }
            }
            return null;
        }
    }
}
