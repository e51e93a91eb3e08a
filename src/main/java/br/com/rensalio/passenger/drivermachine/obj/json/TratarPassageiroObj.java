/*
 * Carries a create or update of the passenger. op selects the operation, cliente holds the data,
 * and sms_code, fb_access_token and txm_sms_token are verification values sent alongside it. Only
 * user_id is transient; every other field takes part in Java serialization. The reply is a
 * ClienteJson, the same type LoginObj returns.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Cadastro (op "I") ou alteração (op "A") do passageiro; o cliente vai como um JSON num só
 * parâmetro. A resposta traz o cliente gravado e a versão recebida.
 */
public class TratarPassageiroObj extends DefaultObj {

	private static final long serialVersionUID = 3905404853373036133L;

	/**
	 * A plain string; no check here limits it to the two operations, so any other value goes out
	 * unchanged.
	 */
	private String op;
	private transient String user_id;
	private ClienteJson cliente;
	/**
	 * The accessors are named SmsCode, while the field keeps the snake_case name used by the other
	 * request fields.
	 */
	private String sms_code;
	private String fb_access_token;
	private String txm_sms_token;
	private String versao;
	/**
	 * There is no setter, so on a request object this stays null until a reply is read into it.
	 */
	private ClienteJson response;

	public String getOp() {
		return op;
	}

	public void setOp(String op) {
		this.op = op;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public ClienteJson getCliente() {
		return cliente;
	}

	public void setCliente(ClienteJson cliente) {
		this.cliente = cliente;
	}

	public String getSmsCode() {
		return sms_code;
	}

	public void setSmsCode(String sms_code) {
		this.sms_code = sms_code;
	}

	public String getFb_access_token() {
		return fb_access_token;
	}

	public void setFb_access_token(String fb_access_token) {
		this.fb_access_token = fb_access_token;
	}

	public String getTxm_sms_token() {
		return txm_sms_token;
	}

	public void setTxm_sms_token(String txm_sms_token) {
		this.txm_sms_token = txm_sms_token;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String versao) {
		this.versao = versao;
	}

	public ClienteJson getResponse() {
		return response;
	}

	/**
	 * Os dados do cliente; o id vazio indica um cliente novo.
	 */
	public static class ClienteJson implements Serializable {

		private static final long serialVersionUID = 6220373630236679771L;

		private String id;
		private String nome;
		/**
		 * Only id and nome can be read back; telefone, email and senha have setters only.
		 */
		private String telefone;
		private String email;
		private String senha;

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

		public void setTelefone(String telefone) {
			this.telefone = telefone;
		}

		public void setEmail(String email) {
			this.email = email;
		}

		public void setSenha(String senha) {
			this.senha = senha;
		}
	}
}
