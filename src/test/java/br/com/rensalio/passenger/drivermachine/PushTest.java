/*
 * Drives push handling end to end: push passes a receive intent through GCMReceiver, checks that a
 * job for GCMIntentService was scheduled, then runs that service's work on the same intent. Tests
 * then read posted notifications, conversations kept by MessageController and the ride state saved
 * by the polling executor. The substitute server is started once for the class.
 */
package br.com.rensalio.passenger.drivermachine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.obj.GCM.MessageController;
import br.com.rensalio.passenger.drivermachine.obj.GCM.Polling.FactoryPollingService;
import br.com.rensalio.passenger.drivermachine.obj.GCM.Polling.SE_DetalhesCorridaPassageiro;
import br.com.rensalio.passenger.drivermachine.obj.GCM.Polling.ServiceExecutor;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.AppTypeEnum;
import br.com.rensalio.passenger.drivermachine.obj.json.Conversa;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.rensalio.passenger.drivermachine.passageiro.AutorizacaoActivity;
import br.com.rensalio.passenger.drivermachine.passageiro.MainPassageiroActivity;
import br.com.rensalio.passenger.drivermachine.passageiro.MensagensActivity;

import androidx.core.app.JobIntentService;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

public class PushTest extends TesteBase {

	@BeforeClass
	public static void servidor() throws Exception {
		subirServidor();
	}

	@Before
	public void esquecerFilaDoJob() throws Exception {
		// JobIntentService keeps its work enqueuers in a static map; clearing it before each test
		// keeps an enqueuer from an earlier test out of this one.
		Field f = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
		f.setAccessible(true);
		((Map<?, ?>) f.get(null)).clear();
	}

	private void push(String... chavesValores) {
		Intent i = new Intent("com.google.android.c2dm.intent.RECEIVE");
		// Arguments come in key, value pairs; an odd count throws when the missing value is read.
		for (int k = 0; k < chavesValores.length; k += 2)
			i.putExtra(chavesValores[k], chavesValores[k + 1]);
		new GCMReceiver().onReceive(ctx, i);
		assertEquals(GCMIntentService.class.getName(),
				ctx.getSystemService(JobScheduler.class).getPendingJob(150801).getService().getClassName());
		// onHandleWork is called directly, so the work runs synchronously on the test thread.
		Robolectric.buildService(GCMIntentService.class).create().get().onHandleWork(i);
	}

	private List<Notification> notificacoes() {
		return shadowOf(ctx.getSystemService(NotificationManager.class)).getAllNotifications();
	}

	private static String tela(Notification n) {
		// The screen a notification opens is the component of the intent saved in its content
		// PendingIntent.
		return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
	}

	@Test
	public void mensagemNovaGuardaConversaENotificaAbrindoMensagens() {
		push("cid", "7", "message", "Nova mensagem", "nl", "1");
		Conversa[] c = MessageController.getInstance(ctx, AppTypeEnum.APP_PASSAGEIRO).getConversas();
		assertEquals(1, c.length);
		assertEquals("7", c[0].getId());
		assertEquals(1, notificacoes().size());
		assertEquals(MensagensActivity.class.getName(), tela(notificacoes().get(0)));
	}

	private Notification comum(String pid, String bandeira) {
		// comum asserts a single notification after each push, so a new common push must replace
		// the earlier notification instead of adding one.
		ClienteSetupObj.carregar(ctx).setTipoBandeira(bandeira);
		push("message", "Seu táxi chegou", "pid", pid);
		assertEquals(1, notificacoes().size());
		return notificacoes().get(0);
	}

