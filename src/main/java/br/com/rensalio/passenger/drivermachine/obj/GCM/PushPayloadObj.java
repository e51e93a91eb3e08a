/*
 * Holds one push as plain strings, with no parsing or validation on any setter. About half of the
 * fields are write-only here: a getter exists only for the expiration date, message, push type,
 * cid, last sequential number and unread count. cid is the field GCMConstants.isMensagemNova tests
 * and the key MessageController uses to store a Conversa. Being Serializable lets the whole
 * payload be passed as one Intent or Bundle value.
 */
package br.com.rensalio.passenger.drivermachine.obj.GCM;

import java.io.Serializable;

/**
 * Dados de um push recebido, preenchidos a partir dos extras da intent.
 */
public class PushPayloadObj implements Serializable {

	private static final long serialVersionUID = 6114480387013514410L;

	/**
	 * Every field is a String, including coordinates, distance and counters, so readers must parse
	 * them; a field whose setter is never called stays null.
	 */
	private String dateTime;
	private String id;
	private String latitude;
	private String longitude;
	private String registroCorrida;
	private String solicitacaoId;
	private String status;
	private String ticketStatus;
	private String tipoEvento;
	private String tipoFinalizacao;
	private String distanceKm;
	private String pushExpirationDate;
	private String message;
	private String pushType;
	/**
	 * The conversation id. A non-empty value marks the push as a new message, and pushes with the
	 * same cid overwrite each other in MessageController's map.
	 */
	private String cid;
	private String ultimoSequencial;
	private String mensagemNaoLidas;

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setRegistroCorrida(String registroCorrida) {
		this.registroCorrida = registroCorrida;
	}

	public void setSolicitacaoId(String solicitacaoId) {
		this.solicitacaoId = solicitacaoId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTicketStatus(String ticketStatus) {
		this.ticketStatus = ticketStatus;
	}

	public void setTipoEvento(String tipoEvento) {
		this.tipoEvento = tipoEvento;
	}

	public void setTipoFinalizacao(String tipoFinalizacao) {
		this.tipoFinalizacao = tipoFinalizacao;
	}

	public void setDistanceKm(String distanceKm) {
		this.distanceKm = distanceKm;
	}

	public String getPushExpirationDate() {
		return pushExpirationDate;
	}

	public void setPushExpirationDate(String pushExpirationDate) {
		this.pushExpirationDate = pushExpirationDate;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getPushType() {
		return pushType;
	}

	/**
	 * This setter writes pushType even though its name differs from getPushType; a search for
	 * setPushType will not find it.
	 */
	public void setTipoPush(String pushType) {
		this.pushType = pushType;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getUltimoSequencial() {
		return ultimoSequencial;
	}

	public void setUltimoSequencial(String ultimoSequencial) {
		this.ultimoSequencial = ultimoSequencial;
	}

	/**
	 * The unread count arrives as the raw string, so "0", "" and null are all possible and must be
	 * handled by the caller.
	 */
	public String getMensagemNaoLidas() {
		return mensagemNaoLidas;
	}

	public void setMensagemNaoLidas(String mensagemNaoLidas) {
		this.mensagemNaoLidas = mensagemNaoLidas;
	}
}
