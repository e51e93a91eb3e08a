package br.com.rensalio.passenger.drivermachine.obj.shared;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import br.com.rensalio.passenger.drivermachine.obj.GCM.INetworkStatusChangeReceiver;
import br.com.rensalio.passenger.drivermachine.util.ManagerUtil;

import java.lang.ref.WeakReference;

/**
 * Observa a conexão do aparelho e avisa a tela em primeiro plano (a última que chamou getInstance)
 * a cada mudança.
 */
public class ConnectivityObj extends BroadcastReceiver {

	private static ConnectivityObj instance = null;

	private WeakReference<INetworkStatusChangeReceiver> receptor = new WeakReference<>(null);

	private ConnectivityObj() {
	}

	/**
	 * Registra a tela informada como receptora, quando ela implementa INetworkStatusChangeReceiver;
	 * com avisarAgora, ela já recebe o estado atual.
	 */
	public static ConnectivityObj getInstance(Context context, boolean avisarAgora) {
		if (instance == null) {
			instance = new ConnectivityObj();
			context.getApplicationContext().registerReceiver(instance,
					new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
		if (context instanceof INetworkStatusChangeReceiver) {
			instance.receptor = new WeakReference<>((INetworkStatusChangeReceiver) context);
			if (avisarAgora)
				((INetworkStatusChangeReceiver) context).networkStatusChangeCallback(ManagerUtil.isDeviceOnline(context));
		}
		return instance;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		INetworkStatusChangeReceiver atual = receptor.get();
		if (atual != null)
			atual.networkStatusChangeCallback(ManagerUtil.isDeviceOnline(context));
	}
}
