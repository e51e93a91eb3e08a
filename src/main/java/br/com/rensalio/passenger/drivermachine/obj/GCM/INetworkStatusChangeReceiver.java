package br.com.rensalio.passenger.drivermachine.obj.GCM;

/**
 * Recebe as mudanças de conexão observadas pelo ConnectivityObj.
 */
public interface INetworkStatusChangeReceiver {

	void networkStatusChangeCallback(Boolean connected);
}
