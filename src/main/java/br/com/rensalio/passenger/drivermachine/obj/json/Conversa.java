/*
 * Models a chat conversation with its id, type, subject, last sequence number, unread count,
 * closed flag and messages. It can be built straight from a push payload, which fills only four of
 * these fields, and isGrupo reads the type code.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.GCM.PushPayloadObj;

import java.io.Serializable;

public class Conversa implements Serializable {

	private static final long serialVersionUID = -417960079108273424L;

	private String id;
	private String tipo; //G - group
	private String assunto;
	private String ultimo_sequencial;
	private String nao_lidas;
	private Boolean encerrada;
	private MensagemJson[] mensagens;

	/**
	 * Copies the conversation id, last sequence, unread count and message text from the payload,
	 * and the text becomes the subject; tipo, encerrada and mensagens stay null until their
	 * setters run, so isGrupo returns false for such an object.
	 */
	public Conversa(PushPayloadObj pushPayloadObj) {
		id = pushPayloadObj.getCid();
		ultimo_sequencial = pushPayloadObj.getUltimoSequencial();
		nao_lidas = pushPayloadObj.getMensagemNaoLidas();
		assunto = pushPayloadObj.getMessage();
	}
	
	public boolean isGrupo() {
		return "G".equalsIgnoreCase(tipo);
	}

	public String getAssunto() {
		return assunto;
	}

	public void setAssunto(String assunto) {
		this.assunto = assunto;
	}

	public String getUltimo_sequencial() {
		return ultimo_sequencial;
	}

	public void setUltimo_sequencial(String ultimo_sequencial) {
		this.ultimo_sequencial = ultimo_sequencial;
	}

	public String getNao_lidas() {
		return nao_lidas;
	}

	public void setNao_lidas(String nao_lidas) {
		this.nao_lidas = nao_lidas;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTipo() {
		return tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	public Boolean getEncerrada() {
		return encerrada;
	}

	public void setEncerrada(Boolean encerrada) {
		this.encerrada = encerrada;
	}

	public MensagemJson[] getMensagens() {
		return mensagens;
	}

	public void setMensagens(MensagemJson[] mensagens) {
		this.mensagens = mensagens;
	}
}
