// Stands in for the app's backend at http://api.example/service (the EasySupport service): a small in-memory server.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * Answers POST {"Method":"EasySupport.X","Params":{...}} with {"Code","Message","Result"}, HTTP 200 always.
 * Codes: 000 success, 001 failure, 002 payment failed, 003 order timeout, 999 other. The "Sign" parameter is ignored.
 * Data comes from the seed file and lives in memory; submit calls change it.
 */
public class EasySupportServer {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private final HttpServer http;
    private final JSONObject db;

    /** A refusal: its code and message become the answer. */
    private static class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private EasySupportServer(int port, JSONObject db) throws IOException {
        this.db = db;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
    }

    public static EasySupportServer start(int port, String seedFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
        JSONObject db = JSON.parseObject(text, Feature.OrderedField);
        // The seed holds plain passwords; the client sends their MD5, so only the digest is kept.
        for (JSONObject c : list(db, "customers")) {
            c.put("passwordMd5", md5(c.getString("password")));
            c.remove("password");
        }
        EasySupportServer server = new EasySupportServer(port, db);
        server.http.start();
        System.out.println("EasySupportServer listening on " + server.getPort());
        return server;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        JSONObject answer;
        String method = "";
        try {
            JSONObject body = JSON.parseObject(new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8));
            method = body.getString("Method");
            method = method == null ? "" : method.substring(method.indexOf('.') + 1);
            JSONObject params = body.getJSONObject("Params");
            synchronized (this) {
                answer = answer(method, params == null ? new JSONObject() : params);
            }
        } catch (Refusal r) {
            answer = envelope(r.code, r.getMessage(), "GetPaySuccessInfo".equals(method) ? new JSONObject() : r.getMessage());
        } catch (Exception e) {
            answer = envelope("999", "服务器错误: " + e, "GetPaySuccessInfo".equals(method) ? new JSONObject() : "服务器错误");
        }
        byte[] out = JSON.toJSONString(answer, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private JSONObject answer(String m, JSONObject p) {
        switch (m) {
            case "GetMobileLogin": return login(p);
            case "GetVerifyCode": {
                customerByMobile(p);
                return ok(obj("verifyCode", String.format("%06d", new Random().nextInt(1000000))));
            }
            case "GetMobileUpatePwd": {
                JSONObject c = customerByMobile(p);
                String pwd = s(p, "Password");
                if (pwd.isEmpty()) throw fail("001", "密码不能为空");
                c.put("passwordMd5", pwd.matches("[0-9a-f]{32}") ? pwd : md5(pwd));
                return ok(new JSONObject());
            }
            case "GetPaySuccessInfo": return paySuccessInfo(p);
            case "GetOrderDetailByOrderId": {
                JSONObject o = copy(order(customer(p), s(p, "OrderId")));
                o.put("serverTime", now());
                return ok(obj("orderList", arrayOf(o)));
            }
            case "GetExpressInfoList": return ok(obj("expressList", arr(order(customer(p), s(p, "OrderId")), "expressList")));
            case "GetNewCustomerRefundAccount": return ok(refundAccount(p));
            case "SubmitCancleOrder": {
                JSONObject o = unpaid(order(customer(p), s(p, "OrderId")));
                o.put("orderStatus", 2);
                o.put("cancleRemark", "");
                return ok(obj("tid", o.getString("tid")));
            }
            case "SubmitOrderConfirmReceipt": {
                JSONObject o = order(customer(p), s(p, "OrderId"));
                if (o.getIntValue("orderStatus") != 4) throw fail("001", "订单当前状态不能确认收货");
                o.put("orderStatus", 5);
                o.put("isConfirmGoodsReceipt", 1);
                return ok(obj("tid", o.getString("tid")));
            }
            case "SubmitPayOrderByOrderId": return payOrder(p);
            case "GetBusinessPayMethod": {
                JSONObject c = customer(p);
                JSONObject o = order(c, s(p, "OrderId"));
                JSONObject r = obj("orderId", o.getString("tid"));
                r.put("payment", o.getString("payment"));
                r.put("accountBalance", c.getDoubleValue("balance"));
                r.put("payMethodList", arrayOf(obj("payType", 1, "payName", "账户余额支付")));
                return ok(r);
            }
            case "SubmitApplyRefund": return applyRefund(p);
            case "SubmitRefundAccountByMoneyId": return saveRefundAccount(p);
            case "GetRefundInfoByMoneyId": {
                JSONObject r = copy(byCustomer("refunds", "moneyId", s(p, "MoneyId"), customer(p), "退款记录不存在"));
                r.putAll(refundAccountOf(customer(p)));
                return ok(r);
            }
            case "GetReturnGoodsInfoByGoodsId":
                return ok(byCustomer("returns", "goodsId", s(p, "GoodsId"), customer(p), "退货记录不存在"));
            case "GetDynamicCommentList": {
                customer(p);
                JSONArray comments = arr(dynamic(s(p, "DynamicId")), "comments");
                JSONObject r = obj("commentTotal", comments.size());
                r.put("commentList", page(comments, p));
                return ok(r);
            }
            case "SubmitDynamicComment": return comment(p);
            case "SubmitDynamicReply": return reply(p);
            case "DeleteDynamicComment": return deleteComment(p);
            case "DeleteDynamicReply": return deleteReply(p);
            case "GetIsNewHome": return ok(obj("isNewHome", customer(p).getIntValue("isNewHome")));
            case "GetCustomerHome": return ok(obj("homeDataList", newHome(customer(p), p)));
            case "GetUpdateCustomerHome": {
                JSONObject c = customer(p);
                JSONObject r = head(c, p);
                r.put("storeBannerListModel", arr(business(c), "storeBannerListModel"));
                return ok(r);
            }
            case "GetUpdateCustomerInfoHome": return ok(homeContent(customer(p), p));
            case "GetShopCartCount": {
                JSONObject c = customer(p);
                int count = 0;
                for (JSONObject line : cart(c, i(p, "StoreId"))) count += line.getIntValue("num");
                return ok(obj("shopCartCount", count));
            }
            case "GetNewCartItemList": return ok(cartList(customer(p), i(p, "StoreId")));
            case "SubmitCustomerSignPoint": return signIn(customer(p));
            case "GetCustomerSignPointList": {
                JSONObject c = customer(p);
                JSONArray marks = new JSONArray();
                for (Object d : arr(c, "signDates")) {
                    marks.add(obj("signType", 1, "dataType", 1, "signPointNum", business(c).getIntValue("signPoints"),
                            "signTitle", "签到", "signPointDate", d));
                }
                JSONObject r = obj("isSigned", signedToday(c) ? 1 : 0, "pointNum", c.getIntValue("points"));
                r.put("total", marks.size());
                r.put("signList", marks);
                return ok(r);
            }
            case "GetNewGuiderInfo": return ok(guiderInfo(p));
            case "GetItemDetail": {
                JSONObject c = customer(p);
                String id = s(p, "LocalItemId").isEmpty() ? s(p, "ItemId") : s(p, "LocalItemId");
                JSONObject item = find("items", "localItemId", id);
                if (item == null) throw fail("001", "商品不存在或已下架");
                JSONObject r = copy(item);
                JSONObject b = business(c);
                r.put("picsPathList", arrayOf(item.getString("picUrl")));
                r.put("businessId", b.getIntValue("businessId"));
                r.put("businessName", b.getString("businessName"));
                r.put("businessLogo", b.getString("businessLogo"));
                r.put("proStatus", 1);
                r.put("serverTime", now());
                return ok(r);
            }
            case "GetPointExchangeList": {
                JSONObject c = customer(p);
                List<JSONObject> list = filter("pointExchanges", "businessId", c.getString("businessId"));
                JSONObject r = obj("availablePoint", c.getIntValue("points"), "totalPoint", String.valueOf(c.getIntValue("points")));
                r.put("isOpenSign", 1);
                r.put("isSigned", signedToday(c) ? "1" : "0");
                r.put("total", list.size());
                r.put("availableExchageList", page(list, p));
                return ok(r);
            }
            case "GetUpdateSearchProductListByKeyword": {
                JSONObject c = customer(p);
                String key = s(p, "KeyWord");
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject item : items(c)) if (item.getString("title").toLowerCase().contains(key.toLowerCase())) list.add(item);
                return ok(listAnswer("itemList", list, p));
            }
            case "GetHotSaleProductList": return ok(listAnswer("itemList", flagged(customer(p), "isHot"), p));
            case "GetUpdateProductList": return ok(listAnswer("itemList", flagged(customer(p), "isNew"), p));
            case "GetNewPromotionProductList": {
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject item : items(customer(p))) if (item.getDoubleValue("promotionPrice") > 0) list.add(item);
                return ok(listAnswer("itemList", list, p));
            }
            case "GetActiveInfomationList":
                return ok(listAnswer("activeList", filter("articles", "storeId", customer(p).getString("storeId")), p));
            case "GetUpdateCouponList": return ok(listAnswer("couponList", coupons(customer(p), i(p, "Type")), p));
            case "GetItemOrderEvaluationList": {
                JSONObject c = customer(p);
                List<JSONObject> list = new ArrayList<>();
                for (JSONObject o : filter("orders", "customerId", c.getString("customerId"))) {
                    if (o.getIntValue("orderStatus") != 5 || o.getIntValue("isEvaluated") != i(p, "EvaluationType")) continue;
                    for (JSONObject g : list(o, "itemList")) {
                        JSONObject e = copy(g);
                        e.put("tid", o.getString("tid"));
                        list.add(e);
                    }
                }
                return ok(listAnswer("itemList", list, p));
            }
            default:
                throw fail("999", "未知的方法: " + m);
        }
    }

    // ---- account ----

    private JSONObject login(JSONObject p) {
        JSONObject c = null;
        for (JSONObject x : filter("customers", "mobile", s(p, "Mobile"))) {
            if (x.getString("businessId").equals(s(p, "BusinessId"))) c = x;
        }
        if (c == null || !c.getString("passwordMd5").equalsIgnoreCase(s(p, "Password"))) {
            throw fail("001", "账号或者密码错误");
        }
        JSONObject b = business(c), g = guider(c), st = store(c);
        JSONObject r = new JSONObject(true);
        pick(c, r, "customerId", "mobile", "nickName", "logo", "isNewHome", "guiderId", "storeId", "businessId");
        pick(b, r, "businessName", "businessLogo", "businessCode", "businessMobile", "html5Url");
        pick(g, r, "guiderCode", "guiderNick", "guiderLogo");
        pick(st, r, "storeName");
        r.put("imUserId", "c" + c.getString("customerId"));
        r.put("guiderImUserId", "g" + g.getString("guiderId"));
        return ok(r);
    }

    private JSONObject customerByMobile(JSONObject p) {
        for (JSONObject c : filter("customers", "mobile", s(p, "Mobile"))) {
            if (c.getString("businessId").equals(s(p, "BusinessId"))) return c;
        }
        throw fail("001", "该手机号未注册");
    }

    private JSONObject signIn(JSONObject c) {
        if (signedToday(c)) throw fail("001", "今日已签到");
        int points = business(c).getIntValue("signPoints");
        arr(c, "signDates").add(0, now().substring(0, 10));
        c.put("points", c.getIntValue("points") + points);
        return ok(obj("signPointNum", points, "pointNum", c.getIntValue("points")));
    }

    private boolean signedToday(JSONObject c) {
        return arr(c, "signDates").contains(now().substring(0, 10));
    }

    // ---- orders, payment, refunds ----

    private JSONObject paySuccessInfo(JSONObject p) {
        // Unknown customer or order: 999, since 001 would mean "still pending" to the client.
        JSONObject c = find("customers", "customerId", s(p, "CustomerId"));
        JSONObject o = c == null ? null : findOrder(c, s(p, "OrderNo"));
        if (o == null) throw fail("999", "订单不存在");
        int status = o.getIntValue("orderStatus");
        if (o.getIntValue("isOrderCancleByPayAccountFail") == 1) {
            JSONObject refund = find("refunds", "moneyId", o.getString("moneyId"));
            JSONObject r = obj("orderId", o.getIntValue("tid"), "orderNo", o.getString("taobaoTradeId"));
            r.put("moneyId", o.getIntValue("moneyId"));
            r.put("refundMoney", refund == null ? 0 : refund.getDoubleValue("refundMoney"));
            r.put("refundMethod", refund == null ? o.getIntValue("refundMethod") : refund.getIntValue("refundMethod"));
            JSONObject answer = envelope("002", "支付失败，订单已取消", r);
            pick(r, answer, "orderId", "moneyId", "refundMoney");
            return answer;
        }
        if (status == 1) return envelope("001", "支付结果确认中", obj("orderId", o.getString("tid"), "orderNo", o.getString("taobaoTradeId")));
        if (status < 3) throw fail("999", "订单已取消");
        JSONObject r = obj("orderId", o.getString("tid"), "orderNo", o.getString("taobaoTradeId"));
        r.put("payment", o.getDoubleValue("payment"));
        r.put("itemNum", o.getIntValue("totalItemNum"));
        r.put("pointNum", o.getIntValue("integralNum"));
        r.put("refundMethod", o.getIntValue("refundMethod"));
        r.put("isExcessPayment", o.getIntValue("isExcessPayment"));
        r.put("moneyId", o.getIntValue("moneyId"));
        r.put("storePickedUpCode", o.getIntValue("isStorePicked") == 1 ? o.getString("storePickedUpCode") : "");
        r.put("recieverMobile", o.getString("receiverMobile"));
        // Recommended goods: up to three of the business's items that are not in this order.
        List<String> bought = new ArrayList<>();
        for (JSONObject g : list(o, "itemList")) bought.add(g.getString("localItemId"));
        JSONArray favor = new JSONArray();
        for (JSONObject item : items(c)) {
            if (favor.size() < 3 && !bought.contains(item.getString("localItemId"))) favor.add(item);
        }
        r.put("favorItemList", favor);
        return ok(r);
    }

    private JSONObject payOrder(JSONObject p) {
        JSONObject c = customer(p);
        JSONObject o = unpaid(order(c, s(p, "OrderId")));
        double payment = o.getDoubleValue("payment");
        double balance = c.getDoubleValue("balance");
        if (payment > balance) throw fail("001", "账户余额不足，当前余额" + money(balance) + "元");
        c.put("balance", Double.valueOf(money(balance - payment)));
        c.put("points", c.getIntValue("points") + o.getIntValue("integralNum"));
        o.put("accountAmount", payment);
        o.put("orderStatus", 3);
        o.put("payTime", now());
        if (o.getIntValue("isStorePicked") == 1 && s(o, "storePickedUpCode").isEmpty()) {
            o.put("storePickedUpCode", String.format("%06d", new Random().nextInt(1000000)));
        }
        JSONObject r = obj("orderId", o.getString("tid"), "orderNo", o.getString("taobaoTradeId"));
        r.put("payment", payment);
        r.put("accountBalance", c.getDoubleValue("balance"));
        return ok(r);
    }

    /** The order if it still waits for payment; refusals for a passed deadline (003) or another status (001). */
    private JSONObject unpaid(JSONObject o) {
        if (o.getIntValue("orderStatus") != 1) throw fail("001", "订单状态已变更，请刷新");
        try {
            String end = s(o, "endPayTime");
            if (!end.isEmpty() && new SimpleDateFormat(TIME).parse(end).before(new Date())) {
                o.put("orderStatus", 2);
                throw fail("003", "支付期限已过，订单已关闭");
            }
        } catch (ParseException e) {
            throw fail("999", "订单数据错误");
        }
        return o;
    }

    private JSONObject refundAccount(JSONObject p) {
        JSONObject c = customer(p);
        JSONObject r;
        JSONObject refund = find("refunds", "moneyId", s(p, "TypeId"));
        if (refund != null && refund.getString("customerId").equals(c.getString("customerId"))) {
            r = copy(refund);
        } else {
            JSONObject o = findOrder(c, s(p, "TypeId"));
            if (o == null) throw fail("001", "退款记录不存在");
            r = obj("refundMoney", o.getDoubleValue("payment"), "returnMoney", o.getDoubleValue("payment"));
            r.put("accountAmount", o.getDoubleValue("accountAmount"));
            r.put("extraAmount", 0);
            r.put("refundMethod", o.getIntValue("refundMethod"));
        }
        r.putAll(refundAccountOf(c));
        return r;
    }

    private JSONObject refundAccountOf(JSONObject c) {
        JSONObject a = c.getJSONObject("refundAccount");
        return a == null ? obj("accountType", 0) : a;
    }

    /** The refund account in a submit's parameters. */
    private static JSONObject account(JSONObject p) {
        JSONObject account = obj("accountType", i(p, "RefundAccountType"));
        for (String k : new String[]{"AlipayAccount", "AlipayRealName", "BankName", "BankCardNo", "BankRealName"}) {
            account.put(Character.toLowerCase(k.charAt(0)) + k.substring(1), s(p, k));
        }
        return account;
    }

    /** Completes the customer's refund account for one of their refunds (e.g. of an order cancelled by a failed payment). */
    private JSONObject saveRefundAccount(JSONObject p) {
        JSONObject c = customer(p);
        JSONObject refund = byCustomer("refunds", "moneyId", s(p, "MoneyId"), c, "退款记录不存在");
        c.put("refundAccount", account(p));
        return ok(obj("moneyId", refund.getString("moneyId")));
    }

    private JSONObject applyRefund(JSONObject p) {
        JSONObject c = customer(p);
        JSONObject account = account(p);
        JSONObject o = order(c, s(p, "OrderId"));
        if (o.getIntValue("orderStatus") != 3) throw fail("001", "该订单当前不能申请退款");
        if (!s(o, "moneyId").isEmpty()) throw fail("001", "该订单已申请退款");
        String moneyId = String.valueOf(nextId());
        JSONObject r = obj("moneyId", moneyId, "tid", o.getString("tid"));
        r.put("customerId", c.getIntValue("customerId"));
        r.put("refundMoney", o.getDoubleValue("payment"));
        r.put("returnMoney", o.getDoubleValue("payment"));
        r.put("accountAmount", o.getDoubleValue("accountAmount"));
        r.put("extraAmount", 0);
        r.put("refundMethod", o.getIntValue("refundMethod"));
        r.put("refundStatus", 1);
        r.put("refundType", s(p, "RefundType"));
        r.put("reasonId", s(p, "ReasonId"));
        r.put("refundReason", s(p, "ReasonRemark"));
        r.put("applyTime", now());
        db.getJSONArray("refunds").add(r);
        o.put("moneyId", moneyId);
        o.put("refundStatus", 1);
        o.put("refundMoney", money(o.getDoubleValue("payment")));
        o.put("applyTime", r.getString("applyTime"));
        if (account.getIntValue("accountType") != 0) c.put("refundAccount", account);
        return ok(obj("moneyId", moneyId));
    }

    private JSONObject findOrder(JSONObject c, String idOrNo) {
        for (JSONObject o : filter("orders", "customerId", c.getString("customerId"))) {
            if (o.getString("tid").equals(idOrNo) || idOrNo.equals(o.getString("taobaoTradeId"))) return o;
        }
        return null;
    }

    private JSONObject order(JSONObject c, String idOrNo) {
        JSONObject o = findOrder(c, idOrNo);
        if (o == null) throw fail("001", "订单不存在");
        return o;
    }

    // ---- dynamics ----

    private JSONObject dynamic(String id) {
        JSONObject d = find("dynamics", "dynamicId", id);
        if (d == null) throw fail("001", "动态已被删除");
        return d;
    }

    private JSONObject comment(JSONObject p) {
        JSONObject c = customer(p);
        JSONObject d = dynamic(s(p, "DynamicId"));
        String text = content(d, s(p, "CommentContent"));
        JSONObject cm = obj("commentId", nextId(), "commenterId", c.getIntValue("customerId"));
        cm.put("commentType", 1);
        cm.put("commentName", c.getString("nickName"));
        cm.put("commentContent", text);
        cm.put("commentTime", now());
        cm.put("replyList", new JSONArray());
        arr(d, "comments").add(0, cm);
        return ok(cm);
    }

    private JSONObject reply(JSONObject p) {
        JSONObject c = customer(p);
        long target = p.getLongValue("ReplyedId");
        for (JSONObject d : list(db, "dynamics")) {
            for (JSONObject cm : list(d, "comments")) {
                String toName = null;
                if (cm.getLongValue("commentId") == target) toName = cm.getString("commentName");
                for (JSONObject rp : list(cm, "replyList")) {
                    if (rp.getLongValue("replyId") == target) toName = rp.getString("fromName");
                }
                if (toName == null) continue;
                JSONObject r = obj("replyId", nextId(), "fromId", c.getIntValue("customerId"));
                r.put("fromName", c.getString("nickName"));
                r.put("toName", toName);
                r.put("replyContent", content(d, s(p, "ReplyContent")));
                r.put("replyTime", now());
                arr(cm, "replyList").add(r);
                return ok(r);
            }
        }
        throw fail("001", "该评论已被删除");
    }

    private String content(JSONObject d, String text) {
        if (d.getIntValue("isEnabledComment") != 1) throw fail("001", "商家已关闭评论功能");
        text = text.trim();
        if (text.isEmpty() || text.length() > 140) throw fail("001", "评论内容需在1到140字之间");
        return text;
    }

    private JSONObject deleteComment(JSONObject p) {
        JSONObject c = customer(p);
        for (JSONObject d : list(db, "dynamics")) {
            for (JSONObject cm : list(d, "comments")) {
                if (!cm.getString("commentId").equals(s(p, "CommentId"))) continue;
                if (cm.getIntValue("commentType") != 1 || !cm.getString("commenterId").equals(c.getString("customerId"))) {
                    throw fail("001", "只能删除自己的评论");
                }
                arr(d, "comments").remove(cm);
                return ok(obj("commentId", cm.getLongValue("commentId")));
            }
        }
        throw fail("001", "评论不存在或已被删除");
    }

    private JSONObject deleteReply(JSONObject p) {
        JSONObject c = customer(p);
        for (JSONObject d : list(db, "dynamics")) {
            for (JSONObject cm : list(d, "comments")) {
                for (JSONObject r : list(cm, "replyList")) {
                    if (!r.getString("replyId").equals(s(p, "ReplyId"))) continue;
                    if (!r.getString("fromId").equals(c.getString("customerId"))) throw fail("001", "只能删除自己的回复");
                    arr(cm, "replyList").remove(r);
                    return ok(obj("replyId", r.getLongValue("replyId")));
                }
            }
        }
        throw fail("001", "回复不存在或已被删除");
    }

    private JSONObject guiderInfo(JSONObject p) {
        JSONObject g = find("guiders", "guiderId", s(p, "GuiderId"));
        if (g == null) throw fail("001", "导购不存在");
        JSONObject c = customer(p);
        // Pinned dynamics first, otherwise in seed order (newest first).
        List<JSONObject> dynamics = new ArrayList<>();
        for (JSONObject d : filter("dynamics", "guiderId", g.getString("guiderId"))) {
            if (d.getIntValue("isTop") == 1) dynamics.add(0, d); else dynamics.add(d);
        }
        JSONArray out = new JSONArray();
        for (Object o : page(dynamics, p)) out.add(dynamicView((JSONObject) o, c));
        JSONObject r = obj("total", dynamics.size());
        pick(g, r, "guiderBack", "guiderLogo", "guiderNick", "guiderNotice");
        r.put("guiderDynamicList", out);
        JSONArray coupons = new JSONArray();
        for (JSONObject cp : coupons(c, 0)) {
            JSONObject x = obj("couponId", cp.getString("couponId"), "title", cp.getString("title"));
            x.put("faceValue", cp.getString("couponValue"));
            x.put("endTime", cp.getString("endTime"));
            coupons.add(x);
        }
        r.put("couponList", coupons);
        List<JSONObject> albums = filter("albums", "guiderId", g.getString("guiderId"));
        int photos = 0;
        JSONArray groups = new JSONArray();
        for (JSONObject a : albums) photos += arr(a, "albumList").size();
        for (Object o : page(albums, p)) {
            JSONObject a = (JSONObject) o;
            JSONArray pics = new JSONArray();
            for (JSONObject pic : list(a, "albumList")) {
                JSONObject x = copy(pic);
                x.put("albumDate", a.getString("albumDate"));
                pics.add(x);
            }
            JSONObject group = obj("total", pics.size(), "albumDate", a.getString("albumDate"));
            group.put("albumList", pics);
            groups.add(group);
        }
        r.put("guiderAlbumListTotal", photos);
        r.put("guiderAlbumList", groups);
        return r;
    }

    private JSONObject dynamicView(JSONObject d, JSONObject c) {
        JSONObject r = new JSONObject(true);
        pick(d, r, "isTop", "created", "dynamicTitle", "dynamicContents", "itemWikipediaId", "viewCount", "picUrlList");
        JSONArray pics = arr(d, "picUrlList");
        r.put("picUrl", pics.isEmpty() ? "" : pics.getJSONObject(0).getString("url"));
        JSONArray goods = new JSONArray();
        for (Object id : arr(d, "localItemIds")) {
            JSONObject item = find("items", "localItemId", String.valueOf(id));
            if (item == null) continue;
            JSONObject x = new JSONObject(true);
            pick(item, x, "picUrl", "title", "itemType", "localItemId", "promotionPrice");
            goods.add(x);
        }
        r.put("localItems", goods);
        JSONArray praised = arr(d, "praisedBy");
        r.put("praiseCount", praised.size());
        r.put("praiseNum", praised.size());
        r.put("isPraised", praised.contains(c.getIntValue("customerId")) ? 1 : 0);
        JSONArray comments = arr(d, "comments");
        r.put("reviewCount", comments.size());
        r.put("commentTotal", comments.size());
        r.put("themeId", d.getString("dynamicId"));
        JSONArray first = new JSONArray();
        if (!comments.isEmpty()) {
            JSONObject x = new JSONObject(true);
            pick(comments.getJSONObject(0), x, "commentContent", "commenterId", "commentType", "commentName");
            first.add(x);
        }
        r.put("commentContentList", first);
        return r;
    }

    // ---- home ----

    private JSONObject head(JSONObject c, JSONObject p) {
        JSONObject b = business(c), st = store(c);
        JSONObject g = find("guiders", "guiderId", s(p, "GuiderId"));
        if (g == null) g = guider(c);
        JSONObject r = new JSONObject(true);
        pick(b, r, "businessId", "businessLogo", "businessName");
        pick(g, r, "guiderId", "guiderBack", "guiderLogo", "guiderNick", "tipsContent");
        pick(st, r, "storeId", "storeName", "storeAddress");
        r.put("couponNum", coupons(c, 0).size());
        r.put("dynmaicNum", filter("dynamics", "guiderId", g.getString("guiderId")).size());
        List<JSONObject> active = filter("articles", "storeId", st.getString("storeId"));
        r.put("shopActiveNum", active.size());
        r.put("hotStoreActiveList", active);
        r.put("signPointNum", signedToday(c) ? -1 : b.getIntValue("signPoints"));
        double lat = p.getDoubleValue("Latitude"), lng = p.getDoubleValue("Longitude");
        if (lat != 0 || lng != 0) {
            r.put("distance", String.valueOf(Math.round(metres(lat, lng, st.getDoubleValue("latitude"), st.getDoubleValue("longitude")))));
        }
        return r;
    }

    private static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The business's new-home modules in order; goods, header, promotion and article modules are filled from live data. */
    private JSONArray newHome(JSONObject c, JSONObject p) {
        JSONArray out = new JSONArray();
        for (JSONObject m : list(business(c), "newHome")) {
            JSONObject r = copy(m);
            r.remove("itemIds");
            List<JSONObject> data = new ArrayList<>();
            switch (m.getIntValue("modularType")) {
                case 1:
                    for (Object id : arr(m, "itemIds")) {
                        JSONObject item = find("items", "localItemId", String.valueOf(id));
                        if (item != null) data.add(item);
                    }
                    r.put("itemTotal", data.size());
                    break;
                case 2:
                    data.add(head(c, p));
                    break;
                case 3:
                    for (JSONObject item : items(c)) if (item.getDoubleValue("promotionPrice") > 0) data.add(item);
                    r.put("itemTotal", data.size());
                    r.put("serverTime", now());
                    pick(business(c), r, "businessId", "businessName", "businessLogo");
                    r.put("storeId", c.getString("storeId"));
                    break;
                case 4:
                    data = filter("articles", "storeId", c.getString("storeId"));
                    break;
                default:
                    data = list(m, "modularDataList");
            }
            r.put("modularDataList", data);
            out.add(r);
        }
        return out;
    }

    private JSONObject homeContent(JSONObject c, JSONObject p) {
        List<JSONObject> hot = flagged(c, "isHot"), fresh = flagged(c, "isNew"), all = items(c);
        JSONObject r = obj("isNewProduct", fresh.isEmpty() ? 0 : 1, "totalhotSaleProduct", hot.size());
        r.put("hotSaleProductList", hot);
        r.put("localItemsTotal", all.size());
        r.put("localItems", page(all, p));
        JSONArray arrivals = new JSONArray();
        for (JSONObject item : fresh) {
            JSONObject x = obj("bannerUrl", item.getString("picUrl"), "advertisementType", 1);
            x.put("title", item.getString("title"));
            x.put("itemType", item.getIntValue("itemType"));
            x.put("linkId", item.getString("localItemId"));
            arrivals.add(x);
        }
        r.put("newLocalItems", arrivals);
        r.put("bannerUrlList", arr(business(c), "bannerUrlList"));
        return r;
    }

    private List<JSONObject> cart(JSONObject c, int storeId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject line : filter("cart", "customerId", c.getString("customerId"))) {
            if (storeId <= 0 || line.getIntValue("storeId") == storeId) out.add(line);
        }
        return out;
    }

    private JSONObject cartList(JSONObject c, int storeId) {
        JSONArray lines = new JSONArray();
        int num = 0;
        double amount = 0;
        for (JSONObject line : cart(c, storeId)) {
            JSONObject item = find("items", "localItemId", line.getString("localItemId"));
            if (item == null) continue;
            JSONObject x = copy(item);
            x.put("itemCartId", line.getIntValue("itemCartId"));
            x.put("num", line.getIntValue("num"));
            double price = item.getDoubleValue("memberPrice") > 0 ? item.getDoubleValue("memberPrice") : item.getDoubleValue("price");
            num += line.getIntValue("num");
            amount += price * line.getIntValue("num");
            lines.add(x);
        }
        JSONObject r = obj("itemTotalNum", num, "itemTotalAmount", money(amount));
        r.put("totalAmount", money(amount));
        r.put("cartItemList", lines);
        return r;
    }

    /** The customer's coupons: type 0 unused and valid, 1 used, 2 expired. */
    private List<JSONObject> coupons(JSONObject c, int type) {
        List<JSONObject> out = new ArrayList<>();
        String today = now();
        for (JSONObject cp : filter("coupons", "customerId", c.getString("customerId"))) {
            boolean used = cp.getIntValue("used") == 1, expired = cp.getString("endTime").compareTo(today) < 0;
            if (type == 1 ? used : type == 2 ? !used && expired : !used && !expired) out.add(cp);
        }
        return out;
    }

    private List<JSONObject> items(JSONObject c) {
        return filter("items", "businessId", c.getString("businessId"));
    }

    private List<JSONObject> flagged(JSONObject c, String flag) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject item : items(c)) if (item.getIntValue(flag) == 1) out.add(item);
        return out;
    }

    // ---- lookups and helpers ----

    private JSONObject customer(JSONObject p) {
        JSONObject c = find("customers", "customerId", s(p, "CustomerId"));
        if (c == null) throw fail("001", "用户不存在");
        return c;
    }

    private JSONObject business(JSONObject c) {
        return find("businesses", "businessId", c.getString("businessId"));
    }

    private JSONObject guider(JSONObject c) {
        return find("guiders", "guiderId", c.getString("guiderId"));
    }

    private JSONObject store(JSONObject c) {
        return find("stores", "storeId", c.getString("storeId"));
    }

    private JSONObject byCustomer(String table, String key, String value, JSONObject c, String missing) {
        JSONObject x = find(table, key, value);
        if (x == null || !x.getString("customerId").equals(c.getString("customerId"))) throw fail("001", missing);
        return x;
    }

    private JSONObject find(String table, String key, String value) {
        List<JSONObject> l = filter(table, key, value);
        return l.isEmpty() ? null : l.get(0);
    }

    private List<JSONObject> filter(String table, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject x : list(db, table)) if (value != null && value.equals(x.getString(key))) out.add(x);
        return out;
    }

    private static List<JSONObject> list(JSONObject o, String key) {
        List<JSONObject> out = new ArrayList<>();
        for (Object x : arr(o, key)) out.add((JSONObject) x);
        return out;
    }

    private static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return a;
    }

    private static JSONArray page(List<?> all, JSONObject p) {
        int size = p.containsKey("PageSize") ? i(p, "PageSize") : 20;
        int from = Math.max(0, (Math.max(1, i(p, "PageIndex")) - 1) * size);
        JSONArray out = new JSONArray();
        for (int k = from; k < all.size() && k < from + size; k++) out.add(all.get(k));
        return out;
    }

    private static JSONObject listAnswer(String key, List<JSONObject> all, JSONObject p) {
        JSONObject r = obj("total", all.size());
        r.put(key, page(all, p));
        return r;
    }

    private long nextId() {
        long id = db.getLongValue("nextId");
        db.put("nextId", id + 1);
        return id;
    }

    private static String s(JSONObject p, String key) {
        String v = p.getString(key);
        return v == null ? "" : v;
    }

    private static int i(JSONObject p, String key) {
        String v = s(p, key).trim();
        return v.isEmpty() ? 0 : (int) Double.parseDouble(v);
    }

    private static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int k = 0; k < kv.length; k += 2) o.put((String) kv[k], kv[k + 1]);
        return o;
    }

    private static JSONArray arrayOf(Object x) {
        JSONArray a = new JSONArray();
        a.add(x);
        return a;
    }

    private static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    private static void pick(JSONObject from, JSONObject to, String... keys) {
        for (String k : keys) if (from.containsKey(k)) to.put(k, from.get(k));
    }

    private static JSONObject ok(Object result) {
        return envelope("000", "", result);
    }

    private static JSONObject envelope(String code, String message, Object result) {
        return obj("Code", code, "Message", message, "Result", result);
    }

    private static Refusal fail(String code, String message) {
        return new Refusal(code, message);
    }

    private static String now() {
        return new SimpleDateFormat(TIME).format(new Date());
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
