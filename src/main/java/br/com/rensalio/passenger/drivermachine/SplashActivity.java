package br.com.rensalio.passenger.drivermachine;

import android.content.Intent;
import android.os.Bundle;

import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.passageiro.MainPassageiroActivity;

/**
 * Abertura do app: segue para a tela principal se o cliente já está logado, senão para o login.
 */
public class SplashActivity extends BaseFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent;
		if (ClienteSetupObj.carregar(this).isLogado())
			intent = new Intent(this, MainPassageiroActivity.class);
		else
			intent = new Intent(this, LoginActivity.class);

		startActivity(intent);
		finish();
	}

}
