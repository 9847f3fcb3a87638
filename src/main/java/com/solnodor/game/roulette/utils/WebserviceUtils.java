/*
 * Talks to the game's web service over HTTP. Each public method builds a path and, for POSTs, a
 * form body, then hands them to request, which returns the response text on status 200 and null
 * otherwise. toLong turns a failure into 0, and getExternalIP turns one into an empty string, so
 * callers never see an exception. The base URL comes from a string resource read through
 * Roulette.self, so that activity must exist before any call. Each call blocks until the
 * connection ends or times out.
 */
package com.solnodor.game.roulette.utils;

import android.util.Base64;

import com.quatedex.americanroulette.R;
import com.solnodor.game.roulette.Roulette;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class WebserviceUtils {
	private static WebserviceUtils instance;

	/**
	 * Lazily creates the single instance; synchronized so two threads calling at once cannot both
	 * create one.
	 */
	public static synchronized WebserviceUtils getInstance() {
		if (instance == null) {
			instance = new WebserviceUtils();
		}
		return instance;
	}

	public long getAppVersion() {
		return toLong(request("version", null, null));
	}

	public long submitRequestReward(String username, String password, String email, double point, String android_id) {
		// NO_WRAP keeps the Base64 text free of line breaks, which a header value cannot carry.
		String auth = "Basic " + Base64.encodeToString((username + ":" + password).getBytes(), Base64.NO_WRAP);
		// A whole-valued point is sent without a fraction, so 1500.0 goes out as "1500", while
		// 1500.5 stays "1500.5".
		String p = point == (long) point ? String.valueOf((long) point) : String.valueOf(point);
		return toLong(request("reward", auth, form("email", email, "point", p, "android_id", android_id)));
	}

	public long submitPoint(String android_id, int point, String ip) {
		return toLong(request("point", null, form("android_id", android_id, "point", String.valueOf(point), "ip", ip)));
	}

	public String getExternalIP() {
		String body = request("ip", null, null);
		return body == null ? "" : body.trim();
	}

	// name, value, name, value ... -> a=1&b=2
	private static String form(String... pairs) {
		// Values are URL-encoded but names are appended as given, and a null value becomes empty;
		// form("email", "a b", "point", "5") gives "email=a+b&point=5".
		StringBuilder sb = new StringBuilder();
		try {
			for (int i = 0; i < pairs.length; i += 2) {
				if (i > 0) sb.append('&');
				sb.append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1] == null ? "" : pairs[i + 1], "UTF-8"));
			}
		} catch (Exception e) {
			return "";
		}
		return sb.toString();
	}

	private static long toLong(String body) {
		try {
			// A null body throws on trim and lands in the catch, so 0 stands both for a failed
			// request and for a body that reads 0.
			return Long.parseLong(body.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// GET when form is null, else POST; the body on status 200, else null
	private static String request(String path, String auth, String form) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(Roulette.self.getString(R.string.webservice_url) + path).openConnection();
			// Connect waits at most 3 s and each read at most 5 s, which bounds how long a caller
			// blocks.
			conn.setConnectTimeout(3000);
			conn.setReadTimeout(5000);
			if (auth != null) conn.setRequestProperty("Authorization", auth);
			if (form != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = conn.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200 counts as failure, and the body is not read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream buf = new ByteArrayOutputStream();
			byte[] b = new byte[1024];
			for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
			in.close();
			return buf.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			// Runs on success, failure and the early return alike, so no connection is left open.
			if (conn != null) conn.disconnect();
		}
	}
}
