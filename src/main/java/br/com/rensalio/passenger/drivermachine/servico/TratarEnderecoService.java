package br.com.rensalio.passenger.drivermachine.servico;

import android.content.Context;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.json.TratarEnderecoObj;
import br.com.rensalio.passenger.drivermachine.servico.core.BaseCallback;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.util.EnderecoUtil;
import br.com.rensalio.passenger.drivermachine.util.Util;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * cadastro de endereco do cliente
 * 
 */
public class TratarEnderecoService extends CoreCommJ {
	private static final String URL = "endereco";
	
	private static final String USER_ID = "user_id";
	private static final String ENDERECO = "endereco";
	
	private TratarEnderecoObj objeto;
		
	public TratarEnderecoService(Context ctx, BaseCallback callback) {
		super(ctx, callback, URL, false);
		setShowProgress(true);
	}
	
	@Override
	protected String getProgressMessage() {
		return ctx.getResources().getString(R.string.salvandoEndereco);
	}
	
	@Override
	protected Serializable prepareToReceive(String json) {
		// obtem o endereço
		Gson gson = new Gson();
		// This must be read before the response overwrites this.objeto below, because it keeps the
		// address that was sent.
		TratarEnderecoObj.MeuEnderecoObj endereco = this.objeto.getEndereco();
		
		// verifica se o id está informado, se for vazio entao é um endereço novo
		boolean endereco_novo = Util.ehVazio(endereco.getId()); 
				
		// obtem o json response
		this.objeto = gson.fromJson(json, TratarEnderecoObj.class);
		
		// verifica se deu certo a chamada
		if (this.objeto.isSuccess()){
			// colocamos o id do endereço de volta no objeto para chamar o callback
			endereco.setId(this.objeto.getResponse().getId());
			
			// atualiza a lista de endereços do cara
			EnderecoUtil.atualizarListaEnderecos(ctx, endereco, endereco_novo);
		}
		
		return this.objeto;
	}

	@Override
	protected Map<String, Object> prepareToSend() {
		Gson gson = new Gson();
		Map<String, Object> params = new HashMap<String, Object>();
		addParam(params, USER_ID, this.objeto.getUser_id());
		// The address is sent as a JSON string in a single parameter.
		addParam(params, ENDERECO, gson.toJson(this.objeto.getEndereco()));
		
		return params;
	}

	@Override
	public boolean enviar(DefaultObj param){
		this.objeto = (TratarEnderecoObj) param;
		return super.enviar();
	}
}
