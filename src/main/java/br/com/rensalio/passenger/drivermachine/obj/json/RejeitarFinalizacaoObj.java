package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * O cliente rejeita a finalização da corrida; a solicitação vai como um JSON num só parâmetro.
 */
public class RejeitarFinalizacaoObj extends DefaultObj {

	private static final long serialVersionUID = 3854352684560854801L;

	private transient String user_id;
	private SolicitacaoJson solicitacao;
	private SolicitarTaxiObj.CorridaJson response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public SolicitacaoJson getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(SolicitacaoJson solicitacao) {
		this.solicitacao = solicitacao;
	}

	public SolicitarTaxiObj.CorridaJson getResponse() {
		return response;
	}

	/**
	 * A corrida cuja finalização é rejeitada e o motivo.
	 */
	public static class SolicitacaoJson implements Serializable {

		private static final long serialVersionUID = 5581407794407684823L;

		private String id;
		private String cliente_id;
		private String motivo;

		public void setId(String id) {
			this.id = id;
		}

		public void setCliente_id(String cliente_id) {
			this.cliente_id = cliente_id;
		}

		public void setMotivo(String motivo) {
			this.motivo = motivo;
		}
	}
}
