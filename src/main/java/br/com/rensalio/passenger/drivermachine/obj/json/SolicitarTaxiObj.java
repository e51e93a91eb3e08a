package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Nova solicitação de táxi; a solicitação vai como um JSON num só parâmetro.
 * A resposta traz o id da corrida criada e o seu status.
 */
public class SolicitarTaxiObj extends DefaultObj {

	private static final long serialVersionUID = 2865670983550582840L;

	private transient String user_id;
	private String versao;
	private SolicitacaoJson solicitacao;
	private CorridaJson response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public SolicitacaoJson getSolicitacao() {
		return solicitacao;
	}

	public void setSolicitacao(SolicitacaoJson solicitacao) {
		this.solicitacao = solicitacao;
	}

	public CorridaJson getResponse() {
		return response;
	}

	/**
	 * A corrida pedida: cliente e origem (posição e endereço).
	 */
	public static class SolicitacaoJson implements Serializable {

		private static final long serialVersionUID = 1972082665712176084L;

		private String cliente_id;
		private Double lat_origem;
		private Double lng_origem;
		private String endereco_origem;

		public void setCliente_id(String cliente_id) {
			this.cliente_id = cliente_id;
		}

		public void setLat_origem(Double lat_origem) {
			this.lat_origem = lat_origem;
		}

		public void setLng_origem(Double lng_origem) {
			this.lng_origem = lng_origem;
		}

		public void setEndereco_origem(String endereco_origem) {
			this.endereco_origem = endereco_origem;
		}
	}

	/**
	 * A corrida na resposta: id, status (StatusSolicitacaoEnum) e registro (RegistroCorridaEnum).
	 * Também é a resposta de SolicitarTaxiNovamenteObj, RejeitarFinalizacaoObj e dos registros de
	 * evento da corrida.
	 */
	public static class CorridaJson implements Serializable {

		private static final long serialVersionUID = 130674546162070198L;

		private String id;
		private String status;
		private String registro;

		public String getId() {
			return id;
		}

		public String getStatus() {
			return status;
		}

		public String getRegistro() {
			return registro;
		}
	}
}
