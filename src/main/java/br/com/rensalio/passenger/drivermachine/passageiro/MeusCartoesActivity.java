package br.com.rensalio.passenger.drivermachine.passageiro;

import android.os.Bundle;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.BaseFragmentActivity;
import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela dos cartões do passageiro.
 */
public class MeusCartoesActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tela_simples);
		((TextView) findViewById(R.id.txtNavBarNomeCentral)).setText(R.string.meusCartoes);
	}

}
