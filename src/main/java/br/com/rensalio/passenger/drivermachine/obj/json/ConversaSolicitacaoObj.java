/*
 * Pairs the client and request ids with the Conversa returned for them through plain accessors;
 * unlike the other request objects here, its ids are not transient, so Java serialization keeps
 * them with the response.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

public class ConversaSolicitacaoObj extends DefaultObj{

	private String cliente_id;
	private String solicitacao_id;
	private Conversa response;
	
	public Conversa getResponse() {
		return response;
	}

	public void setResponse(Conversa response) {
		this.response = response;
	}

	public String getCliente_id() {
		return cliente_id;
	}

	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}

	public String getSolicitacao_id() {
		return solicitacao_id;
	}

	public void setSolicitacao_id(String solicitacao_id) {
		this.solicitacao_id = solicitacao_id;
	}

}
