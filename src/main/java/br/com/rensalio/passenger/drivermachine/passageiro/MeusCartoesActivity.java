/*
 * Simple screen from TelaSimplesActivity, titled with the cards string.
 */
package br.com.rensalio.passenger.drivermachine.passageiro;

import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela dos cartões do passageiro.
 */
public class MeusCartoesActivity extends TelaSimplesActivity {

	@Override
	protected int getTitulo() {
		return R.string.meusCartoes;
	}

}
