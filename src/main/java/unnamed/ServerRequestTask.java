/*
 * Runs one shared background task that posts a session token and a client id as JSON to the
 * server, then reports the outcome to an ad view on the UI thread. The static initializer derives
 * every key, label and header string from seed values and creates the shared instance. sendRequest
 * marks the task busy with state 3 and stores a new token and its expiry on success; if the state
 * changed meanwhile, it drops the result. getToken hands the token out only until that expiry, and
 * buildUrl sends back any server message once, then clears it.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerRequestTask extends BackgroundTask {
	public static final String logTag;

	public static final String headerName;
	public static final String headerValue;
	public static final String deviceIdHeader;

	public static final String successKey;
	public static final String tokenKey;
	public static final String sessionKey;
	public static final String clientIdKey;
	public static final String clientIdParam;
	public static final String messageParam;
	public static final String messageKey;

	public static final String charsetName;

	public static final String messageLabel;
	public static final String tokenLabel;
	public static final String errorLabel;
	public static final String stoppedLogMessage;
	public static final String resultLabel;
	public static final String formatPattern;

	public static final String malformedUrlErrorMessage;
	public static final String protocolErrorMessage;
	public static final String ioErrorMessage;
	public static final String jsonErrorMessage;

	public static final String endpointPath;
	public static final String pathSuffix;

	public static final String requestMethod;

	/**
	 * Starts at 1792 and is changed only inside the guarded loop below, whose guard that value
	 * fails.
	 */
	public static int initCounter;

	public static final ServerRequestTask instance;

	/**
	 * Filled from a successful response in sendRequest and read through getToken, which also
	 * checks expiryMillis.
	 */
	public String token;

	/**
	 * Epoch milliseconds after which getToken returns an empty string.
	 */
	public long expiryMillis;

	/**
	 * Server message to send back as a parameter of the next built URL; buildUrl empties it after
	 * use.
	 */
	public String message;

	public String errorMessage;

	public HostHolder host;

	public String clientId;

	static {
		initCounter = 1792;
		final int labelSeed = Seeds.messageLabelSeed;
		// The sum reduces to labelSeed & 0xffff: -~a is a + 1 and ~labelSeed | 0xffff equals
		// -(labelSeed & ~0xffff) - 1, so the high parts and the ones cancel, and the result is
		// then XORed with 0x1c3e.
		messageLabel = Hardcoded.unscramble(0 - ~(labelSeed & 0xffff) + (~labelSeed | 0xffff) + (labelSeed & ~0xffff) ^ 0x1c3e,
				"");
		errorLabel = Hardcoded.decode(Seeds.errorLabelSeed & 0xffff ^ 0xe111, "");
		tokenLabel = Hardcoded.unmask(Seeds.tokenLabelSeed >>> 16 & 0xffff ^ 0xa0b7, "");
		// The high half of this seed gives clientIdParam and the low half gives charsetName.
		final int charsetSeed = Seeds.charsetSeed;
		clientIdParam = Hardcoded.reveal(charsetSeed >>> 16 & 0xffff ^ 0x98e5, "");
		messageParam = Hardcoded.unscramble(248, "");
		// Masked once and shared by pathSuffix and headerValue, each with its own XOR constant.
		final int pathSeed = Seeds.pathSeed & 0xffff;
		pathSuffix = Hardcoded.decode(pathSeed ^ 0x1faa,
				"");
		endpointPath = Hardcoded.unmask(Seeds.endpointSeed & 0xffff ^ 0xa83a,
				"");
		stoppedLogMessage = Hardcoded.reveal(799, "");
		headerName = Hardcoded.unscramble(257, "");
		formatPattern = Hardcoded.decode(463, "");
		ioErrorMessage = Hardcoded.unmask(0, "");
		jsonErrorMessage = Hardcoded.reveal(816, "");
		malformedUrlErrorMessage = Hardcoded.unscramble(271, "");
		requestMethod = Hardcoded.decode(472, "");
		protocolErrorMessage = Hardcoded.unmask(19, "");
		resultLabel = Hardcoded.reveal(Seeds.resultLabelSeed & 0xffff ^ 0x73ec, "");
		charsetName = Hardcoded.unscramble(charsetSeed & 0xffff ^ 0xbdb9, "");
		deviceIdHeader = Hardcoded.decode(481, "");
		headerValue = Hardcoded.unmask(pathSeed ^ 0x1e2f, "");
		clientIdKey = Hardcoded.reveal(Seeds.clientIdKeySeed >>> 16 & 0xffff ^ 0x826a, "");
		messageKey = Hardcoded.unscramble(Seeds.messageKeySeed & 0xffff ^ 0x5bf8, "");
		sessionKey = Hardcoded.decode(495, "");
		successKey = Hardcoded.unmask(62, "");
		tokenKey = Hardcoded.reveal(Seeds.tokenKeySeed >>> 16 & 0xffff ^ 0xa1f7, "");
		logTag = ServerRequestTask.class.getSimpleName();
		final ServerRequestTask task = new ServerRequestTask();
		final long currentTimeMillis = System.currentTimeMillis();
		// Generated control flow; the guard is false for the initial counter value.
		if (initCounter <= 1791) {
			while (true) {
				final int counter = initCounter;
				final int step = counter + 13;
				if (step != 1) {
					if (step != 124) {
						if (step != 142) {
							continue;
						}
						initCounter = counter ^ 0xc45;
						break;
					}
				} else {
					initCounter = initCounter * 72 ^ 0xb88;
				}
				while (true) {
					initCounter = (initCounter ^ 0x107f) >> 112 ^ 0x88e;
					initCounter = initCounter * 72 ^ 0xb88;
				}
			}
		}
		task.expiryMillis = currentTimeMillis;
		// The token is still null and the message empty, so getToken returns an empty string and
		// the first URL carries no message parameter.
		task.message = "";
		instance = task;
	}

	public static ServerRequestTask getInstance() {
		return instance;
	}

	@Override
	public final String buildUrl() {
		// baseUrl comes from BackgroundTask; the client id and then the message parameter are
		// appended after pathSuffix.
		final StringBuilder url = new StringBuilder(this.baseUrl + pathSuffix);

		try {
			// A parameter is added only when its value is non-null and non-empty, URL-encoded with
			// charsetName. If that charset is unsupported, the stack trace is printed and the URL
			// is returned without the parameters not yet appended.
			if ((this.clientId != null) && !this.clientId.equals("")) {
				url.append(clientIdParam).append(URLEncoder.encode(this.clientId, charsetName));
			}

			if ((this.message != null) && !this.message.equals("")) {
				url.append(messageParam).append(URLEncoder.encode(this.message, charsetName));
			}
		} catch (final UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// Cleared even when encoding failed, so a message set by sendRequest goes out with at most
		// one built URL.
		this.message = "";

		return url.toString();
	}

	@Override
	public final void onResult(final String htmlStr) {
		// Logs the raw response text, then finishes the host before showing the same text in the
		// view.
		Logger2.error(logTag, LogFormatter.concat(formatPattern, htmlStr, new StringBuilder()), new Throwable[0]);
		this.host.finish();

		final HostHolder file = this.host;
		file.getClass();
		try {
			// A state or owner of another type fails the cast and is reported, and the message is
			// then not shown.
			final AdViewWrapper s = ((AdState)file.state).view;
			((ActivityHolder)s.owner).activity.runOnUiThread(new ShowMessageRunnable(s,htmlStr, false, 2));
		} catch (final Exception e2) {
			ErrorReporter.report(e2);
		}
	}

	@Override
	public final void onCancelled() {
		// Finishes the host, posts UiRunnable 0 to the view's activity and calls setState(0); a
		// failure at any step is reported instead of thrown.
		try {
			this.host.finish();

			final HostHolder file = this.host;
			file.getClass();
			try {
				final AdViewWrapper s = ((AdState)file.state).view;
				((ActivityHolder)s.owner).activity.runOnUiThread(new UiRunnable(0, s));
			} catch (final Exception e3) {
				ErrorReporter.report(e3);
			}

			setState(0);
		} catch (final Exception e4) {
			ErrorReporter.report(e4);
		}
	}

	@Override
	public final void startInBackground() {
		try {
			// Each call starts a new plain thread running DelayedRunnable with argument 8; a
			// failure to start is reported.
			final DelayedRunnable l = new DelayedRunnable(this,8);
			new Thread(l).start();
		} catch (final Exception ex) {
			ErrorReporter.report(ex);
		}
	}

	/**
	 * Synchronized read that returns the token while the current time is at or before
	 * expiryMillis, and an empty string when no token is held or it has expired. With expiryMillis
	 * 5000, a call at 5000 still gets the token and one at 5001 gets an empty string.
	 */
	public final synchronized String getToken() {
		String token = "";
		if (this.token != null) {
			final long currentTimeMillis = System.currentTimeMillis();
			if (currentTimeMillis <= this.expiryMillis) {
				token = this.token;
			}
		}
		return token;
	}

	@Override
	public final void setVolume(final int cause) {
		try {
			final HostHolder file = this.host;
			// Dividing by 10.0f keeps the fraction, so cause 7 gives 0.7f where integer division
			// would give 0.
			final float d = cause / 10.0f;
			file.getClass();
			try {
				final AdState s = ((AdState)file.state);
				// The level is stored even when no scale target exists, and is pushed to the
				// target when one does.
				s.level = d;
				final ScaleTarget target = s.target;
				if (target != null) {
					target.postScale(d);
				}
			} catch (Exception e) {
				ErrorReporter.report(e);
			}
		} catch (final Exception ex) {
			ErrorReporter.report(ex);
		}
	}

	/**
	 * Blocks the calling thread for the whole request. State 3 marks it in progress, and the later
	 * checks compare against 3 to detect that something else changed the state meanwhile.
	 */
	public static void sendRequest(final ServerRequestTask st, final String token) {
		final String messageKey = ServerRequestTask.messageKey;
		final String msTag = ServerRequestTask.logTag;
		try {
			st.setState(3);

			HttpURLConnection connection = null;
			boolean success = false;
			try {
				final URL url = new URL(st.baseUrl + endpointPath);

				connection = (HttpURLConnection)url.openConnection();
				final int v16 = Seeds.readTimeoutSeed >>> 16;
				// v16 has only 16 bits, so v16 | 0xFFFF is 0xFFFF, ~v16 & 0xFFFF is 0xFFFF - v16
				// and the last term is 0; the read timeout reduces to v16 ^ 0x1B91 milliseconds.
				final int i = (v16 | 0xFFFF) - (~v16 & 0xFFFF) - (v16 & 0xFFFF0000) ^ 0x1B91;
				connection.setReadTimeout(i);
				// The connect timeout is the seed's low 16 bits XORed with 0x112.
				connection.setConnectTimeout(Seeds.connectTimeoutSeed & 0xFFFF ^ 0x112);
				connection.setRequestMethod(requestMethod);
				connection.setUseCaches(false);
				connection.setRequestProperty(headerName, headerValue);
				connection.setRequestProperty(deviceIdHeader, DeviceInfo.getUserAgent());

				final JSONObject jsonRequest = new JSONObject();
				// The token argument goes under sessionKey; org.json drops the clientId key when
				// clientId is null.
				jsonRequest.put(sessionKey, token);
				jsonRequest.put(clientIdKey, st.clientId);

				final DataOutputStream stream = new DataOutputStream(connection.getOutputStream());
				// The body bytes use the same charsetName as the URL encoding in buildUrl.
				stream.write(jsonRequest.toString().getBytes(charsetName));
				stream.flush();
				stream.close();

				final int response = connection.getResponseCode();
				// A non-200 status keeps success false and stores the server's reason phrase,
				// which the final step shows as the error.
				if (HttpURLConnection.HTTP_OK != response) {
					st.errorMessage = connection.getResponseMessage();
				} else {
					final BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream()));

					final StringBuffer responseBuffer = new StringBuffer();
					String line;
					// readLine strips line breaks, so the body is joined into one line before
					// parsing.
					while ((line = in.readLine()) != null) {
						responseBuffer.append(line);
					}

					in.close();

					final JSONObject jsonResponse = new JSONObject(responseBuffer.toString());
					// getBoolean throws JSONException when the key is missing or not boolean-like,
					// which ends in the JSON catch below.
					success = jsonResponse.getBoolean(successKey);
					// Checked after the network round trip: if the state is no longer 3, the
					// result is dropped, the host finished and the method returns, while the
					// finally block still disconnects.
					if (st.state != 3) {
						Logger2.warn(msTag, stoppedLogMessage);
						st.host.finish();
						return;
					}
					if (success) {
						st.token = jsonResponse.getString(tokenKey);
						final long currentTimeMillis = System.currentTimeMillis();
						// 1000L forces long arithmetic so large validity values cannot overflow
						// int; validitySeconds 3600 puts the expiry 3,600,000 ms after now.
						st.expiryMillis = st.validitySeconds * 1000L + currentTimeMillis;
					} else if (jsonResponse.has(messageKey)) {
						st.message = jsonResponse.getString(messageKey);
						final HostHolder host = st.host;
						host.getClass();
						try {
							final AdState adState = (AdState)host.state;
							adState.level = 0.0F;
							final ScaleTarget target = adState.target;
							if (target != null) {
								target.postScale(0.0F);
							}
						} catch (final Exception e) {
							ErrorReporter.report(e);
						}
						st.setState(0);
						st.postDelayed(1, 100L);
						return;
					}
					final StringBuilder sb2 = new StringBuilder();
					sb2.append(ServerRequestTask.resultLabel)
							.append(success)
							.append(ServerRequestTask.tokenLabel)
							.append(st.token == null ? "null" : "***")
							.append(ServerRequestTask.errorLabel)
							.append(st.errorMessage)
							.append(ServerRequestTask.messageLabel)
							.append(st.message);
					Logger2.INSTANCE.log(3, msTag, sb2.toString(), new Throwable[0]);
				}
			} catch (final MalformedURLException ex2) {
				Logger2.error(msTag, ex2.toString());
				st.errorMessage = ServerRequestTask.malformedUrlErrorMessage;
				ex2.printStackTrace();
			} catch (final ProtocolException ex4) {
				Logger2.error(msTag, ex4.toString());
				st.errorMessage = ServerRequestTask.protocolErrorMessage;
				ex4.printStackTrace();
			} catch (final IOException ex6) {
				Logger2.error(msTag, ex6.toString());
				st.errorMessage = ServerRequestTask.ioErrorMessage;
				ex6.printStackTrace();
			} catch (final JSONException ex8) {
				Logger2.error(msTag, ex8.toString());
				st.errorMessage = ServerRequestTask.jsonErrorMessage;
				ex8.printStackTrace();
			} finally {
				// Runs on every exit, including the early returns above, so an opened connection
				// is always disconnected.
				if (connection != null) {
					connection.disconnect();
				}
			}

			// Only a request still in state 3 updates the UI. Success posts UiRunnable 1; anything
			// else shows errorMessage through ShowMessageRunnable. The state then returns to 0.
			if (st.state == 3) {
				final HostHolder host = st.host;
				if (success) {
					host.getClass();
					try {
						final AdViewWrapper view = ((AdState)host.state).view;
						((ActivityHolder)view.owner).activity.runOnUiThread(new UiRunnable(1, view));
					} catch (final Exception e) {
						ErrorReporter.report(e);
					}
				} else {
					final String errorMessage = st.errorMessage;
					host.getClass();
					try {
						final AdViewWrapper view = ((AdState)host.state).view;
						((ActivityHolder)view.owner).activity.runOnUiThread(new ShowMessageRunnable(view, errorMessage, false, 2));
					} catch (final Exception e) {
						ErrorReporter.report(e);
					}
				}
				st.setState(0);
			}
			// Reached on every path except the two early returns, whether or not the state was
			// still 3.
			st.host.finish();
		} catch (final Exception ex9) {
			// Failures not handled above, such as a null host, are reported instead of thrown.
			ErrorReporter.report(ex9);
		}
	}
}
