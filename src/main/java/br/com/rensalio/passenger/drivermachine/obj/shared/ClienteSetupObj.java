/*
 * Keeps the logged-in client's session flags and the company's configuration as one process-wide
 * instance, stored in shared preferences as a single JSON string. carregar builds that instance
 * from the stored string on the first call, and every later call returns the same object. Plain
 * setters change only memory, so callers must call salvar to persist them. The chosen-colour and
 * pending-action setters save at once. Colour lookups match a hex string against the primary
 * colour resource of each palette name to find the palette name and its theme style.
 */
package br.com.rensalio.passenger.drivermachine.obj.shared;

import android.content.Context;
import android.content.SharedPreferences;

import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.InAppAcaoPendenteEnum;
import br.com.rensalio.passenger.drivermachine.obj.enumerator.NPSAcaoPendenteEnum;
import br.com.rensalio.passenger.drivermachine.obj.json.ListaEnderecosObj;

import com.google.gson.Gson;

import java.io.Serializable;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

/**
 * Dados do cliente logado e a configuração da empresa. Guardado em JSON nas preferências; uma
 * instância por processo, compartilhada por todas as telas.
 */
public class ClienteSetupObj {

	/**
	 * Preference key for the whole object as JSON; data saved under a different key is not read
	 * back.
	 */
	private static final String CHAVE = "ClienteSetup_json";

	/**
	 * Cores do app, na ordem do seletor; o nome do recurso é o nome sem acento, em minúsculas.
	 */
	private static final String[] NOMES_CORES = { "Piscina", "Acqua", "Cobalto", "Ardósia", "Petróleo", "Azul",
			"Executivo", "Turquesa", "Esmeralda", "Lima", "Natureza", "Verde", "Amazônia", "Nobre", "Amarelo",
			"Caramelo", "Ouro", "Laranja", "Lírio", "Outono", "Coral", "Salmão", "Rosa", "Lilás", "Violeta", "Roxo",
			"Magenta", "Carmesim", "Escarlate", "Vermelho", "Carmim", "Grená", "Chumbo", "Grafite", "Preto" };

	private boolean logado;
	private boolean forceLogout;
	private String messageLogout;
	private String[] fcmTopics;
	private String configPosition;
	private String fb_access_token;
	private boolean exigirAtivacaoCliente;
	private String inAppAcaoPendente;
	private String npsAcaoPendente;
	private String clienteID;

	// configuração da empresa
	private String bandeiraConfiguracaoId;
	private String tipoBandeira;
	private boolean loginCPF;
	private TipoPagamentoObj[] tiposPagamento;
	private boolean permitidoAgendarCorrida;
	private boolean permiteSelecaoTaxista;
	private String corApp;
	private String corAppEscolhida;

	/**
	 * Absent from stored JSON, this is null until getEnderecos creates it.
	 */
	private List<ListaEnderecosObj.EnderecoJson> enderecos;

	/**
	 * Set only by carregar and then shared by every caller in the process.
	 */
	private static ClienteSetupObj instance = null;

	private ClienteSetupObj() {
	}