	@Test
	public void pushComumNotificaTextoAbrindoTelaDoTipoComIconeDaBandeira() {
		// Flag type and pid pick the result: "E" with pid 29 opens AutorizacaoActivity with the
		// car icon, "M" with pid 211 and "T" without pid open MainPassageiroActivity with the moto
		// and taxi icons.
		Notification n = comum("29", "E");
		assertEquals("Seu táxi chegou", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(AutorizacaoActivity.class.getName(), tela(n));
		assertEquals(R.drawable.ic_carro_white_24, n.getSmallIcon().getResId());
		n = comum("211", "M");
		assertEquals(MainPassageiroActivity.class.getName(), tela(n));
		assertEquals(R.drawable.ic_moto_machine_white_24, n.getSmallIcon().getResId());
		n = comum(null, "T");
		assertEquals(MainPassageiroActivity.class.getName(), tela(n));
		assertEquals(R.drawable.ic_taxi_white_24, n.getSmallIcon().getResId());
		// A push without a message still posts a notification, with no text.
		push("pid", "29");
		assertNull(notificacoes().get(0).extras.getCharSequence(Notification.EXTRA_TEXT));
	}

	@Test
	public void pushExpiradoOuSemExtrasNaoNotifica() {
		// Neither an expired push nor an intent with no extras posts anything.
		push("message", "Antiga", "expiration", "2020-01-01 00:00:00");
		push();
		assertTrue(notificacoes().isEmpty());
	}

	@Test
	public void conversasListadasUmaPorIdComDataENaoLidas() {
		// A bracketed message is shown as a formatted date, and nl 0 hides the unread badge.
		push("cid", "1", "message", "[16/12/2026 14:30:00]", "nl", "0");
		push("cid", "2", "message", "Corrida 12", "nl", "1");
		// Same cid again: the list keeps one row for conversation 2, and its badge shows the
		// latest nl, 3, not the sum 4.
		push("cid", "2", "message", "Corrida 12", "nl", "3");
		ListView lst = Robolectric.buildActivity(MensagensActivity.class).setup().get().findViewById(R.id.lstConversas);
		assertEquals(2, lst.getAdapter().getCount());
		View linha = lst.getAdapter().getView(0, null, lst);
		assertEquals("16/12/2026 às 14:30", ((TextView) linha.findViewById(R.id.txtConversaData)).getText().toString());
		assertEquals(View.GONE, linha.findViewById(R.id.txtNaoLidos).getVisibility());
		linha = lst.getAdapter().getView(1, null, lst);
		assertEquals("Corrida 12", ((TextView) linha.findViewById(R.id.txtConversaData)).getText().toString());
		TextView naoLidos = linha.findViewById(R.id.txtNaoLidos);
		assertEquals(View.VISIBLE, naoLidos.getVisibility());
		assertEquals("3", naoLidos.getText().toString());
	}

	private ServiceExecutor polling(String solicitacaoId) {
		SolicitacaoSetupObj.carregar(ctx).setSolicitacaoID(solicitacaoId);
		ClienteSetupObj.carregar(ctx).setClienteID("5");
		// The factory builds the executor from the saved request id and client id "5".
		return FactoryPollingService.getInstance().getService(ctx);
	}

	@Test
	public void pollingGuardaStatusERegistroDaCorridaEIntervaloDoServidor() {
		ServiceExecutor se = polling("12");
		// Before any answer the wait is 10000 ms; after the server answers it becomes 15000 ms,
		// and the ride state is also written to the saved JSON preference.
		assertEquals(10000, se.getTimeWaitingNextPolling());
		se.execute();
		SolicitacaoSetupObj sol = SolicitacaoSetupObj.carregar(ctx);
		esperar(() -> sol.getSolicitacao() != null);
		assertEquals("A", sol.getSolicitacao().getStatusSolicitacao().getStatus());
		assertEquals("C", sol.getRegistroCorrida().getRegistro());
		assertTrue(ctx.getSharedPreferences("SHARED_PREFS", 0).getString("SolicitacaoSetup_json", "").contains("\"registro\":\"C\""));
		assertEquals(15000, se.getTimeWaitingNextPolling());
	}

	@Test
	public void pollingComFalhaMantemUltimoIntervalo() {
		// polling_interval is in seconds: 20 here gives 20000 ms.
		SE_DetalhesCorridaPassageiro.polling_interval = 20;
		ServiceExecutor se = polling("999");
		se.execute();
		// Request 999 brings no ride back; once MessageController exists the answer has been
		// handled, and the failed call keeps the earlier interval.
		esperar(() -> criada(MessageController.class));
		assertNull(SolicitacaoSetupObj.carregar(ctx).getSolicitacao());
		assertEquals(20000, se.getTimeWaitingNextPolling());
	}

	@Test
	public void telaPrincipalAcompanhaACorridaAbertaAtePausar() throws Exception {
		String id = novaCorrida();
		polling(id);
		SolicitacaoSetupObj sol = SolicitacaoSetupObj.carregar(ctx);

		ActivityController<MainPassageiroActivity> tela = Robolectric.buildActivity(MainPassageiroActivity.class).setup();
		esperar(() -> sol.getSolicitacao() != null);
		assertEquals("P", sol.getSolicitacao().getStatusSolicitacao().getStatus());
		assertTrue(eventoPassageiro(id, "P").isSuccess());
		ShadowLooper principal = shadowOf(Looper.getMainLooper());
		// After the passenger event P, advancing the main looper by the default interval lets the
		// next poll bring status E.
		principal.idleFor(Duration.ofMillis(SE_DetalhesCorridaPassageiro.DEFAULT_POLLING_INTERVAL_SECONDS * 1000));
		esperar(() -> "E".equals(sol.getSolicitacao().getStatusSolicitacao().getStatus()));

		// Once the screen is paused polling stops: after event S and a full interval the saved
		// status is still E.
		tela.pause();
		assertTrue(eventoPassageiro(id, "S").isSuccess());
		principal.idleFor(Duration.ofMillis(SE_DetalhesCorridaPassageiro.polling_interval * 1000));
		Thread.sleep(500);
		idle();
		assertEquals("E", sol.getSolicitacao().getStatusSolicitacao().getStatus());
	}
}
