/*
 * Tests of the servico classes against the server that subirServidor starts. Most tests build a
 * service from ctx and the shared cb, hand it a request object through TesteBase's enviar, and
 * assert on the returned object; conferir and esperarSms instead clear chegou, trigger a call and
 * wait until the callback sets it again. The Tela activity, built through tela(base), replaces
 * only the url_servidor string, so a test can point a service at another base URL. SMS codes are
 * read back from the file SMS_LOG.
 */
package br.com.rensalio.passenger.drivermachine.servico;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Looper;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.TesteBase;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.ErrConnStatusEnum;
import br.com.rensalio.passenger.drivermachine.obj.json.*;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.UFSavedObj;
import br.com.rensalio.passenger.drivermachine.util.RefreshDataUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.Serializable;
import java.nio.file.Files;
import java.util.List;

public class ServicosTest extends TesteBase {

	@BeforeClass
	public static void servidor() throws Exception {
		subirServidor();
	}

	@Test
	public void novaCorridaEOutraAPartirDela() {
		// A repeat request built from an existing request id should come back as a new request
		// with status "P" and an id of its own.
		String id = novaCorrida();
		SolicitarTaxiNovamenteObj o = new SolicitarTaxiNovamenteObj();
		o.setCliente_id("5");
		o.setId(id);
		SolicitarTaxiNovamenteObj r = enviar(new SolicitarTaxiNovamenteService(ctx, cb), o);
		assertTrue(r.isSuccess());
		assertEquals("P", r.getResponse().getStatus());
		assertNotNull(r.getResponse().getId());
	}

	@Test
	public void eventosDaCorridaGuardamORegistroEnviadoERejeicaoDaFinalizacao() {
		String id = novaCorrida();
		RegistrarEventoCorridaPassageiroObj p = eventoPassageiro(id, "E");
		assertTrue(p.isSuccess());
		assertEquals("E", p.getResponse().getStatus());

		RejeitarFinalizacaoObj.SolicitacaoJson sol = new RejeitarFinalizacaoObj.SolicitacaoJson();
		sol.setId(id);
		sol.setCliente_id("5");
		sol.setMotivo("não chegou");
		RejeitarFinalizacaoObj rej = new RejeitarFinalizacaoObj();
		rej.setSolicitacao(sol);
		// The same rej object is sent twice. Before the driver registers "S", rejection fails
		// because the request is not finalized. After "S" sets status "F", the identical rejection
		// succeeds and moves both status and registro to "E".
		RejeitarFinalizacaoObj r = enviar(new RejeitarFinalizacaoService(ctx, cb), rej);
		assertFalse(r.isSuccess());
		assertEquals("A solicitação não está finalizada", r.getMessage());

		RegistrarEventoCorridaTaxistaObj t = new RegistrarEventoCorridaTaxistaObj();
		t.setTaxista_id("101");
		t.setId(id);
		t.setRegistro("S");
		t = enviar(new RegistrarEventoCorridaTaxistaService(ctx, cb), t);
		assertTrue(t.isSuccess());
		assertEquals("F", t.getResponse().getStatus());

		r = enviar(new RejeitarFinalizacaoService(ctx, cb), rej);
		assertTrue(r.isSuccess());
		assertEquals("E", r.getResponse().getStatus());
		assertEquals("E", r.getResponse().getRegistro());
	}

	/**
	 * chegou is cleared first, so esperar waits for this call's callback rather than one left from
	 * an earlier call. The callback leaves its result in res; the true branch checks the ride
	 * record and the false branch checks the request status.
	 */
	private Serializable conferir(boolean registro) {
		chegou = false;
		if (registro)
			ObterCorridaAtivaClienteService.checkStatusRegistroCorrida(ctx, cb);
		else
			ObterCorridaAtivaClienteService.checkStatusSolicitacao(ctx, cb);
		esperar(() -> chegou);
		assertNull(erro);
		return res;
	}

