/*
 * Shared base for the Robolectric tests: it resets process-wide singletons before each test,
 * offers looper helpers that wait for server answers delivered on the main thread, sends service
 * requests through one recording callback, and starts the local substitute server the network
 * tests call.
 */
package br.com.rensalio.passenger.drivermachine;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import br.com.rensalio.passenger.drivermachine.obj.DefaultObj;
import br.com.rensalio.passenger.drivermachine.obj.GCM.MessageController;
import br.com.rensalio.passenger.drivermachine.obj.GCM.Polling.SE_DetalhesCorridaPassageiro;
import br.com.rensalio.passenger.drivermachine.obj.json.RegistrarEventoCorridaPassageiroObj;
import br.com.rensalio.passenger.drivermachine.obj.json.SolicitarTaxiObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.ClienteSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.ConnectivityObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.FcmConfigObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.SolicitacaoSetupObj;
import br.com.rensalio.passenger.drivermachine.obj.shared.UFSavedObj;

import br.com.rensalio.passenger.drivermachine.servico.RegistrarEventoCorridaPassageiroService;
import br.com.rensalio.passenger.drivermachine.servico.SolicitarTaxiService;
import br.com.rensalio.passenger.drivermachine.servico.core.CoreCommJ;
import br.com.rensalio.passenger.drivermachine.servico.core.ICallback;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.Socket;
import java.util.function.BooleanSupplier;

/**
 * Base dos testes: cada teste começa sem as instâncias guardadas por processo, com as preferências
 * novas que o Robolectric dá a cada teste.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TesteBase {

	protected Context ctx;

	@Before
	public void limparEstado() throws Exception {
		ctx = RuntimeEnvironment.getApplication();
		// Each listed class must declare a static field named instance, or getDeclaredField throws
		// and the test fails before it starts.
		for (Class<?> c : new Class<?>[] { ClienteSetupObj.class, FcmConfigObj.class, SolicitacaoSetupObj.class,
				UFSavedObj.class, MessageController.class, ConnectivityObj.class })
			zerar(c);
		// The polling interval is static too, so a value set by one test would otherwise reach the
		// next.
		SE_DetalhesCorridaPassageiro.polling_interval = null;
	}

	private static Field instance(Class<?> c) throws Exception {
		Field f = c.getDeclaredField("instance");
		f.setAccessible(true);
		return f;
	}

	/**
	 * Esquece a instância guardada por processo da classe.
	 */
	protected static void zerar(Class<?> c) throws Exception {
		instance(c).set(null, null);
	}

	/**
	 * Se a classe já criou sua instância guardada por processo.
	 */
	protected static boolean criada(Class<?> c) {
		try {
			// Any reflection failure, such as a missing field, becomes an unchecked exception so
			// callers need no throws clause.
			return instance(c).get(null) != null;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Roda a fila principal até a condição valer: as respostas do servidor chegam por ela.
	 */
	protected static void esperar(BooleanSupplier condicao) {
		// Fails after 20 seconds; each round idles the main looper and sleeps 20 ms so replies
		// arriving from other threads can be posted and delivered.
		long fim = System.currentTimeMillis() + 20000;
		while (!condicao.getAsBoolean()) {
			if (System.currentTimeMillis() > fim)
				fail("tempo esgotado");
			idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	protected String erro;
	protected Serializable res;
	protected boolean chegou;
	/**
	 * Guarda o que um serviço devolve; o resultado chega na thread principal.
	 */
	protected final ICallback cb = (e, o) -> {
		assertSame(Looper.getMainLooper(), Looper.myLooper());
		erro = e;
		res = o;
		chegou = true;
	};

	@SuppressWarnings("unchecked")
	protected <T> T enviar(CoreCommJ s, DefaultObj o) {
		// Cleared before sending, so esperar waits for this call's result and not an earlier one.
		chegou = false;
		s.enviar(o);
		esperar(() -> chegou);
		// The cast is unchecked: asking for the wrong type fails with ClassCastException at the
		// caller's assignment.
		return (T) res;
	}

	protected String novaCorrida() {
		// A minimal request: client 5 and an origin with coordinates and address; the server must
		// accept it with status P, and its id is returned.
		SolicitarTaxiObj.SolicitacaoJson sol = new SolicitarTaxiObj.SolicitacaoJson();
		sol.setCliente_id("5");
		sol.setLat_origem(-22.9);
		sol.setLng_origem(-43.2);
		sol.setEndereco_origem("Rua A, 1");
		SolicitarTaxiObj o = new SolicitarTaxiObj();
		o.setSolicitacao(sol);
		SolicitarTaxiObj r = enviar(new SolicitarTaxiService(ctx, cb), o);
		assertTrue(r.isSuccess());
		assertEquals("P", r.getResponse().getStatus());
		return r.getResponse().getId();
	}

	/**
	 * Registers a passenger event code on a ride of client 5 and returns the reply.
	 */
	protected RegistrarEventoCorridaPassageiroObj eventoPassageiro(String id, String registro) {
		RegistrarEventoCorridaPassageiroObj o = new RegistrarEventoCorridaPassageiroObj();
		o.setCliente_id("5");
		o.setId(id);
		o.setRegistro(registro);
		return enviar(new RegistrarEventoCorridaPassageiroService(ctx, cb), o);
	}

	private static Process servidor;

	/**
	 * Onde o servidor substituto iniciado pelos testes anota os códigos SMS que envia.
	 */
	protected static final File SMS_LOG = new File("target/sms.log");

	/**
	 * Sobe o servidor substituto (stubs/server) quando ele ainda não está no ar.
	 */
	protected static synchronized void subirServidor() throws Exception {
		// If something already listens on the port, it is reused, whether started by an earlier
		// test class or from outside.
		if (portaAberta())
			return;
		// The script path is relative to the working directory; combined output goes to
		// target/servidor.log.
		ProcessBuilder pb = new ProcessBuilder("python3", "stubs/server/server.py")
				.redirectErrorStream(true).redirectOutput(new File("target/servidor.log"));
		pb.environment().put("SMS_LOG", SMS_LOG.getAbsolutePath());
		servidor = pb.start();
		Runtime.getRuntime().addShutdownHook(new Thread(servidor::destroy));
		long fim = System.currentTimeMillis() + 20000;
		// Checks every 100 ms, for up to 20 seconds, until the port accepts connections.
		while (!portaAberta()) {
			if (System.currentTimeMillis() > fim)
				fail("o servidor substituto não subiu");
			Thread.sleep(100);
		}
	}

	private static boolean portaAberta() {
		// A successful connect means the server is up; try-with-resources closes the probe socket
		// at once.
		try (Socket s = new Socket("127.0.0.1", 8089)) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
