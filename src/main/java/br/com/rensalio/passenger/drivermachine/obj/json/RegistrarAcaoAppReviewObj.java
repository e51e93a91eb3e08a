package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

/**
 * Ação do cliente na avaliação do app; a resposta devolve a ação registrada.
 */
public class RegistrarAcaoAppReviewObj extends DefaultObj {

	private static final long serialVersionUID = 7083885102923041804L;

	private transient String cliente_id;
	private String acao;

	public String getCliente_id() {
		return cliente_id;
	}

	public void setCliente_id(String cliente_id) {
		this.cliente_id = cliente_id;
	}

	public String getAcao() {
		return acao;
	}

	public void setAcao(String acao) {
		this.acao = acao;
	}
}
