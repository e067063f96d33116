/*
 * Checks the server for a newer app version, decides from the prompt mode and stored history
 * whether to show an update dialog, downloads the package in the background with a progress
 * notification, and then either opens the installer or posts a tap-to-install notification.
 * Control runs from check through isNeedShowAppUpdate and showUpdateUI, then a permission request,
 * toUpdate, an optional mobile-data prompt, AsyncDownLoad, and finally the handler, which builds
 * the install intent. The download step fills the cache map and the install step reads it, and the
 * install step also reads PATH, which toUpdate sets. The notification builder and manager are
 * created lazily and shared by the progress and completion notifications, which use one
 * notification ID.
 */
package com.fenvolin.basemodule.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenvolin.basemodule.R;
import com.fenvolin.basemodule.api.ICommonApi;
import com.fenvolin.basemodule.base.BaseRequestParam;
import com.fenvolin.basemodule.model.CheckVersionResponse;
import com.fenvolin.basemodule.network.ApiClient;
import com.fenvolin.basemodule.network.ApiResponse;
import com.fenvolin.basemodule.network.NetworkScheduler;
import com.fenvolin.basemodule.utils.CacheDataUtil;
import com.fenvolin.basemodule.utils.DateUtil;
import com.fenvolin.basemodule.utils.NetWorkUtils;
import com.fenvolin.basemodule.utils.permission.Consumer;
import com.fenvolin.basemodule.utils.permission.privacy.PermissionStrategy;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewUpdateManager {
    /**
     * Host activity; it supplies resources, dialogs and intents, and check stops at once when it
     * is null.
     */
    private Activity mContext;
    /**
     * Holds APP_NAME and APK_PATH, which doInBackground writes and getInstallPkgIntent and the
     * completion notification read later.
     */
    private HashMap<String, String> cache = new HashMap<>();
    private AlertDialog updateDialog;
    private boolean isAutoInstall;
    /**
     * When true, the check shows "already latest" toasts and failure toasts, and it skips the
     * prompt-mode filter for newer versions.
     */
    private boolean isHintVersion;
    private static final String APK_PATH = "APK_PATH";
    private static final String APP_NAME = "APP_NAME";
    private static final String SUFFIX = ".apk";
    private static final int COMPLETE_DOWNLOAD_APK = 2;
    private final static int DOWNLOAD_NOTIFICATION_ID = 3;
    /**
     * Root download directory from getExternalFilesDir; toUpdate sets it, and both the download
     * and the old-package cleanup use it.
     */
    private String PATH;
    private SharedPreferences preferences_update;
    private NotificationCompat.Builder ntfBuilder;
    private NotificationManager notificationManager;
    /**
     * Set by isNeedShowAppUpdate in remind mode so that showUpdateUI records the shown version; it
     * is never reset to false.
     */
    private boolean isUpdateRemind = false;

    private NewUpdateManager(Builder builder) {
        this.mContext = builder.context;
        this.isAutoInstall = builder.isAutoInstall;
        isHintVersion = builder.isHintNewVersion;
        // The "Updater" preferences receive the check results: hasNewVersion, the latest and
        // current version codes, and the current version name.
        preferences_update = mContext.getSharedPreferences("Updater", Context.MODE_PRIVATE);
    }

    /**
     * Collects the settings for the manager: auto-install defaults to true and hint mode defaults
     * to false; the stored checkUrl is not read by the manager.
     */
    public static class Builder {
        private Activity context;
        private String checkUrl;
        private boolean isAutoInstall = true;
        private boolean isHintNewVersion = false;

        public Builder(Activity context) {
            this.context = context;
        }

        public NewUpdateManager.Builder checkUrl(String checkUrl) {
            this.checkUrl = checkUrl;
            return this;
        }

        public NewUpdateManager.Builder isAutoInstall(boolean isAutoInstall) {
            this.isAutoInstall = isAutoInstall;
            return this;
        }

        public NewUpdateManager.Builder isHintNewVersion(boolean isHintNewVersion) {
            this.isHintNewVersion = isHintNewVersion;
            return this;
        }

        public NewUpdateManager build() {
            return new NewUpdateManager(this);
        }
    }

    /**
     * Sends the installed version code with the shared common parameters to the version endpoint
     * and handles the reply in the observer.
     */
    public void check() {
        if (mContext == null) {
            Log.e("NullPointerException", "The context must not be null.");
            return;
        }
        ArrayMap<String, Object> param = new ArrayMap<>();
        // getVersionCode returns 0 when the package lookup fails, so the server then receives
        // version 0.
        param.put("version", getVersionCode(mContext));
        Map<String, Object> parms = BaseRequestParam.INSTANCE.addCommonParamWithMap(param);
        ApiClient.Companion.getInstance()
                .createRetrofit(ICommonApi.class)
                .checkUpdateVersion(parms)
                .compose(NetworkScheduler.INSTANCE.compose())
                .subscribe(new DisposableObserver<ApiResponse<CheckVersionResponse>>() {
                    @Override
                    public void onNext(ApiResponse<CheckVersionResponse> response) {
                        // Shows the dialog only when the server version is above the installed
                        // versionCode; the prompt-mode filter runs only for non-forced updates
                        // outside hint mode.
                        if (response.getSuccess()) {
                            CheckVersionResponse data = response.getData();
                            SharedPreferences.Editor editor = preferences_update.edit();//检测更新
                            if (mContext != null) {
                                if (data != null && data.getVersion() > getPackageInfo().versionCode) {
                                    if (!isHintVersion && !data.asForceUpdate()) {
                                        boolean showAppUpdate = isNeedShowAppUpdate(data.getVersion(), data.getPromptUpdate().toString());
                                        LogUtils.d("checkUpdateVersion onSuccess version = " + data.getVersion() + " || temp = " + data.getPromptUpdate());
                                        LogUtils.d("checkUpdateVersion onSuccess showAppUpdate = " + showAppUpdate);
                                        // A filtered-out update returns here, before commit, so
                                        // none of the preference keys are written on this path.
                                        if (!showAppUpdate) {
                                            return;
                                        }
                                    }
                                    showUpdateUI(data);
                                    // These writes, like the ones below, take effect only at the
                                    // commit further down.
                                    editor.putBoolean("hasNewVersion", true);
                                    editor.putInt("lastestVersionCode", data.getVersion());
                                } else {
                                    if (isHintVersion) {
                                        Toast.makeText(mContext, "当前已是最新版", Toast.LENGTH_LONG).show();
                                    }
                                    editor.putBoolean("hasNewVersion", false);
                                }
                            } else {
                                if (isHintVersion) {
                                    Toast.makeText(mContext, "当前已是最新版", Toast.LENGTH_LONG).show();
                                }
                            }
                            // The current version code is stored as a string, while
                            // lastestVersionCode is stored as an int.
                            editor.putString("currentVersionCode", getPackageInfo().versionCode + "");
                            editor.putString("currentVersionName", getPackageInfo().versionName);
                            editor.commit();
                        } else {
                            ToastUtils.showShort("检查更新失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parse failures end up here, and they show a toast only in
                        // hint mode; an unsuccessful response shows its toast in every mode.
                        Log.e("NewUpdateManager", "checkUpdateVersion onError", e);
                        if (isHintVersion) {
                            ToastUtils.showShort("检查更新失败，请稍后重试");
                        }

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Maps the prompt code to a decision: "4" shows once per version, "2" and "3" rate-limit by
     * day or week, "0" never shows, and any other value always shows.
     */
    private boolean isNeedShowAppUpdate(int version, String temp) {
        Log.e("jsc", version + "-NewUpdateManager-isNeedShowAppUpdate:" + temp);
        boolean needShow = true;
        if ("4".equals(temp)) {
            isUpdateRemind = true;
            needShow = appUpdateRemindFilter(version);//提醒更新
        } else if ("2".equals(temp) || "3".equals(temp)) {
            needShow = appUpdateDayFilter(version, temp);
        } else if ("0".equals(temp)) {
            needShow = false;//不提醒更新
        }
        return needShow;
    }

    /**
     * Shows the update only if this version is not already in the stored list; setAppUpdateRemind
     * adds it once the dialog appears, so each version reminds once.
     */
    private boolean appUpdateRemindFilter(int version) {
        List<Integer> appUpdateRemindVersions = CacheDataUtil.INSTANCE.getAppUpdateRemindVersions();
        return !appUpdateRemindVersions.contains(version);
    }

    /**
     * A version newer than the last stored one always shows and resets the stored time. For
     * example, with 10 stored and 11 received, it stores 11, clears the time and returns true.
     * showUpdateUI then stamps the current time, and later checks for 11 compare against that
     * stamp.
     */
    private boolean appUpdateDayFilter(int version, String temp) {
        int appUpdateDialogLastUpdateVersion = CacheDataUtil.INSTANCE.getAppUpdateDialogLastUpdateVersion();
        if (appUpdateDialogLastUpdateVersion < version) {
            CacheDataUtil.INSTANCE.setAppUpdateDialogLastUpdateVersion(version);
            CacheDataUtil.INSTANCE.setAppUpdateDialogLastUpdateTime("");
            return true;
        }
        String appUpdateDialogLastUpdateTime = CacheDataUtil.INSTANCE.getAppUpdateDialogLastUpdateTime();
        // An empty time means the dialog has not been stamped since the version was recorded, so
        // it shows.
        if (TextUtils.isEmpty(appUpdateDialogLastUpdateTime)) {
            return true;
        }
        Date date = DateUtil.dateParseToTime(appUpdateDialogLastUpdateTime);
        // Daily mode suppresses the dialog when DateUtil.isSameDay reports the stored time as
        // matching.
        if ("2".equals(temp)) {//每天
            return !DateUtil.isSameDay(date);
        }
        if ("3".equals(temp)) {//每周
            return !DateUtil.isSameWeekWithToday(date);
        }
        // Any other code that reaches this point shows the dialog.
        return true;
    }

    /*
     * @description: 版本更新提示UI
     * @param: updateInfo要更新的版本信息
     */

    private void showUpdateUI(final CheckVersionResponse updateInfo) {
        // Builds the custom update dialog; its buttons lead to the permission request and
        // download, and the time stamp and remind record are stored as soon as it is shown.
        if (updateInfo == null) {
            return;
        }
        updateDialog = new AlertDialog.Builder(mContext).create();
        // show() runs first so the dialog window is set up; the custom layout set afterwards
        // replaces the default AlertDialog content.
        updateDialog.show();
        Window window = updateDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);

        window.setContentView(R.layout.common_version_dialog_view);
        TextView versionContent = window.findViewById(R.id.content);
        TextView title = window.findViewById(R.id.title);
        ImageView closeView = window.findViewById(R.id.update_close);
        final Button updateButton = window.findViewById(R.id.updateBtn);
        final Button cancelBtn = window.findViewById(R.id.cancelBtn);
        versionContent.setText(updateInfo.getMessage());
        // Appends the display version to the title when one is present, and otherwise shows the
        // plain title.
        if (updateInfo.getExtVersion() != null && updateInfo.getExtVersion().isEmpty() == false) {
            title.setText(mContext.getResources().getString(R.string.find_newVersion) + updateInfo.getExtVersion());
        } else {
            title.setText(mContext.getResources().getString(R.string.find_newVersion));
        }
        updateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests storage permission with request code 2; toUpdate runs from the callback
                // whatever isAllGranted says.
                PermissionStrategy.with(mContext).request(
                        mContext.getString(R.string.privacy_storage_app_update),
                        2,
                        new Consumer() {
                            @Override
                            public void accept(List<String> permissions, boolean isAllGranted) {
                                super.accept(permissions, isAllGranted);
                                toUpdate(updateButton, updateInfo);
                            }
                        }
                );
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close icon only dismisses the dialog and does not call the dismiss listener,
                // unlike the cancel button.
                updateDialog.dismiss();
            }
        });
        // A forced update hides both ways out, and with setCancelable(false) below, back presses
        // cannot dismiss it either.
        if (updateInfo.asForceUpdate()) {
            cancelBtn.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
        }
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDialog.dismiss();
                if (mDialogCheckListener != null) {
                    mDialogCheckListener.onDismiss();
                }
            }
        });
        // 使用屏幕的宽度来设置Dialog的大小
        Display defaultDisplay = mContext.getWindow().
                getWindowManager().getDefaultDisplay();
        // 获得对话框当前的参数值
        WindowManager.LayoutParams layoutParams = updateDialog.getWindow().getAttributes();
        // Sets the width to 72% of the display, truncated; for example, a 1080 px wide display
        // gives 777 px.
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.72);
        updateDialog.getWindow().setAttributes(layoutParams);
        updateDialog.setCancelable(false);
        // Stamps the time for appUpdateDayFilter, whichever prompt mode led here.
        CacheDataUtil.INSTANCE.setAppUpdateDialogLastUpdateTime(DateUtil.getTodayDetailDate());
        if (isUpdateRemind) {
            setAppUpdateRemind(updateInfo.getVersion());
        }
    }


    /**
     * Starts the download flow. A forced update keeps the dialog open with a disabled button
     * showing the download text, while other updates close it.
     */
    private void toUpdate(Button updateButton, CheckVersionResponse updateInfo) {
        // Sets the download root before any download starts; both doInBackground and
        // getInstallPkgIntent build paths from PATH.
        PATH = mContext.getExternalFilesDir(null).getPath();
        if (updateInfo.asForceUpdate()) {
            updateButton.setEnabled(false);
            updateButton.setText(R.string.dw_tips);
        } else {
            updateDialog.dismiss();
        }
        Toast.makeText(mContext, R.string.dw_tips, Toast.LENGTH_SHORT).show();
        if (mDialogCheckListener != null) {
            mDialogCheckListener.onDismiss();
        }
        NetWorkUtils netWorkUtils = new NetWorkUtils(mContext);
        // On any network other than Wi-Fi the user must confirm first; on Wi-Fi the download
        // starts at once.
        if (netWorkUtils.getNetType() != ConnectivityManager.TYPE_WIFI) {
            showNetDialog(updateInfo);
        } else {
            new AsyncDownLoad().execute(updateInfo);
        }
    }


    /**
     * 下载安装包
     */
    private class AsyncDownLoad extends AsyncTask<CheckVersionResponse, Integer, Boolean> {
        //        上次通知的进度
        private int mLastProgress = -1;

        @Override
        protected void onProgressUpdate(Integer... values) {
            // Runs on the UI thread for each publishProgress call and refreshes the shared
            // progress notification.
            super.onProgressUpdate(values);
            showDownloadNotificationUI(values[0]);
        }

        @Override
        protected Boolean doInBackground(CheckVersionResponse... params) {
            // Streams the package into PATH/<app name>/<app name><version>.apk, records its name
            // and full path in cache, and returns true on success or reuse.
            HttpURLConnection connect = null;
            BufferedInputStream bfi = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(params[0].getUrl());
//                向指定网址发送请求，并获取响应
                connect = (HttpURLConnection) url.openConnection();
                connect.setRequestMethod("GET");
                // Only the connect timeout is set; no read timeout is set on the connection.
                connect.setConnectTimeout(10 * 1000);
                connect.setRequestProperty("Charset", "UTF-8");
                connect.connect();

                bfi = new BufferedInputStream(connect.getInputStream());//获得响应的数据

//                总长度
                long totalLength = connect.getContentLength();

                String appName = mContext.getString(R.string.app_name) + params[0].getVersion() + SUFFIX;
                // The cache entries are written before the download starts, so they exist even if
                // the download later fails.
                cache.put(APP_NAME, appName);
                String apkPath = PATH + File.separator + mContext.getString(R.string.app_name);//下载路径
                cache.put(APK_PATH, apkPath + File.separator + appName);//将路径和名称保存至缓存，供安装时使用
                String dir = apkPath;

                File apkFile = new File(dir);
                if (!apkFile.exists()) {
                    apkFile.mkdirs();//创建目录
                }

                File apk = new File(apkFile, appName);
                // An existing file whose size equals the reported length is reused without
                // downloading; the finally block still closes the stream and disconnects.
                if (apk.exists() && (totalLength == apk.length())) {
                    return true;
                }

                // Opening the stream truncates any partial file left by an earlier attempt.
                fos = new FileOutputStream(apk);//创建新的文件输出流

                byte[] buffer = new byte[1024];
                int len;
                int progress;//实时进度
                int total = 0;//当前读到到总进度

                while ((len = bfi.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    // The percentage of bytes read is computed in float; for example, 100,000 of
                    // 2,000,000 bytes gives 5.0, which becomes 5.
                    progress = (int) (total / (float) totalLength * 100.0F);
                    // Publishes only when the value changes and is a multiple of 5, so a large
                    // read that jumps from 4 to 6 publishes nothing.
                    if (mLastProgress != progress && (progress % 5 == 0)) {//每5%通知一次，减少进度更新频率
                        mLastProgress = progress;
                        publishProgress(mLastProgress);//将当前进度回调给主线程
                    }
                }
                bfi.close();//关闭输入流
                fos.close();//关闭输出流
            } catch (MalformedURLException e) {
                e.printStackTrace();
                if (updateDialog != null) {
                    // Cancels the update dialog on failure, which matters for forced updates that
                    // left it open with a disabled button.
                    updateDialog.cancel();
                }
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                if (updateDialog != null) {
                    updateDialog.cancel();
                }
                return false;
            } finally {
                // Runs on every path, including the early return; closing streams that were
                // already closed above does no harm.
                closeQuietly(bfi);
                closeQuietly(fos);
                if (connect != null) {
                    connect.disconnect();
                }
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean complete) {
            // Runs on the UI thread and hands success to the handler; failure only logs and shows
            // a toast.
            if (complete) {
                handler.obtainMessage(COMPLETE_DOWNLOAD_APK).sendToTarget();
            } else {
                Log.e("Error", "下载失败。");
                ToastUtils.showShort("下载安装包失败");
            }
        }
    }

    /**
     * This handler is tied to the looper of the thread that builds the manager, and it reacts only
     * to COMPLETE_DOWNLOAD_APK.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == COMPLETE_DOWNLOAD_APK) {
                // Auto-install opens the installer directly and removes the progress notification.
                // Otherwise it replaces the notification under the same ID with one whose tap
                // opens the installer.
                if (isAutoInstall) {
                    if (mContext != null) {
                        Intent intent = getInstallPkgIntent();
                        mContext.startActivity(intent);
                        if (notificationManager != null) {
                            notificationManager.cancel(DOWNLOAD_NOTIFICATION_ID);
                        }
                    } else {
                        Log.e("NullPointerException", "The context must not be null.");
                    }
                } else {
                    initNotificationBuilder();
                    ntfBuilder.setSmallIcon(mContext.getApplicationInfo().icon)
                            .setContentTitle(cache.get(APP_NAME))
                            .setContentText("下载完成，点击安装")
                            .setTicker("任务下载完成");

                    Intent installIntent = getInstallPkgIntent();
                    // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions, and
                    // the wrapped install intent is never changed later.
                    PendingIntent installPendingIntent = PendingIntent.getActivity(mContext, 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
                    ntfBuilder.setContentIntent(installPendingIntent);
                    if (notificationManager == null) {
                        notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
                    }
                    notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, ntfBuilder.build());
                }
            }
        }
    };


    /**
     * 网络弹窗
     *
     * @param updateInfo
     */
    private void showNetDialog(final CheckVersionResponse updateInfo) {
        // Asks for confirmation before downloading on a non-Wi-Fi network. Cancelling only closes
        // this prompt, so a forced-update dialog stays open with its button disabled.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("下载提示");
        builder.setMessage("您在目前的网络环境下继续下载将可能会消耗手机流量，请确认是否继续下载？");
        builder.setNegativeButton("取消下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("继续下载", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new AsyncDownLoad().execute(updateInfo);
            }
        });
        AlertDialog alertDialog = builder.create();
        // Touches outside the prompt do not close it, so the user must choose one of the two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * 更新点击
     */
    private void onUpdateClick(Button cofirmBtn, CheckVersionResponse updateInfo) {
        // Repeats the steps of toUpdate without assigning PATH, so PATH must already hold the
        // download root when this runs.
        if (updateInfo.asForceUpdate()) {
            cofirmBtn.setEnabled(false);
            cofirmBtn.setText(R.string.dw_tips);
        } else {
            updateDialog.dismiss();
        }
        Toast.makeText(mContext, R.string.dw_tips, Toast.LENGTH_SHORT).show();
        if (mDialogCheckListener != null) {
            mDialogCheckListener.onDismiss();
        }
        NetWorkUtils netWorkUtils = new NetWorkUtils(mContext);
        if (netWorkUtils.getNetType() != ConnectivityManager.TYPE_WIFI) {
            showNetDialog(updateInfo);
        } else {
            new AsyncDownLoad().execute(updateInfo);
        }
    }


    /**
     * 封装下载的通知进度
     *
     * @param progress
     */
    private void showDownloadNotificationUI(int progress) {
        // Rebuilds and reposts the progress notification under DOWNLOAD_NOTIFICATION_ID, so each
        // update replaces the previous one instead of stacking.
        if (mContext == null) {
            return;
        }
        StringBuffer sb = new StringBuffer()
                .append(progress)
                .append("%");
        Intent intentNull = new Intent();
        // The PendingIntent wraps an empty intent, so the progress notification carries a content
        // intent but names no target; FLAG_CANCEL_CURRENT replaces the previous one.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0, intentNull,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        initNotificationBuilder();
        ntfBuilder.setSmallIcon(mContext.getApplicationInfo().icon)
                .setTicker("开始下载...")
                .setContentTitle(mContext.getString(R.string.app_name))
                .setContentIntent(contentIntent);
        ntfBuilder.setContentText(sb.toString());
        // A maximum of 100 matches the percentage computed in doInBackground, and false makes the
        // progress bar determinate.
        ntfBuilder.setProgress(100, progress, false);
        notificationManager.notify(DOWNLOAD_NOTIFICATION_ID, ntfBuilder.build());
    }


    /**
     * Returns null when there is no context or the package is not found; the callers in check use
     * the result without a null check.
     */
    private PackageInfo getPackageInfo() {
        if (mContext != null) {
            try {
                return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 弹出窗回调事件
     */
    public interface DialogCheckListener {
        /**
         * Called when the cancel button is pressed and when a download is started, so the host can
         * react to the dialog being left.
         */
        void onDismiss();
    }


    public void setDialogCheckListener(DialogCheckListener dialogCheckListener) {
        this.mDialogCheckListener = dialogCheckListener;
    }


    /**
     * An optional listener; every call site checks it for null before calling it.
     */
    DialogCheckListener mDialogCheckListener;

    /**
     * Builds the install intent from the cached APK path and, as a side effect, deletes every
     * other file in the download folder.
     */
    private Intent getInstallPkgIntent() {
        Intent intent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判断是否是AndroidN以及更高的版本
            intent = new Intent(Intent.ACTION_VIEW);
            File file = new File(cache.get(APK_PATH));
            Uri contentUri = FileProvider.getUriForFile(mContext, "com.fenvolin.shiyanbus.fileProvider", file);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + cache.get(APK_PATH)), "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        // 删除下载目录中旧版本的安装包
        File apkFile = new File(PATH + File.separator + mContext.getString(R.string.app_name));
        if (apkFile.exists()) {
            File[] fs = apkFile.listFiles();
            if (fs != null) {
                for (File f : fs) {
                    // Keeps only files whose path contains the current package name, so packages
                    // from earlier versions are removed.
                    if (!f.getPath().contains(cache.get(APP_NAME))) {
                        f.delete();
                    }
                }
            }
        }

        return intent;
    }

    /**
     * Creates the builder only once and then reuses it, so settings from the progress notification
     * carry over to the completion notification. On O and above the channel must exist before the
     * builder posts to it.
     */
    private void initNotificationBuilder() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ntfBuilder == null) {
                createNotificationChannel("downloadNotify", "apkdownload", NotificationManager.IMPORTANCE_LOW);
                ntfBuilder = new NotificationCompat.Builder(mContext, "downloadNotify")
                        .setLargeIcon(BitmapFactory.decodeResource(mContext.getResources(), mContext.getApplicationInfo().icon));
            }
        } else {
            if (ntfBuilder == null) {
                ntfBuilder = new NotificationCompat.Builder(mContext);
            }
        }
    }

    /**
     * Registers the channel and fetches the notification manager if it is still missing;
     * re-registering an existing channel ID is allowed by the platform.
     */
    private void createNotificationChannel(String id, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(id, channelName, importance);
        if (notificationManager == null) {
            notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Closes the stream and logs any IOException instead of throwing it, so cleanup in finally
     * cannot replace the method's result.
     */
    private void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //获取APP的当前版本号
    private int getVersionCode(Context context) {
        // Falls back to 0 when the package lookup fails.
        try {
            return context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Adds the version to the stored remind list once; a null list or a version already present is
     * left unchanged.
     */
    private void setAppUpdateRemind(int version) {
        if (isUpdateRemind) {
            List<Integer> appUpdateRemindVersions = CacheDataUtil.INSTANCE.getAppUpdateRemindVersions();
            if (appUpdateRemindVersions != null && !appUpdateRemindVersions.contains(version)) {
                appUpdateRemindVersions.add(version);
                CacheDataUtil.INSTANCE.setAppUpdateRemindVersions(appUpdateRemindVersions);
            }
        }
    }

}
