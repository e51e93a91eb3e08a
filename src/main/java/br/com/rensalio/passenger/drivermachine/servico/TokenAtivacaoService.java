/*
 * Sends a user id and a login to passageiro/tokenAtivacao and decodes the reply into a LoginObj.
 * The same objeto field first carries the request, which enviar sets and prepareToSend reads, and
 * then the parsed reply. So enviar must run before the request is built.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.LoginObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TokenAtivacaoService extends CoreCommJ {
	private static final String URL_LOGIN = "passageiro/tokenAtivacao";

	private static final String LOGIN = "login";
	private static final String USER_ID = "user_id";
	
	private LoginObj objeto;
	
	public TokenAtivacaoService(Context ctx, ICallback callback){
		super(ctx, callback, URL_LOGIN, false);
		setShowProgress(true);
	}
	
	@Override
	protected Serializable prepareToReceive(String response) {
		Gson gson = new Gson();
		this.objeto = gson.fromJson(response, LoginObj.class);
		return this.objeto;
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Map<String, Object> params = new HashMap<String, Object>();
		addParam(params, USER_ID, this.objeto.getUser_id());
		addParam(params, LOGIN, this.objeto.getLogin());	
		
		return params;
	}
	
	public boolean enviar(DefaultObj obj){
		// Casting to LoginObj fails for any other DefaultObj. The stored object is what
		// prepareToSend reads.
		this.objeto = (LoginObj) obj;
		return super.enviar();
	}
}
