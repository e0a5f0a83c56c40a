/*
 * Checks the companion screen against a live BackendServer. openAs1 registers users and
 * authorizations through ask, signs in as user 1, opens the screen from main's bAcompanhar, and
 * waits until the list fills. The tests then pick a person and follow their latest position and
 * speed, reopen the screen to see that choice kept, and drive the time colour and period parsing
 * directly through the module's statics.
 */
package com.vellafen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

import b4a.example.dateutils;

public class AcompanhanteTest extends AppTestBase {
	/** Registers users 1 (the companion) and, for each name, one who authorized user 1. */
	private acompanhante openAs1(String... authorizers) throws Exception {
		main m = startMain();
		ask("InsertUsuario", "Nome", "Eva", "NomeExibir", "Eva", "Email", "eva@x", "Senha", "s", "Celular", "", "Nascimento", "");
		for (int i = 0; i < authorizers.length; i++) {
			String n = authorizers[i];
			ask("InsertUsuario", "Nome", n, "NomeExibir", n, "Email", n + "@x", "Senha", "s", "Celular", "", "Nascimento", "");
			// The backend gives ids in insertion order, so with user 1 inserted first the i-th
			// authorizer is user i + 2. Each row lets user 1 follow that user.
			ask("InsertAcompanhador", "IdUsuario", String.valueOf(i + 2), "IdAcompanhador", "1");
		}
		main._userid = "1";
		click(m, "bAcompanhar");
		acompanhante a = opened(m, acompanhante.class);
		ListView list = view(a, "lvMotoristas");
		// The list fills from a backend answer, so the looper runs until it holds one entry per
		// authorizer.
		idleUntil(() -> list.getCount() == authorizers.length);
		return a;
	}

	private static String text(acompanhante a, String name) {
		return ((TextView) view(a, name)).getText().toString();
	}

	@Test
	public void listsWhoAuthorizedTheUserAndFollowsThePickedOne() throws Exception {
		acompanhante a = openAs1("Bia", "Caio");
		// Only user 3 gets a position, so following the second list entry has something to show.
		ask("UpdateCoordenada", "IdUsuario", "3", "Latitude", "-23.5", "Longitude", "-46.6", "Velocidade", "54");
		ListView list = view(a, "lvMotoristas");
		assertEquals("2 - Bia", list.getItemAtPosition(0).toString());
		assertEquals("3 - Caio", list.getItemAtPosition(1).toString());
		assertEquals(View.VISIBLE, list.getVisibility());
		// Position 1 is user 3. The click must set main's driver id and name before the speed
		// label fills.
		list.performItemClick(null, 1, 1);
		idleUntil(() -> text(a, "lblVelocidade").contains("KM/H"));
		assertEquals("3", main._driverid);
		assertEquals("Caio", main._drivername);
		assertEquals("Velocidade\n54 KM/H", text(a, "lblVelocidade"));
		assertTrue(text(a, "lblHora").matches("Últ.Atualização\n\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d"));
		// The marker snippet formats the same speed as the label, but with no space and a
		// different case.
		assertEquals("54KM/h", a._mfmapaacompanhante.GetMap().markers.get(0).snippet);

		click(a, "bVoltarAcompanhante");
		main m = opened(a, main.class);
		click(m, "bAcompanhar");
		acompanhante again = opened(m, acompanhante.class);
		// The reopened screen follows the same person without a new click, because main's driver
		// fields survive the trip back through main.
		idleUntil(() -> text(again, "lblVelocidade").contains("54 KM/H"));
		assertEquals(" Localização de Caio", text(again, "lblMotoristaAcompanhante"));
	}

	@Test
	public void theListOpensByItselfOnlyForMoreThanOnePerson() throws Exception {
		acompanhante a = openAs1("Bia");
		View list = view(a, "lvMotoristas");
		// With a single authorizer the list stays hidden until the name label is tapped.
		assertFalse(list.isShown());
		click(a, "lblMotoristaAcompanhante");
		assertTrue(list.isShown());
	}

	@Test
	public void theTimeTurnsRedAfterFiveMinutesAndPeriodsReadUnpaddedDates() throws Exception {
		acompanhante a = openAs1("Bia");
		// Unpadded day, month and time fields still parse. The two stamps differ by one in month,
		// day and hour and by two in minutes, and each part is reported separately.
		dateutils._period p = acompanhante._parseperiod("5/3/2026 9:7:3", "6/4/2026 10:9:3");
		assertEquals(1, p.Months);
		assertEquals(1, p.Days);
		assertEquals(1, p.Hours);
		assertEquals(2, p.Minutes);
		acompanhante._latitude = "-23.5";
		acompanhante._longitude = "-46.6";
		acompanhante._velocidade = "10";
		SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		// A last position exactly five minutes old leaves the time label black, while six minutes
		// old turns it red, so the limit falls between the two.
		acompanhante._dathorultpos = f.format(new Date(System.currentTimeMillis() - 5 * 60000));
		acompanhante._mfmapaacompanhante_ready();
		assertEquals(0xFF000000, ((TextView) view(a, "lblHora")).getCurrentTextColor());
		acompanhante._dathorultpos = f.format(new Date(System.currentTimeMillis() - 6 * 60000));
		acompanhante._mfmapaacompanhante_ready();
		assertEquals(0xFFFF0000, ((TextView) view(a, "lblHora")).getCurrentTextColor());
	}
}
