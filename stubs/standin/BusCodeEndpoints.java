package standin;

import org.bouncycastle.asn1.gm.GMNamedCurves;
import org.bouncycastle.asn1.x9.X9ECParameters;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The server stand-in's answers to buscode's IBusCodeApi (ride codes, e-cards, password-free deduction channels,
 * deposit, annual audit of special cards) and to the riding-code SDK's account server (tqr/account/*, the e-wallet
 * that the AccountCode stand-in asks for). Each user's e-cards, channels, deposit, e-wallet and orders hang in the
 * user's map; the pay channels, deposit (amount, e-card types that need it), audit fees and top-up pay ways come from
 * seed.json ("busCode").
 * <p>
 * Payments start pending; the payment platform's notice that one was made is {@link #paid} (tests call it, as the
 * platform would call the server): a deposit becomes paid, an audit order paid (its card goes into audit), a top-up
 * reaches the e-wallet, a deduction agreement becomes signed. Audit orders use payStatus "1" unpaid, "2" paid,
 * "4" cancelled and cardStatus "1" audited, "2" in audit, "3" to audit, "4" cancelled; a card's specialCardStatus is
 * 1 audited, 2 in audit, 0 not audited. The deposit's hasCashPledge is 0 unpaid, 1 paid, 3 refund under review.
 */
public final class BusCodeEndpoints {

    /** Milliseconds an audit order may stay unpaid. */
    static final long PAY_WINDOW_MS = 15 * 60 * 1000L;
    static final String NORMAL_CARD = "5006";

