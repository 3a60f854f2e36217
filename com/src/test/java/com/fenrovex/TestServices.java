package com.fenrovex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valmetro.tokengenerator.TokengeneratorApplication;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

import stubs.wbapi.WbApiStubApplication;

/**
 * Starts, once a test JVM, the token service on port 9000 (the address APIs.Test and pojos.Test
 * name) with a key store made here, and the WB API stand-in on a free port, and points
 * RestExtention's settings and the request queue at them.
 */
public class TestServices {

	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started)
			return;
		String store = makeKeyStore("target/test-jwt.p12", "jwt-signing");
		SpringApplication.run(TokengeneratorApplication.class, "--server.port=9000", "--jwt.keystore.path=" + store);
		ConfigurableApplicationContext stub = SpringApplication.run(WbApiStubApplication.class, "--server.port=0");
		System.setProperty("wb.api.url", "http://localhost:" + stub.getEnvironment().getProperty("local.server.port"));
		System.setProperty("wb.token.url", "http://localhost:9000");
		System.setProperty("wb.queue.url", "jdbc:h2:mem:wbqueue;MODE=Oracle;DB_CLOSE_DELAY=-1");
		started = true;
	}

	/**
	 * A fresh PKCS12 store with one 2048-bit RSA key under alias, password "changeit", as the
	 * README's keytool command makes it.
	 */
	public static String makeKeyStore(String path, String alias) throws Exception {
		Files.createDirectories(Path.of(path).toAbsolutePath().getParent());
		Files.deleteIfExists(Path.of(path));
		keytool("-genkeypair", "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=test", "-storetype", "PKCS12",
				"-keystore", path, "-storepass", "changeit");
		return path;
	}

	public interface Run {
		void run() throws Throwable;
	}

	/**
	 * What the run prints to System.out.
	 */
	public static String printed(Run run) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	public static void keytool(String... args) throws Exception {
		List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
		command.addAll(List.of(args));
		Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes());
		assertEquals(0, p.waitFor(), out);
	}
}
