/*
 * Sends one SMS with a single synchronous form POST to the gateway and returns the gateway's reply
 * body as text. The gateway address comes from a system property on each call. The method blocks
 * for up to the connect and read timeouts, so it must not run on the Android main thread. Network
 * failures are printed and mapped to null rather than thrown.
 */
package com.lorvaren.xuanr_decorationapp.sms;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 短信接入客户端：把短信以表单(POST)交给短信网关发送。
 * 网关地址取系统属性 sms.gateway.url，默认 http://127.0.0.1:8080/sms。
 */
public class SmsClient {

	private final String account;
	private final String password;

	public SmsClient(String account, String password) {
		this.account = account;
		this.password = password;
	}

	/**
	 * 发送短信
	 *
	 * @param mobile    接收手机号
	 * @param content   短信内容，调用方已做过URL编码，原样提交
	 * @param ext       扩展子号，可为空
	 * @param sendTime  定时发送时间，为空即时发送
	 * @param requestId 本次发送的编号，为空由网关生成
	 * @param format    短信格式，为空用网关默认
	 * @return 网关的应答：发送成功为短信编号，失败为负数错误码；网关连不上时为null
	 */
	public String send(String mobile, String content, String ext, String sendTime,
			String requestId, String format) throws UnsupportedEncodingException {
		// Every field except content is URL-encoded here. URLEncoder.encode throws
		// NullPointerException on null, so the optional fields must be passed as empty strings,
		// not null. UnsupportedEncodingException cannot occur for UTF-8.
		String form = "account=" + URLEncoder.encode(account, "UTF-8")
				+ "&password=" + URLEncoder.encode(password, "UTF-8")
				+ "&mobile=" + URLEncoder.encode(mobile, "UTF-8")
				+ "&content=" + content
				+ "&ext=" + URLEncoder.encode(ext, "UTF-8")
				+ "&sendTime=" + URLEncoder.encode(sendTime, "UTF-8")
				+ "&requestId=" + URLEncoder.encode(requestId, "UTF-8")
				+ "&format=" + URLEncoder.encode(format, "UTF-8");
		try {
			// A malformed property value makes new URL throw MalformedURLException, an
			// IOException, so send returns null.
			HttpURLConnection connection = (HttpURLConnection) new URL(
					System.getProperty("sms.gateway.url", "http://127.0.0.1:8080/sms")).openConnection();
			try {
				// With 10-second limits on both connecting and reading, one call can wait about 20
				// seconds before failing.
				connection.setConnectTimeout(10000);
				connection.setReadTimeout(10000);
				connection.setRequestMethod("POST");
				connection.setDoOutput(true);
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				OutputStream out = connection.getOutputStream();
				out.write(form.getBytes("UTF-8"));
				out.close();
				// getInputStream throws IOException for an HTTP error status, so such replies also
				// end in the null return below.
				try (BufferedReader reader = new BufferedReader(new InputStreamReader(
						connection.getInputStream(), "UTF-8"))) {
					StringBuilder result = new StringBuilder();
					String line;
					while ((line = reader.readLine()) != null) {
						result.append(line);
					}
					// Lines are joined without separators and trimmed; for example, a body of
					// "123\n" returns "123".
					return result.toString().trim();
				}
			} finally {
				// Runs after the return value is built, and also when the write or read fails.
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
