package no.dravanor.loyaltyapp.components.identity.parking

/** The trailing row of the plate list, which adds another plate row. */
object BlankLpn : Lpn("", null)
