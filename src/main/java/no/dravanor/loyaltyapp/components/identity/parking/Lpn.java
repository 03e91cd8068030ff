/*
 * Base of the plate row types; it stores only the plate text, and each subtype, BlankLpn and
 * NotRegisteredLpn among them, marks which kind of row it is.
 */
package no.dravanor.loyaltyapp.components.identity.parking;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A row of the license plate list: a registered plate, a plate being entered, or the trailing
 * add-a-plate row. The marker argument is unused (subclasses pass null).
 */
public abstract class Lpn {

    private final String lpn;

    public Lpn(String lpn, DefaultConstructorMarker marker) {
        this.lpn = lpn;
    }

    /** The plate text; empty for a row with nothing entered. */
    public String getLpn() {
        return lpn;
    }
}
