/*
 * Gives each Robolectric test here a fresh app state plus helpers to drive screens. Before every
 * test, resetProcess returns all non-final statics of the listed modules to their defaults, sets
 * isFirst to true, and grants fine location. startMain launches main and replaces starter's URL
 * with that of a new BackendServer using the same token. opened and launch follow a started intent
 * into the next screen and wait for its layout; idle and idleUntil advance the main looper; ask
 * calls the backend directly.
 */
package com.vellafen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellafen.android.server.BackendServer;

import java.io.InputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts each test from a clean process: module statics reset, location granted, a fresh backend. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/**
	 * Lists every module whose statics are reset. A module left out would carry its state from one
	 * test into the next.
	 */
	static final Class<?>[] MODULES = {main.class, starter.class, motorista.class, acompanhante.class, login.class,
			cadusuario.class, mensagens.class, solicpermissao.class, addacompanhador.class};
	protected BackendServer server;

	@Before
	public void resetProcess() throws Exception {
		for (Class<?> c : MODULES) {
			for (Field f : c.getDeclaredFields()) {
				// Static finals are skipped because Field.set refuses them. Instance fields belong
				// to activities built fresh in each test.
				if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers()))
					continue;
				f.setAccessible(true);
				Class<?> t = f.getType();
				// A one-element array of a primitive type yields that type's default, such as
				// false or 0. isFirst goes back to true so the next create counts as the first,
				// and every object field, processBA included, becomes null so onCreate rebuilds
				// it.
				f.set(null, f.getName().equals("isFirst") ? Boolean.TRUE : t.isPrimitive() ? Array.get(Array.newInstance(t, 1), 0) : null);
			}
		}
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
	}

	/** Lets answers still on their way reach this test's modules rather than the next test's. */
	@After
	public void stopServer() throws InterruptedException {
		if (server != null)
			server.stop();
		// The sleep lets answers already sent arrive, and idling delivers them now rather than
		// during the next test.
		Thread.sleep(100);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Launches main as the phone does, then points the app at a new backend replacement. */
	protected main startMain() throws Exception {
		main m = launch(Robolectric.buildActivity(main.class).setup().get());
		// The server is created after main has launched, so any request during main's startup used
		// the previous URL. It accepts the same token the app sends.
		server = new BackendServer(starter._token);
		starter._strurl = server.url();
		return m;
	}

	/** Opens the screen that the last click started, checking that it is the expected one. */
	protected <T extends Activity> T opened(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return launch(Robolectric.buildActivity(screen, intent).setup().get());
	}

	private static <T extends Activity> T launch(T activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		// Waits until the BALayout in the content view has children, which means afterFirstLayout
		// has loaded the layout, then runs 300 ms more for anything posted during create.
		idleUntil(() -> ((ViewGroup) content.getChildAt(0)).getChildCount() > 0);
		idle(300);
		return activity;
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Runs the main looper, waiting for the backend's answers too, until the condition holds. */
	static void idleUntil(BooleanSupplier condition) {
		// Gives up after ten seconds of wall time. Each round runs 20 ms of looper time and sleeps
		// 5 ms of real time so the backend's threads can answer.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out");
			idle(20);
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Asks the backend replacement directly, as the app would, and answers the body. */
	protected String ask(String action, String... fields) throws Exception {
		// Fields come as name and value pairs and only values are URL-encoded, so names must need
		// no encoding and an odd count fails with an index error.
		StringBuilder url = new StringBuilder(server.url() + "?token=" + starter._token + "&action=" + action);
		for (int i = 0; i < fields.length; i += 2)
			url.append('&').append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
		try (InputStream in = new URL(url.toString()).openStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@SuppressWarnings("unchecked")
	static <V extends View> V view(Activity a, String name) {
		// Looks the view up by its id resource name. An unknown name gives id 0, and findViewById
		// then returns null.
		return (V) a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
	}

	static void type(Activity a, String name, String text) {
		((TextView) view(a, name)).setText(text);
	}

	static void click(Activity a, String name) {
		view(a, name).performClick();
		// 20 ms of looper time lets the click's handlers run and any started activity be recorded.
		idle(20);
	}
}