	@Test
	public void detalhesECorridaAtivaIgualOuDiferenteDaGuardada() {
		String id = novaCorrida();
		assertTrue(eventoPassageiro(id, "C").isSuccess());
		DetalhesCorridaClienteObj d = enviar(new DetalhesCorridaClienteService(ctx, cb),
				new DetalhesCorridaClienteObj(null, "5", id));
		DetalhesCorridaClienteObj.DetalhesCorridaJson c = d.getResponse();
		assertEquals(id, c.getId());
		assertEquals("P", c.getStatusSolicitacao().getStatus());
		assertEquals("C", c.getRegistroCorrida().getRegistro());

		// The stored request is loaded with the server's own details, so both checks start as
		// SAME_STATUS.
		ClienteSetupObj.carregar(ctx).setClienteID("5");
		SolicitacaoSetupObj sol = SolicitacaoSetupObj.carregar(ctx);
		sol.setSolicitacaoID(id);
		sol.setSolicitacao(c);
		sol.setRegistroCorrida(c.getRegistroCorrida());
		assertEquals(ErrConnStatusEnum.SAME_STATUS, conferir(false));
		assertEquals(ErrConnStatusEnum.SAME_STATUS, conferir(true));
		// Changing c after handing it to sol moves the stored value away from the server's, and
		// each check then gives DIFF_STATUS.
		c.getStatusSolicitacao().setStatus("A");
		assertEquals(ErrConnStatusEnum.DIFF_STATUS, conferir(false));
		c.getRegistroCorrida().setRegistro("E");
		assertEquals(ErrConnStatusEnum.DIFF_STATUS, conferir(true));
		// Both values are set back to the server's, so with the id changed to "12" the last
		// DIFF_STATUS can come only from the id.
		c.getStatusSolicitacao().setStatus("P");
		c.getRegistroCorrida().setRegistro("C");
		sol.setSolicitacaoID("12");
		assertEquals(ErrConnStatusEnum.DIFF_STATUS, conferir(false));
	}

	@Test
	public void taxisProximos() {
		TaxiProximoObj o = new TaxiProximoObj();
		o.setUser_id("outro");
		o.setLatitude(-22.911);
		o.setLongitude(-43.175);
		TaxiProximoObj r = enviar(new TaxiProximoService(ctx, cb), o);
		assertTrue(r.isSuccess());
		TaxiProximoObj.TaxiJson[] t = r.getResponse();
		assertEquals(4, t.length);
		for (TaxiProximoObj.TaxiJson taxi : t) {
			assertNotNull(taxi.getId());
			assertNotNull(taxi.getDistancia());
		}
	}

	@Test
	public void posicaoDoTaxi() {
		TaxiPosicaoObj o = new TaxiPosicaoObj();
		o.setTaxista_id("103");
		o.setLatitude(-22.9519);
		o.setLongitude(-43.2105);
		TaxiPosicaoObj r = enviar(new TaxiPosicaoService(ctx, cb), o);
		assertEquals("103", r.getResponse().getId());
		assertNotNull(r.getResponse().getDistancia());
	}

	@Test
	public void cadastroComCodigoSmsAlteracaoEEntradaPeloTelefone() throws Exception {
		// Digits from nanoTime give each run a new phone and email. For "123456789012" the phone
		// is "(12) 3456789012".
		String digitos = String.valueOf(System.nanoTime());
		String fone = "(" + digitos.substring(0, 2) + ") " + digitos.substring(2);
		TratarPassageiroObj.ClienteJson c = new TratarPassageiroObj.ClienteJson();
		c.setNome("Rui");
		c.setTelefone(fone);
		c.setEmail("rui" + digitos + "@exemplo.com.br");
		c.setSenha("abc");
		TratarPassageiroObj o = new TratarPassageiroObj();
		o.setOp("I");
		o.setCliente(c);
		String codigo = codigoSms(fone);
		// Appending "0" makes a code that cannot match the real one, so the first attempt must be
		// rejected before the real code is sent.
		o.setSmsCode(codigo + "0");
		TratarPassageiroObj r = enviar(new TratarPassageiroService(ctx, cb), o);
		assertEquals("Código SMS inválido", r.getMessage());
		o.setSmsCode(codigo);
		r = enviar(new TratarPassageiroService(ctx, cb), o);
		assertTrue(r.getMessage(), r.isSuccess());
		assertEquals("11.3.1", r.getVersao());

		LoginObj login = new LoginObj();
		login.setLogin(fone);
		login.setSenha("abc");
		// The explicit <LoginObj> is needed because assertEquals takes Object, which gives enviar
		// no target type from which to infer the one that has getResponse.
		assertEquals(r.getResponse().getId(), this.<LoginObj>enviar(new RefreshClientService(ctx, cb), login).getResponse().getId());

		c.setId(r.getResponse().getId());
		c.setNome("Rui Alves");
		o.setOp("A");
		r = enviar(new TratarPassageiroService(ctx, cb), o);
		assertEquals("Dados alterados", r.getMessage());
		assertEquals("Rui Alves", r.getResponse().getNome());
		assertEquals("11.3.1", r.getVersao());
	}

	@Test
	public void loginDeNovoGuardaASenhaEnviadaETokenDeAtivacao() {
		LoginObj o = new LoginObj();
		o.setLogin("maria@exemplo.com.br");
		o.setSenha("senha123");
		LoginObj r = enviar(new RefreshClientService(ctx, cb), o);
		assertEquals("5", r.getResponse().getId());
		// The reply carries the password that was sent. The same o is then reused unchanged for
		// the activation token request.
		assertEquals("senha123", r.getSenha());

		r = enviar(new TokenAtivacaoService(ctx, cb), o);
		assertTrue(r.isSuccess());
	}

