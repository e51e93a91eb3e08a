package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Resgate de um cupom de desconto. O código enviado é recolocado na resposta pelo serviço.
 */
public class ResgatarCupomObj extends DefaultObj {

	private static final long serialVersionUID = 6398369571487776706L;

	private transient String user_id;
	private String codigo_cupom;
	private CupomJson response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getCodigoCupom() {
		return codigo_cupom;
	}

	public void setCodigoCupom(String codigo_cupom) {
		this.codigo_cupom = codigo_cupom;
	}

	public CupomJson getResponse() {
		return response;
	}

	/**
	 * O cupom resgatado e o seu desconto.
	 */
	public static class CupomJson implements Serializable {

		private static final long serialVersionUID = 7007145164057095462L;

		private String codigo_cupom;
		private Double desconto;

		public Double getDesconto() {
			return desconto;
		}
	}
}
