package no.dravanor.loyaltyapp.components.rewards.api.rro

data class TransactionRRO(
        @get:JvmName("getTransactionType") val type: TransactionType?,
        val date: String,
        val amount: Int,
        val expired_at: String?,
        /* May hold an "achievement_type" entry, which takes precedence over type in typeName */
        val details: HashMap<String, String>
) {
    /**
     * The JVM getter keeps the name getType, so Java callers get this string instead of the enum.
     * It falls back to "unknown" when type is null.
     */
    @get:JvmName("getType")
    val typeName: String
        get() = if (details.containsKey("achievement_type")) details["achievement_type"]!!
        else type?.value ?: "unknown"
}
