/*
 * Fetches the company configuration from the "configuracao" endpoint using the saved config
 * position, copies the answer into ClienteSetupObj and saves it, then hands the raw result on to
 * an optional callback.
 */
package br.com.rensalio.passenger.drivermachine.util;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class RefreshDataUtil {

	private static final String URL = "configuracao";
	private static final String CONFIG_POSITION = "config_position";

	/**
	 * Resposta do servidor com a configuração da empresa.
	 */
	static class ConfiguracaoObj extends DefaultObj {

		private static final long serialVersionUID = 1L;

		Configuracao response;

		static class Configuracao implements Serializable {

			private static final long serialVersionUID = 1L;

			/**
			 * Gson fills these fields by name, so each must match its JSON key exactly, snake_case
			 * included.
			 */
			String bandeira_configuracao_id;
			String tipo_bandeira;
			boolean login_cpf;
			boolean permite_agendamento;
			boolean permite_selecao_taxista;
			String cor_app;
			ClienteSetupObj.TipoPagamentoObj[] tipos_pagamento;
		}
	}

	/**
	 * Busca a configuração da empresa para a posição de configuração salva e a guarda no
	 * ClienteSetupObj. O callback (opcional) recebe o resultado.
	 */
	public static void refreshConfigData(final Context ctx, boolean showProgress, final ICallback callback) {
		// Loaded once before the request; the callback later writes the answer into this same
		// object.
		final ClienteSetupObj cliente = ClienteSetupObj.carregar(ctx);

		CoreCommJ service = new CoreCommJ(ctx, new ICallback() {
			@Override
			public void callback(String destino, Serializable object) {
				ConfiguracaoObj obj = (ConfiguracaoObj) object;
				// A failed call, an unsuccessful reply or a missing response leaves the stored
				// configuration unchanged.
				if (obj != null && obj.isSuccess() && obj.response != null) {
					cliente.setBandeiraConfiguracaoId(obj.response.bandeira_configuracao_id);
					cliente.setTipoBandeira(obj.response.tipo_bandeira);
					cliente.setLoginCPF(obj.response.login_cpf);
					cliente.setPermitidoAgendarCorrida(obj.response.permite_agendamento);
					cliente.setPermiteSelecaoTaxista(obj.response.permite_selecao_taxista);
					cliente.setCorApp(obj.response.cor_app);
					cliente.setTiposPagamento(obj.response.tipos_pagamento);
					cliente.salvar(ctx);
				}
				// The caller's callback runs in every case, success or not, with the same error
				// text and object.
				if (callback != null)
					callback.callback(destino, object);
			}
		}, URL, true) {

			@Override
			protected Map<String, Object> prepareToSend() {
				Map<String, Object> params = new HashMap<String, Object>();
				// The only request parameter is the saved config position.
				addParam(params, CONFIG_POSITION, cliente.getConfigPosition());
				return params;
			}

			@Override
			protected Serializable prepareToReceive(String json) {
				return new Gson().fromJson(json, ConfiguracaoObj.class);
			}

			@Override
			public boolean enviar(DefaultObj objeto) {
				// Sending with an object still sends just the config_position parameter built
				// above.
				return enviar();
			}
		};
		service.setShowProgress(showProgress);
		// Errors are not shown to the user; a caller that needs them reads the callback.
		service.setShowError(false);
		service.enviar();
	}
}
