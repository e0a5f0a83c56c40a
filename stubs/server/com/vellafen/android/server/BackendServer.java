// Replacement of the app's web backend for tests and the start command: the JDK's HTTP server on a loopback port, data in memory.
package com.vellafen.android.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.*;
import org.json.JSONArray;
import org.json.JSONObject;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
	private static final DateTimeFormatter IN = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm:ss");
	private static final DateTimeFormatter OUT = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
	private static final String[] USER_FIELDS = {"Nome", "NomeExibir", "Email", "Senha", "Celular", "Nascimento"};

	private final String token;
	private final HttpServer server;
	private final Map<String, Map<String, String>> users = new LinkedHashMap<>();
	private final Set<List<String>> auths = new LinkedHashSet<>(); // [IdUsuario authorizes, IdAcompanhador]
	private final Map<String, TreeMap<LocalDateTime, String[]>> positions = new HashMap<>();
	private int lastId;

	public BackendServer(String token) throws IOException {
		this.token = token;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

	public void stop() { server.stop(0); }

	private static class Fail extends Exception {
		private static final long serialVersionUID = 1L;
		final int code;
		Fail(int code, String msg) { super(msg); this.code = code; }
	}

	private void handle(HttpExchange ex) throws IOException {
		int code = 200;
		String type = "application/json; charset=utf-8", body;
		try {
			if (!"GET".equals(ex.getRequestMethod())) throw new Fail(400, "only GET");
			Map<String, String> q = new HashMap<>();
			String raw = ex.getRequestURI().getRawQuery();
			if (raw != null) for (String pair : raw.split("&")) {
				if (pair.isEmpty()) continue;
				int i = pair.indexOf('=');
				q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
						i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
			}
			JSONArray rows;
			synchronized (this) { rows = act(q); }
			body = new JSONObject().put("query_return", rows).toString();
		} catch (Exception e) {
			code = e instanceof Fail f ? f.code : 400;
			type = "text/plain; charset=utf-8";
			body = e instanceof Fail ? e.getMessage() : "bad request: " + e;
		}
		byte[] b = body.getBytes(UTF_8);
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(code, b.length);
		try (OutputStream os = ex.getResponseBody()) { os.write(b); }
	}

	private JSONArray act(Map<String, String> q) throws Exception {
		if (!token.equals(q.get("token"))) throw new Fail(403, "wrong token");
		String action = String.valueOf(q.get("action"));
		JSONArray rows = new JSONArray();
		switch (action) {
			case "UpdateCoordenada" -> {
				String id = need(q, "IdUsuario"), lat = need(q, "Latitude"), lon = need(q, "Longitude"), v = need(q, "Velocidade");
				store(id, LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS), lat, lon, v);
			}
			case "InsertAtrasadas" -> {
				JSONArray arr = new JSONArray(need(q, "MyJSON"));
				List<Runnable> todo = new ArrayList<>(); // parse all before storing any
				for (int i = 0; i < arr.length(); i++) {
					JSONObject o = arr.getJSONObject(i);
					LocalDateTime at = LocalDateTime.parse(o.optString("D") + " " + o.optString("H"), IN);
					String[] p = {o.optString("M"), o.optString("T"), o.optString("G"), o.optString("V")};
					todo.add(() -> store(p[0], at, p[1], p[2], p[3]));
				}
				todo.forEach(Runnable::run);
			}
			case "SelectPosicaoMotorista" -> {
				TreeMap<LocalDateTime, String[]> m = positions.get(need(q, "IdUsuario"));
				if (m != null && !m.isEmpty()) {
					Map.Entry<LocalDateTime, String[]> e = m.lastEntry();
					String[] v = e.getValue();
					rows.put(row("Latitude", v[0], "Longitude", v[1], "Velocidade", v[2], "DatHorUltPos", e.getKey().format(OUT)));
				}
			}
			case "SelectMeuMotorista" -> {
				String id = need(q, "IdUsuario");
				addUser(rows, users.get(id));
				for (List<String> p : auths) if (p.get(1).equals(id) && !p.get(0).equals(id)) addUser(rows, users.get(p.get(0)));
			}
			case "Login" -> {
				String email = need(q, "Email"), senha = need(q, "Senha");
				Map<String, String> u = byEmail(email);
				if (u != null && u.get("Senha").equals(senha))
					rows.put(row("IdUsuario", u.get("IdUsuario"), "Nome", u.get("Nome"), "NomeExibir", u.get("NomeExibir")));
			}
			case "InsertUsuario" -> {
				Map<String, String> u = new HashMap<>();
				for (String f : USER_FIELDS) u.put(f, need(q, f));
				if (byEmail(u.get("Email")) != null) throw new Fail(400, "email already used");
				String id = String.valueOf(++lastId);
				u.put("IdUsuario", id);
				users.put(id, u);
				rows.put(row("IdUsuario", id));
			}
			case "SelectUsuario" -> { // an empty IdUsuario counts as absent
				String id = q.get("IdUsuario"), email = q.get("Email");
				boolean hasId = id != null && !id.isEmpty();
				if (!hasId && email == null) throw new Fail(400, "missing field: IdUsuario or Email");
				addUser(rows, hasId ? users.get(id) : byEmail(email));
			}
			case "InsertAcompanhador" -> auths.add(List.of(need(q, "IdUsuario"), need(q, "IdAcompanhador")));
			case "SelectAcompanhadores" -> {
				String id = need(q, "IdUsuario");
				for (List<String> p : auths) if (p.get(0).equals(id)) addUser(rows, users.get(p.get(1)));
			}
			default -> throw new Fail(400, "unknown action: " + action);
		}
		return rows;
	}

	private static String need(Map<String, String> q, String field) throws Fail {
		String v = q.get(field);
		if (v == null) throw new Fail(400, "missing field: " + field);
		return v;
	}

	private void store(String id, LocalDateTime at, String lat, String lon, String speed) {
		positions.computeIfAbsent(id, k -> new TreeMap<>()).put(at, new String[]{lat, lon, speed});
	}

	private Map<String, String> byEmail(String email) {
		for (Map<String, String> u : users.values()) if (u.get("Email").equals(email)) return u;
		return null;
	}

	private static void addUser(JSONArray rows, Map<String, String> u) throws Exception {
		if (u != null) rows.put(row("IdUsuario", u.get("IdUsuario"), "NomeExibir", u.get("NomeExibir")));
	}

	private static JSONObject row(String... kv) throws Exception {
		JSONObject o = new JSONObject();
		for (int i = 0; i < kv.length; i += 2) o.put(kv[i], kv[i + 1]);
		return o;
	}
}
