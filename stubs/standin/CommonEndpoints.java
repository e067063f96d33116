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

    /** The asked page of a list when the call names "page" and "limit" (pages count from 1), else the whole list. */
    static List<Object> page(List<Object> list, ApiStandIn.Call call) {
        int page = call.integer("page", 0);
        int limit = call.integer("limit", 0);
        if (page < 1 || limit < 1) return list;
        int from = Math.min(list.size(), (page - 1) * limit);
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    @SuppressWarnings("unchecked")
    static void register(ApiStandIn s) {
        // Config blocks (banners, menus, ads, ...) by their code, e.g. MODE2, MODE43.
        s.on("app/common/user/getCommonMsgList", false, call -> {
            Map<String, Object> blocks = (Map<String, Object>) s.seed.get("configBlocks");
            Object list = blocks == null ? null : blocks.get(call.str("code"));
            return list == null ? new ArrayList<>() : page((List<Object>) list, call);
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
            // The news snapshot screen, its one caller, sends the picture as "imageFile".
            byte[] file = call.files.get("imageFile");
            if (file == null || file.length == 0) throw new ApiStandIn.Refusal("400002", "请选择图片");
            return s.store(file);
        });
        // A driver's scan of a ticket QR code ("qrcode", as the scan screen sends it): a code the stand-in has
        // seen verified before is refused as used; the codes are those of extension/TTSExt.kt.
        List<String> verified = new ArrayList<>();
        s.onFlat("driverVerification/verify", false, call -> {
            String code = call.str("qrcode");
            if (code == null || code.isEmpty()) throw new ApiStandIn.Refusal("360001", "参数错误");
            if (verified.contains(code)) throw new ApiStandIn.Refusal("360026", "该票已核销");
            verified.add(code);
            return 1;
        });
    }
}
