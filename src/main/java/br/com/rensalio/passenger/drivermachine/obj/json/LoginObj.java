package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

/**
 * Login do passageiro (passageiro/login) e pedido de token de ativação (passageiro/tokenAtivacao).
 * A resposta traz os dados do cliente em response.
 */
public class LoginObj extends DefaultObj {

	private static final long serialVersionUID = 7559671235719589202L;

	private transient String user_id;
	private String login;
	private String senha;
	private TratarPassageiroObj.ClienteJson response;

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

	public TratarPassageiroObj.ClienteJson getResponse() {
		return response;
	}
}
