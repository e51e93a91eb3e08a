/*
 * Pairs the ids of a ride-details request with the parsed reply. The three ids are transient and
 * so stay out of Java serialization; a copy passed through an Intent keeps only success, message
 * and response. MessageController uses the reply only when success is true, response is non-null
 * and response id equals the saved solicitation id. In that case it stores the response and its
 * registro_corrida.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Detalhes de uma corrida do cliente. Os ids da requisição são transient: seguem como parâmetros e
 * não fazem parte da resposta.
 */
public class DetalhesCorridaClienteObj extends DefaultObj {

	private static final long serialVersionUID = -2016498437851830217L;

	private transient String user_id;
	private transient String cliente_id;
	private transient String solicitacao_id;

	private DetalhesCorridaJson response;

	/**
	 * Leaves all three ids null; this is the form that holds only a reply.
	 */
	public DetalhesCorridaClienteObj() {
	}

	/**
	 * Sets only the request ids, so response stays null until a reply fills it.
	 */
	public DetalhesCorridaClienteObj(String user_id, String cliente_id, String solicitacao_id) {
		this.user_id = user_id;
		this.cliente_id = cliente_id;
		this.solicitacao_id = solicitacao_id;
	}

	/**
	 * The ride as returned. Its id is what MessageController compares with the saved solicitation
	 * before accepting anything.
	 */
	public static class DetalhesCorridaJson implements Serializable {

		private static final long serialVersionUID = 3342188826190346507L;

		private String id;
		private StatusSolicitacaoJson status_solicitacao;
		private RegistroCorridaObj registro_corrida;
		/**
		 * A boxed Integer, so a missing value reads as null instead of 0, and callers must check
		 * before unboxing.
		 */
		private Integer tempo_atualizacao;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public StatusSolicitacaoJson getStatusSolicitacao() {
			return status_solicitacao;
		}

		public void setStatusSolicitacao(StatusSolicitacaoJson status_solicitacao) {
			this.status_solicitacao = status_solicitacao;
		}

		public RegistroCorridaObj getRegistroCorrida() {
			return registro_corrida;
		}

		/**
		 * This getter keeps the underscore of the field name, unlike the other getters in this
		 * class.
		 */
		public Integer getTempo_atualizacao() {
			return tempo_atualizacao;
		}
	}

	/**
	 * Status da corrida (códigos de StatusSolicitacaoEnum).
	 */
	public static class StatusSolicitacaoJson implements Serializable {

		private static final long serialVersionUID = 7493157302985125523L;

		private String status;

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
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

	public DetalhesCorridaJson getResponse() {
		return response;
	}
}
