package com.tallalix.updateself.download;

import android.content.Context;
import android.util.Log;

import com.tallalix.updateself.helper.NetworkHelper;
import com.tallalix.updateself.helper.SdkLog;

import util.StreamUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.util.HashMap;
import java.util.Map;

public class RequestBuilder {
	public final static String SERVER_URL = System.getProperty("update.url", "https://ota.update.example:3051");
	public final static String FALLBACK_URL     = "https://ota.update.example:3051";
	public final static String ALT_URL    = "https://ota.update.example:3051";
	private static final String TAG = "RequestBuilder";
	private final byte[] lock = new byte[0];
	private PendingRequest session;
	private Context context;

	private RequestBuilder(Context context) {
		this.context = context;
	}

	private PendingRequest buildRequest(String url, boolean doPost, Map<String, String> header, int cmd, Map<String, String>
			body, String logName) throws IOException {
		try {
			final byte[] packet = null != body ? buildPayload(cmd, body, logName) : null;
			final HttpURLConnection conn = NetworkHelper.openConnection(context, url);
			Log.e("updateSelf", "buildRequest connection = " + conn);
			conn.setRequestMethod(doPost ? "POST" : "GET");
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setInstanceFollowRedirects(true);
			if (null != packet) {
				conn.setDoOutput(true);
				conn.setRequestProperty("contentType", "utf-8");
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				conn.setRequestProperty("Content-Length", String.valueOf(packet.length));
			}
			if (null != header) {
				for (Map.Entry<String, String> entry : header.entrySet()) {
					Log.e("updateSelf", "buildRequest requestProperties  { " + entry.getKey() + " : " + entry.getValue() + "}");
					conn.setRequestProperty(entry.getKey(), entry.getValue());
				}
			}
			return new PendingRequest(conn, packet);
		} catch (ProtocolException e) {
			Log.e("updateSelf", "buildRequest ProtocolException = " + e.toString());
			throw new IllegalArgumentException(e);
		} catch (MalformedURLException e) {
			Log.e("updateSelf", "buildRequest MalformedURLException = " + e.toString());
			throw new IllegalArgumentException(e);
		}
	}

	private byte[] buildPayload(int cmd, Map<String, String> body, String logName) {
		SdkLog.verbose(TAG, logName + " packet payload { " + body.toString() + " }");
		try {
			return PacketCipher.encryptString(PacketCipher.buildPacketFromMap(cmd, body));
		} catch (NullPointerException e) {
			throw new IllegalArgumentException(e);
		} catch (Exception e) {
			throw new IllegalArgumentException(e);
		}
	}

	public static RequestBuilder create(Context context) {
		return new RequestBuilder(context);
	}

	private PendingRequest getSession() {
		synchronized (lock) {
			return session;
		}
	}

	private void setSession(PendingRequest session) {
		synchronized (lock) {
			this.session = session;
		}
	}

	public HttpURLConnection execute(String expectedLog) throws IOException {
		PendingRequest session = getSession();
		Log.e("updateSelf", "execute session = " + session);
		return connect(session);
	}

	public RequestBuilder requestDownload(String url, int offset) throws IOException {
		final Map<String, String> header = new HashMap<String, String>();
		header.put("Range", String.format("bytes=%d-", offset));

		PendingRequest session = buildRequest(url, false, header, 0, null, "<DOWNLOAD>");
		Log.e("updateSelf", "requestDownload session = " + session);
		setSession(session);
		return this;
	}

	public RequestBuilder query(String url) throws IOException {
		PendingRequest session = buildRequest(url, true, null, PacketCipher.DEFAULT_CODE, new HashMap<String, String>(),
				"<QUERY>");

		setSession(session);
		return this;
	}

	public void close() {
		synchronized (lock) {
			if (null != session) {
				session.connection.disconnect();
				session = null;
			}
		}
	}

	private HttpURLConnection connect(PendingRequest session) throws IOException {
		final HttpURLConnection conn = session.connection;
		final byte[] packet = session.payload;

		Log.e("updateSelf", "connect connection = " + conn + ", packet=" + packet);
		if (null == packet) {
			conn.connect();
		} else {
			DataOutputStream dos = null;

			try {
				dos = new DataOutputStream(conn.getOutputStream());
				dos.write(packet);
			} finally {
				StreamUtils.close(dos);
			}
		}
		return conn;
	}

	public void submit(final Submitter submitter, final String logName) {
		final PendingRequest pending = getSession();

		(new Thread(new Runnable() {
			public void run() {
				try {
					HttpURLConnection conn = connectPending(RequestBuilder.this, pending);
					submitter.onConnected(conn);
				} catch (IOException e) {
					SdkLog.warnWithThrowable(TAG, "Submitter: " + logName, e);
				} catch (Exception e) {
					SdkLog.warnWithThrowable(TAG, "Submitter: " + logName, e);
				} finally {
					RequestBuilder.this.close();
				}
			}
		})).start();
	}

	public interface Submitter {
		void onConnected(HttpURLConnection conn) throws IOException;
	}

	public static HttpURLConnection connectPending(RequestBuilder builder, PendingRequest pending) throws IOException {
		return builder.connect(pending);
	}

	public class PendingRequest {
		public final HttpURLConnection connection;
		public final byte[] payload;

		public PendingRequest(HttpURLConnection conn, byte[] packet) {
			this.connection = conn;
			this.payload = packet;
		}
	}
}
