/*
 * Robolectric tests of ConfiguracaoActivity and its links with MainPassageiroActivity and
 * LoginActivity. They cover which screen each row and footer button opens, which rows show for a
 * given ClienteSetupObj, how a picked app colour changes the theme and restarts open screens, what
 * logging out clears, the once-only forced-logout warning, and the no-network bar. Each test sets
 * shared state (ClienteSetupObj, SharedPreferences, shadow services) before calling
 * configuracao(), because the screen reads that state while it is being set up. Started screens
 * are read back in order from Robolectric's queue of started intents.
 */
package br.com.rensalio.passenger.drivermachine.passageiro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.LoginActivity;
import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.TesteBase;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.InAppAcaoPendenteEnum;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.NPSAcaoPendenteEnum;
import br.com.rensalio.passenger.drivermachine.obj.json.ListaEnderecosObj;
import br.com.rensalio.passenger.drivermachine.obj.json.TaxiProximoObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.telas.EnderecoObj;
import br.com.rensalio.passenger.drivermachine.servico.TaxiProximoService;
import br.com.rensalio.passenger.drivermachine.util.LocationGooglePlayRetriever;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public class TelasTest extends TesteBase {

	@BeforeClass
	public static void servidor() throws Exception {
		subirServidor();
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so successive calls step through
	 * launches in the order they happened; if nothing was started, getComponent() on the null
	 * intent throws.
	 */
	private static String aberta(Activity a) {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	/**
	 * An id missing from the layout gives null from findViewById, so the check throws instead of
	 * failing an assertion.
	 */
	private static void visiveis(Activity a, int vis, int... ids) {
		for (int id : ids)
			assertEquals(vis, a.findViewById(id).getVisibility());
	}

	/**
	 * setup() runs create, start and resume, so every call builds a new screen from the state as
	 * it is at that moment.
	 */
	private ConfiguracaoActivity configuracao() {
		return Robolectric.buildActivity(ConfiguracaoActivity.class).setup().get();
	}

	@Test
	public void configuracoesDoInicioAbremCadaTelaEVoltam() {
		MainPassageiroActivity m = Robolectric.buildActivity(MainPassageiroActivity.class).setup().get();
		m.findViewById(R.id.btnFooterConfig).performClick();
		Intent i = shadowOf(m).getNextStartedActivity();
		assertEquals(ConfiguracaoActivity.class.getName(), i.getComponent().getClassName());
		ConfiguracaoActivity a = Robolectric.buildActivity(ConfiguracaoActivity.class, i).setup().get();
		assertEquals("Versão 11.3.1", ((TextView) a.findViewById(R.id.txtVersao)).getText().toString());
		int[] linhas = { R.id.layConfSobre, R.id.layMeusCartoes, R.id.layConversas, R.id.layConfNome,
				R.id.layConfHist, R.id.layConfFavoritos, R.id.layConfAgendamento };
		Class<?>[] telas = { SobrePassageiroActivity.class, MeusCartoesActivity.class, MensagensActivity.class,
				DadosPessoaisActivity.class, MinhasCorridasActivity.class, MeusTaxistasFavoritosActivity.class,
				ListaCorridasAgendadasActivity.class };
		// linhas[k] is paired with telas[k] by position, so both arrays must keep the same length
		// and order.
		for (int k = 0; k < linhas.length; k++) {
			a.findViewById(linhas[k]).performClick();
			assertEquals(telas[k].getName(), aberta(a));
		}
		a.findViewById(R.id.btnFooterMain).performClick();
		assertEquals(MainPassageiroActivity.class.getName(), aberta(a));
		// The header back button and the back key (down, then up) should each start
		// MainPassageiroActivity; the loop below reads those two intents in that order and
		// requires FLAG_ACTIVITY_CLEAR_TOP on both.
		a.findViewById(R.id.btnBackHeader).performClick();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		for (int k = 0; k < 2; k++) {
			Intent v = shadowOf(a).getNextStartedActivity();
			assertEquals(MainPassageiroActivity.class.getName(), v.getComponent().getClassName());
			assertTrue((v.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		}
	}

	@Test
	public void linhasERotuloSeguemAConfiguracaoDoCliente() {
		ConfiguracaoActivity a = configuracao();
		// These are the visibilities with the client setup as it stands before any setter below is
		// called.
		visiveis(a, View.VISIBLE, R.id.layConfNome, R.id.divider_two);
		visiveis(a, View.GONE, R.id.layMeusCartoes, R.id.divider_one, R.id.layConfAgendamento, R.id.divider_five,
				R.id.layConfFavoritos, R.id.divider_six, R.id.layMudarCorApp);
		assertEquals(ctx.getString(R.string.meusTaxistas), ((TextView) a.findViewById(R.id.txtLabelMeusTaxistas)).getText().toString());

		ClienteSetupObj c = ClienteSetupObj.carregar(ctx);
		c.setLoginCPF(true);
		c.setTiposPagamento(new ClienteSetupObj.TipoPagamentoObj[] { new ClienteSetupObj.TipoPagamentoObj("A", "Cartão") });
		c.setPermitidoAgendarCorrida(true);
		c.setPermiteSelecaoTaxista(true);
		String[] bandeiras = { "M", "E" };
		int[] rotulos = { R.string.moto_meusTaxistas, R.string.carro_meusTaxistas };
		// The screen is rebuilt for each flag value, "M" and then "E", because the label is read
		// during setup. The last screen built ("E") also reflects the four setters above, which
		// the visibility checks after the loop rely on.
		for (int k = 0; k < 2; k++) {
			c.setTipoBandeira(bandeiras[k]);
			a = configuracao();
			assertEquals(ctx.getString(rotulos[k]), ((TextView) a.findViewById(R.id.txtLabelMeusTaxistas)).getText().toString());
		}
		visiveis(a, View.GONE, R.id.layConfNome, R.id.divider_two);
		visiveis(a, View.VISIBLE, R.id.layMeusCartoes, R.id.divider_one, R.id.layConfAgendamento, R.id.divider_five,
				R.id.layConfFavoritos, R.id.divider_six);
	}

	@Test
	public void corEscolhidaNoTrialMudaOTemaERecriaAsTelas() throws Exception {
		// The "trial" flag in SHARED_PREFS is what makes the colour row visible. The main screen
		// is set up and paused so that it sits in the background while the colour changes.
		ctx.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit().putBoolean("trial", true).commit();
		ClienteSetupObj.carregar(ctx).setCorApp("1565c0");
		ActivityController<MainPassageiroActivity> m = Robolectric.buildActivity(MainPassageiroActivity.class).setup().pause();
		ConfiguracaoActivity a = configuracao();
		View linha = a.findViewById(R.id.layMudarCorApp);
		assertEquals(View.VISIBLE, linha.getVisibility());

		linha.performClick();
		// Cancelling the picker must leave the stored colour as it was and finish neither screen.
		// resume().pause() brings the main screen back once to check this.
		ShadowAlertDialog.getLatestAlertDialog().cancel();
		idle();
		assertEquals("1565c0", ClienteSetupObj.carregar(ctx).getCorApp());
		assertFalse(a.isFinishing());
		assertFalse(m.resume().pause().get().isFinishing());

		linha.performClick();
		((ViewGroup) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(2).performClick();
		int cor = ctx.getColor(R.color.cobalto_theme_color_primary);
		zerar(ClienteSetupObj.class);
		// The colour is stored as six lowercase hex digits of its low 24 bits: for 0xFF1565C0, &
		// 0xFFFFFF gives 0x1565C0, which formats as "1565c0". The read goes through a new carregar
		// call after zerar rather than through an object already held.
		assertEquals(String.format("%06x", cor & 0xFFFFFF), ClienteSetupObj.carregar(ctx).getCorApp());
		assertTrue(a.isFinishing());
		// filterEquals compares action, data, type, component and categories but not extras, so
		// this checks that the screen relaunched itself with the same intent.
		assertTrue(a.getIntent().filterEquals(shadowOf(a).getNextStartedActivity()));
		TypedValue tv = new TypedValue();
		// A newly built screen resolves colorPrimary to the picked colour, so the new theme
		// applies from the next setup.
		configuracao().getTheme().resolveAttribute(android.R.attr.colorPrimary, tv, true);
		assertEquals(cor, tv.data);

		// The main screen was paused during the change and only relaunches itself when it resumes.
		MainPassageiroActivity main = m.resume().get();
		assertTrue(main.isFinishing());
		assertTrue(main.getIntent().filterEquals(shadowOf(main).getNextStartedActivity()));
	}

	@Test
	public void sairLimpaASessaoEAbreOLogin() throws Exception {
		zerar(LocationGooglePlayRetriever.class);
		ClienteSetupObj c = ClienteSetupObj.carregar(ctx);
		c.setLogado(true);
		c.setFcmTopics(new String[] { "geral", "rio" });
		c.setConfigPosition("7");
		c.setFb_access_token("token-fb");
		c.setInAppAcaoPendente(ctx, InAppAcaoPendenteEnum.LIKE);
		c.setNPSAcaoPendente(ctx, NPSAcaoPendenteEnum.PENDING);
		EnderecoObj.getInstanceOrigem().setEndereco(new ListaEnderecosObj.EnderecoJson());
		EnderecoObj.getInstanceDestino().setEndereco(new ListaEnderecosObj.EnderecoJson());
		NotificationManager nm = ctx.getSystemService(NotificationManager.class);
		// A notification is posted here so the final count of zero shows that logging out removed
		// it.
		nm.notify(1, new Notification.Builder(ctx, "TXM_NOTIFICATION_CHANNEL_ID").setSmallIcon(R.drawable.ic_launcher).build());

		ConfiguracaoActivity a = configuracao();
		a.findViewById(R.id.layConfSair).performClick();
		// idle() lets the work posted by the Sair click run before the checks.
		idle();
		assertFalse(LocationGooglePlayRetriever.getInstance(ctx).isRecuperando());
		assertFalse(c.isLogado());
		assertEquals(InAppAcaoPendenteEnum.NONE, c.getInAppAcaoPendente());
		assertEquals(NPSAcaoPendenteEnum.NONE, c.getNPSAcaoPendente());
		assertEquals(0, c.getFcmTopics().length);
		assertNull(c.getConfigPosition());
		assertNull(c.getFb_access_token());
		// After zerar, the checks go through a fresh carregar call, so they test the persisted
		// state and not only the held object c.
		zerar(ClienteSetupObj.class);
		assertFalse(ClienteSetupObj.carregar(ctx).isLogado());
		assertTrue(ClienteSetupObj.carregar(ctx).isExigirAtivacaoCliente());
		assertNull(EnderecoObj.getInstanceOrigem().getEndereco());
		assertNull(EnderecoObj.getInstanceDestino().getEndereco());
		assertEquals(0, shadowOf(nm).size());
		assertEquals(LoginActivity.class.getName(), aberta(a));
	}

	@Test
	public void logoutForcadoAvisaUmaVezESai() {
		ActivityController<ConfiguracaoActivity> tela = Robolectric.buildActivity(ConfiguracaoActivity.class).setup();
		TaxiProximoObj t = new TaxiProximoObj();
		t.setUser_id("dispositivo-bloqueado");
		t.setLatitude(-22.9);
		t.setLongitude(-43.2);
		// An AtomicBoolean lets the lambda set a flag it captures, which a plain local boolean
		// would not allow.
		AtomicBoolean chegou = new AtomicBoolean();
		new TaxiProximoService(ctx, (d, o) -> chegou.set(true)).enviar(t);
		esperar(chegou::get);

		// The warning appears when the screen passes through pause and resume after the reply.
		// getShownDialogs counts every dialog shown so far, so a size of 1 after the second resume
		// shows the warning was not raised again.
		tela.pause().resume();
		AlertDialog aviso = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Seu acesso foi bloqueado. Entre em contato com a central.", shadowOf(aviso).getMessage().toString());
		aviso.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(LoginActivity.class.getName(), aberta(tela.get()));
		tela.pause().resume();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void barraSemRedeSegueAConexao() {
		ConfiguracaoActivity a = configuracao();
		View barra = a.findViewById(R.id.incHeaderNoNet);
		ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
		NetworkInfo rede = cm.getActiveNetworkInfo();
		assertEquals(View.GONE, barra.getVisibility());
		// The first pass sets no active network, which must show the bar. The second restores the
		// original network, which must hide it again. Each pass needs the broadcast plus idle() so
		// the screen's receiver runs before the check.
		for (NetworkInfo info : new NetworkInfo[] { null, rede }) {
			shadowOf(cm).setActiveNetworkInfo(info);
			ctx.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
			idle();
			assertEquals(info == null ? View.VISIBLE : View.GONE, barra.getVisibility());
		}
	}
}
