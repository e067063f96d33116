package standin;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server stand-in's answers to serviceHall's IAddressApi, ICardApi, IReissueApi and IServiceApi: receiving
 * addresses, physical-card applications, bound cards with their loss and reissue, and card recharges. Each user's
 * addresses and orders hang in the user's map; the physical cards the card company has issued (which a user can bind)
 * start from seed.json ("serviceHall" / "issuedCards") and grow when an application is paid. Fees, pay channels and
 * recharge amounts come from seed.json too.
 * <p>
 * Orders start unpaid with a pay window; the payment platform's notice that an order was paid is {@link #paid}
 * (tests call it, as the platform would call the server). Card orders use status 1 unpaid, 2 paid (auditState 0 to
 * audit), 4 closed; reissue orders payStatus "1" unpaid, "2" paid; recharge orders 1 unpaid, 2 paid, 4 cancelled,
 * 6 refunded.
 */
public final class ServiceHallEndpoints {

    /** Seconds an application or reissue order may stay unpaid. */
    static final long PAY_WINDOW_SECONDS = 15 * 60;

    private ServiceHallEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> conf(ApiStandIn s) {
        Object v = s.seed.get("serviceHall");
        return v == null ? new LinkedHashMap<>() : (Map<String, Object>) v;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> list(Map<String, Object> user, String key) {
        return (List<Map<String, Object>>) user.computeIfAbsent(key, k -> new ArrayList<Map<String, Object>>());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** A day as the server's date-time fields give it (the forms send yyyy-MM-dd). */
    static String dateTime(String day) throws java.text.ParseException {
        Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    static String query(ApiStandIn.Call call, String name) {
        if (call.query == null) return null;
        for (String pair : call.query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    static String required(ApiStandIn.Call call, String key, String message) {
        String v = call.str(key);
        if (v == null || v.trim().isEmpty()) throw new ApiStandIn.Refusal("400100", message);
        return v.trim();
    }

    static Map<String, Object> find(List<Map<String, Object>> items, String key, Object value, String missing) {
        for (Map<String, Object> item : items) {
            if (String.valueOf(item.get(key)).equals(String.valueOf(value))) return item;
        }
        throw new ApiStandIn.Refusal("400404", missing);
    }

    static int fen(Object v) {
        return v == null ? 0 : ((Number) v).intValue();
    }

    /** A page of items (newest first), in the page shape {current, size, total, pages, records}. */
    static Map<String, Object> page(List<Map<String, Object>> all, ApiStandIn.Call call, int defaultSize) {
        int current = Math.max(1, call.integer("current", 1));
        int size = Math.max(1, call.integer("size", defaultSize));
        List<Map<String, Object>> newest = new ArrayList<>(all);
        java.util.Collections.reverse(newest);
        int from = Math.min(newest.size(), (current - 1) * size);
        int to = Math.min(newest.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("current", current);
        page.put("size", size);
        page.put("total", newest.size());
        page.put("pages", (newest.size() + size - 1) / size);
        page.put("records", new ArrayList<>(newest.subList(from, to)));
        return page;
    }

    /**
     * What the app hands to the pay channel for an order: Alipay ("1") an order string, WeChat ("2") the JSON pay
     * request, the ABC bank app ("5") a JSON object whose paymentURL carries the TOKEN.
     */
    static Object payParams(ApiStandIn s, String payType, String orderId, int amount) {
        switch (payType == null ? "" : payType) {
            // Only out_trade_no, total_amount and subject, with no signature; a real Alipay
            // app-pay order string also carries app_id, method and the order details inside
            // biz_content, and is signed.
            case "1":
                return "out_trade_no=" + orderId + "&total_amount=" + String.format(Locale.US, "%.2f", amount / 100.0)
                        + "&subject=standin";
            // appid and partnerid are the fixed text "standin", and sign is built only from the
            // order id and the amount; a real WeChat app pay request carries the merchant's own
            // ids and a sign made over all these fields with the merchant key.
            case "2": {
                Map<String, Object> wx = new LinkedHashMap<>();
                wx.put("appid", "standin");
                wx.put("partnerid", "standin");
                wx.put("prepayid", "wx" + orderId);
                wx.put("package", "Sign=WXPay");
                wx.put("noncestr", Long.toHexString(System.nanoTime()));
                wx.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wx.put("sign", ApiStandIn.md5(orderId + amount));
                return wx;
            }
            case "5": {
                Map<String, Object> abc = new LinkedHashMap<>();
                abc.put("paymentURL", s.baseUrl() + "abc/pay?TOKEN=" + ApiStandIn.md5("abc" + orderId) + "&orderNo=" + orderId);
                abc.put("orderNo", orderId);
                return abc;
            }
            default:
                throw new ApiStandIn.Refusal("400101", "不支持的支付方式");
        }
    }

    static Map<String, Object> payResponse(ApiStandIn s, String payType, String orderId, int amount) {
        Map<String, Object> resp = new LinkedHashMap<>();
        resp.put("params", payParams(s, payType, orderId, amount));
        resp.put("payAmt", String.valueOf(amount));
        return resp;
    }

    /** Seconds left to pay an order made at createdAt (epoch ms). */
    static long secondsLeft(Map<String, Object> order) {
        long created = ((Number) order.get("createdAt")).longValue();
        return Math.max(0, PAY_WINDOW_SECONDS - (System.currentTimeMillis() - created) / 1000);
    }

    /** The fees for a card type from the seed, as AmtDetail. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> amtDetail(ApiStandIn s, String feesKey, String type) {
        Map<String, Object> fees = (Map<String, Object>) conf(s).get(feesKey);
        Map<String, Object> fee = fees == null ? null : (Map<String, Object>) fees.get(type);
        if (fee == null) throw new ApiStandIn.Refusal("400102", "该卡种暂不支持办理");
        Map<String, Object> detail = new LinkedHashMap<>(fee);
        detail.put("type", type);
        detail.put("address", conf(s).get("pickupAddress"));
        return detail;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> channels(ApiStandIn s) {
        Object v = conf(s).get("payChannels");
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> issuedCards(ApiStandIn s) {
        return (List<Map<String, Object>>) conf(s).computeIfAbsent("issuedCards", k -> new ArrayList<Map<String, Object>>());
    }

    /** All orders of every user under a key, for the payment notice. */
    static Map<String, Object> anyOrder(ApiStandIn s, String key, String idKey, String id) {
        for (Map<String, Object> user : s.users.values()) {
            synchronized (user) {
                for (Map<String, Object> order : list(user, key)) {
                    if (id.equals(String.valueOf(order.get(idKey)))) return order;
                }
            }
        }
        return null;
    }

    /**
     * The payment platform's notice that an order (card application, reissue or recharge) was paid. A paid physical
     * card application gets its card issued.
     */
    public static void paid(ApiStandIn s, String orderId) {
        String time = now();
        Map<String, Object> order = anyOrder(s, "cardOrders", "id", orderId);
        if (order != null) {
            if (fen(order.get("status")) != 1) throw new IllegalStateException("not payable: " + orderId);
            order.put("status", 2);
            order.put("auditState", 0);
            order.put("payTime", time);
            order.put("payAmt", order.get("totalAmt"));
            order.put("thirdTradeNo", "T" + orderId);
            order.put("surplusPayTime", 0);
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("cardNo", "31" + String.format("%010d", Long.parseLong(orderId)));
            card.put("cardType", order.get("cardType"));
            card.put("name", order.get("name"));
            card.put("idNo", order.get("idNo"));
            issuedCards(s).add(card);
            return;
        }
        order = anyOrder(s, "reissueOrders", "id", orderId);
        if (order != null) {
            if (!"1".equals(order.get("payStatus")) || !"1".equals(order.get("status"))) {
                throw new IllegalStateException("not payable: " + orderId);
            }
            order.put("payStatus", "2");
            order.put("auditState", "0");
            order.put("payTime", time);
            order.put("payAmt", order.get("totalAmt"));
            order.put("thirdTradeNo", "T" + orderId);
            order.put("surplusPayTime", 0);
            return;
        }
        order = anyOrder(s, "rechargeOrders", "orderNo", orderId);
        if (order != null) {
            if (fen(order.get("status")) != 1) throw new IllegalStateException("not payable: " + orderId);
            order.put("status", 2);
            order.put("transStatus", 1);
            order.put("payTime", time);
            order.put("closeOrderTime", 0);
            return;
        }
        throw new IllegalArgumentException("no order " + orderId);
    }

    static void register(ApiStandIn s) {
        registerAddresses(s);
        registerCardOrders(s);
        registerReissue(s);
        registerRecharge(s);
    }

    // ---------------------------------------------------------------- addresses

    static void registerAddresses(ApiStandIn s) {
        s.on("user/address/list", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                return new ArrayList<>(list(user, "addresses"));
            }
        });
        s.on("user/address/saveOrUpdate", true, call -> {
            Map<String, Object> user = s.user(call);
            String name = required(call, "name", "请输入收货人姓名");
            String mobile = required(call, "mobile", "请输入收货人手机号");
            if (!mobile.matches("1\\d{10}")) throw new ApiStandIn.Refusal("400103", "手机号格式不正确");
            String address = required(call, "address", "请输入完整的地址信息");
            String detail = required(call, "addressDetail", "请输入完整的地址信息");
            boolean hasDef = Boolean.parseBoolean(call.str("hasDef"));
            String id = call.str("id");
            synchronized (user) {
                List<Map<String, Object>> addresses = list(user, "addresses");
                Map<String, Object> item;
                if (id == null || id.isEmpty()) {
                    item = new LinkedHashMap<>();
                    item.put("id", s.newId());
                    addresses.add(item);
                } else {
                    item = find(addresses, "id", id, "地址不存在");
                }
                if (hasDef) {
                    for (Map<String, Object> other : addresses) other.put("hasDef", false);
                }
                item.put("name", name);
                item.put("mobile", mobile);
                item.put("address", address);
                item.put("addressDetail", detail);
                item.put("hasDef", hasDef);
                return item.get("id");
            }
        });
        s.on("user/address/del", true, call -> {
            Map<String, Object> user = s.user(call);
            String id = required(call, "id", "地址不存在");
            synchronized (user) {
                List<Map<String, Object>> addresses = list(user, "addresses");
                addresses.remove(find(addresses, "id", id, "地址不存在"));
                return true;
            }
        });
    }

    // ---------------------------------------------------------------- card applications

    @SuppressWarnings("unchecked")
    static void registerCardOrders(ApiStandIn s) {
        // Pictures (ID card sides, photos): kept by the stand-in, answered with the URL that serves them.
        s.on("app/user/uploadAvatar/", true, call -> {
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) throw new ApiStandIn.Refusal("400002", "请选择图片");
            return s.store(file);
        });
        s.on("user/pay/channel", true, call -> new ArrayList<>(channels(s)));
        s.on("cardOrder/amtDetail", true, call -> {
            String type = query(call, "type");
            return amtDetail(s, "cardFees", type == null ? "" : type);
        });
        // Reads both sides of an ID card that were uploaded here. The holder is the identity on the user's record;
        // hadCard tells whether that person already holds (or has paid for) a card of the asked type.
        s.on("cardOrder/ocr", true, call -> {
            Map<String, Object> user = s.user(call);
            for (String side : new String[]{"frontImgUrl", "backImgUrl"}) {
                String url = call.str(side);
                String prefix = s.baseUrl() + "files/";
                if (url == null || !url.startsWith(prefix) || !s.files.containsKey(url.substring(prefix.length()))) {
                    throw new ApiStandIn.Refusal("400104", "请上传身份证照片");
                }
            }
            Object certName = user.get("certName");
            Object certNo = user.get("certNo");
            if (certName == null || certNo == null) throw new ApiStandIn.Refusal("400105", "未能识别证件信息，请重新拍摄");
            String cardType = call.str("cardType");
            boolean hadCard = false;
            synchronized (user) {
                for (Map<String, Object> order : list(user, "cardOrders")) {
                    if (fen(order.get("status")) == 2 && String.valueOf(order.get("cardType")).equals(cardType)
                            && String.valueOf(order.get("idNo")).equals(certNo)) hadCard = true;
                }
            }
            for (Map<String, Object> card : issuedCards(s)) {
                if (String.valueOf(card.get("idNo")).equals(certNo) && String.valueOf(card.get("cardType")).equals(cardType)) {
                    hadCard = true;
                }
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("certName", certName);
            info.put("certNo", certNo);
            // The portrait is taken from the front side, as Base64 of the picture.
            byte[] front = s.files.get(call.str("frontImgUrl").substring((s.baseUrl() + "files/").length()));
            info.put("avatar", java.util.Base64.getEncoder().encodeToString(front));
            info.put("frontImgUrl", call.str("frontImgUrl"));
            info.put("backImgUrl", call.str("backImgUrl"));
            info.put("hadCard", hadCard);
            info.put("address", user.get("certAddress"));
            return info;
        });
        // The user confirms the identity read from the ID card: it becomes the user's real-name record.
        s.on("app/user/cert/confirm", true, call -> {
            Map<String, Object> user = s.user(call);
            String certName = required(call, "certName", "请输入姓名");
            String certNo = required(call, "certNo", "请输入证件号码");
            if (!certNo.matches("\\d{17}[\\dXx]")) throw new ApiStandIn.Refusal("400106", "证件号码格式不正确");
            user.put("certName", certName);
            user.put("certNo", certNo.toUpperCase(Locale.ROOT));
            user.put("hasCert", 1);
            if (call.str("avatar") != null) user.put("avatar", call.str("avatar"));
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("avatar", user.get("avatar"));
            info.put("certName", certName);
            info.put("certNo", user.get("certNo"));
            info.put("status", 1);
            return info;
        });
        s.on("cardOrder/createOrder", true, call -> {
            Map<String, Object> user = s.user(call);
            String cardType = required(call, "cardType", "请选择卡种");
            String name = required(call, "name", "请输入姓名");
            String idNo = required(call, "idNo", "请输入证件号码");
            String phone = required(call, "phone", "请输入联系电话");
            String payType = required(call, "payType", "请选择支付方式");
            int expressOrSelf = call.integer("expressOrSelf", -1);
            Map<String, Object> detail = amtDetail(s, "cardFees", cardType);
            Object express = call.body.get("expressAddr");
            if (expressOrSelf == 1 && (!(express instanceof Map) || ((Map<String, Object>) express).get("address") == null)) {
                throw new ApiStandIn.Refusal("400107", "请选择邮寄地址");
            }
            if (expressOrSelf == 0 && (call.str("pickUpDate") == null || call.str("pickUpDate").isEmpty())) {
                throw new ApiStandIn.Refusal("400108", "请选择自提日期");
            }
            if (expressOrSelf != 0 && expressOrSelf != 1) throw new ApiStandIn.Refusal("400109", "请选择领取方式");
            Map<String, Object> asked = call.body.get("amtDetails") instanceof Map
                    ? (Map<String, Object>) call.body.get("amtDetails") : new LinkedHashMap<>();
            int recharge = "5024".equals(cardType) ? fen(asked.get("rechargeAmt")) : 0;
            int total = fen(detail.get("bookFee")) + fen(detail.get("insuranceFee"))
                    + (expressOrSelf == 1 ? fen(detail.get("expressFee")) : 0) + recharge;
            synchronized (user) {
                List<Map<String, Object>> orders = list(user, "cardOrders");
                for (Map<String, Object> o : orders) {
                    int st = fen(o.get("status"));
                    if (cardType.equals(o.get("cardType")) && idNo.equals(o.get("idNo")) && (st == 2 || (st == 1 && secondsLeft(o) > 0))) {
                        throw new ApiStandIn.Refusal("400110", "该卡种已有办理中的申请");
                    }
                }
                Map<String, Object> amt = new LinkedHashMap<>(detail);
                amt.put("rechargeAmt", recharge);
                Map<String, Object> order = new LinkedHashMap<>();
                String id = s.newId();
                order.put("id", id);
                order.put("userId", user.get("userId"));
                order.put("cardType", cardType);
                order.put("name", name);
                order.put("idNo", idNo);
                order.put("idType", 1);
                order.put("phone", phone);
                order.put("expressOrSelf", expressOrSelf);
                order.put("expressAddr", expressOrSelf == 1 ? express : null);
                order.put("pickUpDate", expressOrSelf == 0 ? dateTime(call.str("pickUpDate")) : null);
                order.put("amtDetails", amt);
                order.put("data", call.body.get("data"));
                order.put("payType", Integer.parseInt(payType));
                order.put("totalAmt", total);
                order.put("status", 1);
                order.put("createTime", now());
                order.put("createdAt", System.currentTimeMillis());
                orders.add(order);
                return payResponse(s, payType, id, total);
            }
        });
        s.on("cardOrder/list", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                List<Map<String, Object>> orders = list(user, "cardOrders");
                orders.forEach(ServiceHallEndpoints::refreshCardOrder);
                return page(orders, call, 20);
            }
        });
        s.on("cardOrder/detail", true, call -> {
            Map<String, Object> user = s.user(call);
            String id = query(call, "id");
            synchronized (user) {
                Map<String, Object> order = find(list(user, "cardOrders"), "id", id, "订单不存在");
                refreshCardOrder(order);
                return order;
            }
        });
        s.on("cardOrder/repay", true, call -> {
            Map<String, Object> user = s.user(call);
            String id = required(call, "id", "订单不存在");
            String payType = required(call, "payType", "请选择支付方式");
            synchronized (user) {
                Map<String, Object> order = find(list(user, "cardOrders"), "id", id, "订单不存在");
                refreshCardOrder(order);
                if (fen(order.get("status")) != 1) throw new ApiStandIn.Refusal("400111", "订单当前状态不可支付");
                order.put("payType", Integer.parseInt(payType));
                return payResponse(s, payType, id, fen(order.get("totalAmt")));
            }
        });
    }

    /** An unpaid card order shows the seconds left to pay, and closes when they run out. */
    static void refreshCardOrder(Map<String, Object> order) {
        if (fen(order.get("status")) != 1) return;
        long left = secondsLeft(order);
        order.put("surplusPayTime", left);
        if (left == 0) order.put("status", 4);
    }

    // ---------------------------------------------------------------- bound cards, loss and reissue

    static void registerReissue(ApiStandIn s) {
        // Binds a physical card the card company issued: the number must exist and the name must be its holder's.
        s.on("cardLost/bind", true, call -> {
            Map<String, Object> user = s.user(call);
            String name = required(call, "name", "请输入持卡人姓名");
            String cardNo = required(call, "cardNo", "请输入卡号");
            Map<String, Object> issued = null;
            for (Map<String, Object> card : issuedCards(s)) {
                if (cardNo.equals(card.get("cardNo"))) issued = card;
            }
            if (issued == null) throw new ApiStandIn.Refusal("400120", "卡号不存在");
            if (!name.equals(issued.get("name"))) throw new ApiStandIn.Refusal("400121", "持卡人姓名与卡号不符");
            synchronized (user) {
                List<Map<String, Object>> cards = list(user, "boundCards");
                for (Map<String, Object> card : cards) {
                    if (cardNo.equals(card.get("cardNo"))) throw new ApiStandIn.Refusal("400122", "该卡已绑定");
                }
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("id", s.newId());
                card.put("userId", user.get("userId"));
                card.put("cardNo", cardNo);
                card.put("cardType", issued.get("cardType"));
                card.put("name", name);
                card.put("idNo", issued.get("idNo"));
                card.put("status", "0");
                card.put("replacedStatus", "0");
                card.put("createTime", now());
                cards.add(card);
                return card.get("id");
            }
        });
        // status "0": cards not reported lost; "1": lost cards.
        s.on("cardLost/list", true, call -> {
            Map<String, Object> user = s.user(call);
            String status = call.str("status");
            synchronized (user) {
                List<Map<String, Object>> matching = new ArrayList<>();
                for (Map<String, Object> card : list(user, "boundCards")) {
                    if (status == null || status.equals(card.get("status"))) matching.add(card);
                }
                return page(matching, call, 20);
            }
        });
        // Reporting a card lost stops it and opens its reissue order (status "0": lost, the application not made
        // yet, unpaid), which the card names as its lastOrderNo.
        s.on("cardLost/lost", true, call -> {
            Map<String, Object> user = s.user(call);
            String id = query(call, "id");
            synchronized (user) {
                Map<String, Object> card = find(list(user, "boundCards"), "id", id, "卡片不存在");
                if ("1".equals(card.get("status"))) throw new ApiStandIn.Refusal("400123", "该卡已挂失");
                String time = now();
                card.put("status", "1");
                card.put("lostTime", time);
                card.put("updateTime", time);
                card.put("replacedStatus", "0");
                Map<String, Object> order = new LinkedHashMap<>();
                String orderId = s.newId();
                order.put("id", orderId);
                order.put("userId", user.get("userId"));
                order.put("cardNo", card.get("cardNo"));
                order.put("cardType", card.get("cardType"));
                order.put("name", card.get("name"));
                order.put("idNo", card.get("idNo"));
                order.put("status", "0");
                order.put("payStatus", "1");
                order.put("auditState", "0");
                order.put("createTime", time);
                order.put("createdAt", System.currentTimeMillis());
                list(user, "reissueOrders").add(order);
                card.put("lastOrderNo", orderId);
                return true;
            }
        });
        s.on("cardLost/reissueAmtDetail", true, call -> {
            String type = query(call, "type");
            return amtDetail(s, "reissueFees", type == null ? "" : type);
        });
        // Applies for (or pays again for) the new card of a lost one: "id" is the card's reissue order, which must be
        // unpaid; the fees follow the card's type and the way the card is taken.
        s.on("cardLost/reissue", true, call -> {
            Map<String, Object> user = s.user(call);
            String orderId = required(call, "id", "请选择需要补办的卡片");
            String payType = required(call, "payType", "请选择支付方式");
            String phone = required(call, "phone", "请输入联系电话");
            int expressOrSelf = call.integer("expressOrSelf", -1);
            if (expressOrSelf != 0 && expressOrSelf != 1) throw new ApiStandIn.Refusal("400109", "请选择领取方式");
            Object express = call.body.get("expressAddr");
            if (expressOrSelf == 1 && !(express instanceof Map)) throw new ApiStandIn.Refusal("400107", "请选择邮寄地址");
            if (expressOrSelf == 0 && (call.str("pickUpDate") == null || call.str("pickUpDate").isEmpty())) {
                throw new ApiStandIn.Refusal("400108", "请选择自提日期");
            }
            synchronized (user) {
                Map<String, Object> order = find(list(user, "reissueOrders"), "id", orderId, "补卡订单不存在");
                Map<String, Object> card = find(list(user, "boundCards"), "lastOrderNo", orderId, "卡片不存在");
                if (!"1".equals(card.get("status"))) throw new ApiStandIn.Refusal("400124", "请先挂失该卡");
                if (!"1".equals(order.get("payStatus")) && !"4".equals(order.get("payStatus"))) {
                    throw new ApiStandIn.Refusal("400125", "该卡已有补办申请");
                }
                String cardType = String.valueOf(card.get("cardType"));
                Map<String, Object> detail = amtDetail(s, "reissueFees", cardType);
                int recharge = "5024".equals(cardType) ? call.integer("rechargeAmt", 0) : 0;
                int total = fen(detail.get("bookFee")) + (expressOrSelf == 1 ? fen(detail.get("expressFee")) : 0) + recharge;
                Map<String, Object> amt = new LinkedHashMap<>(detail);
                amt.put("rechargeAmt", recharge);
                if ("0".equals(order.get("status")) || "4".equals(order.get("payStatus"))) {
                    order.put("createdAt", System.currentTimeMillis());
                }
                order.put("payStatus", "1");
                order.put("status", "1");
                order.put("idNo", call.str("idNo") != null ? call.str("idNo") : card.get("idNo"));
                order.put("idType", "1");
                order.put("phone", phone);
                order.put("idPhotoUrl", call.str("idPhotoUrl"));
                order.put("photoUrl2", call.str("photoUrl2"));
                order.put("expressOrSelf", String.valueOf(expressOrSelf));
                order.put("expressAddr", expressOrSelf == 1 ? express : null);
                order.put("pickUpDate", expressOrSelf == 0 ? dateTime(call.str("pickUpDate")) : null);
                order.put("amtDetails", amt);
                order.put("payType", Integer.parseInt(payType));
                order.put("totalAmt", total);
                order.put("reissueTime", now());
                card.put("replacedStatus", "1");
                return payResponse(s, payType, orderId, total);
            }
        });
        s.on("cardLost/reissueOrderList", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                List<Map<String, Object>> orders = list(user, "reissueOrders");
                orders.forEach(o -> refreshReissueOrder(user, o));
                return page(orders, call, 20);
            }
        });
        s.on("cardLost/reissueOrderDetail", true, call -> {
            Map<String, Object> user = s.user(call);
            String id = query(call, "id");
            synchronized (user) {
                Map<String, Object> order = find(list(user, "reissueOrders"), "id", id, "订单不存在");
                refreshReissueOrder(user, order);
                return order;
            }
        });
    }

