/*
 * Simple screen from TelaSimplesActivity, titled with the favorite-drivers string.
 */
package br.com.rensalio.passenger.drivermachine.passageiro;

import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela dos taxistas favoritos.
 */
public class MeusTaxistasFavoritosActivity extends TelaSimplesActivity {

	@Override
	protected int getTitulo() {
		return R.string.meusTaxistas;
	}

}
