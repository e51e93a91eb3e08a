package br.com.rensalio.passenger.drivermachine.obj.GCM;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.AppTypeEnum;
import br.com.rensalio.passenger.drivermachine.obj.json.Conversa;
import br.com.rensalio.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.rensalio.passenger.drivermachine.passageiro.MensagensActivity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Trata o que chega por push (conversas) e pelo polling (detalhes da corrida atual). Guarda as
 * conversas recebidas, uma por id. Só há o app do passageiro: appType não muda o tratamento.
 */
public class MessageController {

	private static final int NOTIFICACAO_MENSAGEM_ID = 2;

	private static MessageController instance = null;

	private final Context context;
	private final Map<String, Conversa> conversas = new LinkedHashMap<>();

	private MessageController(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized MessageController getInstance(Context context, AppTypeEnum appType) {
		if (instance == null)
			instance = new MessageController(context);
		return instance;
	}

	public synchronized Conversa[] getConversas() {
		return conversas.values().toArray(new Conversa[0]);
	}

	/**
	 * Guarda (ou atualiza) a conversa do push e avisa o usuário com uma notificação que abre as
	 * conversas.
	 */
	public void notificationFromGCMArrived(Context ctx, PushPayloadObj push) {
		synchronized (this) {
			conversas.put(push.getCid(), new Conversa(push));
		}

		Intent intent = new Intent(ctx, MensagensActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent pendingIntent = PendingIntent.getActivity(ctx, 0, intent,
				PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

		NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, "TXM_NOTIFICATION_CHANNEL_ID")
				.setSmallIcon(R.drawable.ic_taxi_white_24)
				.setContentTitle(ctx.getResources().getString(R.string.app_name)).setContentText(push.getMessage())
				.setAutoCancel(true).setContentIntent(pendingIntent);

		((NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE)).notify(NOTIFICACAO_MENSAGEM_ID,
				builder.build());
	}

	/**
	 * Guarda o status e o registro da corrida atual quando o polling traz os detalhes dela com
	 * sucesso; outras respostas são ignoradas.
	 */
	public void notificationFromPollingArrived(Serializable data) {
		if (!(data instanceof DetalhesCorridaClienteObj))
			return;
		DetalhesCorridaClienteObj detalhes = (DetalhesCorridaClienteObj) data;
		SolicitacaoSetupObj solObj = SolicitacaoSetupObj.carregar(context);
		if (!detalhes.isSuccess() || detalhes.getResponse() == null
				|| !detalhes.getResponse().getId().equals(solObj.getSolicitacaoID()))
			return;
		solObj.setSolicitacao(detalhes.getResponse());
		solObj.setRegistroCorrida(detalhes.getResponse().getRegistroCorrida());
		solObj.salvar(context);
	}
}
