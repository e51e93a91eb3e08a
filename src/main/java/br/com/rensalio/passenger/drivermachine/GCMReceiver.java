package br.com.rensalio.passenger.drivermachine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Recebe o push (com.google.android.c2dm.intent.RECEIVE) e o entrega ao GCMIntentService.
 */
public class GCMReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		GCMIntentService.enqueueWork(context, intent);
	}
}
