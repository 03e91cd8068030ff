/*
 * Groups the event types that carry member-existence results over the EventBus, plus the one
 * callback, onEmailChecked, through which a validated email starts that lookup.
 */
package no.dravanor.loyaltyapp.components.identity.login.presenter;

public interface LoginEvents {
    void onEmailChecked(String email);

    class FailureEvent {
        public final Throwable throwable;

        public FailureEvent(Throwable throwable) {
            this.throwable = throwable;
        }
    }

    class MemberFoundEvent {
        public final String email;

        public MemberFoundEvent(String phone) {
            this.email = phone;
        }
    }

    /**
     * The constructor argument is not kept, so subscribers learn only that the event happened.
     */
    class InvalidEmailEvent {
        public InvalidEmailEvent(String phone) {
        }
    }

    class MemberExistsEvent {
        public MemberExistsEvent(String email) {
        }
    }

    /**
     * Carries no data; LoginPresenterImpl answers it by showing the reset notice and the password
     * field.
     */
    class EmptyEvent {
    }

    class LoginRequiredEvent {
        public final String email;

        public LoginRequiredEvent(String email) {
            this.email = email;
        }
    }
}
