/*
 * Describes one address entry for display: two text lines, an EnderecoJson with the full data, and
 * the favorito and recente flags. The seven-argument constructor builds both lines from street,
 * bairro, city and nickname, then fills enderecoCompleto through setEnderecoIncompleto. The
 * two-line constructor sets only the text and leaves enderecoCompleto null.
 */
package br.com.rensalio.passenger.drivermachine.obj.telas;

import br.com.rensalio.passenger.drivermachine.obj.json.ListaEnderecosObj.EnderecoJson;
import br.com.rensalio.passenger.drivermachine.util.Util;

import java.io.Serializable;

public class DadosEnderecoObj implements Serializable {


    private EnderecoJson enderecoCompleto;
    private boolean favorito;
    private boolean recente;

    //***controle de layout (começar)
    private String primeiraLinha;
    private String segundaLinha;
    //***controle de layout (terminar)

    public DadosEnderecoObj() {

    }

    public DadosEnderecoObj(String primeiraLinha, String segundaLinha) {
        this.primeiraLinha = primeiraLinha;
        this.segundaLinha = segundaLinha;
    }

    public DadosEnderecoObj(String rua, String bairro, String cidade, String uf, String apelido, double lat, double lng) {

        // With a nickname, the nickname becomes the first line and the second line joins street
        // and bairro. For example, apelido Casa, rua Av. X, bairro Centro and cidade Recife give
        // Casa / Av. X - Centro, Recife.
        if (!Util.ehVazio(apelido)) {
            this.primeiraLinha = apelido;
            this.segundaLinha = rua + " - " + bairro;
            if (!Util.ehVazio(cidade)) {
                this.segundaLinha = this.segundaLinha + ", " + cidade;
            }
        } else {
            this.primeiraLinha = rua;
            this.segundaLinha = bairro;
            if (!Util.ehVazio(cidade)) {
                this.segundaLinha = this.segundaLinha + " - " + cidade;
            }
        }
        setEnderecoIncompleto(rua, bairro, cidade, uf, apelido, lat, lng);
    }

    public EnderecoJson getEnderecoCompleto() {
        return enderecoCompleto;
    }

    public void setEnderecoCompleto(EnderecoJson enderecoCompleto) {
        this.enderecoCompleto = enderecoCompleto;
    }

    /**
     * Replaces any earlier enderecoCompleto with a new EnderecoJson built from the given fields;
     * the display lines are not updated here.
     */
    public void setEnderecoIncompleto(String rua, String bairro, String cidade, String uf, String apelido, double lat, double lng) {
        EnderecoJson endereco = new EnderecoJson();
        endereco.setNomeUf(uf);
        endereco.setNomeCidade(cidade);
        endereco.setBairro(bairro);
        endereco.setApelido(apelido);
        endereco.setEndereco(rua);
        endereco.setLat(lat);
        endereco.setLng(lng);
        enderecoCompleto = endereco;
    }

    public boolean isFavorito() {
        return favorito;
    }

    public void setFavorito(boolean favorito) {
        this.favorito = favorito;
    }

    public String getPrimeiraLinha() {
        return primeiraLinha;
    }

    public void setPrimeiraLinha(String primeiraLinha) {
        this.primeiraLinha = primeiraLinha;
    }

    public String getSegundaLinha() {
        return segundaLinha;
    }

    public void setSegundaLinha(String segundaLinha) {
        this.segundaLinha = segundaLinha;
    }

    public boolean isRecente() {
        return recente;
    }

    public void setRecente(boolean recente) {
        this.recente = recente;
    }
}