	@Test
	public void cupomResgatado() {
		ResgatarCupomObj o = new ResgatarCupomObj();
		// A new user id each run, so the coupon is redeemed under an id not used before.
		o.setUser_id("u" + System.nanoTime());
		o.setCodigoCupom("bemvindo10");
		ResgatarCupomObj r = enviar(new ResgatarCupomService(ctx, cb), o);
		assertTrue(r.isSuccess());
		assertEquals(10.0, r.getResponse().getDesconto(), 0);
		assertEquals("bemvindo10", r.getCodigoCupom());
	}

	@Test
	public void acaoDaAvaliacaoDoApp() {
		RegistrarAcaoAppReviewObj o = new RegistrarAcaoAppReviewObj();
		o.setCliente_id("5");
		o.setAcao(RegistrarAcaoAppReviewService.ACOES.GOSTEI.name());
		RegistrarAcaoAppReviewObj r = enviar(new RegistrarAcaoAppReviewService(ctx, cb), o);
		assertTrue(r.isSuccess());
		assertEquals("GOSTEI", r.getAcao());
	}

	@Test
	public void configuracaoDaEmpresaGuardadaNoCliente() {
		ClienteSetupObj c = ClienteSetupObj.carregar(ctx);
		c.setConfigPosition("1");
		// With no callback, the test waits on getTipoBandeira becoming non-null, which works only
		// while it is null before this refresh. Position "1" gives the first set of values;
		// clearing the position and refreshing with cb gives the second.
		RefreshDataUtil.refreshConfigData(ctx, false, null);
		esperar(() -> c.getTipoBandeira() != null);
		assertEquals("M", c.getTipoBandeira());
		assertNull(c.getTipoPagamento("A"));
		assertFalse(c.getPermiteSelecaoTaxista());
		assertTrue(c.isLoginCPF());

		c.setConfigPosition(null);
		chegou = false;
		RefreshDataUtil.refreshConfigData(ctx, false, cb);
		esperar(() -> chegou);
		assertEquals("T", c.getTipoBandeira());
		assertNotNull(c.getTipoPagamento("A"));
		assertTrue(c.isPermitidoAgendarCorrida());
		assertTrue(c.getPermiteSelecaoTaxista());
		assertEquals("1565c0", c.getCorApp());
		assertEquals("7", c.getBandeiraConfiguracaoId());
	}

	@Test
	public void enderecoNovoEAlterado() {
		TratarEnderecoObj.MeuEnderecoObj e = new TratarEnderecoObj.MeuEnderecoObj();
		e.setEndereco("Rua B, 2");
		e.setApelido("Casa");
		TratarEnderecoObj o = new TratarEnderecoObj();
		o.setEndereco(e);
		TratarEnderecoObj r = enviar(new TratarEnderecoService(ctx, cb), o);
		String id = r.getResponse().getId();
		assertNotNull(id);
		// lista is read once and then checked again after the update: the size stays 1 and the
		// element is the very novo object sent, so the update replaced the entry inside the same
		// list.
		List<ListaEnderecosObj.EnderecoJson> lista = ClienteSetupObj.carregar(ctx).getEnderecos();
		assertEquals(1, lista.size());
		assertEquals(id, lista.get(0).getId());

		TratarEnderecoObj.MeuEnderecoObj novo = new TratarEnderecoObj.MeuEnderecoObj();
		novo.setId(id);
		novo.setApelido("Trabalho");
		o.setEndereco(novo);
		r = enviar(new TratarEnderecoService(ctx, cb), o);
		assertEquals(id, r.getResponse().getId());
		assertEquals(1, lista.size());
		assertSame(novo, lista.get(0));
	}

	/**
	 * Tela cujo endereço do servidor pode ser trocado.
	 */
	public static class Tela extends Activity {
		/**
		 * While null, getResources returns the normal resources unchanged.
		 */
		String base;

		@Override
		public Resources getResources() {
			Resources r = super.getResources();
			// A new Resources object is built on each call from the same assets, metrics and
			// configuration. Only getString for url_servidor is replaced, and Context.getString
			// goes through getResources, so services reading the URL from this context get base.
			return base == null ? r : new Resources(r.getAssets(), r.getDisplayMetrics(), r.getConfiguration()) {
				@Override
				public String getString(int id) {
					return id == R.string.url_servidor ? base : super.getString(id);
				}
			};
		}
	}

