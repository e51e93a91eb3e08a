/*
 * Rule tests for the enumerations and address display: each case stores a ride or client setting,
 * or passes a code, then checks what the enum helper or DadosEnderecoObj returns.
 */
package br.com.rensalio.passenger.drivermachine.obj.enumerator;

import static org.junit.Assert.*;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.TesteBase;
import br.com.rensalio.passenger.drivermachine.obj.json.DetalhesCorridaClienteObj;
import br.com.rensalio.passenger.drivermachine.obj.json.RegistroCorridaObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.telas.DadosEnderecoObj;

import org.junit.Test;

public class RegrasTest extends TesteBase {

	/**
	 * A null status or record leaves that part of the saved request null, modelling a ride without
	 * details or without a record.
	 */
	private SolicitacaoSetupObj corrida(String status, String registro) {
		SolicitacaoSetupObj sol = SolicitacaoSetupObj.carregar(ctx);
		DetalhesCorridaClienteObj.DetalhesCorridaJson d = null;
		if (status != null) {
			d = new DetalhesCorridaClienteObj.DetalhesCorridaJson();
			d.setStatusSolicitacao(new DetalhesCorridaClienteObj.StatusSolicitacaoJson());
			d.getStatusSolicitacao().setStatus(status);
		}
		sol.setSolicitacao(d);
		RegistroCorridaObj r = null;
		if (registro != null) {
			r = new RegistroCorridaObj();
			r.setRegistro(registro);
		}
		sol.setRegistroCorrida(r);
		return sol;
	}

	@Test
	public void statusPorCodigoECorridaSalvaAtivaOuAceita() {
		// The string lists status codes in the enum's declaration order, so position i must give
		// values()[i]; e.g. "L" at index 2 gives the third constant.
		String codigos = "PDLGAEFNC";
		for (int i = 0; i < codigos.length(); i++) {
			String c = codigos.substring(i, i + 1);
			assertSame(StatusSolicitacaoEnum.values()[i], StatusSolicitacaoEnum.getEnumData(c));
			corrida(c, null);
			// Active means one of P, D, G, A or E; accepted only A or E. For "L" both are false.
			assertEquals(c, "PDGAE".contains(c), StatusSolicitacaoEnum.isSolicitacaoAtiva(ctx));
			assertEquals(c, "AE".contains(c), StatusSolicitacaoEnum.isSolicitacaoAceita(ctx));
		}
		// A null or unknown code gives null rather than throwing.
		assertNull(StatusSolicitacaoEnum.getEnumData(null));
		assertNull(StatusSolicitacaoEnum.getEnumData("X"));
		corrida(null, null);
		assertFalse(StatusSolicitacaoEnum.isSolicitacaoAtiva(ctx));
		assertFalse(StatusSolicitacaoEnum.isSolicitacaoAceita(ctx));
	}

	@Test
	public void proximoRegistroDoTaxista() {
		// Each case is {status, current record, expected next}: no record leads to C, C to E, E to
		// S; P leads to E or S by status, and F with S has none.
		String[][] casos = { { "A", null, "C" }, { "A", "C", "E" }, { "E", "E", "S" }, { "A", "P", "E" },
				{ "E", "P", "S" }, { "F", "S", null } };
		for (String[] c : casos)
			assertEquals(c[1], c[2], RegistroCorridaEnum.getProximoRegistroTaxista(corrida(c[0], c[1])));
	}

	@Test
	public void textosDoBotaoEDoStatusDoTaxi() {
		ClienteSetupObj cliente = ClienteSetupObj.carregar(ctx);
		cliente.setTipoBandeira("M");
		// The enter button text follows the flag type: M for moto, E for car, T for the plain
		// text; the calculate button ignores it.
		assertEquals(R.string.mainbuttonEntrarMoto, StatusMainButtonEnum.ENTRAR.getText(ctx));
		cliente.setTipoBandeira("E");
		assertEquals(R.string.mainbuttonEntrarCarro, StatusMainButtonEnum.ENTRAR.getText(ctx));
		cliente.setTipoBandeira("T");
		assertEquals(R.string.mainbuttonEntrar, StatusMainButtonEnum.ENTRAR.getText(ctx));
		assertEquals(R.string.mainbuttonCalcular, StatusMainButtonEnum.CALCULAR.getText(ctx));

		assertSame(StatusTaxiEnum.OCUPADO, StatusTaxiEnum.getEnumData("O"));
		assertSame(StatusTaxiEnum.LIVRE, StatusTaxiEnum.getEnumData("L"));
		assertNull(StatusTaxiEnum.getEnumData(null));
		assertEquals(ctx.getString(R.string.ocupado), StatusTaxiEnum.getText("O", ctx));
		assertEquals(ctx.getString(R.string.livre), StatusTaxiEnum.getText("L", ctx));
		assertEquals("", StatusTaxiEnum.getText("X", ctx));
	}

