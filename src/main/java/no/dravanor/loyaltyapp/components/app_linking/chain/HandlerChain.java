package no.dravanor.loyaltyapp.components.app_linking.chain;

import android.net.Uri;

import java.util.Collection;
import java.util.Iterator;

import no.dravanor.loyaltyapp.components.app_linking.api.LinkActionResolver;
import no.dravanor.loyaltyapp.components.app_linking.api.UriMatcher;
import no.dravanor.loyaltyapp.components.app_linking.resolver.DefaultLinkResolver;

/**
 * {@link HandlerChain} first checks if the given {@link UriMatcher} matches the given uri.
 * This step does not interfere with the handlers chain. We simply check whether the uri matches the
 * condition. If yes, we iterate over the list of {@link LinkActionResolver} and we return the first action found.
 */
public class HandlerChain<T extends Runnable> implements LinkActionResolver<T> {

    /**
     * The matcher gates the whole chain: a uri it rejects resolves to null without any handler
     * being asked.
     */
    private final UriMatcher uriMatcher;
    /**
     * Iterated in the collection's own order, so the order given by the caller decides which
     * handler wins.
     */
    private final Collection<LinkActionResolver<T>> handlers;

    public HandlerChain(Collection<LinkActionResolver<T>> handlers, UriMatcher uriMatcher) {
        requireLauncherHandler(handlers);
        this.handlers = handlers;
        this.uriMatcher = uriMatcher;
    }

    /**
     * Only checks that some DefaultLinkResolver is present, not that it comes last; a handler
     * placed after it may never be reached if it accepts the uri.
     */
    private void requireLauncherHandler(Collection<LinkActionResolver<T>> handlers) {
        boolean found = false;
        for (LinkActionResolver<T> handler : handlers) {
            if (handler instanceof DefaultLinkResolver) {
                found = true;
                break;
            }
        }

        if (!found) {
            // Thrown from the constructor, so a chain without the default resolver can never be
            // built.
            throw new RuntimeException("Please add LauncherAppLinkHandler at the end of the handlers " +
                    "chain to open the app if none of the remaining handlers can handle an uri.");
        }
    }

    /**
     * Try to resolve the action for the given {@link Uri}.
     * The list of handlers will be iterated and the action of the first {@link LinkActionResolver}
     * which can handle the uri will be returned.
     *
     * @param uri to be resolved.
     * @return action for given uri.
     */
    @Override
    public T resolve(Uri uri) {
        T action = null;
        // A null action means either the uri did not match or no handler accepted it; callers
        // cannot tell these apart.
        if (uriMatcher.matches(uri)) {
            Iterator<LinkActionResolver<T>> iterator = handlers.iterator();
            LinkActionResolver<T> currentHandler;
            // Stops at the first non-null action; later handlers are not called for that uri.
            while (iterator.hasNext() && action == null) {
                currentHandler = iterator.next();
                action = currentHandler.resolve(uri);
            }
        }
        return action;
    }

}
