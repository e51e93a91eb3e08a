package br.com.rensalio.passenger.drivermachine.passageiro;

import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.FooterControllerActivity;
import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela principal do passageiro, com o rodapé.
 */
public class MainPassageiroActivity extends FooterControllerActivity {

	@Override
	protected void setContentView() {
		setContentView(R.layout.main_passageiro);
	}

	@Override
	protected void inicializarView() {
		super.inicializarView();
		((TextView) findViewById(R.id.txtNavBarNomeCentral)).setText(R.string.inicio);
	}

}
