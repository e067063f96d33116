package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server stand-in's answers to basemodule's ICommonApi and IDriverVerify.
 */
final class CommonEndpoints {

    private CommonEndpoints() {
    }

    @SuppressWarnings("unchecked")
    static void register(ApiStandIn s) {
        // Config blocks (banners, menus, ads, ...) by their code, e.g. MODE2, MODE43.
        s.on("app/common/user/getCommonMsgList", false, call -> {
            Map<String, Object> blocks = (Map<String, Object>) s.seed.get("configBlocks");
            Object list = blocks == null ? null : blocks.get(call.str("code"));
            return list == null ? new ArrayList<>() : list;
        });
        // The latest version; the update package is served from the stand-in itself.
        s.on("app/common/user/updateVersion", false, call -> {
            Map<String, Object> latest = new LinkedHashMap<>((Map<String, Object>) s.seed.get("latestVersion"));
            int asked = call.integer("version", 0);
            int version = ((Number) latest.get("version")).intValue();
            latest.put("state", version > asked ? 1 : 0);
            if (!s.files.containsKey("app-" + version)) {
                s.files.put("app-" + version, new byte[64 * 1024]);
            }
            latest.put("url", s.baseUrl() + "files/app-" + version);
            return latest;
        });
        s.on("app/v2/common/img/upload", true, call -> {
            byte[] file = call.files.get("file");
            if (file == null || file.length == 0) throw new ApiStandIn.Refusal("400002", "请选择图片");
            return s.store(file);
        });
        // A driver's scan of a ride QR code: a code the stand-in has seen verified before is refused as used.
        List<String> verified = new ArrayList<>();
        s.onFlat("driverVerification/verify", false, call -> {
            String code = call.str("qrcode");
            if (code == null || code.isEmpty()) throw new ApiStandIn.Refusal("360031", "二维码无效");
            if (verified.contains(code)) throw new ApiStandIn.Refusal("360001", "该乘车码已使用");
            verified.add(code);
            return 1;
        });
    }
}
