package br.com.rensalio.passenger.drivermachine.passageiro;

import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.FooterControllerActivity;
import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.GCM.Polling.FactoryPollingService;
import br.com.rensalio.passenger.drivermachine.obj.GCM.Polling.ServiceExecutor;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.StatusSolicitacaoEnum;
import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;

/**
 * Tela principal do passageiro, com o rodapé. Enquanto está à frente, acompanha a corrida atual.
 */
public class MainPassageiroActivity extends FooterControllerActivity {

	/**
	 * Consulta os detalhes da corrida atual enquanto ela está aberta (sem status guardado ou com
	 * status ativo) e agenda a próxima consulta no intervalo dado pelo servidor.
	 */
	private final Runnable polling = new Runnable() {
		@Override
		public void run() {
			SolicitacaoSetupObj sol = SolicitacaoSetupObj.carregar(MainPassageiroActivity.this);
			if (sol.getSolicitacaoID() == null || (sol.getSolicitacao() != null
					&& !StatusSolicitacaoEnum.isSolicitacaoAtiva(MainPassageiroActivity.this)))
				return;
			ServiceExecutor executor = FactoryPollingService.getInstance().getService(MainPassageiroActivity.this);
			executor.execute();
			handler.postDelayed(this, executor.getTimeWaitingNextPolling());
		}
	};

	@Override
	protected void setContentView() {
		setContentView(R.layout.main_passageiro);
	}

	@Override
	protected void inicializarView() {
		super.inicializarView();
		((TextView) findViewById(R.id.txtNavBarNomeCentral)).setText(R.string.inicio);
	}

	@Override
	protected void onResume() {
		super.onResume();
		polling.run();
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(polling);
	}

}
