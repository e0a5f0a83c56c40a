/*
 * Checks how the driver screen reports locations to the backend. The helper fix feeds a simulated
 * GPS location, position and newestIs read the stored row for a user, and dayFile names the file
 * where refused sends wait. The tests cover normal sends, a refused send kept and delivered later,
 * records already pending when the screen opens, and a denied permission. Refusals come from
 * switching starter's token to a wrong value. unchecked lets calls that throw checked exceptions
 * run inside idleUntil's condition.
 */
package com.vellafen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MotoristaTest extends AppTestBase {
	private motorista openMotorista(String userId) throws Exception {
		main m = startMain();
		main._userid = userId;
		main._userdisplayname = "Ana";
		click(m, "bMotorista");
		return opened(m, motorista.class);
	}

	/**
	 * A fix 2.5 s after the last, as GPS.Start asks for at least 2 s between them. Its bearing is valid, so
	 * the first one reaches the camera while the map routine still sleeps.
	 */
	private static void fix(double latitude, double longitude, float metresPerSecond) {
		idle(2500);
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(latitude);
		l.setLongitude(longitude);
		l.setSpeed(metresPerSecond);
		l.setBearing(90);
		l.setTime(System.currentTimeMillis());
		l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
		idle(10);
	}

	private static File dayFile() {
		// The name carries today's date as yyyyMMdd, so a run that crosses midnight looks at a
		// different file than the app wrote.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), "Locais_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
	}

	private JSONArray position(String userId) throws Exception {
		return new JSONObject(ask("SelectPosicaoMotorista", "IdUsuario", userId)).getJSONArray("query_return");
	}

	private boolean newestIs(String userId, String latitude) throws Exception {
		JSONArray rows = position(userId);
		// True only when the backend holds exactly one row for the user and its latitude string
		// matches, so a later send has to replace the earlier row.
		return rows.length() == 1 && rows.getJSONObject(0).getString("Latitude").equals(latitude);
	}

	@Test
	public void sendsEachFixAndTheBackendKeepsTheLaterOne() throws Exception {
		motorista screen = openMotorista("5");
		fix(-23.5, -46.6, 10);
		idleUntil(() -> unchecked(() -> newestIs("5", "-23.5")));
		idle(300);
		// 10 m/s is shown as 36 KM/H, metres per second times 3.6, next to the display name.
		assertEquals("Ana - 36 KM/H", screen.getTitle().toString());
		fix(-23.25, -46.75, 20);
		idleUntil(() -> unchecked(() -> newestIs("5", "-23.25")));
		JSONObject row = position("5").getJSONObject(0);
		assertEquals("-46.75", row.getString("Longitude"));
		// 20 m/s is stored as 72 by the same conversion.
		assertEquals("72", row.getString("Velocidade"));
		// After accepted sends, nothing is left in main's pending file.
		assertFalse(new File(main._datadir, main._pendingfile).exists());
	}

	/** A refused send goes to the day's file; the next accepted send delivers it and the file goes. */
	@Test
	public void aRefusedSendIsKeptInTheDaysFileAndDeliveredAfterTheNextSuccess() throws Exception {
		openMotorista("5");
		File day = dayFile();
		String token = starter._token;
		// With a wrong token the backend refuses, and the position goes to the day's file in the
		// record format matched below.
		starter._token = "wrong";
		fix(-22.9, -43.2, 10);
		idleUntil(day::exists);
		String record = new String(Files.readAllBytes(day.toPath()));
		assertTrue(record, record.matches("\nID:5\nLA:-22.9\nLO:-43.2\nVL:36\nDT:\\d\\d/\\d\\d/\\d{4}\nHR:\\d\\d:\\d\\d:\\d\\d"));
		starter._token = token;
		// Restoring the token stores nothing by itself; delivery waits for the next send.
		assertEquals(0, position("5").length());
		// Switching the user shows that the stored record keeps its own id rather than taking the
		// current user's.
		main._userid = "6";
		fix(-22.8, -43.1, 10);
		idleUntil(() -> !day.exists());
		idleUntil(() -> unchecked(() -> newestIs("5", "-22.9")));
		assertEquals("-43.2", position("5").getJSONObject(0).getString("Longitude"));
		assertTrue(newestIs("6", "-22.8"));
	}

	/** Positions pending from earlier stay in the day's file while refused, and each goes out once accepted. */
	@Test
	public void pendingPositionsStayWhileRefusedAndGoOutOnceAccepted() throws Exception {
		StringBuilder pending = new StringBuilder();
		// Four records for users 7 to 10 are written before the app starts, in the same format the
		// app writes.
		for (int id = 7; id <= 10; id++)
			pending.append("\nID:").append(id).append("\nLA:-1\nLO:-2\nVL:36\nDT:01/12/2026\nHR:10:00:00");
		File day = dayFile();
		Files.write(day.toPath(), pending.toString().getBytes());
		main m = startMain();
		main._userid = "5";
		String token = starter._token;
		starter._token = "wrong";
		click(m, "bMotorista");
		opened(m, motorista.class);
		// A second of looper time under the wrong token; the file must survive these refusals.
		idle(1000);
		assertTrue(day.exists());
		starter._token = token;
		fix(-22.8, -43.1, 10);
		idleUntil(() -> !day.exists());
		// The file disappearing does not by itself show that each record was stored, so every row
		// is checked after more looper time.
		idle(1000);
		for (int id = 7; id <= 10; id++)
			assertTrue(newestIs(String.valueOf(id), "-1"));
	}

	/** Without the location permission neither screen asks for fixes. */
	@Test
	public void aRefusedPermissionStartsNoTracking() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		motorista screen = openMotorista("5");
		// Each screen makes two permission requests, so both get a denial.
		refuse(screen);
		click(screen, "bVoltarMotorista");
		main m = opened(screen, main.class);
		click(m, "bAcompanhar");
		refuse(opened(m, acompanhante.class));
		LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// Neither screen may have registered a listener with the location manager.
		assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
	}

	/** Answers both requests, the create's and the resume's. */
	private static void refuse(Activity screen) {
		for (int i = 0; i < 2; i++)
			screen.onRequestPermissionsResult(1, new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_DENIED});
		idle(10);
	}

	interface Check {
		boolean get() throws Exception;
	}

	/**
	 * Wraps checked exceptions in RuntimeException so that backend queries can sit in a
	 * BooleanSupplier. A failing query ends the test rather than being retried.
	 */
	static boolean unchecked(Check c) {
		try {
			return c.get();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