	public static ClienteSetupObj carregar(Context context) {
		if (instance == null) {
			SharedPreferences preferences = context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE);
			// With no stored value the JSON is "{}", so every boolean starts false and every
			// reference starts null.
			instance = new Gson().fromJson(preferences.getString(CHAVE, "{}"), ClienteSetupObj.class);
		}
		return instance;
	}

	public void salvar(Context context) {
		// commit writes synchronously. Gson writes every instance field, so it also persists
		// changes that earlier plain setters left only in memory.
		context.getSharedPreferences("SHARED_PREFS", Context.MODE_PRIVATE).edit()
				.putString(CHAVE, new Gson().toJson(this)).commit();
	}

	/**
	 * Forma de pagamento aceita pela empresa.
	 */
	public static class TipoPagamentoObj implements Serializable {

		private static final long serialVersionUID = -3307914632581196446L;

		private String tipo;
		private String descricao;

		public TipoPagamentoObj(String tipo, String descricao) {
			this.tipo = tipo;
			this.descricao = descricao;
		}

		public boolean isTipo(String tipo) {
			// A null argument never matches. The comparison is case-sensitive.
			return tipo != null && tipo.equals(this.tipo);
		}
	}

	/**
	 * A forma de pagamento com o código informado, ou null quando a empresa não a aceita.
	 */
	public TipoPagamentoObj getTipoPagamento(String tipo) {
		// A linear scan returns the first matching entry. A null array gives null, the same as an
		// unknown code.
		if (tiposPagamento != null)
			for (TipoPagamentoObj t : tiposPagamento)
				if (t.isTipo(tipo))
					return t;
		return null;
	}

	public void setTiposPagamento(TipoPagamentoObj[] tiposPagamento) {
		this.tiposPagamento = tiposPagamento;
	}

	/**
	 * A cor escolhida pelo cliente quando há uma; senão a cor da empresa.
	 */
	public String getCorApp() {
		// An empty chosen colour counts as none, so setting "" falls back to the company colour.
		return corAppEscolhida != null && !corAppEscolhida.isEmpty() ? corAppEscolhida : corApp;
	}

	public void setCorApp(String corApp) {
		this.corApp = corApp;
	}

	public void setCorAppEscolhida(Context context, String corAppEscolhida) {
		this.corAppEscolhida = corAppEscolhida;
		// Saving here also persists any unsaved changes made through the plain setters.
		salvar(context);
	}

	/**
	 * O tema da cor do app; o tema padrão quando a cor não é uma das cores do app.
	 */
	public int getCorAppTheme(Context context) {
		// Example: if the colour matches the palette entry "Lírio", nomeRecurso gives "lirio" and
		// the style looked up is "Tema.lirio".
		int indice = indiceCor(context, getCorApp());
		if (indice < 0)
			return R.style.Tema;
		// getIdentifier returns 0 when no style with that name exists in the package.
		return context.getResources().getIdentifier("Tema." + nomeRecurso(NOMES_CORES[indice]), "style",
				context.getPackageName());
	}

	/**
	 * O nome da cor informada; a própria cor quando não é uma das cores do app.
	 */
	public String getNomeCorApp(Context context, String cor) {
		int indice = indiceCor(context, cor);
		// A colour that is null or outside the palette is returned unchanged.
		return indice < 0 ? cor : NOMES_CORES[indice];
	}

	private static int indiceCor(Context context, String cor) {
		// A null colour matches no palette entry.
		if (cor == null)
			return -1;
		for (int i = 0; i < NOMES_CORES.length; i++) {
			// For "Ardósia" this looks up the colour resource "ardosia_theme_color_primary".
			int id = context.getResources().getIdentifier(nomeRecurso(NOMES_CORES[i]) + "_theme_color_primary", "color",
					context.getPackageName());
			// Masking with 0xFFFFFF drops alpha, and %06x zero-pads to six lowercase hex digits.
			// For example, 0xFF0A0B0C becomes "0a0b0c". "0A0B0C" matches, but "#0a0b0c" or an
			// eight-digit value does not.
			if (String.format("%06x", context.getResources().getColor(id) & 0xFFFFFF).equalsIgnoreCase(cor))
				return i;
		}
		// The first match wins, so palette order decides between names whose colours coincide.
		return -1;
	}

	private static String nomeRecurso(String nome) {
		// NFD splits accented letters into a base letter and combining marks, and \p{M} removes
		// the marks. For example, "Salmão" becomes "salmao".
		return Normalizer.normalize(nome, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
	}

	public boolean isLogado() {
		return logado;
	}

	public void setLogado(boolean logado) {
		this.logado = logado;
	}

	public boolean isForceLogout() {
		return forceLogout;
	}

	public void setForceLogout(boolean forceLogout) {
		this.forceLogout = forceLogout;
	}

	public String getMessageLogout() {
		return messageLogout;
	}

	public void setMessageLogout(String messageLogout) {
		this.messageLogout = messageLogout;
	}

	public String[] getFcmTopics() {
		return fcmTopics;
	}

	public void setFcmTopics(String[] fcmTopics) {
		this.fcmTopics = fcmTopics;
	}

	public String getConfigPosition() {
		return configPosition;
	}

	public void setConfigPosition(String configPosition) {
		this.configPosition = configPosition;
	}

	public String getFb_access_token() {
		return fb_access_token;
	}

	public void setFb_access_token(String fb_access_token) {
		this.fb_access_token = fb_access_token;
	}

	public boolean isExigirAtivacaoCliente() {
		return exigirAtivacaoCliente;
	}

	public void setExigirAtivacaoCliente(boolean exigirAtivacaoCliente) {
		this.exigirAtivacaoCliente = exigirAtivacaoCliente;
	}

	public InAppAcaoPendenteEnum getInAppAcaoPendente() {
		return InAppAcaoPendenteEnum.fromString(inAppAcaoPendente);
	}

	public void setInAppAcaoPendente(Context context, InAppAcaoPendenteEnum acao) {
		// Stores the constant's name() so the JSON keeps a readable string. A null acao throws
		// before anything is saved.
		this.inAppAcaoPendente = acao.name();
		salvar(context);
	}

	public NPSAcaoPendenteEnum getNPSAcaoPendente() {
		return NPSAcaoPendenteEnum.toNPSAcaoPendenteEnum(npsAcaoPendente);
	}

	public void setNPSAcaoPendente(Context context, NPSAcaoPendenteEnum acao) {
		this.npsAcaoPendente = acao.name();
		salvar(context);
	}

	public String getClienteID() {
		return clienteID;
	}

	public void setClienteID(String clienteID) {
		this.clienteID = clienteID;
	}

	public String getBandeiraConfiguracaoId() {
		return bandeiraConfiguracaoId;
	}

	public void setBandeiraConfiguracaoId(String bandeiraConfiguracaoId) {
		this.bandeiraConfiguracaoId = bandeiraConfiguracaoId;
	}

	public String getTipoBandeira() {
		return tipoBandeira;
	}

	public void setTipoBandeira(String tipoBandeira) {
		this.tipoBandeira = tipoBandeira;
	}

	public boolean isLoginCPF() {
		return loginCPF;
	}

	public void setLoginCPF(boolean loginCPF) {
		this.loginCPF = loginCPF;
	}

	public boolean isPermitidoAgendarCorrida() {
		return permitidoAgendarCorrida;
	}

	public void setPermitidoAgendarCorrida(boolean permitidoAgendarCorrida) {
		this.permitidoAgendarCorrida = permitidoAgendarCorrida;
	}

	public boolean getPermiteSelecaoTaxista() {
		return permiteSelecaoTaxista;
	}

	public void setPermiteSelecaoTaxista(boolean permiteSelecaoTaxista) {
		this.permiteSelecaoTaxista = permiteSelecaoTaxista;
	}

	public List<ListaEnderecosObj.EnderecoJson> getEnderecos() {
		// The list is created lazily and the field itself is returned, so items added by callers
		// are persisted on the next salvar.
		if (enderecos == null)
			enderecos = new ArrayList<>();
		return enderecos;
	}
}
