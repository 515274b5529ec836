// Stand-in for the SMS gateway (can't be had here): takes the form that the app's sms.SmsClient posts, prints the
// message (phone and text, what the user would read) to standard output and answers with the message's id, or "-1"
// when the phone number or the text is missing.
package decorationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class SmsGateway implements HttpHandler {
    private final AtomicLong lastId = new AtomicLong();

    public SmsGateway() {
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String mobile = form.getOrDefault("mobile", "");
        String content = form.getOrDefault("content", "");
        String answer;
        if (mobile.isEmpty() || content.isEmpty()) {
            answer = "-1";
        } else {
            String requestId = form.getOrDefault("requestId", "");
            answer = requestId.isEmpty() ? String.valueOf(lastId.incrementAndGet()) : requestId;
            System.out.println("[短信] 发往 " + mobile + "：" + content);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
