/*
 * Network predicate used by SystemInfo.isWifiEnabled: a single stateless instance accepts a
 * NetworkInfo only when it is of Wi-Fi type and currently connected.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker.storage2;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import no.dravanor.loyaltyapp.components.networking2.ConnectivityChecker;

final class ConnectedWifiFilter implements ConnectivityChecker.NetworkInfoPredicate {
  private static final ConnectedWifiFilter INSTANCE = new ConnectedWifiFilter();

  private ConnectedWifiFilter() {

  }

  public static ConnectivityChecker.NetworkInfoPredicate getInstance() {
    return INSTANCE;
  }

  @Override
  public Boolean call(NetworkInfo input) {
    NetworkInfo info = (NetworkInfo)input;
    // A Wi-Fi network that is still connecting or has dropped gives false.
    return info.getType() == ConnectivityManager.TYPE_WIFI && info.isConnected();
  }
}
