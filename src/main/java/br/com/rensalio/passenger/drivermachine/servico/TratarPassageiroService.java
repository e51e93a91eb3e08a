/*
 * Submits passenger registration data to passageiro/cadastro and decodes the reply as a
 * TratarPassageiroObj. enviar stores the request object in objeto and stamps it with the app
 * version. prepareToSend flattens the stored object into seven parameters, and prepareToReceive
 * swaps in the parsed reply, which later calls read.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.TratarPassageiroObj;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;
import br.com.rensalio.passenger.drivermachine.util.ManagerUtil;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class TratarPassageiroService extends CoreCommJ {
	private static final String URL_TRATAR_PASSAGEIRO = "passageiro/cadastro";

	private static final String OP = "op";
	private static final String USER_ID = "user_id";
	private static final String CLIENTE = "cliente";
	private static final String SMSCODE = "sms_code";
	private static final String FBACCESSTOKEN = "fb_access_token";
	private static final String TXMSMSTOKEN = "txm_sms_token";
	private static final String VERSAO = "versao";
	
	private TratarPassageiroObj objeto;
	
	public TratarPassageiroService(Context ctx, ICallback at){
		super(ctx, at, URL_TRATAR_PASSAGEIRO, false);
		setShowProgress(true);
		setShowError(false);
	}
	
	@Override
	protected Serializable prepareToReceive(String response) {
		Gson gson = new Gson();
		this.objeto = gson.fromJson(response, TratarPassageiroObj.class);		
		
		return this.objeto;
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Gson gson = new Gson();
		Map<String, Object> params = new HashMap<String, Object>();
		addParam(params, OP, this.objeto.getOp());
		addParam(params, USER_ID, this.objeto.getUser_id());
		// The cliente object is serialized to a single JSON string. The other six values,
		// including the sms code and the two tokens, are added as they are.
		addParam(params, CLIENTE, gson.toJson(this.objeto.getCliente()));
		addParam(params, SMSCODE, this.objeto.getSmsCode());
		addParam(params, FBACCESSTOKEN, this.objeto.getFb_access_token());
		addParam(params, TXMSMSTOKEN, this.objeto.getTxm_sms_token());
		addParam(params, VERSAO, this.objeto.getVersao());
		
		return params;
	}
	
	public boolean enviar(DefaultObj obj){
		this.objeto = (TratarPassageiroObj) obj;
		// informando a versão do aplicativo
		this.objeto.setVersao(ManagerUtil.getAppVersion(ctx));
		return super.enviar();
	}
	
}