	private Tela tela(String base) {
		Tela t = Robolectric.buildActivity(Tela.class).setup().get();
		// base is set after setup, so the screen is built with the normal URL and only later
		// lookups see the new one.
		t.base = base;
		return t;
	}

	@Test
	public void ufsDoServidorDepoisDoCacheSemRequisicao() {
		UFObj r = enviar(new UFService(ctx, cb), null);
		assertEquals("RJ", r.getResponse()[0].getSigla());
		assertFalse(UFSavedObj.carregar(ctx).getUfJson().isEmpty());

		chegou = false;
		// The reply must already be there right after enviar returns, with no esperar, and with
		// the four cached states, even though the base URL points where the test expects no
		// server. That shows the second call is answered from the cache of the first.
		new UFService(tela("http://127.0.0.1:1/"), cb).enviar(null);
		assertTrue(chegou);
		assertEquals(4, ((UFObj) res).getResponse().length);
	}

	@Test
	public void ufsComRespostaDeFalhaApagamOCache() {
		// A failed reply cached beforehand, together with a failing request, must leave the cache
		// as the empty string.
		UFSavedObj.carregar(ctx).setUfJson("{\"success\":false}");
		UFObj r = enviar(new UFService(tela("http://127.0.0.1:8089/nada/"), cb), null);
		assertFalse(r.isSuccess());
		assertEquals("", UFSavedObj.carregar(ctx).getUfJson());
	}

	@Test
	public void semServidorFalhaNoCallbackEDialogoSoQuandoPedido() {
		Tela t = tela("http://127.0.0.1:1/");
		TaxiPosicaoObj o = new TaxiPosicaoObj();
		o.setTaxista_id("101");
		TaxiPosicaoService s = new TaxiPosicaoService(t, cb);
		// With setShowError(false), the failure reaches only the callback as erroConexao and no
		// dialog is shown. The default service below shows a dialog with the same text.
		s.setShowError(false);
		assertNull(enviar(s, o));
		assertEquals(t.getString(R.string.erroConexao), erro);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		assertNull(enviar(new TaxiPosicaoService(t, cb), o));
		assertEquals(erro, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
	}

	@Test
	public void fotoConhecidaEDesconhecida() {
		ObterFotoObj o = new ObterFotoObj();
		o.setId("101");
		ObterFotoObj r = enviar(new ObterFotoService(ctx, cb), o);
		// Bytes 1 to 3 of the PNG signature spell "PNG", so the reply holds PNG data.
		assertEquals("PNG", new String(r.getImageBytes(), 1, 3));

		o = new ObterFotoObj();
		o.setId("999");
		r = enviar(new ObterFotoService(ctx, cb), o);
		assertFalse(r.isSuccess());
		assertEquals("Foto não encontrada", r.getMessage());
		assertNull(r.getImageBytes());
	}

	/**
	 * status and corpo are written by the callback set in codigoSms and read after each
	 * esperarSms.
	 */
	private int status;
	private String corpo;

	private void esperarSms(Runnable envio) {
		chegou = false;
		envio.run();
		esperar(() -> chegou);
	}

	/**
	 * Kept in a field so validacaoDoTelefonePorSms can call verify on the same service that
	 * requested the code.
	 */
	private SolicitacaoValidacaoTelefoneService sms;

	/**
	 * Pede o código SMS do telefone e o lê onde o servidor substituto o anota.
	 */
	private String codigoSms(String fone) throws Exception {
		sms = new SolicitacaoValidacaoTelefoneService(ctx, fone);
		sms.setCallback3((st, b) -> {
			// The callback must run on the main looper.
			assertSame(Looper.getMainLooper(), Looper.myLooper());
			status = st;
			corpo = b;
			chegou = true;
		});
		esperarSms(() -> sms.requestVerification(10));
		assertEquals(200, status);
		// Lines in the log have the form "SMS <digits> <code>", matched on the phone's digits with
		// formatting removed. For "(12) 345" the digits are "12345", so "SMS 12345 X" yields X.
		// orElseThrow fails the test if no line matches.
		String digitos = fone.replaceAll("\\D", "");
		return Files.readAllLines(SMS_LOG.toPath()).stream().filter(l -> l.startsWith("SMS " + digitos + " "))
				.map(l -> l.split(" ")[2]).findFirst().orElseThrow();
	}

	@Test
	public void validacaoDoTelefonePorSms() throws Exception {
		String codigo = codigoSms(String.valueOf(System.nanoTime()));
		// A wrong code must get HTTP 400; the right one gets 200 and a body with a "token" field.
		esperarSms(() -> sms.verify("x", 10));
		assertEquals(400, status);
		esperarSms(() -> sms.verify(codigo, 10));
		assertEquals(200, status);
		assertTrue(corpo, corpo.contains("\"token\""));
	}
}
