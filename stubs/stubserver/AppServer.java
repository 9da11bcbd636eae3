/*
 * 应用服务端与支付签名服务的替身（stand-in for the app's server and the payment sign service）。
 * 只实现应用调用到的接口，回答由请求内容和数据文件 stubs/stubserver/server-data.json 算出；
 * 数据在运行期间只保存在内存中，监听 127.0.0.1:8181。
 */
package stubserver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class AppServer {

	public static final int PORT = 8181;
	private static final String DATA_FILE = "stubs/stubserver/server-data.json";

	private static HttpServer server;
	private static JSONObject data;
	private static KeyPair keyPair;
	private static final Map<String, JSONObject> locations = new HashMap<String, JSONObject>();
	private static final JSONArray vipOrders = new JSONArray();
	private static int nextVid = 1;

	public static synchronized void start() {
		if (server != null) {
			return;
		}
		try {
			data = JSON.parseObject(new String(Files.readAllBytes(Paths.get(DATA_FILE)), StandardCharsets.UTF_8));
			KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA");
			kpg.initialize(2048);
			keyPair = kpg.generateKeyPair();
			final HttpServer s;
			try {
				s = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			} catch (BindException e) {
				return; // 已由本进程中先前的 start()（可能是另一个类加载器）启动
			}
			s.createContext("/", AppServer::handle);
			s.setExecutor(Executors.newCachedThreadPool(r -> {
				Thread t = new Thread(r, "stubserver");
				t.setDaemon(true);
				return t;
			}));
			// 服务端的分发线程继承创建者的 daemon 属性，所以在 daemon 线程里启动
			Thread starter = new Thread(s::start);
			starter.setDaemon(true);
			starter.start();
			starter.join();
			server = s;
		} catch (Exception e) {
			throw new RuntimeException("服务端替身启动失败", e);
		}
	}

	public static void main(String[] a) throws InterruptedException {
		start();
		System.out.println("服务端替身已启动 http://127.0.0.1:" + PORT);
		Thread.currentThread().join();
	}

	private static void handle(HttpExchange ex) throws IOException {
		try {
			String path = ex.getRequestURI().getPath();
			if (!"POST".equals(ex.getRequestMethod())) {
				send(ex, 404, "{\"error\":\"not found\"}");
				return;
			}
			JSONObject in;
			try {
				in = JSON.parseObject(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			} catch (Exception e) {
				in = null;
			}
			if (in == null) {
				send(ex, 400, "{\"error\":\"bad json\"}");
				return;
			}
			JSONObject out;
			try {
				synchronized (AppServer.class) {
					out = answer(path, in);
				}
			} catch (RuntimeException e) {
				send(ex, 400, "{\"error\":\"bad request\"}");
				return;
			}
			if (out == null) {
				send(ex, 404, "{\"error\":\"not found\"}");
			} else {
				send(ex, 200, out.toJSONString());
			}
		} finally {
			ex.close();
		}
	}

	private static JSONObject answer(String path, JSONObject in) {
		String ts = in.getString("ts");
		JSONObject user = find(data.getJSONArray("users"), "ts", ts);
		switch (path) {
		case "/login":
			if (user == null) {
				return fail("用户不存在");
			}
			if (!user.getString("tup").equals(in.getString("tup"))) {
				return fail("帐号或密码错误");
			}
			JSONObject login = ok();
			login.put("ore", "登录成功");
			for (String k : new String[] { "tnn", "pct", "pce", "tuhiu", "rat", "pp" }) {
				login.put(k, user.getString(k));
			}
			return login;
		case "/queryaddlikeman": {
			if (user == null) {
				return fail("用户不存在");
			}
			JSONArray fr = new JSONArray();
			for (Object o : data.getJSONArray("requests")) {
				JSONObject r = (JSONObject) o;
				if (ts.equals(r.getString("to"))) {
					JSONObject one = new JSONObject();
					one.put("ts", r.getString("ts"));
					one.put("tnn", r.getString("tnn"));
					fr.add(one);
				}
			}
			return ok().fluentPut("fr", fr);
		}
		case "/updatelocation":
			if (empty(ts) || empty(in.getString("ln")) || empty(in.getString("lt"))) {
				return fail("位置信息不完整");
			}
			locations.put(ts, in);
			return ok();
		case "/postalarm":
			if (empty(in.getString("rt")) || empty(in.getString("at"))) {
				return fail("报警信息不完整");
			}
			in.put("cdt", now());
			data.getJSONArray("alarms").add(in);
			return ok().fluentPut("ore", "报警信息上传成功");
		case "/QueryReport": {
			JSONObject res = new JSONObject();
			if (user == null) {
				return res.fluentPut("result", "0");
			}
			JSONArray report = new JSONArray();
			for (Object o : data.getJSONArray("reports")) {
				JSONObject r = (JSONObject) o;
				if (ts.equals(r.getString("ts"))) {
					report.add(new JSONObject().fluentPut("rc", r.getString("rc")).fluentPut("rdt", r.getString("rdt")));
				}
			}
			return res.fluentPut("result", "1").fluentPut("report", report);
		}
		case "/querycalllocklist": {
			if (user == null) {
				return fail("用户不存在");
			}
			JSONArray mine = new JSONArray();
			for (Object o : data.getJSONArray("orders")) {
				JSONObject r = (JSONObject) o;
				if (ts.equals(r.getString("lk"))) {
					JSONObject one = (JSONObject) r.clone();
					one.remove("lk");
					one.put("de", distance(in, one));
					mine.add(one);
				}
			}
			return ok().fluentPut("fr", page(mine, in));
		}
		case "/queryalarmlist_day": {
			if (user == null) {
				return fail("用户不存在");
			}
			double range = number(in.getString("rt"));
			JSONArray near = new JSONArray();
			for (Object o : data.getJSONArray("alarms")) {
				JSONObject one = (JSONObject) ((JSONObject) o).clone();
				double km = km(in, one);
				if (!Double.isNaN(range) && !Double.isNaN(km) && km > range) {
					continue;
				}
				one.put("de", distance(in, one));
				near.add(one);
			}
			return ok().fluentPut("fr", page(near, in));
		}
		case "/queryvipcard":
			if (user == null) {
				return fail("用户不存在");
			}
			return ok().fluentPut("fr", data.getJSONArray("cards"));
		case "/buyvipcard": {
			int nr = in.getIntValue("nr");
			if (user == null || nr < 1) {
				return fail("购买信息有误");
			}
			JSONObject order = new JSONObject();
			order.put("vid", String.valueOf(nextVid++));
			order.put("ts", ts);
			order.put("nr", nr);
			order.put("cl", in.getString("cl"));
			order.put("vp", in.getString("vp"));
			order.put("st", "0");
			vipOrders.add(order);
			return ok().fluentPut("vid", order.getString("vid"));
		}
		case "/changevipcard": {
			JSONObject order = find(vipOrders, "vid", in.getString("vid"));
			if (order == null) {
				return fail("订单不存在");
			}
			order.put("st", in.getString("st"));
			return ok();
		}
		case "/queryterminalviplist": {
			if (user == null) {
				return fail("用户不存在");
			}
			JSONArray fr = new JSONArray();
			for (Object o : vipOrders) {
				JSONObject r = (JSONObject) o;
				if (ts.equals(r.getString("ts"))) {
					JSONObject card = find(data.getJSONArray("cards"), "iid", r.getString("cl"));
					fr.add(new JSONObject().fluentPut("ct", card == null ? r.getString("cl") : card.getString("vc"))
							.fluentPut("st", r.getString("st")));
				}
			}
			return ok().fluentPut("fr", fr);
		}
		case "/test/alipay/SignInfo": {
			String info = in.getString("infoStr");
			if (info == null) {
				return fail("缺少待签名内容");
			}
			try {
				Signature sig = Signature.getInstance("SHA1withRSA");
				sig.initSign(keyPair.getPrivate());
				sig.update(info.getBytes(StandardCharsets.UTF_8));
				String result = Base64.getEncoder().encodeToString(sig.sign());
				return new JSONObject().fluentPut("data", new JSONObject().fluentPut("Result", result));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		default:
			return null;
		}
	}

	// 第 id 页，每页 nb 条（缺省 0 页 10 条）
	private static JSONArray page(JSONArray all, JSONObject in) {
		double id = number(in.getString("id"));
		double nb = number(in.getString("nb"));
		int size = Double.isNaN(nb) ? 10 : (int) nb;
		int from = (Double.isNaN(id) ? 0 : (int) id) * size;
		JSONArray res = new JSONArray();
		for (int i = Math.max(from, 0); i < all.size() && i < from + size; i++) {
			res.add(all.get(i));
		}
		return res;
	}

	// 发送坐标到记录坐标的距离，如 "850m"、"2.3km"；任一坐标缺失时为 ""
	private static String distance(JSONObject in, JSONObject row) {
		double km = km(in, row);
		if (Double.isNaN(km)) {
			return "";
		}
		return km < 1 ? Math.round(km * 1000) + "m" : String.format(java.util.Locale.ROOT, "%.1fkm", km);
	}

	private static double km(JSONObject in, JSONObject row) {
		double lon1 = number(in.getString("gln")), lat1 = number(in.getString("glt"));
		double lon2 = number(row.getString("gln")), lat2 = number(row.getString("glt"));
		double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
				* Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371.0 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)); // 坐标缺失时为 NaN
	}

	private static double number(String s) {
		try {
			return Double.parseDouble(s.trim());
		} catch (Exception e) {
			return Double.NaN;
		}
	}

	private static JSONObject find(JSONArray rows, String key, String value) {
		for (Object o : rows) {
			JSONObject r = (JSONObject) o;
			if (value != null && value.equals(r.getString(key))) {
				return r;
			}
		}
		return null;
	}

	private static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private static JSONObject ok() {
		return new JSONObject().fluentPut("or", "1");
	}

	private static JSONObject fail(String ore) {
		return new JSONObject().fluentPut("or", "0").fluentPut("ore", ore);
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static void send(HttpExchange ex, int code, String body) throws IOException {
		byte[] b = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		ex.sendResponseHeaders(code, b.length);
		OutputStream os = ex.getResponseBody();
		os.write(b);
		os.close();
	}
}
