/*
 * Covers sign-in, registration and adding a companion end to end against the backend. register
 * inserts a user directly through ask with a fixed password. openLogin reaches the login screen
 * through cadusuario's bMudar, and waitForToast runs the looper until the latest toast shows the
 * given text.
 */
package com.vellafen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTestBase {
	private void register(String name, String email) throws Exception {
		// Stores the given name with a surname appended as the full name and the bare name as the
		// display name. The sign-in check reads these back as separate fields.
		ask("InsertUsuario", "Nome", name + " Silva", "NomeExibir", name, "Email", email, "Senha", "segredo", "Celular", "", "Nascimento", "");
	}

	private login openLogin(main m) {
		click(m, "bCadUsuario");
		cadusuario c = opened(m, cadusuario.class);
		click(c, "bMudar");
		return opened(c, login.class);
	}

	private static void waitForToast(String text) {
		idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void signsInOnlyWithTheRightPasswordAndAsksForEmptyFields() throws Exception {
		main m = startMain();
		register("Ana", "ana@x");
		login l = openLogin(m);
		click(l, "bLoginMudarUsuario");
		// Empty fields are caught on the device, so a short idle is enough. A wrong password needs
		// the backend's answer, which the next check waits for.
		idle(500);
		assertEquals("Informe o e-mail e a senha.", ShadowToast.getTextOfLatestToast());
		type(l, "txtLoginEmail", "ana@x");
		type(l, "txtLoginSenha", "errada");
		click(l, "bLoginMudarUsuario");
		waitForToast("E-mail ou senha inválidos.");
		// After the failed attempt no user is signed in and main's user id is still empty.
		assertEquals("", main._userid);
		type(l, "txtLoginSenha", "segredo");
		click(l, "bLoginMudarUsuario");
		// A successful sign-in finishes the login screen and starts main, which is then opened.
		idleUntil(l::isFinishing);
		assertEquals("1 Ana Silva Ana", main._userid + " " + main._username + " " + main._userdisplayname);
		opened(l, main.class);
	}

	@Test
	public void registersAndSignsTheNewUserIn() throws Exception {
		main m = startMain();
		register("Ana", "ana@x");
		click(m, "bCadUsuario");
		cadusuario c = opened(m, cadusuario.class);
		String[][] fields = {{"txtNome", "Bruno Lima"}, {"txtNomeExibir", "Bruno"}, {"txtEmail", "bruno@x"}, {"txtSenha", "123"}, {"txtCelular", "119"}, {"txtNascimento", "01/02/1990"}};
		for (String[] f : fields)
			type(c, f[0], f[1]);
		click(c, "bGravar");
		idleUntil(c::isFinishing);
		// The new user is the second in the backend, after the one registered above, and is signed
		// in straight away.
		assertEquals("2 Bruno Lima Bruno", main._userid + " " + main._username + " " + main._userdisplayname);
		// The stored password also works for a direct Login call.
		assertTrue(ask("Login", "Email", "bruno@x", "Senha", "123").contains("\"IdUsuario\":\"2\""));
		opened(c, main.class);
	}

	@Test
	public void anAuthorizedCompanionFindsTheUserInTheirList() throws Exception {
		main m = startMain();
		register("Ana", "ana@x");
		register("Bia", "bia@x");
		main._userid = "1";
		AppTest.menu(m, 0);
		addacompanhador screen = opened(m, addacompanhador.class);
		type(screen, "txtEmail", "bia@x");
		// bProcurar looks up the e-mail, and the found name appears in lblNome once the backend
		// answers.
		click(screen, "bProcurar");
		idleUntil(() -> ((TextView) view(screen, "lblNome")).getText().toString().equals("Bia"));
		click(screen, "bConfirmar");
		ListView followers = view(screen, "lvSeguidores");
		idleUntil(() -> followers.getCount() == 1);
		assertEquals("2 - Bia", followers.getItemAtPosition(0).toString());

		// Now signed in as the authorized user, whose list of people to follow must show user 1.
		main._userid = "2";
		click(m, "bAcompanhar");
		ListView people = view(opened(m, acompanhante.class), "lvMotoristas");
		idleUntil(() -> people.getCount() == 1);
		assertEquals("1 - Ana", people.getItemAtPosition(0).toString());
	}
}
