package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Cadastro de um endereço do cliente: sem id é novo, com id é alteração. A resposta traz o id.
 */
public class TratarEnderecoObj extends DefaultObj {

	private static final long serialVersionUID = 6418204861421624996L;

	private transient String user_id;
	private MeuEnderecoObj endereco;
	private RespostaJson response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public MeuEnderecoObj getEndereco() {
		return endereco;
	}

	public void setEndereco(MeuEnderecoObj endereco) {
		this.endereco = endereco;
	}

	public RespostaJson getResponse() {
		return response;
	}

	/**
	 * O endereço enviado; é o mesmo EnderecoJson da lista de endereços do cliente.
	 */
	public static class MeuEnderecoObj extends ListaEnderecosObj.EnderecoJson {

		private static final long serialVersionUID = 7646942363919820996L;
	}

	/**
	 * O id do endereço gravado.
	 */
	public static class RespostaJson implements Serializable {

		private static final long serialVersionUID = 4363862597268821456L;

		private String id;

		public String getId() {
			return id;
		}
	}
}