    /**
     * An unpaid reissue order shows the seconds left to pay; when they run out after the application it is
     * cancelled (payStatus "4") and the card may be applied for again with a new order.
     */
    static void refreshReissueOrder(Map<String, Object> user, Map<String, Object> order) {
        if (!"1".equals(order.get("payStatus"))) return;
        long left = secondsLeft(order);
        order.put("surplusPayTime", left);
        if (left == 0 && "1".equals(order.get("status"))) {
            order.put("payStatus", "4");
            for (Map<String, Object> card : list(user, "boundCards")) {
                if (order.get("id").equals(card.get("lastOrderNo"))) card.put("replacedStatus", "0");
            }
        }
    }

    // ---------------------------------------------------------------- recharge

    @SuppressWarnings("unchecked")
    static void registerRecharge(ApiStandIn s) {
        // Amounts by pay channel; the bank channel ("5") pays less while the user has discounted recharges left.
        s.on("card/recharge/feeList", true, call -> {
            Map<String, Object> user = s.user(call);
            Map<String, Object> conf = conf(s);
            int totalCount = fen(conf.get("discountTimes"));
            int used = 0;
            int totalAmt = 0;
            synchronized (user) {
                for (Map<String, Object> o : list(user, "rechargeOrders")) {
                    int st = fen(o.get("status"));
                    if ((st == 2 || st == 7) && Boolean.TRUE.equals(o.get("discounted"))) used++;
                    if (st == 2 || st == 7) totalAmt += fen(o.get("originalAmount"));
                }
            }
            int left = Math.max(0, totalCount - used);
            Map<String, Object> fees = new LinkedHashMap<>();
            fees.put("totalCount", totalCount);
            fees.put("leftTotalCount", left);
            fees.put("totalAmt", totalAmt);
            double discount = ((Number) conf.getOrDefault("discount", 1.0)).doubleValue();
            for (Map<String, Object> channel : channels(s)) {
                List<Map<String, Object>> amounts = new ArrayList<>();
                for (Object a : (List<Object>) conf.getOrDefault("rechargeAmounts", new ArrayList<>())) {
                    boolean discounted = "5".equals(channel.get("payType")) && left > 0 && discount < 1.0;
                    Map<String, Object> fee = new LinkedHashMap<>();
                    fee.put("amount", discounted ? (int) Math.round(fen(a) * discount) : fen(a));
                    fee.put("discount", discounted ? discount : 1.0);
                    fee.put("hasDiscount", discounted);
                    fee.put("text", discounted ? "农行支付享" + (int) Math.round(discount * 100) / 10.0 + "折" : null);
                    fee.put("originalAmount", fen(a));
                    amounts.add(fee);
                }
                fees.put(String.valueOf(channel.get("payType")), amounts);
            }
            return fees;
        });
        // Orders a recharge of an issued card. amount is what the user pays; the card gets the undiscounted amount.
        s.on("card/recharge/payExt", true, call -> {
            Map<String, Object> user = s.user(call);
            String cardNo = required(call, "cardNo", "请输入卡号");
            String payType = required(call, "payType", "请选择支付方式");
            int amount = call.integer("amount", 0);
            boolean known = false;
            for (Map<String, Object> card : issuedCards(s)) known |= cardNo.equals(card.get("cardNo"));
            if (!known) throw new ApiStandIn.Refusal("400130", "卡号不存在，请核对后重试");
            Map<String, Object> conf = conf(s);
            double discount = ((Number) conf.getOrDefault("discount", 1.0)).doubleValue();
            Integer original = null;
            boolean discounted = false;
            for (Object a : (List<Object>) conf.getOrDefault("rechargeAmounts", new ArrayList<>())) {
                if (fen(a) == amount) original = amount;
                if ("5".equals(payType) && (int) Math.round(fen(a) * discount) == amount && discount < 1.0) {
                    original = fen(a);
                    discounted = true;
                }
            }
            if (original == null) throw new ApiStandIn.Refusal("400131", "充值金额不正确");
            String orderNo = "R" + s.newId();
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderNo", orderNo);
            order.put("bizType", "3");
            order.put("cardNo", cardNo);
            order.put("amount", amount);
            order.put("originalAmount", original);
            order.put("discounted", discounted);
            order.put("payType", payType);
            order.put("status", 1);
            order.put("transStatus", 1);
            order.put("createTime", now());
            order.put("createdAt", System.currentTimeMillis());
            synchronized (user) {
                list(user, "rechargeOrders").add(order);
            }
            refreshRecharge(order);
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("payStr", payParams(s, payType, orderNo, amount));
            resp.put("payAmount", String.valueOf(amount));
            return resp;
        });
        s.on("card/recharge/order/list", true, call -> {
            Map<String, Object> user = s.user(call);
            String bizType = call.str("bizType");
            synchronized (user) {
                List<Map<String, Object>> matching = new ArrayList<>();
                for (Map<String, Object> o : list(user, "rechargeOrders")) {
                    refreshRecharge(o);
                    if (bizType == null || bizType.equals(o.get("bizType"))) matching.add(o);
                }
                return page(matching, call, 10);
            }
        });
        s.on("card/recharge/order/info", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                Map<String, Object> o = find(list(user, "rechargeOrders"), "orderNo", required(call, "orderNo", "订单不存在"), "订单不存在");
                refreshRecharge(o);
                return o;
            }
        });
        // Pays an unpaid recharge again: the pay string (or the bank app's paymentURL object).
        s.on("card/recharge/repay", true, call -> {
            Map<String, Object> user = s.user(call);
            String payType = required(call, "payType", "请选择支付方式");
            synchronized (user) {
                Map<String, Object> o = find(list(user, "rechargeOrders"), "orderNo", required(call, "orderNo", "订单不存在"), "订单不存在");
                refreshRecharge(o);
                if (fen(o.get("status")) != 1) throw new ApiStandIn.Refusal("400132", "订单当前状态不可支付");
                o.put("payType", payType);
                // The bank app's answer is an object; the others are the pay string (WeChat's as JSON text).
                Object params = payParams(s, payType, String.valueOf(o.get("orderNo")), fen(o.get("amount")));
                return params instanceof String || "5".equals(payType) ? params : s.gson.toJson(params);
            }
        });
        s.on("card/recharge/cancel", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                Map<String, Object> o = find(list(user, "rechargeOrders"), "orderNo", required(call, "orderNo", "订单不存在"), "订单不存在");
                refreshRecharge(o);
                if (fen(o.get("status")) != 1) throw new ApiStandIn.Refusal("400133", "订单当前状态不可取消");
                o.put("status", 4);
                o.put("closeOrderTime", 0);
                return true;
            }
        });
        // Refunds a paid recharge that has not been written to the card yet.
        s.on("card/recharge/refund", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                Map<String, Object> o = find(list(user, "rechargeOrders"), "orderNo", required(call, "orderNo", "订单不存在"), "订单不存在");
                int st = fen(o.get("status"));
                if ((st != 2 && st != 7) || fen(o.get("transStatus")) == 2) {
                    throw new ApiStandIn.Refusal("400134", "订单当前状态不可退款");
                }
                o.put("status", 6);
                o.put("refundTime", now());
                return true;
            }
        });
    }

    /** An unpaid recharge shows the milliseconds left to pay, and closes (status 4) when they run out. */
    static void refreshRecharge(Map<String, Object> order) {
        if (fen(order.get("status")) != 1) return;
        long left = secondsLeft(order) * 1000;
        order.put("closeOrderTime", left);
        if (left == 0) order.put("status", 4);
    }
}
