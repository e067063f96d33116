/*
 * Maps each registered privacy-level int to a display title, an explanation read from string
 * resources, and an Android permission name, then puts an explanatory dialog in front of each
 * permission request. Every public request path first asks PermissionUtils.getFailPermissions
 * which of the needed permissions are missing. If that list is null or empty, the Consumer gets
 * accept(null, true) at once. Otherwise a PermissionCornerDialog is shown, and its confirm click
 * normally passes the permissions to CcPermissions, which reports to the same Consumer. The lookup
 * table is static, so all instances share it, and each constructor rebuilds it from its own
 * Activity's resources.
 */
package com.fenvolin.basemodule.utils.permission.privacy;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;

import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.utils.permission.CcPermissions;
import com.fenvolin.basemodule.utils.permission.Consumer;
import com.fenvolin.basemodule.utils.permission.PermissionCornerDialog;
import com.fenvolin.basemodule.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PermissionStrategy {

    private Activity mFragmentActivity;
    /**
     * Each value array is read with the INDEX_ constants below, and slot 2 holds the Manifest
     * permission name. The table is refilled by init() on every construction.
     */
    private static HashMap<Integer, String[]> permissionTitle;   //key:type value[title, content, permission]
    private final int INDEX_TITLE = 0;
    private final int INDEX_CONTENT = 1;
    private final int INDEX_REQUESTMODE = 2;


    public PermissionStrategy(Activity fragmentActivity) {
        // The activity must be assigned before init() runs, because init() reads string resources
        // through getActivity().
        this.mFragmentActivity = fragmentActivity;
        init();
    }

    public static PermissionStrategy with(Activity fragmentActivity) {
        return new PermissionStrategy(fragmentActivity);
    }

    private Activity getActivity() {
        return mFragmentActivity;
    }

    /**
     * Rejects unregistered types with IllegalArgumentException. If the permission is already
     * granted, for example CAMERA, the consumer hears accept(null, true) and no dialog is shown.
     */
    public void request(String content, final int type, final Consumer consumer) {
        if (!permissionTitle.containsKey(type)) {
            throw new IllegalArgumentException("\u6ca1\u6709\u7ea6\u5b9a\u7684\u7c7b\u578b\uff0c\u8bf7\u6dfb\u52a0\uff01\uff01\uff01");
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(permissionTitle.get(type)[INDEX_REQUESTMODE]);

        List<String> mPermission = PermissionUtils.getFailPermissions(getActivity(), list);
        // A null or an empty list both count as nothing missing.
        if (mPermission == null || mPermission.size() == 0) {
            if (consumer != null) {
                consumer.accept(null, true);
            }
        } else {
            popUpModel(content, type, consumer);
        }

    }

    /**
     * Builds one dialog title by joining the titles of all the types. For CAMERA then
     * ACCESS_FINE_LOCATION this gives "拍照", then the separator, then "定位". There is no containsKey
     * check here, so each type must already be a key in the table before get(...) is indexed.
     */
    public void requestulti(String titleappend, Consumer consumer, int... types) {
        ArrayList<String> permissionnames = new ArrayList<>();
        StringBuilder title = new StringBuilder();
        for (int i = 0; i < types.length; i++) {
            permissionnames.add(permissionTitle.get(types[i])[INDEX_REQUESTMODE]);
            title.append(permissionTitle.get(types[i])[INDEX_TITLE]);
            // The separator is appended only between entries, so the last title has none after it.
            if (types.length > 1 && i < types.length - 1) {
                title.append("\u3001");
            }
        }
        String titles = title.toString();
        List<String> mPermission = PermissionUtils.getFailPermissions(getActivity(), permissionnames);
        if (mPermission == null || mPermission.size() == 0) {

            if (consumer != null) {
                consumer.accept(null, true);
            }

        } else {
            PermissionCornerDialog
                    permissionCornerDialog = new PermissionCornerDialog(getActivity()).setTitle(titles).setContent(titleappend).setDialogClick(new PermissionCornerDialog.OnDialogClick() {
                @Override
                public void onChooseClick(Dialog dialog) {
                    // Requests every name in permissionnames, including ones already granted,
                    // because the full list is passed rather than mPermission.
                    CcPermissions
                            .with(getActivity())
                            .permission(permissionnames.toArray(new String[0]))
                            .request(consumer);
                }
            });
            permissionCornerDialog.show();
        }
    }

    /**
     * Only these three types are registered. READ_PHONE_STATE from PrivacyLevel has no entry, so
     * request and requestOnlyDialog reject it.
     */
    private void init() {
        permissionTitle = new HashMap<>();
        permissionTitle.put(PrivacyLevel.WRITE_EXTERNAL_STORAGE, new String[]{"存储", getContent(R.string.privacy_storage), Manifest.permission.WRITE_EXTERNAL_STORAGE});
        permissionTitle.put(PrivacyLevel.CAMERA, new String[]{"拍照", getContent(R.string.privacy_camera), Manifest.permission.CAMERA});
        permissionTitle.put(PrivacyLevel.ACCESS_FINE_LOCATION, new String[]{"定位", getContent(R.string.privacy_location), Manifest.permission.ACCESS_FINE_LOCATION});
    }

    /**
     * Requires mFragmentActivity to be set, since resources come from the activity.
     */
    private String getContent(int id) {
        return getActivity().getResources().getString(id);
    }

    /**
     * The dialog title comes from the table, and the body is the caller's content text.
     */
    private void popUpModel(String content, final int type, final Consumer consumer) {
        PermissionCornerDialog
                permissionCornerDialog = new PermissionCornerDialog(getActivity()).setTitle(permissionTitle.get(type)[INDEX_TITLE]).setContent(content).setDialogClick(new PermissionCornerDialog.OnDialogClick() {
            @Override
            public void onChooseClick(Dialog dialog) {
                operation(type, consumer);
            }
        });
        permissionCornerDialog.show();
    }

    /**
     * Requests just the single permission mapped to type, and the outcome goes to consumer.
     */
    private void operation(int type, Consumer consumer) {
        CcPermissions
                .with(getActivity())
                .permission(permissionTitle.get(type)[INDEX_REQUESTMODE])
                .request(consumer);
    }

    /**
     * Performs the same missing-permission check as request. On this path the dialog's confirm
     * click only reports accept(null, true) to the consumer; CcPermissions is not called.
     */
    public void requestOnlyDialog(String content, final int type, final Consumer consumer) {
        if (!permissionTitle.containsKey(type)) {
            throw new IllegalArgumentException("\u6ca1\u6709\u7ea6\u5b9a\u7684\u7c7b\u578b\uff0c\u8bf7\u6dfb\u52a0\uff01\uff01\uff01");
        }
        String permission = permissionTitle.get(type)[INDEX_REQUESTMODE];
        ArrayList<String> list = new ArrayList<>();
        list.add(permission);

        List<String> mPermission = PermissionUtils.getFailPermissions(getActivity(), list);
        // 判断有没有失败的权限
        if (mPermission == null || mPermission.size() == 0) {
            if (consumer != null) {
                consumer.accept(null, true);
            }
        } else {
            PermissionCornerDialog permissionCornerDialog = new PermissionCornerDialog(getActivity()).setTitle(permissionTitle.get(type)[INDEX_TITLE]).setContent(content).setDialogClick(new PermissionCornerDialog.OnDialogClick() {
                @Override
                public void onChooseClick(Dialog dialog) {
                    if (consumer != null) {
                        consumer.accept(null, true);
                    }
                }
            });
            permissionCornerDialog.show();
        }

    }


}
