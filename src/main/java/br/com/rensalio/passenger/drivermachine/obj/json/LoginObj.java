package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Login do passageiro (passageiro/login) e pedido de token de ativação (passageiro/tokenAtivacao).
 * A resposta traz os dados do cliente em response.
 */
public class LoginObj extends DefaultObj {

	private static final long serialVersionUID = 7559671235719589202L;

	private transient String user_id;
	private String login;
	private String senha;
	private ClienteJson response;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	public ClienteJson getResponse() {
		return response;
	}

	public void setResponse(ClienteJson response) {
		this.response = response;
	}

	/**
	 * Dados do cliente devolvidos pelo servidor.
	 */
	public static class ClienteJson implements Serializable {

		private static final long serialVersionUID = 3213672806955107832L;

		private String id;
		private String nome;
		private String telefone;
		private String email;

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getNome() {
			return nome;
		}

		public void setNome(String nome) {
			this.nome = nome;
		}

		public String getTelefone() {
			return telefone;
		}

		public void setTelefone(String telefone) {
			this.telefone = telefone;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}
	}
}
