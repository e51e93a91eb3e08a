/*
 * The outer class has no fields of its own and only groups EnderecoJson. EnderecoJson is mostly
 * write-only: id is its only readable field. TratarEnderecoObj.MeuEnderecoObj extends it to send a
 * single address.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

import java.io.Serializable;

/**
 * Os endereços do cliente, um EnderecoJson cada.
 */
public class ListaEnderecosObj {

	/**
	 * Um endereço; o id fica vazio até o servidor gravá-lo.
	 */
	public static class EnderecoJson implements Serializable {

		private static final long serialVersionUID = 6990707648131396650L;

		private String id;
		private String endereco;
		private String bairro;
		private String nome_cidade;
		private String nome_uf;
		private String apelido;
		/**
		 * These are primitive doubles, so an unset coordinate reads as 0.0 rather than null,
		 * unlike the Double coordinates in the request objects.
		 */
		private double lat;
		private double lng;

		public String getId() {
			return id;
		}

		/**
		 * TratarEnderecoObj sends an address without an id as a new one and an address with an id
		 * as an update.
		 */
		public void setId(String id) {
			this.id = id;
		}

		public void setEndereco(String endereco) {
			this.endereco = endereco;
		}

		public void setBairro(String bairro) {
			this.bairro = bairro;
		}

		public void setNomeCidade(String nome_cidade) {
			this.nome_cidade = nome_cidade;
		}

		public void setNomeUf(String nome_uf) {
			this.nome_uf = nome_uf;
		}

		public void setApelido(String apelido) {
			this.apelido = apelido;
		}

		public void setLat(double lat) {
			this.lat = lat;
		}

		public void setLng(double lng) {
			this.lng = lng;
		}
	}
}
