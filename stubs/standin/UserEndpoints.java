package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The server stand-in's answers to usercenter's IUserApi, IEmployeeApi and IElectricCardApi: SMS codes and login
 * (also binding a phone to a WeChat or Alipay account), third-party sign-in, the user's info, avatar, real-name
 * certification and cancellation, the card pack (bound cards, bill push, electric accounts, the card change after a
 * reissue) and the employee card (its QR-code application and the clerk check).
 * <p>
 * The SMS code "sent" to a number is kept in that number's user map under "smsCode" (what the phone would show);
 * a login must bring it, and it is used up by the login. The cards are serviceHall's "boundCards" of the user; the
 * employee cards the company has issued (which a user can bind) come from seed.json ("userCenter" /
 * "employeeCards"). An employee-code application waits for the card company's review: {@link #reviewed}.
 */
public final class UserEndpoints {

    /** Card types whose bill push can be switched (寿星卡, 爱心卡, 希望卡). */
    private static final List<String> PUSH_CARD_TYPES = List.of("5022", "5023", "5024");
    /** Card types that get an electric account (员工卡, 寿星卡, 爱心卡). */
    private static final List<String> ECARD_TYPES = List.of("5021", "5022", "5023");

    private UserEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static void register(ApiStandIn s) {
        Object conf = s.seed.get("userCenter");
        if (conf instanceof Map && ((Map<String, Object>) conf).get("employeeCards") instanceof List) {
            ServiceHallEndpoints.issuedCards(s).addAll((List<Map<String, Object>>) ((Map<String, Object>) conf).get("employeeCards"));
        }
        // Third-party accounts (by channel user id) that have a phone bound: the phone number.
        registerAccount(s, new ConcurrentHashMap<>());
        registerCards(s);
        registerEmployee(s);
    }

