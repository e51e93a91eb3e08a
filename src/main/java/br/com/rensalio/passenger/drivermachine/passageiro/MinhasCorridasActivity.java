/*
 * Simple screen from TelaSimplesActivity, titled with the history string.
 */
package br.com.rensalio.passenger.drivermachine.passageiro;

import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela do histórico de corridas.
 */
public class MinhasCorridasActivity extends TelaSimplesActivity {

	@Override
	protected int getTitulo() {
		return R.string.historico;
	}

}
