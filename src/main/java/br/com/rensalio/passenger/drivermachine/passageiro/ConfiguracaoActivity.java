/*
 * Builds the passenger settings menu, where each row opens another screen, logs out or opens a
 * color picker. inicializarView loads the ClienteSetupObj first, wires each row's click listener,
 * then hides rows (each with its divider) according to that setup and the app mode, and finally
 * applies one custom medium font to the labels. Back navigation, from either the header button or
 * the hardware key, goes through back(), which returns to MainPassageiroActivity and clears the
 * screens above it. Choosing a color stores its hex code in the setup and restarts this screen.
 * onResume and onPause switch the CheckApp running flag on and off around the time this screen is
 * in the foreground.
 */
package br.com.rensalio.passenger.drivermachine.passageiro;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import br.com.rensalio.passenger.drivermachine.FooterControllerActivity;
import br.com.rensalio.passenger.drivermachine.R;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.util.CheckApp;
import br.com.rensalio.passenger.drivermachine.util.Util;

import petrov.kristiyan.colorpicker.ColorPicker;

/**
 * Settings screen built on FooterControllerActivity, which supplies the footer buttons and calls
 * the overridden hooks below.
 */
public class ConfiguracaoActivity extends FooterControllerActivity{
	
	private Button btnBackHeader;
	
	/**
	 * Row containers looked up in inicializarView; several are hidden together with their
	 * dividers, depending on the client setup.
	 */
	private View layNome, laySobre, laySair, layConversas, layMeusCartoes,layConfAgendamento,
					layFavorito, layHistorico, layMudarCorApp;
	/**
	 * Client setup loaded in inicializarView; it decides which rows stay visible and which color
	 * name is shown.
	 */
	private ClienteSetupObj cliObj;
	/**
	 * Shows the name of the stored app color; it is only looked up when the trial branch runs, so
	 * it stays null otherwise.
	 */
	private TextView txtCorEscolhida;
	
	protected void doConfigPressed() {
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
    public void setContentView() {
        setContentView(R.layout.configuracao);
    }

	@Override
    public void onResume() {
        super.onResume();
		// Set to true here and back to false in onPause, so the flag follows this screen's
		// foreground state.
		CheckApp.setRunning(true);
    }

    @Override
    public void onPause() {
        super.onPause();
		CheckApp.setRunning(false);
    }
    
	@Override
	protected void doMainButtonPressed() {
		Intent intent = new Intent(this, MainPassageiroActivity.class);
		// CLEAR_TOP removes the activities above an existing MainPassageiroActivity instead of
		// stacking a new copy on top of this screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	@Override
	public void inicializarView() {
		super.inicializarView();
		
    	// Loaded before anything else, because the color, payment and permission checks below all
    	// read it.
    	cliObj = ClienteSetupObj.carregar(this);
    	
		// exibe versão do programa
    	TextView txtVersao = findViewById(R.id.txtVersao);
    	txtVersao.setText(Util.getAppVersionFormated(this));
    	
    	//Adiciona fontes customizadas
    	TextView tvMeusTaxistas = findViewById(R.id.txtLabelMeusTaxistas);
    	// One typeface is reused for this label and for the seven labels set at the end of the
    	// method.
    	Typeface tf = Util.getCustomFontMedium(this);
    	tvMeusTaxistas.setTypeface(tf);
    	
    	// The label text is only replaced for moto-taxi or executive mode; otherwise the layout's
    	// own text stays.
    	if (Util.isMotoTaxi(this))
    		tvMeusTaxistas.setText(R.string.moto_meusTaxistas);
    	else if (Util.isTaxiExecutivo(this))
    		tvMeusTaxistas.setText(R.string.carro_meusTaxistas);
    	
		// Botão back: volta para a activity main
		btnBackHeader = findViewById(R.id.btnBackHeader);
		btnBackHeader.setVisibility(View.VISIBLE);
		
		btnBackHeader.setOnClickListener(new View.OnClickListener() {
        	public void onClick(View v) {
        		back();
        	}
        });
		
		// lida com o clique do "Sobre"
		laySobre = findViewById(R.id.layConfSobre);
		laySobre.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ConfiguracaoActivity.this, SobrePassageiroActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
			}
		});
		
