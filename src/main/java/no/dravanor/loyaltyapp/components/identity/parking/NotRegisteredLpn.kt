package no.dravanor.loyaltyapp.components.identity.parking

/** A plate row the member is still typing; empty until something is entered. */
data class NotRegisteredLpn(val value: String = "") : Lpn(value, null)
