/*
 * Checks a channel-specific server endpoint for a newer build and, when the reported version code
 * beats the installed one, shows an update dialog, downloads the package to external storage and
 * opens the system installer. checkUpdate runs the request in the background through a
 * ProgressExecutor and fills the shared updateInfo map. showUpdateDialog, showProgressDialog, the
 * download thread and installApk all read that map, so it must be filled before any of them runs.
 * The download thread reports progress and completion through handler, which updates the progress
 * views and starts installation on the looper thread it was created on. The cancelled flag, set
 * from the optional progress dialog, is polled by the download loop.
 */
package com.prinetra.university.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.TimeUtils;
import com.prinetra.university.ExitApplication;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.channel.ChannelFlags;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.view.UpdateDialog;
import com.tornetec.besttimer.pluginwidget.view.recyclerview.adapter.RecyclerAdapter;
import com.luck.picture.lib.permissions.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UpdateManager {
    private static final String TAG = "UpdateManager";
    /**
     * Message codes posted by DownloadThread: MSG_PROGRESS refreshes the bar and labels,
     * MSG_INSTALL triggers installApk.
     */
    private static final int MSG_PROGRESS = 1;
    private static final int MSG_INSTALL = 2;
    /**
     * Written by DownloadThread and read again by installApk, so installation depends on a
     * download having set it first.
     */
    private String savePath;
    private Activity activity;
    /**
     * Percentage from 0 to 100, written on the download thread and read by handler.
     */
    private int progress;
    /**
     * Set by the cancel button or a back press on the optional progress dialog; the download loop
     * checks it after each chunk and stops when it becomes true.
     */
    private boolean cancelled = false;
    private boolean installing = false;
    /**
     * When true, checkUpdate shows a toast if the installed version is already current.
     */
    private boolean showToast = false;

    /**
     * Sizes formatted by CacheUtils2.formatSize and shown together as "current/total".
     */
    private String totalSize;
    private String currentSize;
    private ProgressBar progressBar;
    private TextView progressText;//下载进度百分比
    private TextView sizeText;//下载进度大小
    private Dialog progressDialog;
    /**
     * Keys filled by checkUpdate from the server's extraData object; it stays empty when the
     * response code is not "200", and onSuccess then does nothing.
     */
    HashMap<String, String> updateInfo = new HashMap<>();

    /**
     * Created without an explicit looper, so messages run on the constructing thread's looper; the
     * views it updates are assigned in showProgressDialog, which runs before any download starts.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PROGRESS:
                    progressBar.setProgress(progress);
                    progressText.setText(progress + "%");
                    sizeText.setText(currentSize + "/" + totalSize);
                    break;
                case MSG_INSTALL:
                    installApk();
                    break;
            }
        }
    };

    public UpdateManager(Activity activity) {
        this.activity = activity;
    }

    public UpdateManager(Activity activity, boolean showToast) {
        this.activity = activity;
        this.showToast = showToast;
    }

    /**
     * 检测软件更新
     */
    public void checkUpdate() {
        checkUpdate(null);
    }

    /**
     * Chooses the update URL by channel; for a channel none of the checks match, the request is
     * skipped and updateInfo stays empty. The listener receives true when a newer version is
     * found, false when not, and is not called at all when updateInfo is empty.
     */
    public void checkUpdate(final RecyclerAdapter<Boolean> listener) {
        ProgressExecutor<Void> executor = new ProgressExecutor<Void>(activity) {
            @Override
            public Void doInBackground() throws Exception {
                String url = null;
                if (ChannelFlags.isMjStudent()) {
                    url = "http://www.collegeguide.example" + "/common/bkdxmj/update";
                } else if (ChannelFlags.isExpert()) {
                    url = "http://www.collegeguide.example" + "/common/bkdxzj/update";
                } else if (ChannelFlags.isCucc()) {
                    url = "http://www.collegeguide.example" + "/common/bkdxlt/update";
                } else if (ChannelFlags.isBkdx()) {
                    url = "http://www.collegeguide.example" + "/bk/download/androidupdate";
                } else if (ChannelFlags.isMjBaokao()) {
                    url = "http://www.collegeguide.example" + "/common/app/appVersion";
                } else {
                    return null;
                }
                String response = null;
                // Only the isMjBaokao channel gets a query string and uses the executor's context;
                // every other channel uses activity.
                if (ChannelFlags.isMjBaokao()) {
                    Map<String, Object> map = new HashMap<>();
                    url += "?app=7&type=1";
                    response = HttpClientProvider.getHttpClient(getContext()).get(url);
                } else {
                    response = HttpClientProvider.getHttpClient(activity).get(url);
                }
                DialogUtils.logDebug(TAG, "android update :" + response);
                JSONObject jsonObject = new JSONObject(response);
                // Only a "200" code fills updateInfo; the nested extraData is itself a JSON string
                // and is parsed a second time.
                if ("200".equals(jsonObject.getString("code"))) {
                    String data = jsonObject.getString("extraData");
                    JSONObject object = new JSONObject(data);
                    updateInfo.put("version", object.getString("code"));
                    // File.getName drops any path prefix from ver; for example, ver "3.2.1" gives
                    // the file name "collegeguide_3.2.1.apk".
                    updateInfo.put("name", "collegeguide_" + new File(object.getString("ver")).getName() + ".apk");
                    updateInfo.put("version_name", object.getString("ver"));
                    updateInfo.put("content", object.getString("content"));
                    updateInfo.put("url", object.getString("addr"));
                    updateInfo.put("text", object.getString("text"));
                    updateInfo.put("update_time", object.getString("update_time"));
                    updateInfo.put("is_must_update", object.getString("forcible"));
                }
                return null;
            }

            @Override
            public void onSuccess(Void result) {
                // Compares the server code numerically with the installed versionCode; for
                // example, server "45" against installed 44 counts as a new version.
                if (!updateInfo.isEmpty()) {
                    int version = DataUtils.str2Int(updateInfo.get("version"));
                    if (version > getVersionCode(activity)) {
                        // Global flags let other screens know a newer version exists.
                        Constants.hasNewVersion = true;
                        Constants.newVersionCode = String.valueOf(version);
                        // Shows the dialog on the main thread after a 500 ms delay.
                        Observable.just(1).delay(500, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                //更新
                                showUpdateDialog();
                            }
                        });
                        if (listener != null) listener.onItemClick(true);
                    } else {
                        if (showToast) {
                            DialogUtils.showToast(activity, "已经是最新版本");
                        }
                        if (listener != null) listener.onItemClick(false);
                    }
                }
            }
        };
        executor.setCancelable(false);
        executor.executeQuietly();
    }


    /**
     * 获取软件版本号
     */
    public int getVersionCode(Context context) {
        // Returns 0 when the lookup fails, so any positive server code then counts as newer; the
        // package name comes from activity, not from the context argument.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(
                    activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取软件版本名
     */
    public static String getVersionName(Context context) {
        // Returns an empty string when the package lookup fails.
        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }


    /**
     * 显示软件更新对话框
     */
    private void showUpdateDialog() {
        // content is a '#'-separated list turned into numbered lines; for example, "Fix
        // login#Faster search" becomes "1、Fix login" and "2、Faster search" separated by a newline.
        String contengt = updateInfo.get("content");
        String[] contentArray = contengt.split("#");
        String updateContent = "";
        for (int i = 0; i < contentArray.length; i++) {
            if (i != 0)
                updateContent += "\n" + String.valueOf((i + 1)) + "、" + contentArray[i];
            else
                updateContent += String.valueOf((i + 1)) + "、" + contentArray[i];
        }
        String updateTime = updateInfo.get("update_time");
        // update_time is in seconds and is multiplied by 1000 to get the milliseconds
        // millis2String expects.
        if (EmptyUtils.isNotEmpty(updateTime)) {
            updateTime = TimeUtils.millis2String(Long.valueOf(updateTime) * 1000L, TimeUtils.TIME_FORMAT_20);
        }
        // A forcible value of "1" marks the update as mandatory, both here and for the progress
        // dialog.
        UpdateDialog dialog = new UpdateDialog(activity, updateInfo.get("version_name"), updateTime, updateContent, updateInfo.get("text"), updateInfo.get("is_must_update").equals("1"));
        dialog.setListener(new UpdateDialog.UpdateListener() {
            @Override
            public void onReturn() {
                dialog.dismiss();
            }

            @Override
            public void onUpdate() {
                dialog.dismiss();
                //显示下载对话框
                showProgressDialog(updateInfo.get("is_must_update").equals("1"));
            }

            @Override
            public void onExit() {
                ExitApplication.getInstance().exit();
            }
        });
        dialog.show();
    }

    /**
     * 显示软件下载对话框
     */
    private void showProgressDialog(boolean isMust) {
        // 构造软件下载对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, android.R.style.Theme_DeviceDefault_Light_Dialog));
        builder.setTitle("正在更新");
        // 给下载对话框增加进度条
        final LayoutInflater inflater = LayoutInflater.from(activity);
        // The views are kept in fields so handler can update them while the download runs.
        View v = inflater.inflate(R.layout.softupdate_progress, null);
        progressBar = (ProgressBar) v.findViewById(R.id.update_progress);
        progressText = (TextView) v.findViewById(R.id.jdtTvJd);
        sizeText = (TextView) v.findViewById(R.id.jdtTvZs);
        builder.setView(v);

        // For a mandatory update the only button exits the app, and back presses and outside
        // touches are disabled, so the old version cannot be kept in use; an optional update can
        // be stopped with the button or a back press, and both set cancelled.
        if (isMust) {
            builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    ExitApplication.getInstance().exit();
                }
            });
        } else {
            // 取消更新
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // 设置取消状态
                    cancelled = true;
                }
            });
        }
        progressDialog = builder.create();
        if (isMust) {
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
        } else {
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(true);
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // 设置取消状态
                    cancelled = true;
                }
            });
        }
        // The dialog is shown before the permission request, so the progress views exist before
        // the download thread posts any message.
        progressDialog.show();

        // 下载文件
        requestStoragePermission();
    }

    private void requestStoragePermission() {
        // The download starts only when WRITE_EXTERNAL_STORAGE is granted; a denial shows a toast
        // and closes the progress dialog.
        new RxPermissions(activity).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean) {
                    new DownloadThread().start();
                } else {
                    DialogUtils.showToast(activity, "请给予存储相关权限!");
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 下载线程
     */
    private class DownloadThread extends Thread {
        /**
         * Streams the file in 1 KB chunks into savePath; if external storage is not mounted,
         * nothing is downloaded and the dialog is simply dismissed.
         */
        @Override
        public void run() {
            try {
                // 判断SD卡是否存在
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    String sdpath = Environment.getExternalStorageDirectory() + "/";
                    savePath = sdpath + "bkdx";
                    URL url = new URL(updateInfo.get("url"));

                    // 创建连接
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Requesting identity encoding makes the server send the body uncompressed, so
                    // getContentLength matches the bytes actually read and the percentage is
                    // meaningful.
                    conn.setRequestProperty("Accept-Encoding", "identity");
                    conn.connect();
                    // 获取文件大小
                    int length = conn.getContentLength();
                    totalSize = CacheUtils2.formatSize(length);
                    // 创建输入流
                    InputStream is = conn.getInputStream();
                    File file = new File(savePath);
                    // 判断文件目录是否存在
                    if (!file.exists()) file.mkdir();

                    File apkFile = new File(savePath, updateInfo.get("name"));
                    FileOutputStream fos = new FileOutputStream(apkFile);
                    int count = 0;
                    // 缓存
                    byte buf[] = new byte[1024];
                    // 写入到文件中
                    int len;
                    // Progress is count divided by length times 100; for example, 512000 of
                    // 1024000 bytes gives 50. A read returning -1 at the end posts MSG_INSTALL,
                    // while a cancel ends the loop without posting it.
                    do {
                        len = is.read(buf);
                        count += len;
                        currentSize = CacheUtils2.formatSize(count);
                        // 计算进度条位置
                        progress = (int) (((float) count / length) * 100);
                        // 更新进度
                        handler.sendEmptyMessage(MSG_PROGRESS);
                        if (len <= 0) {
                            // 下载完成
                            handler.sendEmptyMessage(MSG_INSTALL);
                            break;
                        }
                        // 写入文件
                        fos.write(buf, 0, len);
                    } while (!cancelled);
                    // 关闭文件流
                    fos.close();
                    // 关闭输入流
                    is.close();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached after completion, cancellation or an I/O error, so the dialog closes in each
            // of these cases.
            progressDialog.dismiss();
        }
    }


    /**
     * 安装 APK 文件
     */
    private void installApk() {
        // Rebuilds the path from savePath and the computed name; if the file is missing, nothing
        // happens.
        File apkfile = new File(savePath, updateInfo.get("name"));
        if (!apkfile.exists()) {
            return;
        }
        // A package whose name or signatures differ from the installed app is deleted and not
        // installed.
        if (!hasSameSignature(apkfile)) {
            apkfile.delete();
            return;
        }
        // 通过Intent安装APK文件
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uriForFile = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", apkfile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        }

        activity.startActivity(intent);
    }

    /**
     * Returns false when the archive cannot be parsed, has no signatures, has a different package
     * name, or the installed package is not found; otherwise it compares both signature arrays
     * element by element.
     */
    private boolean hasSameSignature(File apkFile) {
        PackageManager pm = activity.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || !activity.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
