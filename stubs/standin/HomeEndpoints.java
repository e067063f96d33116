package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The server stand-in's answers to the app's IHomeApi (home tab, message lists, mini-program list) and the news
 * module's INewsApi (news list, snapshot release). The home tab is put together from the config blocks: banners
 * MODE1, function grid MODE3, notices MODE4 (also the message centre), news MODE43; snapshots are released into
 * MODE46. A user's own messages (none at first: the server sends them as rides and services happen, see
 * {@link #sendMessage}) hang in the user's map under "messages".
 */
public final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(ApiStandIn s) {
        s.on("app/home/homeConfigData", false, call -> {
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("bannerList", blocks(s, "MODE1"));
            home.put("nineLattices", blocks(s, "MODE3"));
            home.put("messageList", blocks(s, "MODE4"));
            List<Map<String, Object>> news = blocks(s, "MODE43");
            home.put("newsInfoList", news.subList(0, Math.min(3, news.size())));
            home.put("weather", s.seed.get("weather"));
            Date now = new Date();
            home.put("currentDate", new SimpleDateFormat("yyyy-MM-dd").format(now));
            home.put("week", new SimpleDateFormat("EEEE", java.util.Locale.CHINA).format(now));
            return home;
        });
        // INewsApi names the common list by its root path ("/app/common/v2/...").
        s.on("app/common/v2/user/getCommonMsgList", false,
                call -> CommonEndpoints.page(new ArrayList<>(blocks(s, call.str("code"))), call));
        s.on("app/common/v2/user/releaseProgram", true, call -> {
            String title = call.str("title");
            String description = call.str("description");
            if (title == null || title.trim().isEmpty()) throw new ApiStandIn.Refusal("400001", "请输入标题");
            if (description == null || description.trim().length() < 50) {
                throw new ApiStandIn.Refusal("400001", "内容须不少于50字");
            }
            Map<String, Object> block = new LinkedHashMap<>();
            block.put("id", Integer.parseInt(s.newId()));
            // "2": an article of the app's own, shown by its native detail screen.
            block.put("code", "2");
            block.put("title", title);
            block.put("description", description);
            block.put("bannerImageUrl", call.str("bannerImageUrl"));
            block.put("articleAuthor", call.str("articleAuthor"));
            String time = now();
            block.put("createTime", time);
            block.put("updateTime", time);
            blocks(s, call.str("code")).add(0, block);
            return true;
        });
        s.on("app/home/getPartMessageList", true, call -> {
            List<Map<String, Object>> messages = messages(own(s, call));
            Map<String, Object> part = new LinkedHashMap<>();
            List<Map<String, Object>> latest = new ArrayList<>();
            for (int i = messages.size() - 1; i >= 0 && latest.size() < 2; i--) latest.add(messages.get(i));
            part.put("data", latest);
            part.put("unReadCount", messages.stream().filter(m -> Integer.valueOf(1).equals(m.get("readState"))).count());
            return part;
        });
        s.on("app/home/getAllMessageList", true, call -> {
            int type = Integer.parseInt(query(call, "type"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : messages(own(s, call))) {
                if (Integer.valueOf(type).equals(m.get("type"))) list.add(0, m);
            }
            return list;
        });
        s.on("app/home/readMessage", true, call -> {
            String id = call.str("id");
            int type = call.integer("type", 0);
            for (Map<String, Object> m : messages(s.user(call))) {
                boolean match = id == null ? Integer.valueOf(type).equals(m.get("type")) : id.equals(String.valueOf(m.get("id")));
                if (match) m.put("readState", 0);
            }
            return true;
        });
        // The mini-programs of the seed at their current version, each with its package served by the stand-in (a .wgt
        // named after the app id, as the app reads the id from the file name).
        s.on("app/home/getCustomConfig", false, call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> app : s.seedList("uniapps")) {
                String appId = (String) app.get("appId");
                String version = String.valueOf(app.get("versionCode"));
                s.files.computeIfAbsent(appId + ".wgt", k -> wgt(String.valueOf(app.get("name")), version));
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("appId", appId);
                info.put("versionCode", version);
                info.put("detailUrl", s.baseUrl() + "files/" + appId + ".wgt");
                info.put("enable", "1");
                list.add(info);
            }
            return list;
        });
    }

    /** The stand-in's list of config blocks of a code (made empty on first use, so releases can add to it). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> blocks(ApiStandIn s, String code) {
        Map<String, Object> blocks = (Map<String, Object>) s.seed.computeIfAbsent("configBlocks", k -> new LinkedHashMap<>());
        return (List<Map<String, Object>>) blocks.computeIfAbsent(code, k -> new CopyOnWriteArrayList<>());
    }

    /**
     * Sends a message to the user of a mobile number, as the server does after a ride is paid (type 1) or a service
     * step happens (type 2); source is the platform that published it. It arrives unread.
     */
    public static Map<String, Object> sendMessage(ApiStandIn s, String mobile, int type, int source, String title,
                                                  String content, String link) {
        Map<String, Object> user = s.userOf(mobile);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Integer.parseInt(s.newId()));
        m.put("type", type);
        m.put("title", title);
        m.put("content", content);
        m.put("userId", user.get("userId"));
        m.put("source", source);
        m.put("phone", mobile);
        m.put("link", link);
        m.put("readState", 1);
        String time = now();
        m.put("sendTime", time);
        m.put("createTime", time);
        m.put("updateTime", time);
        messages(user).add(m);
        return m;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> messages(Map<String, Object> user) {
        return (List<Map<String, Object>>) user.computeIfAbsent("messages", k -> new CopyOnWriteArrayList<>());
    }

    /** The logged-in user, who may only ask for the messages of the account it is ("accountId"). */
    private static Map<String, Object> own(ApiStandIn s, ApiStandIn.Call call) {
        Map<String, Object> user = s.user(call);
        if (!String.valueOf(user.get("userId")).equals(query(call, "accountId"))) {
            throw new ApiStandIn.Refusal("400003", "无权查看该账户的消息");
        }
        return user;
    }

    private static String query(ApiStandIn.Call call, String name) {
        if (call.query != null) {
            for (String pair : call.query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && pair.substring(0, eq).equals(name)) {
                    return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        throw new ApiStandIn.Refusal("400001", "缺少参数" + name);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A mini-program package: a zip whose manifest.json names its version. */
    private static byte[] wgt(String name, String versionCode) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("manifest.json"));
            String manifest = "{\"name\":\"" + name + "\",\"version\":{\"name\":\"1.0." + versionCode + "\",\"code\":"
                    + Integer.parseInt(versionCode) + "}}";
            zip.write(manifest.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }
}