	@Test
	public void codigosDeTaxistaSexoMensagemERelacionamento() {
		// Taxi driver codes in declaration order; matching is case-sensitive, so "a" is unknown.
		String codigos = "ARISG";
		for (int i = 0; i < codigos.length(); i++)
			assertSame(StatusTaxistaEnum.values()[i], StatusTaxistaEnum.getEnumData(codigos.substring(i, i + 1)));
		assertNull(StatusTaxistaEnum.getEnumData("a"));
		assertNotEquals(StatusPagamentoCancelamentoEnum.AGUARDANDO_PAGAMENTO.getData(),
				StatusPagamentoCancelamentoEnum.DESCARTADO.getData());

		// Sex checks accept forms such as "fem", "m" and "Masc"; empty or blank text is neither,
		// yet getDescription of "" gives the feminine text.
		assertTrue(SexoEnum.isFeminino("fem"));
		assertFalse(SexoEnum.isFeminino("M"));
		assertFalse(SexoEnum.isFeminino(""));
		assertTrue(SexoEnum.isMasculino("m"));
		assertFalse(SexoEnum.isMasculino(" "));
		assertEquals(ctx.getString(R.string.masculino), SexoEnum.getDescription(ctx, "Masc"));
		assertEquals(ctx.getString(R.string.feminino), SexoEnum.getDescription(ctx, ""));

		String[] rotulos = { "", "(GG)", "(C)", "(T)", "(GR)", "(GB)" };
		// Ids 1 to 5 map to their labels; index 0 of the array is unused.
		for (int i = 1; i <= 5; i++)
			assertEquals(rotulos[i], TipoMensagemEnum.getStringFromID(String.valueOf(i)));
		assertEquals("", TipoMensagemEnum.getStringFromID("x"));
		// Non-digit input such as "x" or " 3" gives empty text, while an unlisted number such as
		// 99 gets its own fallback label.
		assertEquals("", TipoMensagemEnum.getStringFromID(" 3"));
		assertEquals("(GE)", TipoMensagemEnum.getStringFromID("99"));

		assertTrue(TipoRelacionamentoEnum.isFavorito("favorito"));
		assertFalse(TipoRelacionamentoEnum.isFavorito("B"));
		// Relationship checks ignore case and accept the full word; null is neither.
		assertTrue(TipoRelacionamentoEnum.isBloqueado("b"));
		assertFalse(TipoRelacionamentoEnum.isBloqueado(null));
	}

	@Test
	public void acoesPendentesDesconhecidasViramNone() {
		assertSame(InAppAcaoPendenteEnum.NONE, InAppAcaoPendenteEnum.fromString(null));
		assertSame(InAppAcaoPendenteEnum.NONE, InAppAcaoPendenteEnum.fromString("X"));
		assertSame(InAppAcaoPendenteEnum.LIKE, InAppAcaoPendenteEnum.fromString("LIKE"));
		assertSame(NPSAcaoPendenteEnum.NONE, NPSAcaoPendenteEnum.toNPSAcaoPendenteEnum(null));
		assertSame(NPSAcaoPendenteEnum.NONE, NPSAcaoPendenteEnum.toNPSAcaoPendenteEnum("X"));
		assertSame(NPSAcaoPendenteEnum.PENDING, NPSAcaoPendenteEnum.toNPSAcaoPendenteEnum("PENDING"));
	}

	@Test
	public void linhasDoEnderecoComESemApelidoECidade() {
		// Each case is {apelido, city, first line, second line}: with an apelido it is line one
		// and line two joins street, district and city; without one, street leads and district
		// joins city; an empty city is dropped.
		String[][] casos = { { "Casa", "Rio", "Casa", "Rua A, 10 - Centro, Rio" },
				{ "", "Rio", "Rua A, 10", "Centro - Rio" }, { "Casa", "", "Casa", "Rua A, 10 - Centro" },
				{ null, null, "Rua A, 10", "Centro" } };
		for (String[] c : casos) {
			DadosEnderecoObj e = new DadosEnderecoObj("Rua A, 10", "Centro", c[1], "RJ", c[0], -22.9, -43.2);
			assertEquals(c[2], e.getPrimeiraLinha());
			assertEquals(c[3], e.getSegundaLinha());
		}
	}
}
