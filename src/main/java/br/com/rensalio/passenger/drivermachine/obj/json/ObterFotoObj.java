package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

/**
 * Pedido de uma foto (foto): a resposta são os bytes da imagem, guardados em imageBytes,
 * ou um JSON de erro.
 */
public class ObterFotoObj extends DefaultObj {

	private static final long serialVersionUID = 3471902816696921513L;

	private transient String user_id;
	private transient String id;
	private byte[] imageBytes;

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public byte[] getImageBytes() {
		return imageBytes;
	}

	public void setImageBytes(byte[] imageBytes) {
		this.imageBytes = imageBytes;
	}
}
