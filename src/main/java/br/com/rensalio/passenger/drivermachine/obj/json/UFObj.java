/*
 * Models a server reply carrying an array of states, each with an id, an abbreviation and a name,
 * but exposes only the array and each state's abbreviation through getters.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;

import java.io.Serializable;

/**
 * Lista das UFs.
 */
public class UFObj extends DefaultObj {

	private static final long serialVersionUID = 614361481081019148L;

	private UFJson[] response;

	public UFJson[] getResponse() {
		return response;
	}

	/**
	 * Uma UF.
	 */
	public static class UFJson implements Serializable {

		private static final long serialVersionUID = 7993788405184598860L;

		private String id;
		private String sigla;
		private String nome;

		public String getSigla() {
			return sigla;
		}
	}
}