		// lida com o clique de "Meus Cartões"
		layMeusCartoes = findViewById(R.id.layMeusCartoes);
		layMeusCartoes.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ConfiguracaoActivity.this, MeusCartoesActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
			}
		});
		
		// lida com o clique de "Conversas"
		layConversas = findViewById(R.id.layConversas);
		layConversas.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ConfiguracaoActivity.this, MensagensActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
			}
		});
		
		// lida com o clique de "Sair"
		laySair = findViewById(R.id.layConfSair);
		laySair.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				logout();
			}
		});
		
		// lida com o clique de "Dados Pessoais"
		layNome = findViewById(R.id.layConfNome);
		layNome.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ConfiguracaoActivity.this, DadosPessoaisActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
			}
		});
		
		// lida com o clique de "Mudar Cor do App"
		layMudarCorApp = findViewById(R.id.layMudarCorApp);
		layMudarCorApp.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// exibe color picker
				exibirColorPicker();
			}
		});
		
		// The color option is only offered in trial mode; the chosen color's name comes from the
		// stored color value.
		if (Util.isTrial(this))
		{
			layMudarCorApp.setVisibility(View.VISIBLE);
			TextView txtCorApp = findViewById(R.id.txtCorApp);
			txtCorEscolhida = findViewById(R.id.txtCorEscolhida);
			
			txtCorEscolhida.setText(cliObj.getNomeCorApp(this, cliObj.getCorApp()));
		}
		else
		{
			layMudarCorApp.setVisibility(View.GONE);
		}
		
		//Se o login for por CPF, esconder "Dados pessoais"
		if (Util.getLoginCPF(this))
		{
			// Hiding the row and its divider together with GONE leaves no gap or double line in
			// the menu.
			setVisibility(false, layNome, findViewById(R.id.divider_two));
		}
		
		layHistorico = findViewById(R.id.layConfHist);
		layHistorico.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ConfiguracaoActivity.this, MinhasCorridasActivity.class);
				intent.putExtra(Intent.EXTRA_INTENT, "");
				startActivity(intent);
				overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
			}
		});
		
		layFavorito = findViewById(R.id.layConfFavoritos);
		layFavorito.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(ConfiguracaoActivity.this, MeusTaxistasFavoritosActivity.class);
				intent.putExtra(Intent.EXTRA_INTENT, "");
				startActivity(intent);
				overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
			}
		});
		
		layConfAgendamento = findViewById(R.id.layConfAgendamento);
		layConfAgendamento.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConfiguracaoActivity.this, ListaCorridasAgendadasActivity.class);
				startActivity(intent);
				overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
			}
		});
		
		/**
  		* caso a opção "Cartão" não está disponível na empresa, esconder a
  		* tela "Meus Cartões". Obs.: Também esconde o divider antes dela.
  		*/
		if (cliObj.getTipoPagamento("A") != null && cliObj.getTipoPagamento("A").isTipo("A")) {
 		   // Mostra a opção MEUS CARTOES do Menu Configurações
        } else {
            setVisibility(false, layMeusCartoes, findViewById(R.id.divider_one));
        }
		
		cliObj = ClienteSetupObj.carregar(this);
		// Scheduled rides and favourite drivers are hidden when the setup does not permit them,
		// each together with its own divider.
		if(!cliObj.isPermitidoAgendarCorrida())
		{
			setVisibility(false, layConfAgendamento, findViewById(R.id.divider_five));
		}
		
		if(!cliObj.getPermiteSelecaoTaxista())
		{
			setVisibility(false, layFavorito, findViewById(R.id.divider_six));
		}
		
		TextView txtMeusCartoes = findViewById(R.id.txtMeusCartoes);
		TextView txtDadosPessoais = findViewById(R.id.txtDadosPessoais);
		TextView txtHistorico = findViewById(R.id.txtHistorico);
		TextView txtMensagens = findViewById(R.id.txtMensagens);
		TextView txtCorridasAgendadas = findViewById(R.id.txtCorridasAgendadas);
		TextView txtFaleConosco = findViewById(R.id.txtFaleConosco);
		TextView txtSair = findViewById(R.id.txtSair);
		
		txtMeusCartoes.setTypeface(tf);
		txtDadosPessoais.setTypeface(tf);
		txtHistorico.setTypeface(tf);
		txtMensagens.setTypeface(tf);
		txtCorridasAgendadas.setTypeface(tf);
		txtFaleConosco.setTypeface(tf);
		txtSair.setTypeface(tf);
	}
	
	/**
	 * Opens a picker of 35 fixed theme colors, in the order passed to setColors, with round
	 * buttons and a Portuguese title.
	 */
	private void exibirColorPicker()
	{
		ColorPicker colorPicker = new ColorPicker(this);
        colorPicker.setRoundColorButton(true); //true = round buttons / false = square buttons

		colorPicker.setColors(getResources().getColor(R.color.piscina_theme_color_primary), 
				getResources().getColor(R.color.acqua_theme_color_primary), 
				getResources().getColor(R.color.cobalto_theme_color_primary), 
				getResources().getColor(R.color.ardosia_theme_color_primary), 
				getResources().getColor(R.color.petroleo_theme_color_primary),
				getResources().getColor(R.color.azul_theme_color_primary),
				getResources().getColor(R.color.executivo_theme_color_primary),
				getResources().getColor(R.color.turquesa_theme_color_primary),
				getResources().getColor(R.color.esmeralda_theme_color_primary),
				getResources().getColor(R.color.lima_theme_color_primary),
				getResources().getColor(R.color.natureza_theme_color_primary),
				getResources().getColor(R.color.verde_theme_color_primary),
				getResources().getColor(R.color.amazonia_theme_color_primary),
				getResources().getColor(R.color.nobre_theme_color_primary),
				getResources().getColor(R.color.amarelo_theme_color_primary),
				getResources().getColor(R.color.caramelo_theme_color_primary),
				getResources().getColor(R.color.ouro_theme_color_primary),
				getResources().getColor(R.color.laranja_theme_color_primary),
				getResources().getColor(R.color.lirio_theme_color_primary),
				getResources().getColor(R.color.outono_theme_color_primary),
				getResources().getColor(R.color.coral_theme_color_primary),
				getResources().getColor(R.color.salmao_theme_color_primary),
				getResources().getColor(R.color.rosa_theme_color_primary),
				getResources().getColor(R.color.lilas_theme_color_primary),
				getResources().getColor(R.color.violeta_theme_color_primary),
				getResources().getColor(R.color.roxo_theme_color_primary),
				getResources().getColor(R.color.magenta_theme_color_primary),
				getResources().getColor(R.color.carmesim_theme_color_primary),
				getResources().getColor(R.color.escarlate_theme_color_primary),
				getResources().getColor(R.color.vermelho_theme_color_primary),
				getResources().getColor(R.color.carmim_theme_color_primary),
				getResources().getColor(R.color.grena_theme_color_primary),
				getResources().getColor(R.color.chumbo_theme_color_primary),
				getResources().getColor(R.color.grafite_theme_color_primary),
				getResources().getColor(R.color.preto_theme_color_primary));
		
        colorPicker.setTitle("Escolha a cor desejada");
        colorPicker.setOnChooseColorListener(new ColorPicker.OnChooseColorListener() {
            @Override
            public void onChooseColor(int position,int color) {
                
                // A negative position carries no chosen swatch, so nothing is stored.
                if (position < 0)
            		return;
                
                ClienteSetupObj obj = ClienteSetupObj.carregar(ConfiguracaoActivity.this);
                // remove o canal alfa da cor
                String hexColor = Integer.toHexString(color);
                if(hexColor.length() == 8)
                    hexColor = hexColor.substring(2,8);
                obj.setCorAppEscolhida(ConfiguracaoActivity.this, hexColor);
        		
        		// Finishing and then starting the same intent, with both transitions set to 0,
        		// rebuilds the screen without animation so it reflects the color that was just
        		// stored.
        		finish();   
                overridePendingTransition(0, 0);
                startActivity(getIntent());
                overridePendingTransition(0, 0);
            }

            @Override
            public void onCancel(){
                
            }
        });
        colorPicker.show();
	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated press of the back key is tracked and consumed; the
        // navigation itself waits for the key release in onKeyUp.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // Tell the framework to start tracking this event.
            event.startTracking();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // back() runs only for a tracked release that was not canceled, so a canceled press does
        // not navigate. super.onKeyUp is still called afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK
                 && event.isTracking() && !event.isCanceled()) {
            back();
        }

        return super.onKeyUp(keyCode, event);
    }
    
	/**
	 * Shared by the header button and the hardware back key: it clears the stack above
	 * MainPassageiroActivity, with a no-slide enter animation and a fade-out exit animation.
	 */
	private void back(){
		Intent intent = new Intent(ConfiguracaoActivity.this, MainPassageiroActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
    	overridePendingTransition(R.anim.anim_no_slide, R.anim.anim_fade_out);
	}
	
	/**
	 * GONE takes the view out of the layout entirely, unlike INVISIBLE. Every call in this class
	 * passes false.
	 */
	private void setVisibility (boolean isVisible, View ... views) {
		for (View view : views) 
			view.setVisibility(isVisible ? View.VISIBLE : View.GONE);
	}
	
	
}
