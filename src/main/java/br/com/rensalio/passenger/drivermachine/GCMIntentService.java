/*
 * Handles incoming push payloads as queued background work. Each extra is copied from the intent
 * into a PushPayloadObj. Expired pushes are dropped. New-message pushes go to MessageController,
 * and any other push becomes a high-priority system notification whose tap opens a screen chosen
 * by push type. Every intent that has extras also sends a marker exception to CrashUtil.
 */
package br.com.rensalio.passenger.drivermachine;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import br.com.rensalio.passenger.drivermachine.obj.GCM.GCMConstants;
import br.com.rensalio.passenger.drivermachine.obj.GCM.MessageController;
import br.com.rensalio.passenger.drivermachine.obj.GCM.PushPayloadObj;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.AppTypeEnum;
import br.com.rensalio.passenger.drivermachine.passageiro.AutorizacaoActivity;
import br.com.rensalio.passenger.drivermachine.passageiro.MainPassageiroActivity;
import br.com.rensalio.passenger.drivermachine.util.CrashUtil;
import br.com.rensalio.passenger.drivermachine.util.Util;

// The intent is added to an Android Job instead of starting a new service
public class GCMIntentService extends JobIntentService {

	/**
	 * The same job ID must be used for every enqueue of this service.
	 */
	private static int JOB_ID = 150801;
	private NotificationManager mNotificationManager;

	public static void enqueueWork(Context context, Intent intent) {
		enqueueWork(context, GCMIntentService.class, JOB_ID, intent);
	}

	@Override
	protected void onHandleWork(@NonNull Intent intent) {
		onHandleIntent(intent);
	}

	protected void onHandleIntent(Intent intent) {

		Bundle extras = intent.getExtras();

		// An intent without extras has no payload, so it is skipped before anything is logged.
		if (extras == null)
			return;

		PushPayloadObj mPushChegada = new PushPayloadObj();

		// Each setter receives the raw string extra, or null if the key is absent.
		mPushChegada.setDateTime(extras.getString("dt"));
		mPushChegada.setId(extras.getString("id"));
		mPushChegada.setLatitude(extras.getString("lat"));

		mPushChegada.setLongitude(extras.getString("lng"));
		mPushChegada.setRegistroCorrida(extras.getString("re"));
		mPushChegada.setSolicitacaoId(extras.getString("sid"));
		mPushChegada.setStatus(extras.getString("st"));
		mPushChegada.setTicketStatus(extras.getString("stk"));
		mPushChegada.setTipoEvento(extras.getString("tp"));
		mPushChegada.setTipoFinalizacao(extras.getString("tf"));
		mPushChegada.setDistanceKm(extras.getString("dkm"));
		mPushChegada.setPushExpirationDate(extras.getString("expiration"));
		mPushChegada.setMessage(extras.getString("message"));
		mPushChegada.setTipoPush(extras.getString("pid"));
		mPushChegada.setCid(extras.getString("cid"));
		mPushChegada.setUltimoSequencial(extras.getString("sq"));
		mPushChegada.setMensagemNaoLidas(extras.getString("nl"));

		// obtenho a data do push e verifico se ele expirou baseado no
		// parâmetro data_hora_expiracao
		if (!Util.pushIsExpired(mPushChegada.getPushExpirationDate())) {
			// verifico se é uma nova mensagem ou o "ping" de nova
			// mensagem
			if (GCMConstants.isMensagemNova(mPushChegada)) {

				// Message pushes skip the system notification built below and go entirely through
				// MessageController.
				MessageController mensageiro = MessageController.getInstance(this, AppTypeEnum.APP_PASSAGEIRO);

				mensageiro.notificationFromGCMArrived(this, mPushChegada);

			} else { // caso contrário, segue o tratamento padrão

				sendNotification(extras.getString("message"), mPushChegada.getPushType());

			}
		}

		// Runs for expired and unexpired pushes alike, since it sits outside the expiry check.
		CrashUtil.logException(new Exception("Push sendo tratado por método deprecado."));

	}

	public String[] getSenderIds(Context context) {
		return new String[] { context.getResources().getString(R.string.gcm_gaudium_id) };
	}

	private void sendNotification(String msg, String pushType) {

		mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent notificationIntent = null;

		// Type "29" opens AutorizacaoActivity. "211" and every other type open
		// MainPassageiroActivity.
		if ("29".equals(pushType)) {

			notificationIntent = new Intent(this, AutorizacaoActivity.class);

		} else if ("211".equals(pushType)) {

			notificationIntent = new Intent(this, MainPassageiroActivity.class);

		} else {

			notificationIntent = new Intent(this, MainPassageiroActivity.class);

		}

		notificationIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		// setFlags replaces the flag added on the line above, so the intent ends up with only
		// FLAG_ACTIVITY_CLEAR_TOP.
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// Request code 0 together with FLAG_ONE_SHOT means the pending intent can be sent only
		// once.
		PendingIntent intent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);

		int icon = R.drawable.ic_taxi_white_24;

		// Taxi executivo is checked before moto-taxi. When neither applies, the taxi icon is kept.
		if (Util.isTaxiExecutivo(this)) {
			icon = R.drawable.ic_carro_white_24;
		} else if (Util.isMotoTaxi(this)) {
			icon = R.drawable.ic_moto_machine_white_24;
		}

		NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "TXM_NOTIFICATION_CHANNEL_ID")
				.setSmallIcon(icon)
				.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_launcher))
				.setContentTitle(this.getResources().getString(R.string.app_name)).setContentText(msg).setTicker(msg)
				.setPriority(NotificationCompat.PRIORITY_HIGH)
				.setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
				.setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
				.setSound(Uri.parse("android.resource://" + this.getPackageName() + "/" + R.raw.pushtaxibeat))
				.setAutoCancel(true).setWhen(System.currentTimeMillis()).setContentIntent(intent);

		// The fixed ID 1 makes each new notification replace the previous one instead of stacking.
		mNotificationManager.notify(1, builder.build());

	}

}
