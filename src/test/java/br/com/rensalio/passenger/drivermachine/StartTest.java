/*
 * Startup tests against the substitute server: the application's one-time removal of map cache
 * files and its notification channel, ChooseActivity's network check and push token refresh, and
 * SplashActivity's choice between login and main screens.
 */
package br.com.rensalio.passenger.drivermachine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;

import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.FcmConfigObj;
import br.com.rensalio.passenger.drivermachine.passageiro.MainPassageiroActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;

public class StartTest extends TesteBase {

	@BeforeClass
	public static void servidor() throws Exception {
		subirServidor();
	}

	@Test
	public void aplicacaoApagaCacheDoMapaUmaVezECriaCanal() throws Exception {
		CustomApplication app = (CustomApplication) ctx;
		String[] nomes = { "ZoomTables.data", "SavedClientParameters.data.cs",
				"DATA_ServerControlledParametersManager.data." + app.getPackageName(),
				"DATA_ServerControlledParametersManager.data.v1." + app.getPackageName() };
		// Clearing this preference file removes the flag, so the cleanup must run on the next
		// onCreate.
		app.getSharedPreferences("google_bug_20200423", Context.MODE_PRIVATE).edit().clear().commit();
		for (String n : nomes)
			assertTrue(new File(app.getFilesDir(), n).createNewFile());
		app.onCreate();
		for (String n : nomes)
			assertFalse(new File(app.getFilesDir(), n).exists());

		// a segunda vez o flag "fixed" impede a limpeza
		for (String n : nomes)
			new File(app.getFilesDir(), n).createNewFile();
		app.onCreate();
		for (String n : nomes)
			assertTrue(new File(app.getFilesDir(), n).exists());

		NotificationManager nm = app.getSystemService(NotificationManager.class);
		assertNotNull(nm.getNotificationChannel("TXM_NOTIFICATION_CHANNEL_ID"));
	}

	@Test
	public void chooseSemRedeAvisaEFechaAoDispensar() {
		// No active network makes ManagerUtil.isDeviceOnline return false.
		shadowOf((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		ChooseActivity a = Robolectric.buildActivity(ChooseActivity.class).setup().get();
		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(ctx.getString(R.string.deviceNotOnline), shadowOf(aviso).getMessage().toString());
		assertFalse(a.isFinishing());
		// Only dismissing the warning finishes the activity, and no other screen is started.
		aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(a.isFinishing());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void chooseOnlineRenovaTokenDeOutraVersaoEAbreSplash() {
		ChooseActivity a = Robolectric.buildActivity(ChooseActivity.class).setup().get();
		// Idling runs the posted work so the saved token and version can be checked.
		idle();
		FcmConfigObj fcm = FcmConfigObj.carregar(ctx);
		assertNotNull(fcm.getToken());
		// The stored version equals the build's version code, as refreshPushToken writes it.
		assertEquals(BuildConfig.VERSION_CODE, fcm.getVersion());
		assertEquals(SplashActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertTrue(a.isFinishing());
	}

	@Test
	public void chooseNaoRenovaTokenDaMesmaVersao() {
		FcmConfigObj fcm = FcmConfigObj.carregar(ctx);
		fcm.setToken("token-atual");
		fcm.setVersion(BuildConfig.VERSION_CODE);
		Robolectric.buildActivity(ChooseActivity.class).setup();
		idle();
		// A token saved for the current version code is left as is.
		assertEquals("token-atual", FcmConfigObj.carregar(ctx).getToken());
	}

	@Test
	public void splashAbrePrincipalLogadoOuLogin() {
		SplashActivity s = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// With the fresh preferences of each test the client is logged out, so Splash opens login.
		assertEquals(LoginActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());

		// Marking the client logged in switches the next Splash to the main screen.
		ClienteSetupObj.carregar(ctx).setLogado(true);
		s = Robolectric.buildActivity(SplashActivity.class).setup().get();
		assertEquals(MainPassageiroActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
	}
}
