package br.com.rensalio.passenger.drivermachine.servico.core;

import java.io.Serializable;

/**
 * Recebe o resultado de um serviço: destino é a mensagem de erro (null quando deu certo) e object o
 * objeto recebido (null quando falhou).
 */
public interface ICallback extends BaseCallback {

	void callback(String destino, Serializable object);
}
