// Replacement of the HttpUtils2 HttpJob module: an HTTP GET off the main thread, then jobdone(job)
// raised on the main thread for the module that started it.
package anywheresoftware.b4a.samples.httputils2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import anywheresoftware.b4a.BA;

public class httpjob {
	private static final ExecutorService pool = Executors.newCachedThreadPool(r -> {
		Thread t = new Thread(r, "httpjob");
		t.setDaemon(true);
		return t;
	});
	public String _jobname = "";
	public boolean _success;
	private BA ba;
	private String body;

	/**
	 * target is ignored, whereas HttpUtils2 calls JobDone in that module.
	 */
	public String _initialize(BA ba, String name, Object target) {
		this.ba = ba;
		_jobname = name;
		return "";
	}

	/** Sends the name and value pairs URL-encoded as the query. */
	public String _download2(String link, String[] parameters) throws IOException {
		StringBuilder url = new StringBuilder(link);
		for (int i = 0; i < parameters.length; i += 2) {
			url.append(i == 0 ? (link.contains("?") ? "&" : "?") : "&");
			url.append(URLEncoder.encode(parameters[i], "UTF-8")).append('=').append(URLEncoder.encode(parameters[i + 1], "UTF-8"));
		}
		pool.execute(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
				_success = c.getResponseCode() / 100 == 2;
				try (InputStream in = _success ? c.getInputStream() : c.getErrorStream()) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					if (in != null)
						in.transferTo(out);
					body = out.toString(StandardCharsets.UTF_8);
				}
			} catch (IOException e) {
				// The error text lands in the body that _getstring returns; HttpUtils2 puts it in
				// ErrorMessage, which this stub lacks.
				_success = false;
				body = e.toString();
			}
			ba.raiseEventFromDifferentThread(this, null, 0, "jobdone", false, new Object[] {this});
		});
		return "";
	}

	public String _getstring() {
		return body;
	}

	public String _release() {
		body = null;
		return "";
	}
}
