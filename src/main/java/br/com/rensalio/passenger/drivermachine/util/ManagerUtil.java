/*
 * Helpers for connectivity, the build's version and the push token; refreshPushToken saves the
 * token together with the current version code, which the startup tests compare with
 * BuildConfig.VERSION_CODE.
 */
package br.com.rensalio.passenger.drivermachine.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import br.com.rensalio.passenger.drivermachine.BuildConfig;
import br.com.rensalio.passenger.drivermachine.obj.shared.FcmConfigObj;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;

public class ManagerUtil {

	public static boolean isDeviceOnline(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// With no active network the info is null, so the device counts as offline.
		return info != null && info.isConnected();
	}

	public static String getAppVersion(Context ctx) {
		return BuildConfig.VERSION_NAME;
	}

	public static int getAppVersionCode(Context ctx) {
		return BuildConfig.VERSION_CODE;
	}

	/**
	 * Pede um token de push e o guarda com a versão do app a que pertence.
	 */
	public static void refreshPushToken(final Context ctx) {
		// The token arrives asynchronously and is saved only on success; otherwise the stored
		// token and version stay as they were.
		FirebaseMessaging.getInstance().getToken().addOnSuccessListener(new OnSuccessListener<String>() {
			@Override
			public void onSuccess(String token) {
				FcmConfigObj fcmObj = FcmConfigObj.carregar(ctx);
				fcmObj.setToken(token);
				fcmObj.setVersion(getAppVersionCode(ctx));
				fcmObj.salvar(ctx);
			}
		});
	}
}
