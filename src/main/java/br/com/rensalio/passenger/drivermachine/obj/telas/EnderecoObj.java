/*
 * Holds the address chosen on screen in two process-wide instances, one for origin and one for
 * destination, each created lazily on first request. apagar clears the address and restores the
 * new flag, which a fresh instance also starts with. Being Serializable lets an instance travel
 * between screens.
 */
package br.com.rensalio.passenger.drivermachine.obj.telas;

import br.com.rensalio.passenger.drivermachine.obj.json.ListaEnderecosObj;

import java.io.Serializable;

/**
 * Endereço escolhido na tela: uma instância para a origem e outra para o destino.
 */
public class EnderecoObj implements Serializable {

	private static final long serialVersionUID = 4406393170533950212L;

	private ListaEnderecosObj.EnderecoJson endereco;
	private boolean novo = true;

	/**
	 * A protected constructor lets subclasses create instances apart from the two shared ones.
	 */
	protected EnderecoObj() {
	}

	/* Singleton begin */
	private static EnderecoObj instanceOrigem = null;
	private static EnderecoObj instanceDestino = null;

	public static EnderecoObj getInstanceOrigem() {
		if (instanceOrigem == null)
			instanceOrigem = new EnderecoObj();
		return instanceOrigem;
	}

	public static EnderecoObj getInstanceDestino() {
		if (instanceDestino == null)
			instanceDestino = new EnderecoObj();
		return instanceDestino;
	}
	/* End Singleton */

	/**
	 * Esquece o endereço escolhido.
	 */
	public void apagar() {
		endereco = null;
		novo = true;
	}

	public ListaEnderecosObj.EnderecoJson getEndereco() {
		return endereco;
	}

	public void setEndereco(ListaEnderecosObj.EnderecoJson endereco) {
		this.endereco = endereco;
	}

	public void setNovo(boolean novo) {
		this.novo = novo;
	}
}
