/*
 * Shared base for the app's fragment activities. On create it loads the client setup, applies its
 * theme colour, remembers that colour, creates a main-thread Handler and takes the app-wide
 * Firebase Analytics instance. Each resume marks the app as running, refreshes connectivity, runs
 * any pending forced logout, tags crash reports with the current screen, and recreates the
 * activity if the stored colour has changed. Logout clears the stored session, push topics and
 * saved addresses, then opens LoginActivity. Network changes show or hide a no-network header in
 * layouts that have one.
 */
package br.com.rensalio.passenger.drivermachine;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import br.com.rensalio.passenger.drivermachine.obj.GCM.INetworkStatusChangeReceiver;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.InAppAcaoPendenteEnum;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.NPSAcaoPendenteEnum;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.ConnectivityObj;
import br.com.rensalio.passenger.drivermachine.obj.telas.EnderecoObj;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;
import br.com.rensalio.passenger.drivermachine.util.CheckApp;
import br.com.rensalio.passenger.drivermachine.util.CrashUtil;
import br.com.rensalio.passenger.drivermachine.util.LocationGooglePlayRetriever;
import br.com.rensalio.passenger.drivermachine.util.RefreshDataUtil;
import br.com.rensalio.passenger.drivermachine.util.Util;

import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.Serializable;

/**
 * Activity base, contendo inicializações comuns das activities.
 */
public abstract class BaseFragmentActivity extends FragmentActivity implements INetworkStatusChangeReceiver {

	protected ConnectivityObj connObj;
	private ClienteSetupObj clienteSetupObj;

	protected FirebaseAnalytics mFirebaseAnalytics;

	/**
	 * Colour the theme was built with. onResume compares it with the stored colour to decide
	 * whether to recreate the activity.
	 */
	String corAtual = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		clienteSetupObj = ClienteSetupObj.carregar(this);
		// The theme is set before any subclass sets its content view, so the loaded colour affects
		// the views they inflate.
		setTheme(clienteSetupObj.getCorAppTheme(this));
		corAtual = clienteSetupObj.getCorApp();

		// Bound to the looper of the thread running onCreate, which is the main thread, so the
		// work that doLogout posts runs there.
		handler = new Handler();

		mFirebaseAnalytics = ((CustomApplication) getApplication()).getDefaultFirebaseAnalyticsInstance();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CheckApp.setRunning(false);
	}

	@Override
	protected void onResume() {

		super.onResume();
		// When one activity opens another, the new one's onResume follows the old one's onPause,
		// so the flag ends up true again.
		CheckApp.setRunning(true);

		if (clienteSetupObj == null)
			clienteSetupObj = ClienteSetupObj.carregar(this);

		connObj = ConnectivityObj.getInstance(this, true);

		// The flag is cleared on this instance before the message is shown, so a later resume
		// while the dialog is open does not start a second logout.
		if (clienteSetupObj.isForceLogout()) {
			clienteSetupObj.setForceLogout(false);
			logout(clienteSetupObj.getMessageLogout());
		}

		String appKey = Util.getAppKey(this);

		int hyphenIndex = appKey.indexOf("-");

		if (hyphenIndex < 0)
			hyphenIndex = appKey.length();

		// The tag is the app key from index 2 up to the first hyphen, or to the end if there is
		// none. For example, "xy123-zz" with MainActivity gives "123 - MainActivity".
		CrashUtil.setString("Screen", appKey.substring(2, hyphenIndex) + " - " + this.getClass().getSimpleName());

		// a cor do app mudou desde a criação: recria a activity
		if (corAtual != null && !(corAtual.equalsIgnoreCase(clienteSetupObj.getCorApp()))) {

			// The activity finishes and restarts with the same intent and no animations, so
			// onCreate runs again with the new colour.
			finish();
			overridePendingTransition(0, 0);
			startActivity(getIntent());
			overridePendingTransition(0, 0);

		}
	}

	private boolean mDestroyed;

	@Override
	public boolean isDestroyed() {
		// Backed by its own flag, which becomes true as soon as onDestroy starts.
		return mDestroyed;
	}

	@Override
	protected void onDestroy() {
		mDestroyed = true;
		super.onDestroy();
	}

	protected String getActivityName() {
		return this.getClass().getSimpleName();
	}

	protected Handler handler;

	protected void logout() {
		doLogout();
	}

	protected void logout(String message) {
		// Logout runs only after the user dismisses the warning.
		Util.showMessageAviso(this, message, new ICallback() {
			@Override
			public void callback(String destino, Serializable object) {
				doLogout();
			}
		});
	}

	private void doLogout() {

		LoginManager.getInstance().logOut();

		// Posted to the main-thread handler, so the session reset and the navigation run after the
		// current call returns.
		handler.post(new Runnable() {

			@Override
			public void run() {

				LocationGooglePlayRetriever.getInstance(BaseFragmentActivity.this).stopRetrieval();

				ClienteSetupObj obj = ClienteSetupObj.carregar(BaseFragmentActivity.this);

				obj.setLogado(false);
				obj.setInAppAcaoPendente(BaseFragmentActivity.this, InAppAcaoPendenteEnum.NONE);
				obj.setNPSAcaoPendente(BaseFragmentActivity.this, NPSAcaoPendenteEnum.NONE);

				if (obj.getFcmTopics() != null) {
					for (String topic : obj.getFcmTopics()) {
						try {
							// Each unsubscribe has its own try block, so one failing topic does
							// not stop the others or the rest of the logout.
							FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
						} catch (Exception e) {
						}
					}
				}

				// The topic list is emptied only after every stored topic has been unsubscribed.
				obj.setFcmTopics(new String[] {});

				obj.setConfigPosition(null);

				RefreshDataUtil.refreshConfigData(BaseFragmentActivity.this, false, null);

				obj.setFb_access_token(null);
				obj.setExigirAtivacaoCliente(true);
				// A single save persists every setter change made above.
				obj.salvar(BaseFragmentActivity.this);

				EnderecoObj.getInstanceOrigem().apagar();
				EnderecoObj.getInstanceDestino().apagar();

				NotificationManager mNotificationManager = (NotificationManager) getSystemService(
						Context.NOTIFICATION_SERVICE);

				mNotificationManager.cancelAll();

				Intent intent = new Intent(BaseFragmentActivity.this, LoginActivity.class);
				// If LoginActivity is already in the task, the activities above it are removed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

				startActivity(intent);

				BaseFragmentActivity.this.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
			}
		});

	}

	private View layNoNet;

	@Override
	public void networkStatusChangeCallback(final Boolean connected) {

		try {
			// The view is looked up on each call, so layouts without the header are skipped. A
			// null flag throws on unboxing, and the catch swallows it, leaving the visibility
			// unchanged.
			layNoNet = findViewById(R.id.incHeaderNoNet);

			if (layNoNet != null) {
				if (connected)
					layNoNet.setVisibility(View.GONE);
				else
					layNoNet.setVisibility(View.VISIBLE);
			}
		} catch (Exception e) {
		}

	}

}
