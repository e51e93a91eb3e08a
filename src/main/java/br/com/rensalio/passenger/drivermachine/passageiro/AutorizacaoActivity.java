/*
 * Simple screen from TelaSimplesActivity, titled with the authorization string.
 */
package br.com.rensalio.passenger.drivermachine.passageiro;

import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela de autorização do passageiro.
 */
public class AutorizacaoActivity extends TelaSimplesActivity {

	@Override
	protected int getTitulo() {
		return R.string.autorizacao;
	}

}
