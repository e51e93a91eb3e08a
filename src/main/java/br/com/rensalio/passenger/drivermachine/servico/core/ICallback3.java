package br.com.rensalio.passenger.drivermachine.servico.core;

/**
 * Recebe a resposta de uma chamada REST: o código HTTP (0 quando não houve resposta) e o corpo.
 */
public interface ICallback3 extends BaseCallback {

	void callback(int status, String resposta);
}
