/*
 * Application subclass that prepares process-wide services at startup. Crash reporting starts
 * first, so any failure in the later steps can be logged. Four map-related data files in the app's
 * files directory are deleted once, guarded by a preference flag. The notification channel used by
 * push notifications is created on API 26 and above. The Firebase Analytics instance is created
 * lazily and cached.
 */
package br.com.rensalio.passenger.drivermachine;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.multidex.MultiDexApplication;

import br.com.rensalio.passenger.drivermachine.util.CrashUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;

public class CustomApplication extends MultiDexApplication {

	private static final int GA_DISPATCH_PERIOD = 30;
	private static final boolean DRY_RUN = false;
	private static final String TRACKING_PREF_KEY = "trackingPreference";

	protected FirebaseAnalytics mFirebaseAnalytics;

	@Override
	public void onCreate() {
		super.onCreate();
		CrashUtil.initCrashlytics(this);

		try {

			// apaga uma única vez os arquivos de cache do mapa
			SharedPreferences prefs = getSharedPreferences("google_bug_20200423", Context.MODE_PRIVATE);
			// The flag is written only after the deletions succeed. If anything throws first, the
			// caught Throwable is logged and the cleanup runs again on the next launch.
			// File.delete returns false for a missing file and does not throw.
			if (!prefs.contains("fixed")) {
				File f1 = new File(getFilesDir(), "ZoomTables.data");
				File f2 = new File(getFilesDir(), "SavedClientParameters.data.cs");
				File f3 = new File(getFilesDir(),
						"DATA_ServerControlledParametersManager.data." + getBaseContext().getPackageName());
				File f4 = new File(getFilesDir(),
						"DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName());

				f1.delete();
				f2.delete();
				f3.delete();
				f4.delete();

				prefs.edit().putBoolean("fixed", true).apply();
			}
		} catch (Throwable e) {
			CrashUtil.logException(e);
		}

		createNotificationChannel();

	}

	private void createNotificationChannel() {
		// Create the NotificationChannel, but only on API 26+ because
		// the NotificationChannel class is new and not in the support library
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String description = "Avisos e alertas da corrida em andamento";
			// This ID must match the channel that GCMIntentService's notification builder uses, or
			// those notifications will not be shown on API 26 and above.
			NotificationChannel channel = new NotificationChannel("TXM_NOTIFICATION_CHANNEL_ID",
					"Notificações gerais", NotificationManager.IMPORTANCE_HIGH);
			channel.setShowBadge(false);
			channel.setDescription(description);
			// Register the channel with the system; you can't change the
			// importance
			// or other notification behaviors after this
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(channel);

		}
	}

	/**
	 * Synchronized, so concurrent first calls share one cached instance instead of each creating
	 * its own.
	 */
	public synchronized FirebaseAnalytics getDefaultFirebaseAnalyticsInstance() {
		if (mFirebaseAnalytics == null) {
			mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
		}
		return mFirebaseAnalytics;
	}
}
