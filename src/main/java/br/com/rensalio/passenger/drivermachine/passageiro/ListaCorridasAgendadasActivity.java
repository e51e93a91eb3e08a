/*
 * Simple screen from TelaSimplesActivity, titled with the scheduled-rides string.
 */
package br.com.rensalio.passenger.drivermachine.passageiro;

import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela das corridas agendadas.
 */
public class ListaCorridasAgendadasActivity extends TelaSimplesActivity {

	@Override
	protected int getTitulo() {
		return R.string.corridasAgendadas;
	}

}