    /**
     * The handler another part registered on the path before (buscode answers two of the paths the card pack calls,
     * for its own requests); ApiStandIn keeps one handler a path, so the card pack's handler hands those on.
     */
    @SuppressWarnings("unchecked")
    static ApiStandIn.Handler previous(ApiStandIn s, String path) {
        try {
            java.lang.reflect.Field field = ApiStandIn.class.getDeclaredField("handlers");
            field.setAccessible(true);
            return ((Map<String, ApiStandIn.Handler>) field.get(s)).get(path);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String mobile(ApiStandIn.Call call) {
        String mobile = call.str("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw new ApiStandIn.Refusal("100100", "手机号格式不正确");
        return mobile;
    }

    // ---------------------------------------------------------------- account

    static void registerAccount(ApiStandIn s, Map<String, String> boundThirdAccounts) {
        s.on("channel/user/send/code", false, call -> {
            String mobile = mobile(call);
            String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
            s.userOf(mobile).put("smsCode", code);
            return "验证码已发送";
        });
        // SMS login; with channel ("1" Alipay, "2" WeChat) and channelUserId it also binds the phone to that account.
        s.on("channel/user/login", false, call -> {
            String mobile = mobile(call);
            String code = call.str("code");
            Map<String, Object> user = s.users.get(mobile);
            if (user == null || code == null || !code.equals(user.get("smsCode"))) {
                throw new ApiStandIn.Refusal("100101", "验证码错误");
            }
            user.remove("smsCode");
            String channel = call.str("channel");
            if (channel != null) {
                String channelUserId = call.str("channelUserId");
                if (channelUserId == null || !channelUserId.startsWith(("1".equals(channel) ? "ALIPAY" : "WECHAT") + ":")) {
                    throw new ApiStandIn.Refusal("100103", "授权已失效，请重新授权");
                }
                boundThirdAccounts.put(channelUserId, mobile);
            }
            return s.newSession(mobile);
        });
        // The string the Alipay SDK signs in with: the request's fields and the server's signature over them.
        s.on("channel/user/auth/sign/params", false, call -> {
            String channelId = call.str("channelId");
            if (channelId == null || channelId.isEmpty()) throw new ApiStandIn.Refusal("100104", "渠道不存在");
            String params = "apiname=com.alipay.account.auth&app_id=" + channelId
                    + "&method=alipay.open.auth.sdk.code.get&scope=kuaijie&target_id=" + s.newId();
            return params + "&sign=" + ApiStandIn.md5(params);
        });
        // A third-party auth code names the account (as the platform's openid would). With a phone bound it logs that
        // phone in; without, the answer has no token and the app binds a phone to channelUserId.
        s.on("channel/user/auth", false, call -> {
            String method = call.str("oauthMethod");
            String authCode = call.str("authCode");
            if (!"WECHAT".equals(method) && !"ALIPAY".equals(method)) throw new ApiStandIn.Refusal("100104", "渠道不存在");
            if (authCode == null || authCode.isEmpty()) throw new ApiStandIn.Refusal("100105", "授权失败");
            String channelUserId = method + ":" + authCode;
            String mobile = boundThirdAccounts.get(channelUserId);
            if (mobile != null && s.users.containsKey(mobile)) return s.newSession(mobile);
            Map<String, Object> unbound = new LinkedHashMap<>();
            unbound.put("channelUserId", channelUserId);
            unbound.put("token", null);
            return unbound;
        });
        s.on("app/user/info", true, call -> s.userInfo(s.user(call)));
        s.on("app/user/edit", true, call -> {
            Map<String, Object> user = s.user(call);
            String nickName = call.str("nickName");
            String gender = call.str("gender");
            if (nickName == null || nickName.trim().isEmpty()) throw new ApiStandIn.Refusal("100110", "请输入昵称");
            if (gender != null && !gender.matches("[0123]")) throw new ApiStandIn.Refusal("100111", "性别不正确");
            user.put("nickName", nickName.trim());
            if (gender != null) user.put("gender", gender);
            if (call.str("avatar") != null) user.put("avatar", call.str("avatar"));
            return true;
        });
        s.on("app/user/uploadAvatar/img", true, call -> {
            Map<String, Object> user = s.user(call);
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) throw new ApiStandIn.Refusal("400002", "请选择图片");
            String url = s.store(file);
            user.put("avatar", url);
            return url;
        });
        s.on("app/user/cert", true, call -> {
            Map<String, Object> user = s.user(call);
            if (((Number) user.get("hasCert")).intValue() == 1) throw new ApiStandIn.Refusal("100120", "已完成实名认证");
            cert(user, call);
            return true;
        });
        s.on("app/user/edit/cert", true, call -> {
            Map<String, Object> user = s.user(call);
            if (((Number) user.get("hasCert")).intValue() != 1) throw new ApiStandIn.Refusal("100121", "尚未实名认证");
            cert(user, call);
            return true;
        });
        // Cancels the account: the user and all its sessions are gone; the number may register again.
        s.on("app/user/cancel", true, call -> {
            Map<String, Object> user = s.user(call);
            s.sessions.values().removeIf(u -> u == user);
            s.users.remove(String.valueOf(user.get("mobile")));
            boundThirdAccounts.values().removeIf(m -> m.equals(user.get("mobile")));
            return true;
        });
        // Clerks are the users the company marks as its inner staff.
        s.on("employee/isClerk", true, call -> {
            Object inner = s.user(call).get("hasInner");
            return inner instanceof Number && ((Number) inner).intValue() == 1;
        });
    }

    static void cert(Map<String, Object> user, ApiStandIn.Call call) {
        String name = call.str("certName");
        String certNo = call.str("certNo");
        if (name == null || name.trim().isEmpty()) throw new ApiStandIn.Refusal("100122", "请输入真实姓名");
        if (certNo == null || !certNo.matches("\\d{17}[\\dXx]")) throw new ApiStandIn.Refusal("100123", "身份证号格式不正确");
        user.put("certName", name.trim());
        user.put("certNo", certNo.toUpperCase());
        user.put("hasCert", 1);
    }

    // ---------------------------------------------------------------- card pack

    static List<Map<String, Object>> cards(Map<String, Object> user) {
        return ServiceHallEndpoints.list(user, "boundCards");
    }

    static Map<String, Object> cardByNo(Map<String, Object> user, String cardNo) {
        return ServiceHallEndpoints.find(cards(user), "cardNo", cardNo, "卡片不存在");
    }

    /** A reissued card whose new card is paid for gets that new card's number, until the user changes to it. */
    static void issueReplacement(Map<String, Object> user, Map<String, Object> card) {
        if (card.get("newCardNo") != null || card.get("lastOrderNo") == null) return;
        for (Map<String, Object> order : ServiceHallEndpoints.list(user, "reissueOrders")) {
            if (order.get("id").equals(card.get("lastOrderNo")) && "2".equals(order.get("payStatus"))) {
                card.put("newCardNo", "32" + String.format("%010d", Long.parseLong(String.valueOf(order.get("id")))));
            }
        }
    }

    /** A bound card in the CardListItem shape: status "4" lost, "1" in use; a card with a new one waiting shows that. */
    static Map<String, Object> cardItem(Map<String, Object> card) {
        Map<String, Object> item = new LinkedHashMap<>();
        boolean changed = card.get("newCardNo") != null;
        item.put("id", card.get("id"));
        item.put("userId", card.get("userId"));
        item.put("cardNo", changed ? card.get("newCardNo") : card.get("cardNo"));
        item.put("oldCardNo", changed ? card.get("cardNo") : null);
        item.put("changed", changed);
        item.put("cardType", card.get("cardType"));
        item.put("cardStatus", !changed && "1".equals(card.get("status")) ? "4" : "1");
        item.put("isEcard", Boolean.TRUE.equals(card.get("isEcard")));
        item.put("relCardNo", card.get("relCardNo"));
        item.put("icCardPush", Boolean.TRUE.equals(card.get("icCardPush")));
        return item;
    }

    @SuppressWarnings("unchecked")
    static void registerCards(ApiStandIn s) {
        // The card pack (no "isEcard" asked): the user's physical cards, then the e-cards that stand alone (an e-card
        // opened for a physical card shows as that card's electric account). With "isEcard", buscode's answer.
        ApiStandIn.Handler eCardList = previous(s, "app/qrcode/card/list");
        s.on("app/qrcode/card/list", true, call -> {
            if (call.body.containsKey("isEcard") && eCardList != null) return eCardList.handle(call);
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                List<Map<String, Object>> items = new ArrayList<>();
                for (Map<String, Object> card : cards(user)) {
                    issueReplacement(user, card);
                    items.add(cardItem(card));
                }
                for (Map<String, Object> eCard : BusCodeEndpoints.cards(user)) {
                    if (Boolean.TRUE.equals(eCard.get("isEcard")) && eCard.get("relCardNo") == null) {
                        items.add(new LinkedHashMap<>(eCard));
                    }
                }
                return items;
            }
        });
        s.on("cardLost/unbind", true, call -> {
            Map<String, Object> user = s.user(call);
            String id = ServiceHallEndpoints.query(call, "id");
            synchronized (user) {
                cards(user).remove(ServiceHallEndpoints.find(cards(user), "id", id, "卡片不存在"));
                return true;
            }
        });
        s.on("app/card/ic/option", true, call -> {
            Map<String, Object> user = s.user(call);
            int push = call.integer("icCardPush", -1);
            if (push != 0 && push != 1) throw new ApiStandIn.Refusal("400130", "参数错误");
            synchronized (user) {
                Map<String, Object> card = cardByNo(user, call.str("cardNo"));
                if (!PUSH_CARD_TYPES.contains(String.valueOf(card.get("cardType")))) {
                    throw new ApiStandIn.Refusal("400131", "目前仅支持寿星卡、爱心卡、希望卡");
                }
                card.put("icCardPush", push == 1);
                return true;
            }
        });
        // After a reissue: the new card takes the old one's place.
        s.on("cardOrder/card/change", true, call -> {
            Map<String, Object> user = s.user(call);
            String newCardNo = call.str("newCardNo");
            synchronized (user) {
                Map<String, Object> card = ServiceHallEndpoints.find(cards(user), "newCardNo", newCardNo, "没有待更换的新卡");
                card.put("cardNo", card.remove("newCardNo"));
                card.put("status", "0");
                card.put("replacedStatus", "2");
                return true;
            }
        });
        // Opens the electric account of a bound physical card ("cardNo"): an e-card of its type, linked to it both ways;
        // the OCR'd holder must be the card's holder. Without "cardNo", buscode's answer (an e-card of a type).
        ApiStandIn.Handler openECard = previous(s, "app/card/registerAndOpenCard");
        s.on("app/card/registerAndOpenCard", true, call -> {
            if (call.str("cardNo") == null && openECard != null) return openECard.handle(call);
            Map<String, Object> user = s.user(call);
            Map<String, Object> data = call.body.get("data") instanceof Map
                    ? (Map<String, Object>) call.body.get("data") : new LinkedHashMap<>();
            synchronized (user) {
                Map<String, Object> card = cardByNo(user, call.str("cardNo"));
                if (!ECARD_TYPES.contains(String.valueOf(card.get("cardType")))) {
                    throw new ApiStandIn.Refusal("400132", "该卡种暂不支持开通电子账户");
                }
                if ("1".equals(card.get("status"))) throw new ApiStandIn.Refusal("400133", "该卡已挂失");
                if (card.get("relCardNo") != null) throw new ApiStandIn.Refusal("400134", "电子账户已开通");
                if (!String.valueOf(card.get("name")).equals(data.get("name"))) {
                    throw new ApiStandIn.Refusal("400135", "身份信息与持卡人不符");
                }
                Map<String, Object> eCard = BusCodeEndpoints.openCard(s, user, String.valueOf(card.get("cardType")));
                eCard.put("relCardNo", card.get("cardNo"));
                card.put("relCardNo", eCard.get("cardNo"));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("cardNo", eCard.get("cardNo"));
                info.put("userId", user.get("userId"));
                return info;
            }
        });
    }

    // ---------------------------------------------------------------- employee card

    static Map<String, Object> employeeCard(Map<String, Object> user) {
        for (Map<String, Object> card : cards(user)) {
            if ("5021".equals(card.get("cardType"))) return card;
        }
        return null;
    }

    static void registerEmployee(ApiStandIn s) {
        // checkStatus: -1 no application, 0 waiting for review, 1 approved (openCode), 2 rejected (with reason).
        s.on("employee/card/summary", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                Map<String, Object> card = employeeCard(user);
                Map<String, Object> summary = new LinkedHashMap<>();
                summary.put("openCard", card != null);
                summary.put("cardNo", card == null ? "" : card.get("cardNo"));
                Object status = card == null ? null : card.get("codeCheckStatus");
                summary.put("openCode", status != null && ((Number) status).intValue() == 1);
                summary.put("checkStatus", status == null ? -1 : status);
                summary.put("reason", card == null ? null : card.get("codeCheckReason"));
                return summary;
            }
        });
        // Applies for the QR code; the physical card goes back to the company at the counter (way 1) or by post (2).
        s.on("employee/card/apply", true, call -> {
            Map<String, Object> user = s.user(call);
            int way = call.integer("way", 0);
            if (way != 1 && way != 2) throw new ApiStandIn.Refusal("400140", "请选择回收方式");
            String express = call.str("expressNumber");
            if (way == 2 && (express == null || express.trim().isEmpty())) throw new ApiStandIn.Refusal("400141", "请输入快递单号");
            synchronized (user) {
                Map<String, Object> card = employeeCard(user);
                if (card == null || !String.valueOf(card.get("cardNo")).equals(call.str("cardNo"))) {
                    throw new ApiStandIn.Refusal("400142", "请先完成绑卡");
                }
                Object status = card.get("codeCheckStatus");
                if (status != null && ((Number) status).intValue() != 2) throw new ApiStandIn.Refusal("400143", "申请已提交，请勿重复提交");
                card.put("codeCheckStatus", 0);
                card.put("codeCheckReason", null);
                card.put("codeReturnWay", way);
                card.put("codeExpressNumber", way == 2 ? express.trim() : null);
                return true;
            }
        });
        s.on("employee/card/detail", true, call -> {
            Map<String, Object> user = s.user(call);
            synchronized (user) {
                Map<String, Object> card = employeeCard(user);
                if (card == null) throw new ApiStandIn.Refusal("400142", "请先完成绑卡");
                String idNo = String.valueOf(card.get("idNo"));
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("cardNo", card.get("cardNo"));
                detail.put("userId", user.get("userId"));
                detail.put("cardStatus", "1".equals(card.get("status")) ? "4" : "1");
                detail.put("accountExpireTime", null);
                detail.put("name", card.get("name"));
                // The 17th digit of a Chinese ID number is odd for men.
                detail.put("sex", idNo.length() == 18 ? ((idNo.charAt(16) - '0') % 2 == 1 ? "男" : "女") : null);
                detail.put("idCard", idNo);
                detail.put("icCardNo", card.get("cardNo"));
                return detail;
            }
        });
    }

    /** The card company's review of an employee card's QR-code application (tests call it, as the staff would). */
    public static void reviewed(ApiStandIn s, String cardNo, boolean approved, String reason) {
        for (Map<String, Object> user : s.users.values()) {
            synchronized (user) {
                for (Map<String, Object> card : cards(user)) {
                    if (cardNo.equals(card.get("cardNo")) && card.get("codeCheckStatus") != null) {
                        card.put("codeCheckStatus", approved ? 1 : 2);
                        card.put("codeCheckReason", approved ? null : reason);
                        return;
                    }
                }
            }
        }
        throw new IllegalArgumentException("no application for " + cardNo);
    }
}
