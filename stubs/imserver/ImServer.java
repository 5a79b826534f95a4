// Stand-in for the chat server that the RongCloud IM client talks to (none can be had here): a small local IM server on 127.0.0.1.
package imserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Small local IM server standing in for the RongCloud IM service behind the io.rong.imlib.RongIMClient
 * stand-in. It listens on 127.0.0.1 and speaks a line protocol (fields tab-separated, URL-encoded):
 * <pre>
 *   TOKEN userId                              -> TOKEN token
 *   CONNECT token                             -> OK userId (then the queued MSG/RECEIPT lines) | BADTOKEN
 *   SEND req type targetId objectName content -> ACK req uid time | NACK req errorCode;
 *                                                the receiver gets MSG uid sender type objectName content time left
 *   RECEIPT type targetId time                -> the receiver gets RECEIPT sender type time
 * </pre>
 * A second CONNECT of the same user sends KICKED to the earlier session and closes it. Messages for a
 * user who is offline wait until the user connects. Only private conversations are routed.
 * Start it with {@code java imserver.ImServer [port]} or {@link #start(int)} (0 = ephemeral port);
 * clients find it through the system property {@code im.server=host:port}.
 */
public class ImServer {
    private final ServerSocket server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, PrintWriter> online = new HashMap<>();
    private final Map<String, List<String[]>> queued = new HashMap<>();
    private final AtomicLong seq = new AtomicLong();

    private ImServer(ServerSocket server) {
        this.server = server;
    }

    public static ImServer start(int port) throws IOException {
        ImServer s = new ImServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()));
        daemon(s::accept, "im-server");
        return s;
    }

    public static void main(String[] args) throws Exception {
        ImServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 7001);
        System.out.println("IM server on 127.0.0.1:" + s.getPort());
        Thread.currentThread().join();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The token a user connects with, as the app's backend would hand it out. */
    public String issueToken(String userId) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        return token;
    }

    public void stop() throws IOException {
        server.close();
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                daemon(() -> serve(s), "im-session");
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        String user = null;
        PrintWriter out = null;
        try (Socket s = socket; BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            out = new PrintWriter(new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8), true);
            for (String l; (l = in.readLine()) != null; ) {
                String[] f = fields(l);
                if ("TOKEN".equals(f[0])) {
                    out.println(line("TOKEN", issueToken(f[1])));
                } else if ("CONNECT".equals(f[0])) {
                    user = tokens.get(f[1]);
                    if (user == null) {
                        out.println(line("BADTOKEN"));
                        return;
                    }
                    login(user, out);
                } else if (user != null && "SEND".equals(f[0])) {
                    if (!"PRIVATE".equals(f[2])) {
                        out.println(line("NACK", f[1], "NOT_IN_GROUP"));
                        continue;
                    }
                    String uid = String.valueOf(seq.incrementAndGet()), time = String.valueOf(System.currentTimeMillis());
                    route(f[3], new String[]{"MSG", uid, user, f[2], f[4], f[5], time, "0"});
                    out.println(line("ACK", f[1], uid, time));
                } else if (user != null && "RECEIPT".equals(f[0])) {
                    route(f[2], new String[]{"RECEIPT", user, f[1], f[3]});
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // the session ends with its socket
        } finally {
            if (user != null) {
                synchronized (this) {
                    online.remove(user, out);
                }
            }
        }
    }

    private synchronized void login(String user, PrintWriter out) {
        PrintWriter old = online.put(user, out);
        if (old != null) {
            old.println(line("KICKED"));
            old.close();
        }
        out.println(line("OK", user));
        List<String[]> q = queued.remove(user);
        for (int i = 0; q != null && i < q.size(); i++) {
            String[] m = q.get(i);
            if ("MSG".equals(m[0])) m[7] = String.valueOf(q.size() - 1 - i);
            out.println(line(m));
        }
    }

    private synchronized void route(String to, String[] message) {
        PrintWriter o = online.get(to);
        if (o != null) {
            o.println(line(message));
            if (!o.checkError()) return;
            online.remove(to);
        }
        queued.computeIfAbsent(to, k -> new ArrayList<>()).add(message);
    }

    /** One protocol line from its fields. */
    public static String line(String... fields) {
        StringBuilder b = new StringBuilder();
        try {
            for (String f : fields) b.append(b.length() > 0 ? "\t" : "").append(URLEncoder.encode(f == null ? "" : f, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return b.toString();
    }

    /** The fields of one protocol line. */
    public static String[] fields(String line) {
        String[] f = line.split("\t", -1);
        try {
            for (int i = 0; i < f.length; i++) f[i] = URLDecoder.decode(f[i], "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return f;
    }
}
