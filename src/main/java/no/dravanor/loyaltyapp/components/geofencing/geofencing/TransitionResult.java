/*
 * Immutable value describing what to do with a transition: notify, carrying title, body,
 * identifier and deep link, or ignore, carrying identifier and an error message. The Companion
 * factories are the only way to build instances from outside, and they pass a bit mask to the
 * defaulting constructor to null out the fields that do not apply. equals, hashCode and toString
 * compare and print all six fields.
 */
package no.dravanor.loyaltyapp.components.geofencing.geofencing;

public final class TransitionResult {
    public static final Companion Companion = new Companion(null);
    private final TransitionAction action;
    private final String body;
    private final String deepLink;
    private final String error;
    private final String identifier;
    private final String title;

    /**
     * Private, so callers go through forError or forNotification; any field may be null here.
     */
    private TransitionResult(TransitionAction transitionAction, String title, String body, String identifier, String deepLink, String error) {
        this.action = transitionAction;
        this.title = title;
        this.body = body;
        this.identifier = identifier;
        this.deepLink = deepLink;
        this.error = error;
    }

    public final TransitionAction getAction() {
        return action;
    }

    public final String getBody() {
        return body;
    }

    public final String getDeepLink() {
        return deepLink;
    }

    public final String getError() {
        return error;
    }

    public final String getIdentifier() {
        return identifier;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return "TransitionResult(action=" + action + ", title=" + title + ", body=" + body + ", identifier=" + identifier + ", deepLink=" + deepLink + ", error=" + error + ")";
    }

    // Bits in mask mark the arguments that fall back to null.
    TransitionResult(TransitionAction transitionAction, String title, String body, String identifier, String deepLink, String error, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 is never checked, so the action is always taken as given. Example: mask 22 is 2 +
        // 4 + 16, so title, body and deep link become null while identifier and error are kept.
        this(transitionAction, (mask & 2) != 0 ? null : title, (mask & 4) != 0 ? null : body, (mask & 8) != 0 ? null : identifier, (mask & 16) != 0 ? null : deepLink, (mask & 32) != 0 ? null : error);
    }

    @Override
    public int hashCode() {
        TransitionAction transitionAction = this.action;
        // Folds the six fields with multiplier 31 in the same order equals compares them, using 0
        // for null, so equal results give equal hashes.
        int hashCode = (((((((((transitionAction != null ? transitionAction.hashCode() : 0) * 31) + (title != null ? title.hashCode() : 0)) * 31) + (body != null ? body.hashCode() : 0)) * 31) + (identifier != null ? identifier.hashCode() : 0)) * 31) + (deepLink != null ? deepLink.hashCode() : 0)) * 31;
        String str = this.error;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TransitionResult) {
                TransitionResult transitionResult = (TransitionResult) obj;
                // areEqual treats two nulls as equal, so results with the same absent fields still
                // match.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.action, transitionResult.action) && kotlin.jvm.internal.Intrinsics.areEqual(title, transitionResult.title) && kotlin.jvm.internal.Intrinsics.areEqual(body, transitionResult.body) && kotlin.jvm.internal.Intrinsics.areEqual(identifier, transitionResult.identifier) && kotlin.jvm.internal.Intrinsics.areEqual(deepLink, transitionResult.deepLink) && kotlin.jvm.internal.Intrinsics.areEqual(error, transitionResult.error)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final TransitionResult forError(String error, String identifier) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
            // IGNORE with mask 22 keeps only identifier and error; the nulls passed for title,
            // body and deep link are discarded by the mask anyway.
            return new TransitionResult(TransitionAction.IGNORE, null, null, identifier, null, error, 22, null);
        }

        public final TransitionResult forNotification(String title, String body, String identifier, String deepLink) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "title");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(identifier, "identifier");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deepLink, "deepLink");
            // NOTIFY with mask 32 nulls only the error, so all four checked strings are kept.
            return new TransitionResult(TransitionAction.NOTIFY, title, body, identifier, deepLink, null, 32, null);
        }
    }
}
