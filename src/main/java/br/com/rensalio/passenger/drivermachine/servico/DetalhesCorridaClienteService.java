/*
 * Requests one ride's details from the server by POST, with no progress dialog and no error
 * message. enviar stores the request object and then starts the base send. prepareToSend reads the
 * user, client and ride ids from that object. prepareToReceive parses the JSON reply into a new
 * object, which replaces the stored one and is passed to the callback.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Busca os detalhes de uma corrida do cliente, sem progresso nem mensagem de erro (usado pelo
 * polling).
 */
public class DetalhesCorridaClienteService extends CoreCommJ {
	private static final String URL = "solicitacao20/detalhes";

	private static final String USER_ID = "user_id";
	private static final String CLIENTE_ID = "cliente_id";
	private static final String SOLICITACAO_ID = "solicitacao_id";

	private DetalhesCorridaClienteObj objeto;

	public DetalhesCorridaClienteService(Context ctx, ICallback callback) {
		// The false argument selects POST, so the parameters go in a form-encoded body.
		super(ctx, callback, URL, false);
		setShowProgress(false);
		setShowError(false);
	}

	@Override
	protected Serializable prepareToReceive(String response) {
		// Runs on the background thread. Replacing objeto means a later argument-less enviar()
		// would send the ids read from this reply.
		this.objeto = new Gson().fromJson(response, DetalhesCorridaClienteObj.class);
		return this.objeto;
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> params = new HashMap<String, Object>();
		// Null ids are omitted from the request rather than sent empty.
		addParam(params, USER_ID, this.objeto.getUser_id());
		addParam(params, CLIENTE_ID, this.objeto.getCliente_id());
		addParam(params, SOLICITACAO_ID, this.objeto.getSolicitacao_id());
		return params;
	}

	public boolean enviar(DefaultObj obj) {
		// The field must be set before super.enviar, because prepareToSend runs synchronously
		// inside it. Any other DefaultObj subtype throws ClassCastException.
		this.objeto = (DetalhesCorridaClienteObj) obj;
		return super.enviar();
	}
}
