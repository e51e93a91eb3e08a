/*
 * Shows the passenger's conversations in a list. onCreate inflates the layout, sets the header
 * title and finds the list view. Each onResume then builds a new adapter from MessageController's
 * current conversations.
 */
package br.com.rensalio.passenger.drivermachine.passageiro;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.BaseFragmentActivity;
import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.GCM.MessageController;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.AppTypeEnum;

/**
 * Lista das conversas guardadas pelo MessageController.
 */
public class MensagensActivity extends BaseFragmentActivity {

	private ListView lstConversas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.mensagens);
		((TextView) findViewById(R.id.txtNavBarNomeCentral)).setText(R.string.conversas);
		// Must be set here, because onResume dereferences lstConversas.
		lstConversas = findViewById(R.id.lstConversas);
	}

	@Override
	protected void onResume() {
		super.onResume();

		// recarrega a lista, que pode ter mudado com um push
		lstConversas.setAdapter(new ConversasAdapter(this,
				MessageController.getInstance(this, AppTypeEnum.APP_PASSAGEIRO).getConversas()));
	}

}
