package br.com.rensalio.passenger.drivermachine.passageiro;

import android.os.Bundle;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.BaseFragmentActivity;
import br.com.rensalio.passenger.drivermachine.R;

/**
 * Tela simples: cabeçalho com o título da tela e a barra de sem conexão.
 */
public abstract class TelaSimplesActivity extends BaseFragmentActivity {

	protected abstract int getTitulo();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.tela_simples);
		((TextView) findViewById(R.id.txtNavBarNomeCentral)).setText(getTitulo());
	}

}
