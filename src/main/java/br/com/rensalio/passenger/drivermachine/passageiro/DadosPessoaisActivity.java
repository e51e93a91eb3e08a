package br.com.rensalio.passenger.drivermachine.passageiro;

import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela dos dados pessoais do passageiro.
 */
public class DadosPessoaisActivity extends TelaSimplesActivity {

	@Override
	protected int getTitulo() {
		return R.string.dadosPessoais;
	}

}
