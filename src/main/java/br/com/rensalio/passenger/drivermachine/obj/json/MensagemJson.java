package br.com.rensalio.passenger.drivermachine.obj.json;

import java.io.Serializable;

/**
 * Uma mensagem de uma Conversa.
 */
public class MensagemJson implements Serializable {

	private static final long serialVersionUID = 2672024171614735723L;
}
