/*
 * Stand-in for the parking backend, which can't be had here: a small HTTP server on this machine
 * that serves the app's seven calls (UrlConstant) with state kept in memory. Every body comes
 * AES-encrypted with the app's key, as RequestEncryptInterceptor sends it. There is no SMS gateway:
 * codes go to an outbox, printed to the log. The parking operator that prints the parking codes
 * can't be had either: issueOrder (in code, or POST /issueOrder with {"placeName","srcAmt"}) issues
 * an order and returns its code text.
 *
 * Run on its own: java ... com.teltenor.backend.ParkingBackend <port> [key]
 */
package com.teltenor.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ParkingBackend {
    public static final String DEFAULT_KEY = "YOUR_DEFAULT_KEY";
    private static final String SUCCESS = "0000";
    private static final String FAILURE = "9999";
    private static final String[][] BANKS = {
        {"622202", "中国工商银行"}, {"622848", "中国农业银行"}, {"621661", "中国银行"},
        {"622700", "中国建设银行"}, {"622588", "招商银行"}};

    private final HttpServer server;
    private final String key;
    private final SecureRandom random = new SecureRandom();
    /** Texts "phone code" as they would have gone out by SMS, oldest first. */
    public final List<String> outbox = new ArrayList<>();
    private final Map<String, String[]> codes = new HashMap<>();
    private final Map<String, String> staffMids = new HashMap<>();
    private final Map<String, List<JSONObject>> cards = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private final List<JSONObject> txns = new ArrayList<>();
    private int lastId = 0;

    public ParkingBackend(int port, String key) throws IOException {
        this.key = key;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        for (String path : new String[] {"loginByPersonal", "sendCheckCodeByLogin", "searchBankCardList",
                "addBankCard", "delectBankCard", "searchTxnList", "addTxn"}) {
            server.createContext("/" + path, exchange -> answer(exchange, reply(path, read(exchange))));
        }
        server.createContext("/issueOrder", exchange -> {
            JSONObject order = JSON.parseObject(read(exchange));
            answer(exchange, issueOrder(order.getString("placeName"), order.getString("srcAmt")));
        });
    }

    public static void main(String[] args) throws IOException {
        new ParkingBackend(Integer.parseInt(args[0]), args.length > 1 ? args[1] : DEFAULT_KEY).start();
    }

    public void start() {
        server.start();
        log("listening on " + server.getAddress());
    }

    public void stop() {
        server.stop(0);
    }

    /** The parking operator's side: a new unpaid order, as the code text its parking code holds. */
    public synchronized String issueOrder(String placeName, String srcAmt) {
        JSONObject order = new JSONObject(true);
        order.put("bizOrderNumber", String.format("P%08d", ++lastId));
        order.put("srcAmt", new BigDecimal(srcAmt).toPlainString());
        order.put("token", UUID.randomUUID().toString());
        String code = order.toJSONString();
        order.put("placeName", placeName);
        orders.put(order.getString("bizOrderNumber"), order);
        log("order issued: " + code + " at " + placeName);
        return code;
    }

    private static String read(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void answer(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String reply(String path, String body) {
        JSONObject params;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            params = JSON.parseObject(new String(cipher.doFinal(Base64.getDecoder().decode(body.trim())),
                    StandardCharsets.UTF_8));
        } catch (Exception e) {
            log(path + ": body could not be decrypted");
            return result(FAILURE, "请求无法解密", null);
        }
        log(path + " " + params);
        try {
            return serve(path, params);
        } catch (IllegalArgumentException e) {
            return result(FAILURE, e.getMessage(), null);
        }
    }

    private String serve(String path, JSONObject params) {
        String phone = require(params, key(path));
        switch (path) {
            case "sendCheckCodeByLogin": {
                check(phone.matches("1\\d{10}"), "手机号格式不正确");
                String code = String.format("%06d", random.nextInt(1_000_000));
                String uuid = UUID.randomUUID().toString();
                codes.put(phone, new String[] {code, uuid});
                outbox.add(phone + " " + code);
                log("SMS to " + phone + ": " + code);
                JSONObject sent = new JSONObject();
                sent.put("code", String.valueOf(outbox.size()));
                sent.put("uuid", uuid);
                return result(SUCCESS, "验证码已发送", sent);
            }
            case "loginByPersonal": {
                String[] issued = codes.get(phone);
                check(issued != null && issued[1].equals(params.getString("uuid"))
                        && issued[0].equals(params.getString("checkCode")), "验证码错误");
                codes.remove(phone);
                staffMids.putIfAbsent(phone, "M" + (++lastId));
                return result(SUCCESS, "登录成功", staffMid(phone));
            }
            case "searchBankCardList":
                return result(SUCCESS, "", cardsOf(phone));
            case "addBankCard": {
                String number = require(params, "accountNumber");
                check(number.matches("\\d{12,19}"), "卡号格式不正确");
                check(find(phone, number) == null, "该卡已添加");
                JSONObject card = new JSONObject(true);
                card.put("bankAccountInfoId", ++lastId);
                card.put("createdDate", System.currentTimeMillis());
                card.put("holderName", require(params, "holderName"));
                card.put("accountNumber", number);
                card.put("bankCode", number);
                card.put("reserveTel", require(params, "tel"));
                card.put("cellPhone", phone);
                card.put("bankName", bankName(number));
                card.put("background", "");
                card.put("logo", "");
                cardsOf(phone).add(card);
                return result(SUCCESS, "添加成功", staffMid(phone));
            }
            case "delectBankCard": {
                JSONObject card = find(phone, require(params, "accountNumber"));
                check(card != null, "银行卡不存在");
                cardsOf(phone).remove(card);
                return result(SUCCESS, "删除成功", cardsOf(phone));
            }
            case "searchTxnList": {
                List<JSONObject> mine = new ArrayList<>();
                for (JSONObject txn : txns) {
                    if (phone.equals(txn.getString("cellPhone"))) {
                        mine.add(0, txn);
                    }
                }
                return result(SUCCESS, "", mine);
            }
            default: { // addTxn
                JSONObject order = orders.get(require(params, "bizOrderNumber"));
                check(order != null && order.getString("token").equals(params.getString("token")), "订单无效");
                check(!order.containsKey("paid"), "订单已支付");
                check(new BigDecimal(require(params, "srcAmt")).compareTo(order.getBigDecimal("srcAmt")) == 0,
                        "金额与订单不符");
                JSONObject card = find(phone, require(params, "accountNumber"));
                check(card != null, "银行卡不存在");
                JSONObject txn = new JSONObject(true);
                txn.put("txnId", ++lastId);
                txn.put("createdDate", System.currentTimeMillis());
                txn.put("srcAmt", order.getBigDecimal("srcAmt").doubleValue());
                txn.put("placeName", order.getString("placeName"));
                txn.put("bizOrderNumber", order.getString("bizOrderNumber"));
                txn.put("payAccount", card.getString("accountNumber"));
                txn.put("status", params.getString("STATUS"));
                txn.put("cellPhone", phone);
                txns.add(txn);
                order.put("paid", txn.get("txnId"));
                JSONArray paidWith = new JSONArray();
                paidWith.add(card);
                return result(SUCCESS, "支付成功", paidWith);
            }
        }
    }

    /** The field that names the phone: loginName at login, cellPhone everywhere else. */
    private static String key(String path) {
        return "loginByPersonal".equals(path) ? "loginName" : "cellPhone";
    }

    private static String require(JSONObject params, String name) {
        String value = params.getString(name);
        check(value != null && !value.isEmpty(), "缺少参数 " + name);
        return value;
    }

    private static void check(boolean ok, String message) {
        if (!ok) {
            throw new IllegalArgumentException(message);
        }
    }

    private List<JSONObject> cardsOf(String phone) {
        return cards.computeIfAbsent(phone, p -> new ArrayList<>());
    }

    private JSONObject find(String phone, String number) {
        for (JSONObject card : cardsOf(phone)) {
            if (number.equals(card.getString("accountNumber"))) {
                return card;
            }
        }
        return null;
    }

    private JSONObject staffMid(String phone) {
        JSONObject bean = new JSONObject();
        bean.put("staffMid", staffMids.get(phone));
        return bean;
    }

    private static String bankName(String number) {
        for (String[] bank : BANKS) {
            if (number.startsWith(bank[0])) {
                return bank[1];
            }
        }
        return "银联卡";
    }

    private static String result(String code, String msg, Object data) {
        JSONObject result = new JSONObject(true);
        result.put("code", code);
        result.put("msg", msg);
        result.put("data", data);
        return result.toJSONString();
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
