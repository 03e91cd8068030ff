/*
 * A license plate that is already registered and is identified by its text. Two instances are
 * equal when their plate strings are equal, and the hash uses the same string, so list diffs and
 * hash-based collections treat them the same way.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import kotlin.jvm.internal.Intrinsics;

public final class RegisteredPlate extends Lpn {

    private final String lpn;

    @Override
    public String getLpn() {
        return this.lpn;
    }

    public RegisteredPlate(String value) {
        super(value, null);
        this.lpn = value;
    }


    public boolean equals(Object other) {
        if (this != other) {
            // The class is final, so any object that is not a RegisteredPlate compares unequal,
            // even when its plate text is the same.
            if (other instanceof RegisteredPlate) {
                RegisteredPlate registeredPlate = (RegisteredPlate) other;
                if (Intrinsics.areEqual(getLpn(), registeredPlate.getLpn())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }


    public int hashCode() {
        String value = getLpn();
        // A null plate hashes to 0, which agrees with equals, since equals treats two null plates
        // as equal.
        return value != null ? value.hashCode() : 0;
    }


    public String toString() {
        return "RegisteredLPN(value=" + getLpn() + ")";
    }
}
