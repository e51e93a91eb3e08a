package br.com.rensalio.passenger.drivermachine;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Tela de login, com o cabeçalho de confirmação do telefone.
 */
public class LoginActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.login);
		((TextView) findViewById(R.id.txtNavBarNomeCentral)).setText(R.string.entrar);

		// o fragment é recriado pelo sistema quando a activity é restaurada
		if (savedInstanceState == null)
			getFragmentManager().beginTransaction().add(R.id.layLoginHeader, new HeaderFragment()).commit();
	}

}
