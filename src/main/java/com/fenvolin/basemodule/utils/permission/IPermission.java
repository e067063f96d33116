/*
 * Callback contract for a permission request's outcome: granted permissions with an all-granted
 * flag, or denied permissions, optionally alongside those accepted.
 */
package com.fenvolin.basemodule.utils.permission;

import java.util.List;

public interface IPermission {
    /**
     * 有授权 授权完成回调 true : 全部授权
     */
    void accept(List<String> acceptedPermission, boolean isAll);

    /**
     * 拒绝 授权完成回调
     */
    void noPermission(List<String> deniedPermission, boolean never);

    /**
     * 部分拒绝 授权完成回调
     */
    void noPermission(List<String> deniedPermission, boolean never, List<String> acceptedPermission);

}
