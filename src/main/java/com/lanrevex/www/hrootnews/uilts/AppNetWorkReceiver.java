/*
 * Broadcast receiver that tracks connectivity. On each connectivity-change broadcast it re-reads
 * the active network, Wi-Fi and mobile state into static fields, then passes them to an optional
 * listener. Because the fields are static, all instances and other classes read and overwrite one
 * shared snapshot, which keeps its defaults until the first broadcast arrives. NetworkState is a
 * separate on-demand check that leaves the fields untouched.
 */
package com.lanrevex.www.hrootnews.uilts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * listens for android network status changed event, monitoring changes to
 * the wifi and mobile network state
 */
public class AppNetWorkReceiver extends BroadcastReceiver {
	public static final String ACTIVE_NETWORK_TYPE_MOBILE = "MOBILE";
	public static final String ACTIVE_NETWORK_TYPE_WIFI = "WIFI";
	public static final String ACTIVE_NETWORK_TYPE_NONE = "NONE";

	/**
	 * Shared by all instances and written only by refreshNetworkState.
	 */
	public static boolean wifiNetworkIsConnected = false;
	public static boolean mobileNetworkIsConnected = false;
	/**
	 * Holds NetworkInfo.getTypeName of the connected active network, such as "WIFI" or "MOBILE",
	 * or NONE when nothing is connected.
	 */
	public static String activeNetworkType = ACTIVE_NETWORK_TYPE_NONE;

	private OnNetworkChangedListener listener;

	/**
	 * The no-argument form leaves listener null, so broadcasts only update the static fields.
	 */
	public AppNetWorkReceiver() {
	}

	public AppNetWorkReceiver(OnNetworkChangedListener listener) {
		this.listener = listener;
	}

	public void onReceive(Context context, Intent intent) {
		// Other actions are ignored. The state is refreshed before the listener runs, so the
		// listener receives the new values.
		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			refreshNetworkState(context);
			if (listener != null) {
				listener.doOnNetworkChanged(wifiNetworkIsConnected, mobileNetworkIsConnected, activeNetworkType);
			}
		}
	}

	// check Network
	public static boolean NetworkState(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

		// A missing active network and one that is not connected both count as offline.
		return networkInfo != null && networkInfo.isConnected();
	}

	private void refreshNetworkState(Context context) {
		ConnectivityManager connManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnected()) {
			activeNetworkType = networkInfo.getTypeName();
		} else {
			activeNetworkType = ACTIVE_NETWORK_TYPE_NONE;
		}

		// Wi-Fi and mobile are queried separately from the active network, so these flags do not
		// depend on which network is active.
		NetworkInfo wifiNet = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiNet != null && wifiNet.isConnected()) {
			wifiNetworkIsConnected = true;
		} else {
			wifiNetworkIsConnected = false;
		}

		NetworkInfo mobileNet = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileNet != null && mobileNet.isConnected()) {
			mobileNetworkIsConnected = true;
		} else {
			mobileNetworkIsConnected = false;
		}
	}

	/**
	 * callback interface
	 */

	public interface OnNetworkChangedListener {
		/**
		 * @param wifiConnected
		 *            whether wifiNetworkIsConnected
		 * @param mobileConnected
		 *            whether mobileNetworkIsConnected
		 * @param activeNetworkType
		 *            active network type name
		 */
		void doOnNetworkChanged(boolean wifiConnected, boolean mobileConnected, String activeNetworkType);
	}
}
