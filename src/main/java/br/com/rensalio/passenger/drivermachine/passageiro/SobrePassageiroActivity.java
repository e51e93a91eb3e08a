package br.com.rensalio.passenger.drivermachine.passageiro;

import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela "Fale conosco" do menu de configurações.
 */
public class SobrePassageiroActivity extends TelaSimplesActivity {

	@Override
	protected int getTitulo() {
		return R.string.faleConosco;
	}

}
