// Stands in for the app's backend (the server behind index.php/api/, kapi/, dapi/ and mobile/), which can't be
// had here: a small HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver) that answers from in-memory state.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 替身服务器。启动: ApiServer.start() 返回 http://127.0.0.1:端口，并把系统属性 car.api.server 设为它，
 * App 的 HTTP 客户端据此把所有请求改发到这里。单独运行: main [端口]。
 * 路由按 index.php/ 之后的路径（不分大小写，多余的 / 合并）；每个部分一个 *Api 类实现 Part 并在 PARTS 里列名。
 */
public class ApiServer {
    public static final String PROPERTY = "car.api.server";

    /** 各部分的路由类；找不到的类跳过 */
    static final String[] PARTS = {
            "standin.Uploads", "standin.LoginApi", "standin.StartApi", "standin.HomeApi", "standin.AuthApi", "standin.CarApi",
            "standin.TradingApi", "standin.FinanceApi"};

    public interface Handler {
        /** 返回 Map/List/Rec（包成 JSON）、Reply（原样）或 null（status 1 无 data） */
        Object handle(Req req) throws Exception;
    }

    public interface Part {
        void register(ApiServer server);
    }

    private static ApiServer instance;

    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer http;
    private String baseUrl;

    /** 启动（已启动则返回原地址），随机端口 */
    public static synchronized String start() throws IOException {
        return start(0);
    }

    public static synchronized String start(int port) throws IOException {
        if (instance == null) {
            ApiServer s = new ApiServer();
            s.open(port);
            instance = s;
        }
        System.setProperty(PROPERTY, instance.baseUrl);
        return instance.baseUrl;
    }

    public static synchronized void stop() {
        if (instance != null) {
            instance.http.stop(0);
            instance = null;
        }
        reset();
    }

    /** 清空全部状态（账号、会话、验证码、记录、上传） */
    public static synchronized void reset() {
        Store.clear();
        Accounts.clear();
    }

    /** 基地址，如 http://127.0.0.1:8080；未启动时 null */
    public static synchronized String baseUrl() {
        return instance == null ? null : instance.baseUrl;
    }

    public static void main(String[] args) throws IOException {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("standin API server on " + url + " (Ctrl-C to stop)");
    }

    /** 登记一条路由，path 为 index.php/ 之后的部分，如 "api/Oauth/doLogin" */
    public void route(String path, Handler handler) {
        routes.put(key(path), handler);
    }

    static String key(String path) {
        String p = path.replaceAll("/+", "/").toLowerCase();
        if (p.startsWith("/")) p = p.substring(1);
        if (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p;
    }

    private void open(int port) throws IOException {
        for (String name : PARTS) {
            try {
                ((Part) Class.forName(name).newInstance()).register(this);
            } catch (ClassNotFoundException e) {
                // 没有这个类：跳过这一部分
            } catch (Exception e) {
                throw new IOException("cannot register " + name, e);
            }
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.setExecutor(Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "standin-http");
                t.setDaemon(true);
                return t;
            }
        }));
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply reply;
        String path = ex.getRequestURI().getRawPath();
        try {
            int i = path.indexOf("index.php/");
            if (i >= 0) {
                Req req = Req.parse(ex, path.substring(i + "index.php/".length()), baseUrl);
                Handler h = routes.get(key(req.path));
                if (h == null) {
                    reply = Reply.status(404, Json.fail(0, "standin: no route for " + req.path));
                } else {
                    reply = Reply.of(h.handle(req));
                }
            } else if (path.startsWith("/files/")) {
                reply = Uploads.serve(path.substring("/files/".length()));
            } else if (path.equals("/service/getIpInfo.php")) {
                // 外网 ip 查询（ip.taobao.com，设备信息上报前调用）：答来访的地址
                reply = Reply.json(new Rec().set("code", 0).set("data", new Rec().set("ip", ex.getRemoteAddress().getAddress().getHostAddress())));
            } else if (path.startsWith("/static/")) {
                reply = Data.art(path.substring("/static/".length()));
            } else {
                reply = Reply.status(404, Json.fail(0, "standin: not found " + path));
            }
        } catch (ApiError e) {
            reply = Reply.json(Json.fail(e.status, e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.status(500, Json.fail(0, "standin: " + e));
        }
        System.out.println("standin: " + ex.getRequestMethod() + " " + path + " -> " + reply.code);
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        OutputStream out = ex.getResponseBody();
        out.write(reply.body);
        out.close();
    }
}
