/*
 * Declares the magic-link request entry point and the three event types its outcome is posted as.
 * Sent carries the address, Failure carries the cause, and UserNotFound carries nothing.
 */
package no.dravanor.loyaltyapp.components.identity.login.magiclink;

import kotlin.jvm.internal.Intrinsics;

public interface MagicLinkContract {

    final class Sent {
        public Sent(final String email) {this.email = email;}

        private final String email;

        public final String getEmail() {
            return this.email;
        }
    }

    final class Failure {

        public Failure(final Throwable error) {
            super();
            // Throws at construction if error is null; Sent makes no such check on its email.
            Intrinsics.checkParameterIsNotNull(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        private final Throwable error;
    }

    final class UserNotFound {

    }

    void sendMagicLink(final String email);
}
