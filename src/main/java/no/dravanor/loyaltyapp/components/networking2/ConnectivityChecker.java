/*
 * Answers whether the device has a connected network. It asks ConnectivityManager for every
 * network and tests each NetworkInfo with a predicate, by default isConnected. hasConnection is
 * the DataChecker check that CachedRepository calls. Each instance registers on the default
 * EventBus when it is built, and on each EmptyPlaceholder event it pushes the current connectivity
 * into a PublishSubject.
 */
package no.dravanor.loyaltyapp.components.networking2;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import no.dravanor.loyaltyapp.components.networking2.placeholder.EmptyPlaceholder;

public class ConnectivityChecker implements DataChecker {

    private static final NetworkInfoPredicate isConnectedFunction = IsConnectedFunction.getInstance();

    /**
     * Receives true or false on each connectivity event; a PublishSubject keeps no last value, so
     * late subscribers miss earlier emissions.
     */
    private final rx.subjects.PublishSubject<Boolean> connectivitySubject = rx.subjects.PublishSubject.create();

    private final Context context;

    public ConnectivityChecker(Context context) {
        this.context = context;

        // Registering here is what lets onEvent receive the EmptyPlaceholder posted by
        // NetworkStateChangedReceiver.
        EventBus.getDefault().register(this);
    }

    /**
     * Check if <i>any</i> {@link NetworkInfo} satisfies the function.
     *
     * @param context An {@link Context}.
     * @return {@code true} if the function is satisfied, {@code false otherwise}
     */
    public static boolean isOnline(Context context) {
        return isOnlineMatching(context, isConnectedFunction);
    }

    public static boolean isOnlineMatching(Context context, NetworkInfoPredicate predicate) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // If the connectivity service is missing, the device is treated as offline.
        if (cm == null) return false;

        // From API 23 the per-Network lookup is used; older releases use getAllNetworkInfo
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return anyNetworkMatches(cm, predicate);
        } else {
            return anyNetworkInfoMatches(cm, predicate);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public static boolean anyNetworkMatches(ConnectivityManager cm, NetworkInfoPredicate predicate) {
        boolean result = false;
        for (Network network : cm.getAllNetworks()) {
            // The || short-circuits, so after one network matches, the predicate is not called
            // again, but the loop still runs to the end; with no networks the result is false.
            result = result || predicate.call(cm.getNetworkInfo(network));
        }
        return result;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean anyNetworkInfoMatches(ConnectivityManager cm, NetworkInfoPredicate predicate) {
        boolean result = false;
        for (NetworkInfo networkInfo : cm.getAllNetworkInfo()) {
            result = result || predicate.call(networkInfo);
        }
        return result;
    }

    /**
     * @return {@code true} if the device is connected to <i>any</i> type of network
     */
    @Override
    public boolean hasConnection() {
        return isConnectedNow();
    }

    @Deprecated
    public boolean isConnectedNow() {
        return ConnectivityChecker.isOnline(context);
    }

    @Subscribe
    public void onEvent(EmptyPlaceholder ignored) {
        connectivitySubject.onNext(hasConnection());
    }

    public interface NetworkInfoPredicate extends rx.functions.Func1<NetworkInfo, Boolean> {}

}
