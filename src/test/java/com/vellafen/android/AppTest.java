/*
 * Drives main's buttons and options menu and checks which screen each one starts, then measures
 * one view in every layout against its designer fractions. menu invokes an options menu item
 * through Robolectric's shadow and then runs the looper for 20 ms, so the start is recorded before
 * it is read.
 */
package com.vellafen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.android.internal.view.menu.MenuItemImpl;

import org.junit.Test;

public class AppTest extends AppTestBase {
	static void menu(main m, int item) {
		((MenuItemImpl) shadowOf(m).getOptionsMenu().getItem(item)).invoke();
		idle(20);
	}

	@Test
	public void mainStartsAndItsButtonsAndMenuOpenTheScreens() throws Exception {
		main m = startMain();
		String[] buttons = {"bMotorista", "bAcompanhar", "bCadUsuario", "bMensagens"};
		Class<?>[] screens = {motorista.class, acompanhante.class, cadusuario.class, mensagens.class, addacompanhador.class, solicpermissao.class};
		// The first four screens come from buttons and the last two from menu items 0 and 1. Each
		// getNextStartedActivity consumes one start, so they are checked in click order.
		for (int i = 0; i < screens.length; i++) {
			if (i < buttons.length)
				click(m, buttons[i]);
			else
				menu(m, i - buttons.length);
			assertEquals(screens[i].getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
		}
		click(m, "bSairApp");
		assertTrue(m.isFinishing());
	}

	/** One view of each layout against the fractions of its designer script, inside its panel. */
	@Test
	public void eachLayoutStandsWhereItsDesignerScriptPutsIt() throws Exception {
		main m = startMain();
		check(m, "bMensagens", .34, .8320000000000001, .66, .898);
		click(m, "bMotorista");
		check(opened(m, motorista.class), "bVoltarMotorista", .01, .83, .99, .9);
		click(m, "bAcompanhar");
		check(opened(m, acompanhante.class), "lblHora", .5, .05, .99, .1);
		click(m, "bMensagens");
		check(opened(m, mensagens.class), "txtMensagem", .01, .03, .99, .2);
		// Every screen here is started from m and read back with opened(m, ...), so main stays the
		// launcher even while other screens are open.
		menu(m, 0);
		check(opened(m, addacompanhador.class), "bConfirmar", .01, .33, .99, .39);
		menu(m, 1);
		check(opened(m, solicpermissao.class), "bAutorizar", .7, .34, .98, .46);
		click(m, "bCadUsuario");
		cadusuario c = opened(m, cadusuario.class);
		check(c, "bGravar", .33, .55, .66, .61);
		click(c, "bMudar");
		check(opened(c, login.class), "txtLoginSenha", .04, .18, .5, .24);
	}

	private static void check(Activity a, String name, double left, double top, double right, double bottom) {
		View v = view(a, name);
		// The view sits in a panel whose parent is the full-size root. The expected pixels are the
		// fractions times that root's size, truncated by the int cast; for example, a left of .01
		// on a 480-wide root gives 4.
		View root = (View) ((View) v.getParent()).getParent();
		int w = root.getWidth(), h = root.getHeight();
		assertEquals(name + " left", (int) (left * w), v.getLeft());
		assertEquals(name + " top", (int) (top * h), v.getTop());
		// Width and height are truncated once from the unrounded difference of the scaled edges,
		// not from already rounded edges.
		assertEquals(name + " width", (int) (right * w - left * w), v.getWidth());
		assertEquals(name + " height", (int) (bottom * h - top * h), v.getHeight());
	}
}
