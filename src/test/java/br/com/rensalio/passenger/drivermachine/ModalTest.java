/*
 * Robolectric tests of the in-app review invitation and the login screen: each builds the
 * activity, checks the text shown, then clicks or presses back and reads the result the activity
 * set when finishing.
 */
package br.com.rensalio.passenger.drivermachine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.servico.RegistrarAcaoAppReviewService.ACOES;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ModalTest extends TesteBase {

	private String texto(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void conviteDeAvaliacaoDevolveOBotaoEscolhido() {
		// The three arrays line up by index: button i must show text i and return action i.
		int[] botoes = { R.id.btnReviewModalColorido, R.id.btnReviewModalTransparente, R.id.txtReviewModalSublinhado };
		int[] textos = { R.string.quero_ajudar, R.string.pergunte_depois, R.string.nao_obrigado };
		ACOES[] acoes = { ACOES.AVALIAR, ACOES.PERGUNTAR_DEPOIS, ACOES.NAO_OBRIGADO };
		for (int i = 0; i < 3; i++) {
			// A fresh activity per button, since each click finishes the one it was built on.
			InAppReviewModalActivity a = Robolectric.buildActivity(InAppReviewModalActivity.class).setup().get();
			assertEquals(ctx.getString(textos[i]), texto(a, botoes[i]));
			a.findViewById(botoes[i]).performClick();
			assertTrue(a.isFinishing());
			assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
			assertEquals(acoes[i], shadowOf(a).getResultIntent().getSerializableExtra(InAppReviewModalActivity.IN_APP_ACAO_CLICADA));
		}
	}

	@Test
	public void conviteMostraIconeDimensionadoEVoltarCancela() {
		InAppReviewModalActivity a = Robolectric.buildActivity(InAppReviewModalActivity.class).setup().get();
		assertEquals(ctx.getString(R.string.avaliacao), texto(a, R.id.txtReviewModalTitulo));
		// The icon is checked only after idling the main looper, so work posted during setup has
		// run.
		idle();
		assertEquals(View.VISIBLE, a.findViewById(R.id.imgInAppReviewIcon).getVisibility());
		// Back cancels instead of choosing an action, and reports it through a boolean extra.
		a.onBackPressed();
		assertTrue(a.isFinishing());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
		assertTrue(shadowOf(a).getResultIntent().getBooleanExtra(InAppReviewModalActivity.PRESSIONOU_VOLTAR_IN_APP, false));
	}

	@Test
	public void loginMostraCabecalhoDeConfirmacaoDoTelefone() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		idle();
		assertEquals(ctx.getString(R.string.confirmarTelefone), texto(a, R.id.txtHeader));
	}
}
