// Stand-in (no registry serves this library): the debug error messages the identity screens show
// when the config turns debug error messages on.
package shared.app.core.lib.errors.messages;

import app.resources.ThrowableMessageProvider;

/**
 * Shows an error as its type and message, followed by those of up to the given number of causes.
 */
public class MessageResourceProvider implements ThrowableMessageProvider {

    private final int causeDepth;

    public MessageResourceProvider(int causeDepth) {
        this.causeDepth = causeDepth;
    }

    @Override
    public String toMessage(Throwable e) {
        StringBuilder message = new StringBuilder(e.getClass().getSimpleName() + ": " + e.getMessage());
        Throwable cause = e.getCause();
        for (int i = 0; i < causeDepth && cause != null; i++, cause = cause.getCause()) {
            message.append("\ncaused by ").append(cause.getClass().getSimpleName()).append(": ").append(cause.getMessage());
        }
        return message.toString();
    }
}
