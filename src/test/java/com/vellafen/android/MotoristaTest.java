package com.vellafen.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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

	/** A fix 2.5 s after the last, as GPS.Start asks for at least 2 s between them. */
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

	private JSONArray position(String userId) throws Exception {
		return new JSONObject(ask("SelectPosicaoMotorista", "IdUsuario", userId)).getJSONArray("query_return");
	}

	private boolean newestIs(String userId, String latitude) throws Exception {
		JSONArray rows = position(userId);
		return rows.length() == 1 && rows.getJSONObject(0).getString("Latitude").equals(latitude);
	}

	@Test
	public void sendsEachFixAndTheBackendKeepsTheLaterOne() throws Exception {
		motorista screen = openMotorista("5");
		fix(-23.5, -46.6, 10);
		idleUntil(() -> unchecked(() -> newestIs("5", "-23.5")));
		idle(300);
		assertEquals("Ana - 36 KM/H", screen.getTitle().toString());
		fix(-23.25, -46.75, 20);
		idleUntil(() -> unchecked(() -> newestIs("5", "-23.25")));
		JSONObject row = position("5").getJSONObject(0);
		assertEquals("-46.75", row.getString("Longitude"));
		assertEquals("72", row.getString("Velocidade"));
		assertFalse(new File(main._datadir, main._userstatus).exists());
	}

	/** A refused send goes to the day's file; the next accepted send delivers it and the file goes. */
	@Test
	public void aRefusedSendIsKeptInTheDaysFileAndDeliveredAfterTheNextSuccess() throws Exception {
		openMotorista("5");
		File day = new File(main._datadir, "Locais_" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + ".txt");
		String token = starter._decodedtextthree;
		starter._decodedtextthree = "wrong";
		fix(-22.9, -43.2, 10);
		idleUntil(day::exists);
		String record = new String(Files.readAllBytes(day.toPath()));
		assertTrue(record, record.matches("\nID:5\nLA:-22.9\nLO:-43.2\nVL:36\nDT:\\d\\d/\\d\\d/\\d{4}\nHR:\\d\\d:\\d\\d:\\d\\d"));
		starter._decodedtextthree = token;
		assertEquals(0, position("5").length());
		main._userid = "6";
		fix(-22.8, -43.1, 10);
		idleUntil(() -> !day.exists());
		idleUntil(() -> unchecked(() -> newestIs("5", "-22.9")));
		assertEquals("-43.2", position("5").getJSONObject(0).getString("Longitude"));
		assertTrue(newestIs("6", "-22.8"));
	}

	interface Check {
		boolean get() throws Exception;
	}

	static boolean unchecked(Check c) {
		try {
			return c.get();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
