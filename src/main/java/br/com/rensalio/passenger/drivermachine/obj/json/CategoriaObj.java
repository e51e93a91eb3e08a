/*
 * Describes one category with a name, an id, a nested fare record and a padrao flag, and isDefault
 * turns that nullable flag into a plain boolean.
 */
package br.com.rensalio.passenger.drivermachine.obj.json;

public class CategoriaObj{
	private String nome;
	private String id;
	private TarifaObj tarifaCategoria;
	private Integer padrao;
	
	public String getNome() {
		return nome;
	}
	public void setNome(String nome) {
		this.nome = nome;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public TarifaObj getTarifaCategoria() {
		return tarifaCategoria;
	}
	public void setTarifaCategoria(TarifaObj tarifaCategoria) {
		this.tarifaCategoria = tarifaCategoria;
	}
	public Integer getPadrao() {
		return padrao;
	}
	public void setPadrao(Integer padrao) {
		this.padrao = padrao;
	}
	
	/**
	 * True only when padrao is exactly 1, so null, 0 or 2 all give false; the null check runs
	 * first, so an unset flag never throws.
	 */
	public boolean isDefault() {
		return padrao != null && padrao.equals(1);
	}	

	private class TarifaObj {
		String nome;
		Float valor_bandeirada;
		Float valor_hora_parada;
		Float valor_km;
		Float valor_minimo;
		Float valor_minuto;
	}

}