    private BusCodeEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> conf(ApiStandIn s) {
        Object v = s.seed.get("busCode");
        return v == null ? new LinkedHashMap<>() : (Map<String, Object>) v;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> seedList(ApiStandIn s, String key) {
        Object v = conf(s).get(key);
        return v == null ? new ArrayList<>() : (List<Map<String, Object>>) v;
    }

    static List<Map<String, Object>> cards(Map<String, Object> user) {
        return ServiceHallEndpoints.list(user, "busCards");
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static int intOf(Object v) {
        return v == null ? 0 : ((Number) v).intValue();
    }

    /** The user's active e-card of a type, or null. */
    static Map<String, Object> activeCard(Map<String, Object> user, String cardType) {
        for (Map<String, Object> card : cards(user)) {
            if (String.valueOf(card.get("cardType")).equals(cardType) && "1".equals(card.get("cardStatus"))) return card;
        }
        return null;
    }

    static Map<String, Object> ownCard(Map<String, Object> user, String cardNo) {
        for (Map<String, Object> card : cards(user)) {
            if (String.valueOf(card.get("cardNo")).equals(cardNo)) return card;
        }
        throw new ApiStandIn.Refusal("221404", "未找到该卡");
    }

    /** A new active e-card of the type for the user (valid for a year; special cards start not audited). */
    static Map<String, Object> openCard(ApiStandIn s, Map<String, Object> user, String cardType) {
        long now = System.currentTimeMillis();
        Map<String, Object> card = new LinkedHashMap<>();
        card.put("id", s.newId());
        card.put("cardNo", cardType + String.format("%012d", Long.parseLong(s.newId())));
        card.put("cardStatus", "1");
        card.put("cardType", cardType);
        card.put("thirdUserId", "T" + user.get("userId"));
        card.put("userId", user.get("userId"));
        card.put("isEcard", true);
        card.put("effectiveTime", time(now));
        card.put("expireTime", time(now + 365L * 24 * 3600 * 1000));
        card.put("accountExpireTime", card.get("expireTime"));
        card.put("certName", user.get("certName"));
        card.put("certNo", user.get("certNo"));
        card.put("specialCardStatus", NORMAL_CARD.equals(cardType) ? 1 : 0);
        card.put("totalCount", NORMAL_CARD.equals(cardType) ? -1 : 60);
        card.put("usedCount", 0);
        cards(user).add(card);
        return card;
    }

    /** The user of a userId (the SDK's account server knows users by id). */
    static Map<String, Object> userById(ApiStandIn s, String userId) {
        for (Map<String, Object> user : s.users.values()) {
            if (String.valueOf(user.get("userId")).equals(userId)) return user;
        }
        throw new ApiStandIn.Refusal("30404", "账户不存在");
    }

    /** A pending payment of the user, settled by {@link #paid}. */
    static Map<String, Object> pending(ApiStandIn s, Map<String, Object> user, String kind, int amount) {
        Map<String, Object> pay = new LinkedHashMap<>();
        pay.put("payNo", s.newId());
        pay.put("kind", kind);
        pay.put("amount", amount);
        pay.put("state", "pending");
        ServiceHallEndpoints.list(user, "busPayments").add(pay);
        return pay;
    }

    /**
     * The payment platform's notice that a pending payment was made: the deposit becomes paid, an audit order paid, a
     * top-up reaches the e-wallet, a deduction agreement becomes signed.
     */
    @SuppressWarnings("unchecked")
    public static void paid(ApiStandIn s, String payNo) {
        for (Map<String, Object> user : s.users.values()) {
            synchronized (user) {
                for (Map<String, Object> pay : ServiceHallEndpoints.list(user, "busPayments")) {
                    if (!payNo.equals(pay.get("payNo"))) continue;
                    if (!"pending".equals(pay.get("state"))) throw new IllegalStateException("not payable: " + payNo);
                    pay.put("state", "paid");
                    switch (String.valueOf(pay.get("kind"))) {
                        case "deposit":
                            user.put("hasCashPledge", 1);
                            break;
                        case "audit": {
                            Map<String, Object> order = (Map<String, Object>) pay.get("order");
                            order.put("payStatus", "2");
                            order.put("payTime", time(System.currentTimeMillis()));
                            order.put("cardStatus", "2");
                            ((Map<String, Object>) pay.get("card")).put("specialCardStatus", 2);
                            break;
                        }
                        case "recharge": {
                            Map<String, Object> wallet = wallet(user);
                            wallet.put("balanceFen", intOf(wallet.get("balanceFen")) + intOf(pay.get("amount")));
                            ServiceHallEndpoints.list(user, "busTopUps").add(pay);
                            break;
                        }
                        case "sign":
                            signs(user).put(String.valueOf(pay.get("channel")), 1);
                            break;
                        default:
                            break;
                    }
                    return;
                }
            }
        }
        throw new IllegalArgumentException("no payment " + payNo);
    }

    /** The numbers of the user's pending payments, oldest first. */
    public static List<String> pendingPayments(ApiStandIn s, String mobile) {
        List<String> numbers = new ArrayList<>();
        Map<String, Object> user = s.userOf(mobile);
        synchronized (user) {
            for (Map<String, Object> pay : ServiceHallEndpoints.list(user, "busPayments")) {
                if ("pending".equals(pay.get("state"))) numbers.add(String.valueOf(pay.get("payNo")));
            }
        }
        return numbers;
    }

    /** What an approved application (service hall, user center) leaves: an active e-card of the type; its number. */
    public static String issueCard(ApiStandIn s, String mobile, String cardType) {
        Map<String, Object> user = s.userOf(mobile);
        synchronized (user) {
            return String.valueOf(openCard(s, user, cardType).get("cardNo"));
        }
    }

    /** What a deduction agreement signed earlier leaves: the channel open for password-free payment. */
    public static void signChannel(ApiStandIn s, String mobile, String payType) {
        Map<String, Object> user = s.userOf(mobile);
        synchronized (user) {
            signs(user).put(payType, 1);
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> signs(Map<String, Object> user) {
        return (Map<String, Object>) user.computeIfAbsent("busSigns", k -> new LinkedHashMap<String, Object>());
    }

    /** What the app hands to the pay channel: the order text (Alipay), the pay request (WeChat) or the ABC object. */
    static Object payParams(ApiStandIn s, String payType, Map<String, Object> pay) {
        return ServiceHallEndpoints.payParams(s, payType, String.valueOf(pay.get("payNo")), intOf(pay.get("amount")));
    }

    static String payText(ApiStandIn s, String payType, Map<String, Object> pay) {
        Object params = payParams(s, payType, pay);
        return params instanceof String ? (String) params : s.gson.toJson(params);
    }

    static void register(ApiStandIn s) {
        registerCodes(s);
        registerChannels(s);
        registerDeposit(s);
        registerAudit(s);
        registerWallet(s);
    }

    // ---------------------------------------------------------------- e-cards and ride codes

    static void registerCodes(ApiStandIn s) {
        s.on("app/qrcode/card/list", true, call -> {
            Map<String, Object> user = s.user(call);
            boolean eCardsOnly = !"false".equals(call.str("isEcard"));
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (user) {
                for (Map<String, Object> card : cards(user)) {
                    if (!eCardsOnly || Boolean.TRUE.equals(card.get("isEcard"))) list.add(new LinkedHashMap<>(card));
                }
            }
            return list;
        });
        // Opens an e-card of the type: the normal card for anyone, the soldier card (5007) after the real-name check;
        // other types need the user's eligibility ("eligibleCardTypes", from their application). The types in the deposit's
        // "cardTypes" (seed.json) open only once the deposit is paid or held (hasCashPledge not 0).
        s.on("app/card/registerAndOpenCard", true, call -> {
            Map<String, Object> user = s.user(call);
            String cardType = ServiceHallEndpoints.required(call, "cardType", "请选择卡种");
            synchronized (user) {
                if (activeCard(user, cardType) != null) throw new ApiStandIn.Refusal("221012", "已开通该电子卡");
                if ("5007".equals(cardType) && intOf(user.get("hasCert")) != 1) {
                    throw new ApiStandIn.Refusal("221010", "请先完成实名认证");
                }
                Object eligible = user.get("eligibleCardTypes");
                if (!NORMAL_CARD.equals(cardType) && !"5007".equals(cardType)
                        && !(eligible instanceof List && ((List<?>) eligible).contains(cardType))) {
                    throw new ApiStandIn.Refusal("221011", "暂无开通该电子卡的资格");
                }
                Object depositTypes = ((Map<?, ?>) conf(s).getOrDefault("deposit", new LinkedHashMap<>())).get("cardTypes");
                if (depositTypes instanceof List && ((List<?>) depositTypes).contains(cardType)
                        && intOf(user.get("hasCashPledge")) == 0) {
                    throw new ApiStandIn.Refusal("221008", "暂未缴纳押金");
                }
                Map<String, Object> card = openCard(s, user, cardType);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("cardNo", card.get("cardNo"));
                info.put("userId", user.get("userId"));
                return info;
            }
        });
        s.on("app/card/bind", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                ownCard(user, ServiceHallEndpoints.required(call, "cardNo", "请选择卡片")).put("deviceId", call.str("deviceId"));
            }
            return null;
        });
        s.on("app/card/info", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                return new LinkedHashMap<>(ownCard(user, ServiceHallEndpoints.required(call, "cardNo", "请选择卡片")));
            }
        });
        // The key pair the phone signs its offline codes with: SM2 (sm2p256v1), the private key as the hex of d, the
        // public key as the hex of the uncompressed point. The public key stays with the user to check codes.
        s.on("code/genSM2Key", true, call -> {
            Map<String, Object> user = s.user(call);
            X9ECParameters curve = GMNamedCurves.getByName("sm2p256v1");
            BigInteger d;
            do {
                d = new BigInteger(256, new SecureRandom());
            } while (d.signum() == 0 || d.compareTo(curve.getN()) >= 0);
            String publicKey = hex(curve.getG().multiply(d).normalize().getEncoded(false));
            user.put("sm2PublicKey", publicKey);
            Map<String, Object> key = new LinkedHashMap<>();
            key.put("privateKey", String.format("%064X", d));
            key.put("publicKey", publicKey);
            return key;
        });
        // The offline code of the user's normal card: hex of the card and the issue time, valid for a day and for
        // "offlineCodeNum" codes made on the phone.
        s.on("code/qrcode/offline", true, call -> {
            Map<String, Object> user = s.user(call);
            String cardNo = call.str("accountNo");
            Map<String, Object> card;
            synchronized (user) {
                card = activeCard(user, NORMAL_CARD);
            }
            if (card == null || !String.valueOf(card.get("cardNo")).equals(cardNo)) {
                throw new ApiStandIn.Refusal("10001", "未开通电子公交卡");
            }
            long now = System.currentTimeMillis();
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("qrData", "01" + cardNo + String.format("%08X", now / 1000));
            code.put("qrDataExpireTime", time(now + 24L * 3600 * 1000));
            Object num = conf(s).get("offlineCodeNum");
            code.put("num", num instanceof Number ? ((Number) num).intValue() : 10);
            return code;
        });
        // The online code of another e-card; its success answers "20000".
        s.onOk("code/qrcode/online", true, "20000", call -> {
            Map<String, Object> user = s.user(call);
            String cardNo = call.str("accountNo");
            synchronized (user) {
                Map<String, Object> card = ownCard(user, cardNo);
                if (!"1".equals(card.get("cardStatus"))) throw new ApiStandIn.Refusal("221013", "电子卡不可用");
                if (!String.valueOf(card.get("thirdUserId")).equals(call.str("thirdUserId"))) {
                    throw new ApiStandIn.Refusal("221014", "电子卡信息不符");
                }
                return "02" + card.get("cardType") + cardNo + String.format("%08X", System.currentTimeMillis() / 1000);
            }
        });
        // The card issuer's signature of the SDK's sign body (SHA-256 of the body with the user's id).
        s.on("app/v2/qrcode/user/selfAuth", true, call -> {
            String body = ServiceHallEndpoints.required(call, "body", "缺少签名内容");
            Map<String, Object> sign = new LinkedHashMap<>();
            sign.put("sign", sha256(call.str("userId") + body));
            return sign;
        });
        // Opens (or gives back) the user's normal e-card for the SDK.
        s.on("app/v2/qrcode/user/selfOpenCard", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                Map<String, Object> card = activeCard(user, NORMAL_CARD);
                if (card == null) card = openCard(s, user, NORMAL_CARD);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("cardNo", card.get("cardNo"));
                answer.put("cardStatus", 1);
                answer.put("cardType", NORMAL_CARD);
                answer.put("channelId", "16");
                answer.put("codeStatus", 1);
                answer.put("userId", user.get("userId"));
                answer.put("jalrodexAppId", call.str("jalrodexAppId"));
                return answer;
            }
        });
    }

    // ---------------------------------------------------------------- password-free deduction channels

    static void registerChannels(ApiStandIn s) {
        s.on("pay/channel/list", true, call -> {
            Map<String, Object> user = s.user(call);
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (user) {
                for (Map<String, Object> channel : seedList(s, "deductionChannels")) {
                    Map<String, Object> row = new LinkedHashMap<>(channel);
                    String type = String.valueOf(channel.get("payType"));
                    row.put("state", intOf(signs(user).get(type)));
                    row.put("paySort", type.equals(user.get("busDefaultChannel")) ? 1 : 0);
                    list.add(row);
                }
            }
            return list;
        });
        s.on("pay/channel/def", true, call -> {
            Map<String, Object> user = s.user(call);
            String channel = ServiceHallEndpoints.required(call, "channelId", "请选择支付方式");
            synchronized (user) {
                if (intOf(signs(user).get(channel)) != 1) throw new ApiStandIn.Refusal("400201", "请先开通免密支付");
                user.put("busDefaultChannel", channel);
            }
            return true;
        });
        // Opening a channel's agreement: the sign link for the channel's app; signed once the platform tells so.
        s.on("pay/channel/sign", true, call -> {
            Map<String, Object> user = s.user(call);
            String channel = ServiceHallEndpoints.required(call, "channelId", "请选择支付方式");
            synchronized (user) {
                if (intOf(signs(user).get(channel)) == 1) throw new ApiStandIn.Refusal("400202", "已开通免密支付");
                Map<String, Object> pay = pending(s, user, "sign", 0);
                pay.put("channel", channel);
                return "alipays://platformapi/startapp?appId=60000157&sign_no=" + pay.get("payNo")
                        + "&return_url=" + call.str("returnUrl");
            }
        });
        s.on("pay/channel/unSign", true, call -> {
            Map<String, Object> user = s.user(call);
            String channel = ServiceHallEndpoints.required(call, "channelId", "请选择支付方式");
            synchronized (user) {
                if (intOf(signs(user).get(channel)) != 1) throw new ApiStandIn.Refusal("400203", "未开通免密支付");
                signs(user).put(channel, 0);
                if (channel.equals(user.get("busDefaultChannel"))) user.remove("busDefaultChannel");
            }
            return true;
        });
    }

    // ---------------------------------------------------------------- deposit

    @SuppressWarnings("unchecked")
    static void registerDeposit(ApiStandIn s) {
        s.on("app/user/deposit", true, call -> {
            Map<String, Object> user = s.user(call);
            Map<String, Object> deposit = (Map<String, Object>) conf(s).getOrDefault("deposit", new LinkedHashMap<>());
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("depositAmt", intOf(deposit.get("depositAmt")));
            info.put("explanation", deposit.get("explanation"));
            info.put("hasCashPledge", intOf(user.get("hasCashPledge")));
            return info;
        });
        s.on("user/pay/deposit", true, call -> {
            Map<String, Object> user = s.user(call);
            String payType = ServiceHallEndpoints.required(call, "payType", "请选择支付方式");
            Map<String, Object> deposit = (Map<String, Object>) conf(s).getOrDefault("deposit", new LinkedHashMap<>());
            synchronized (user) {
                if (intOf(user.get("hasCashPledge")) != 0) throw new ApiStandIn.Refusal("221020", "押金已缴纳");
                Map<String, Object> pay = pending(s, user, "deposit", intOf(deposit.get("depositAmt")));
                return "5".equals(payType) ? payParams(s, payType, pay) : payText(s, payType, pay);
            }
        });
        s.on("user/refund/deposit", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                if (intOf(user.get("hasCashPledge")) != 1) throw new ApiStandIn.Refusal("221021", "押金未缴纳");
                user.put("hasCashPledge", 3);
            }
            return null;
        });
        s.on("user/revoke/apply", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                if (intOf(user.get("hasCashPledge")) != 3) throw new ApiStandIn.Refusal("221022", "没有退还中的押金");
                user.put("hasCashPledge", 1);
            }
            return null;
        });
    }

    // ---------------------------------------------------------------- annual audit of special cards

    /** The card type of a bizType (the app's bizType extension, read back). */
    static String cardTypeOf(int bizType) {
        switch (bizType) {
            case 12: return "5034";
            case 9: return "5033";
            case 7: return "5022";
            case 8: return "5023";
            case 6: return "5021";
            case 2: return "5007";
            default: return "5020";
        }
    }

    static List<Map<String, Object>> orders(Map<String, Object> user) {
        return ServiceHallEndpoints.list(user, "busAuditOrders");
    }

    static Map<String, Object> ownOrder(Map<String, Object> user, String orderNo) {
        return ServiceHallEndpoints.find(orders(user), "orderNo", orderNo, "订单不存在");
    }

    /** The order as the app reads it, with the time left to pay. */
    static Map<String, Object> orderView(Map<String, Object> order) {
        Map<String, Object> view = new LinkedHashMap<>(order);
        view.remove("createdAt");
        long left = "1".equals(order.get("payStatus"))
                ? Math.max(0, PAY_WINDOW_MS - (System.currentTimeMillis() - ((Number) order.get("createdAt")).longValue())) : 0;
        view.put("closeOrderTime", (int) left);
        return view;
    }

    @SuppressWarnings("unchecked")
    static void registerAudit(ApiStandIn s) {
        s.on("app/card/fee/list", true, call -> new ArrayList<>(seedList(s, "auditFees")));
        // Reads the uploaded ID card: the holder is the identity on the user's record; the avatar is the front side.
        s.on("app/user/cert/img/ocr", true, call -> {
            Map<String, Object> user = s.user(call);
            byte[] front = null;
            for (String side : new String[]{"frontImgUrl", "backImgUrl"}) {
                String url = call.str(side);
                String prefix = s.baseUrl() + "files/";
                byte[] file = url == null || !url.startsWith(prefix) ? null : s.files.get(url.substring(prefix.length()));
                if (file == null) throw new ApiStandIn.Refusal("400104", "请上传身份证照片");
                if (front == null) front = file;
            }
            if (user.get("certName") == null || user.get("certNo") == null) {
                throw new ApiStandIn.Refusal("400105", "未能识别证件信息，请重新拍摄");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("certName", user.get("certName"));
            info.put("certNo", user.get("certNo"));
            info.put("avatar", Base64.getEncoder().encodeToString(front));
            info.put("frontImgUrl", call.str("frontImgUrl"));
            info.put("backImgUrl", call.str("backImgUrl"));
            return info;
        });
        // Applies for the annual audit of the user's card of the bizType. With a fee (proCode) and a pay channel, an
        // unpaid order and its pay parameters (text, or the ABC object for "5"); without a channel (employee cards)
        // the audit is done at once, and the disability card (bizType 8) goes into audit without payment: both
        // answer true.
        s.on("user/pay/card/examine", true, call -> {
            Map<String, Object> user = s.user(call);
            String cardType = cardTypeOf(call.integer("bizType", 5));
            String payType = call.str("payType");
            synchronized (user) {
                Map<String, Object> card = call.str("cardNo") != null ? ownCard(user, call.str("cardNo")) : activeCard(user, cardType);
                if (card == null) throw new ApiStandIn.Refusal("221404", "未找到该卡");
                if (intOf(card.get("specialCardStatus")) != 0) throw new ApiStandIn.Refusal("221030", "该卡无需年审");
                Map<String, Object> fee = null;
                for (Map<String, Object> f : seedList(s, "auditFees")) {
                    if (String.valueOf(f.get("code")).equals(call.str("proCode"))) fee = f;
                }
                long now = System.currentTimeMillis();
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("orderNo", "A" + s.newId());
                order.put("orderCreateTime", time(now));
                order.put("createdAt", now);
                order.put("ecardNo", card.get("cardNo"));
                order.put("payType", payType);
                Object data = call.body.get("data");
                order.put("data", data instanceof Map ? new LinkedHashMap<>((Map<String, Object>) data) : null);
                boolean free = payType == null || fee == null || "5023".equals(cardType);
                int amount = free ? 0 : intOf(fee.get("amount"));
                order.put("amount", amount);
                order.put("originalAmount", amount);
                order.put("month", fee == null ? null : intOf(fee.get("month")));
                orders(user).add(order);
                if (free) {
                    boolean done = payType == null;
                    order.put("payStatus", "2");
                    order.put("cardStatus", done ? "1" : "2");
                    card.put("specialCardStatus", done ? 1 : 2);
                    if (done) order.put("checkTime", time(now));
                    return true;
                }
                order.put("payStatus", "1");
                order.put("cardStatus", "3");
                Map<String, Object> pay = pending(s, user, "audit", amount);
                pay.put("order", order);
                pay.put("card", card);
                order.put("payNo", pay.get("payNo"));
                return "5".equals(payType) ? payParams(s, payType, pay) : payText(s, payType, pay);
            }
        });
        // The mini-program's re-pay names the order by "tranSno".
        s.on("user/pay/card/rePay", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                Map<String, Object> order = ownOrder(user, ServiceHallEndpoints.required(call, "tranSno", "缺少订单号"));
                return payOrder(s, user, order, call.str("payType"));
            }
        });
        s.on("annualview/annualvieworder/list", true, call -> {
            Map<String, Object> user = s.user(call);
            String cardNo = call.str("cardNo");
            List<Map<String, Object>> list = new ArrayList<>();
            synchronized (user) {
                for (Map<String, Object> order : orders(user)) {
                    if (cardNo == null || cardNo.equals(order.get("ecardNo"))) list.add(orderView(order));
                }
            }
            return ServiceHallEndpoints.page(list, call, 10);
        });
        s.on("annualview/annualvieworder/info", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                return orderView(ownOrder(user, ServiceHallEndpoints.required(call, "orderNo", "缺少订单号")));
            }
        });
        s.on("user/order/pay", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                Map<String, Object> order = ownOrder(user, ServiceHallEndpoints.required(call, "orderNo", "缺少订单号"));
                return payOrder(s, user, order, ServiceHallEndpoints.required(call, "payType", "请选择支付方式"));
            }
        });
        s.on("user/order/cancel", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                Map<String, Object> order = ownOrder(user, ServiceHallEndpoints.required(call, "orderNo", "缺少订单号"));
                if (!"1".equals(order.get("payStatus"))) throw new ApiStandIn.Refusal("221031", "订单不可取消");
                order.put("payStatus", "4");
                order.put("cardStatus", "4");
                for (Map<String, Object> pay : ServiceHallEndpoints.list(user, "busPayments")) {
                    if (pay.get("payNo").equals(order.get("payNo"))) pay.put("state", "cancelled");
                }
            }
            return null;
        });
    }

    /** Pays an unpaid order (again): its pending payment, with the channel asked for. */
    static Object payOrder(ApiStandIn s, Map<String, Object> user, Map<String, Object> order, String payType) {
        if (!"1".equals(order.get("payStatus"))) throw new ApiStandIn.Refusal("221032", "订单不可支付");
        if (System.currentTimeMillis() - ((Number) order.get("createdAt")).longValue() > PAY_WINDOW_MS) {
            throw new ApiStandIn.Refusal("221033", "订单已超时");
        }
        for (Map<String, Object> pay : ServiceHallEndpoints.list(user, "busPayments")) {
            if (pay.get("payNo").equals(order.get("payNo"))) {
                order.put("payType", payType);
                return "5".equals(payType) ? payParams(s, payType, pay) : payText(s, payType, pay);
            }
        }
        throw new ApiStandIn.Refusal("221032", "订单不可支付");
    }

    // ---------------------------------------------------------------- e-wallet (the riding-code SDK's account server)

    @SuppressWarnings("unchecked")
    static Map<String, Object> wallet(Map<String, Object> user) {
        return (Map<String, Object>) user.computeIfAbsent("busWallet", k -> {
            Map<String, Object> w = new LinkedHashMap<>();
            w.put("balanceFen", 0);
            w.put("paymentStat", "1");
            return w;
        });
    }

    static String yuan(int fen) {
        return String.format(Locale.US, "%.2f", fen / 100.0);
    }

    static int fenOf(String yuan) {
        try {
            return new java.math.BigDecimal(yuan).movePointRight(2).intValueExact();
        } catch (Exception e) {
            throw new ApiStandIn.Refusal("30010", "金额不正确");
        }
    }

    static void registerWallet(ApiStandIn s) {
        s.on("tqr/account/info", false, call -> {
            Map<String, Object> user = userById(s, call.str("userId"));
            synchronized (user) {
                Map<String, Object> card = activeCard(user, NORMAL_CARD);
                if (card == null) throw new ApiStandIn.Refusal("30001", "未开通电子公交卡");
                Map<String, Object> w = wallet(user);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("balance", yuan(intOf(w.get("balanceFen"))));
                info.put("ecardNo", card.get("cardNo"));
                info.put("paymentStat", w.get("paymentStat"));
                info.put("payConf", "1");
                info.put("agentChannel", "0");
                return info;
            }
        });
        s.on("tqr/account/payWay", false, call -> {
            userById(s, call.str("userId"));
            return new ArrayList<>(seedList(s, "walletPayWays"));
        });
        s.on("tqr/account/recharge", false, call -> {
            Map<String, Object> user = userById(s, call.str("userId"));
            String channel = ServiceHallEndpoints.required(call, "channelId", "请选择支付方式");
            int amount = fenOf(call.str("amount"));
            if (amount <= 0) throw new ApiStandIn.Refusal("30010", "金额不正确");
            synchronized (user) {
                if ("2".equals(wallet(user).get("paymentStat"))) throw new ApiStandIn.Refusal("30002", "提现审核中，暂不能充值");
                Map<String, Object> pay = pending(s, user, "recharge", amount);
                pay.put("channel", channel);
                pay.put("account", "2".equals(channel) ? "wx_" + user.get("userId") : String.valueOf(user.get("mobile")));
                return payParams(s, channel, pay);
            }
        });
        // The channels the balance came in through (and can go back through), and their payer accounts.
        s.on("tqr/account/refundChannels", false, call -> {
            Map<String, Object> user = userById(s, call.str("userId"));
            List<Map<String, Object>> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            synchronized (user) {
                for (Map<String, Object> topUp : ServiceHallEndpoints.list(user, "busTopUps")) {
                    String channel = String.valueOf(topUp.get("channel"));
                    if (seen.contains(channel)) continue;
                    seen.add(channel);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("channelId", channel);
                    list.add(row);
                }
            }
            return list;
        });
        s.on("tqr/account/refundAccounts", false, call -> {
            Map<String, Object> user = userById(s, call.str("userId"));
            String channel = call.str("channelId");
            List<Map<String, Object>> list = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            synchronized (user) {
                for (Map<String, Object> topUp : ServiceHallEndpoints.list(user, "busTopUps")) {
                    String account = String.valueOf(topUp.get("account"));
                    if (!String.valueOf(topUp.get("channel")).equals(channel) || seen.contains(account)) continue;
                    seen.add(account);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("buyerLogonId", account);
                    list.add(row);
                }
            }
            return list;
        });
        // Applies to withdraw the whole balance to a payer account; under review until done or withdrawn.
        s.on("tqr/account/refund", false, call -> {
            Map<String, Object> user = userById(s, call.str("userId"));
            synchronized (user) {
                Map<String, Object> w = wallet(user);
                if ("2".equals(w.get("paymentStat"))) throw new ApiStandIn.Refusal("30003", "已有提现申请");
                int balance = intOf(w.get("balanceFen"));
                if (balance <= 0 || fenOf(call.str("amount")) != balance) throw new ApiStandIn.Refusal("30010", "金额不正确");
                boolean known = false;
                for (Map<String, Object> topUp : ServiceHallEndpoints.list(user, "busTopUps")) {
                    if (String.valueOf(topUp.get("channel")).equals(call.str("channelId"))
                            && String.valueOf(topUp.get("account")).equals(call.str("accountId"))) known = true;
                }
                if (!known) throw new ApiStandIn.Refusal("30011", "退款账号不正确");
                w.put("paymentStat", "2");
                w.put("refundChannel", call.str("channelId"));
                w.put("refundAccount", call.str("accountId"));
            }
            return null;
        });
        s.on("tqr/account/refundBackOut", false, call -> {
            Map<String, Object> user = userById(s, call.str("userId"));
            synchronized (user) {
                Map<String, Object> w = wallet(user);
                if (!"2".equals(w.get("paymentStat"))) throw new ApiStandIn.Refusal("30004", "没有提现申请");
                w.put("paymentStat", "1");
                w.remove("refundChannel");
                w.remove("refundAccount");
            }
            return null;
        });
        s.on("tqr/account/balance", false, call -> {
            Map<String, Object> user = userById(s, call.str("userId"));
            synchronized (user) {
                return yuan(intOf(wallet(user).get("balanceFen")));
            }
        });
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02X", b & 0xFF));
        return sb.toString();
    }

    static String sha256(String text) {
        try {
            return hex(java.security.MessageDigest.getInstance("SHA-256").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
