package br.com.rensalio.passenger.drivermachine.obj.shared;

import android.content.Context;

/**
 * Configuração do lado do taxista; o app do passageiro só a carrega. Uma instância por processo.
 */
public class TaxiSetupObj {

	private static TaxiSetupObj instance = null;

	private TaxiSetupObj() {
	}

	public static TaxiSetupObj carregar(Context context) {
		if (instance == null)
			instance = new TaxiSetupObj();
		return instance;
	}
}
