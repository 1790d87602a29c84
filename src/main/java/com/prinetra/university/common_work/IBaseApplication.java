/*
 * Application subclass that sets up the process-wide libraries once at startup and keeps static
 * handles to itself and its context for code without a Context. onCreate stores those handles
 * first, then configures the OkGo HTTP client, the image loader, push, analytics, the IM SDK and
 * the web view. It also registers activity callbacks that report every resume and pause to the
 * analytics and push SDKs. InitializeService starts only when isAppMainProcess, which reads the
 * static handles, reports the main process. The other public methods check permissions, build a
 * device-info JSON string and look up process names.
 */
package com.prinetra.university.common_work;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.wxlib.util.SysUtil;
import com.baidu.mobstat.StatService;
import com.didichuxing.doraemonkit.b;
import com.facebook.stetho.Stetho;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.baselibrary.utils.ToastUtils;
import com.prinetra.baselibrary.utils.Utils;
import com.prinetra.university.okGo.httpOkGo.RequestInterceptor;
import com.prinetra.university.service.InitializeService;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.x5webview.X5Initializer;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

public class IBaseApplication extends MultiDexApplication{

    /**
     * Tag used for the debug log lines in onCreate and initJPush.
     */
    private static final String TAG = "IBaseApplication";

    /**
     * Set to the application in onCreate. Before that, getDefaultBitmap would throw on it, and
     * isAppMainProcess would fall back to true.
     */
    public static Context applicationContext;
    /**
     * Public, so code that reads it directly instead of calling getDefaultBitmap sees null until
     * the first call has decoded it.
     */
    public static Bitmap defaultBitmap;

    /**
     * Decodes the user_default_icon drawable on the first call and returns the cached Bitmap
     * afterwards, so every caller shares one instance.
     */
    public static Bitmap getDefaultBitmap() {
        if (defaultBitmap == null) {
            defaultBitmap = BitmapFactory.decodeResource(applicationContext.getResources(), R.drawable.user_default_icon);
        }
        return defaultBitmap;
    }

    /**
     * Null until onCreate assigns it, including during attachBaseContext.
     */
    private static IBaseApplication instance;

    /**
     * Returns null if called before onCreate has run.
     */
    public static IBaseApplication getInstance()
    {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        DialogUtils.logDebug(TAG, "onCreate");
        super.onCreate();
        // instance and applicationContext are assigned before any initializer runs because
        // isAppMainProcess below reads both. If either were null, the process lookup would throw
        // and the check would fall back to true.
        instance = this;
        applicationContext = this;

        Utils.init(this);
        ToastUtils.init(true);

        initOkGo();

        initImageLoader();

        // Only the main process starts InitializeService, so other processes of this app skip that
        // work. When the process name cannot be found, isAppMainProcess answers true and the
        // service starts anyway.
        if (isAppMainProcess()) {
            InitializeService.start(this);
        }

        //极光推送初始化
        initJPush();

        UMConfigure.init(this,1, "");

        initAliIm();

        X5Initializer.init(this);

        // Hooks every activity in the process so each resume and pause reaches both MobclickAgent
        // and JPushInterface; the other five callbacks are empty.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                MobclickAgent.onResume(activity);
                JPushInterface.onResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                MobclickAgent.onPause(activity);
                JPushInterface.onPause(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });

        StatService.autoTrace(this);

        //Facebook的Stetho调试
        Stetho.initializeWithDefaults(this);


        //调试工具
        b.a(this);


    }

    /**
     * Builds one OkHttpClient and installs it as OkGo's global client. Every OkGo request then
     * shares its interceptors, its 20-second read, write and connect timeouts (20000 ms each) and
     * its in-memory cookies, which are lost when the process ends.
     */
    private void initOkGo() {
        //        设置请求网络信息
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("DWM");//OkGo的打印拦截器
        // Bodies are logged only when the installed app has FLAG_DEBUGGABLE set; otherwise the
        // level is NONE and nothing is printed.
        loggingInterceptor.setPrintLevel((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);    //Log等级
        loggingInterceptor.setColorLevel(Level.INFO);
        builder.addInterceptor(loggingInterceptor);

        // OkHttp calls application interceptors in the order they are added. The logger therefore
        // wraps RequestInterceptor: it logs each request before RequestInterceptor handles it and
        // each response after.
        builder.addInterceptor(new RequestInterceptor());
        //超时时间设置
        builder.readTimeout(20000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(20000, TimeUnit.MILLISECONDS);
        builder.connectTimeout(20000, TimeUnit.MILLISECONDS);
        //cookie保存在内存中
        builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));

        // With CacheMode.NO_CACHE, requests go straight to the network by default.
        // setRetryCount(3) lets OkGo repeat a failed request up to three more times.
        OkGo.getInstance()
                .init(this)
                .setOkHttpClient(builder.build())
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)                      //设置缓存时间，永不过期
                .setRetryCount(3);


        //            设置请求网络信息  end
    }

    /**
     * Starts JPush with debug mode off and stores the registration id in ConfigPrefs under the key
     * "tsid". When the id comes back empty, nothing is written and any value stored earlier stays.
     */
    private void initJPush() {
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplicationContext());
        String rId = JPushInterface.getRegistrationID(this);
        DialogUtils.logDebug(TAG, "initJPush Registration Id : " + rId);
        if (EmptyUtils.isNotEmpty(rId)) {
            Map<String, Object> putMap = new HashMap<>();
            putMap.put("tsid", rId);
            ConfigPrefs.getInstance(this).putAll(putMap);
        }
    }

    /**
     * SysUtil.setApplication runs before the process checks. The TCMS service process returns at
     * once, and YWAPI.init runs only when SysUtil reports the main process.
     */
    private void initAliIm() {
        SysUtil.setApplication(this);
        if (SysUtil.isTCMSServiceProcess(this)) {

            return;
        }
        //只在主进程初始化
        if (SysUtil.isMainProcess()) {
            YWAPI.init(this,"YOUR_APP_KEY");
        }
    }

    /**
     * Configures the global ImageLoader once. Loader threads run at Thread.NORM_PRIORITY - 2,
     * which is 5 - 2 = 3. The disk cache is limited both to 100 files and to 50 * 1024 * 1024 =
     * 52,428,800 bytes, with MD5-based file names. The LRU memory cache holds 2 MB.
     */
    private void initImageLoader() {
        ImageLoaderConfiguration.Builder configuration = new ImageLoaderConfiguration.Builder(this);
        configuration.threadPriority(Thread.NORM_PRIORITY - 2);
        //denyCacheImageMultipleSizesInMemory() 不允许缓存图片的多种尺寸/大小
        configuration.denyCacheImageMultipleSizesInMemory();
        //diskCacheFileNameGenerator(new Md5FileNameGenerator()) 本地cache图片的名称使用MD5值
        configuration.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        //diskCacheSize(50 * 1024 * 1024) 50 Mb sd卡(本地)缓存的最大值
        configuration.diskCacheFileCount(100); //缓存的文件数量
        configuration.diskCacheSize(50 * 1024 * 1024);
        //tasksProcessingOrder(QueueProcessingType.LIFO) 设置图片下载和显示的工作队列排序
        configuration.tasksProcessingOrder(QueueProcessingType.LIFO);
        // Bitmaps kept in the memory cache are limited to 480 pixels wide by 800 high, so a larger
        // source is stored scaled down.
        configuration.memoryCacheExtraOptions(480, 800);
        // 2 * 1024 * 1024 = 2,097,152 bytes. The next line states the same size, so keep the two
        // equal when changing it.
        configuration.memoryCache(new LruMemoryCache(2 * 1024 * 1024));
        configuration.memoryCacheSize(2 * 1024 * 1024);

        //ImageLoader init
        ImageLoader.getInstance().init(configuration.build());
    }


    //6.0系统做运行时权限处理
    public boolean checkPermission(Context mContext, String permission) {
        // Returns true only when the permission is granted. On API 23 and above it calls
        // Context.checkSelfPermission through reflection, and any failure there counts as not
        // granted. Below 23 it asks PackageManager whether this package holds the permission.
        boolean result = false;
        //只需要检查6.0+
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Class<?> clazz = Class.forName("android.content.Context");
                Method method = clazz.getMethod("checkSelfPermission", String.class);
                // invoke returns the int result boxed, so it is cast to Integer and unboxed.
                int rest = (Integer) method.invoke(mContext, permission);
                if (rest == PackageManager.PERMISSION_GRANTED) {
                    result = true;
                } else {
                    result = false;
                }
            } catch (Exception e) {
                result = false;
            }
        } else {
            PackageManager pm = mContext.getPackageManager();
            if (pm.checkPermission(permission, mContext.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Returns a JSON string with "mac" and "device_id", or null if anything throws. device_id
     * falls back in order: the telephony device id (only with READ_PHONE_STATE granted), then the
     * MAC read from sysfs, then Settings.Secure.ANDROID_ID. For example, with the permission
     * denied and the wlan0 file readable, device_id equals the mac value.
     */
    public String getDeviceInfo(Context context) {
        try {
            JSONObject json = new JSONObject();
            TelephonyManager tm = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            String device_id = null;
            if (checkPermission(context, Manifest.permission.READ_PHONE_STATE)) {
                device_id = tm.getDeviceId();
            }
            //从网卡文件读取mac地址
            BufferedReader bufferedReader = null;
            FileReader fileReader = null;
            String mac = null;
            try {
                try {
                    // eth0 is tried only when the wlan0 file is missing; if eth0 is missing too,
                    // mac stays null.
                    fileReader = new FileReader("/sys/class/net/wlan0/address");
                } catch (FileNotFoundException e) {
                    try {
                        fileReader = new FileReader("/sys/class/net/eth0/address");
                    } catch (FileNotFoundException e2) {
                        fileReader = null;
                    }
                }
                if (fileReader != null) {
                    try {
                        bufferedReader = new BufferedReader(fileReader, 1024);
                        // Only the first line of the file is read, and an IOException leaves mac
                        // null.
                        mac = bufferedReader.readLine();
                    } catch (IOException e) {
                        //读取失败时mac为空
                    }
                }
            } finally {
                // Both readers are closed in finally, so the file is released even when reading
                // fails.
                if (fileReader != null) {
                    try {
                        fileReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // org.json removes a key whose value is null, so when no MAC was read the output has
            // no "mac" key at all.
            json.put("mac", mac);

            // These are empty checks, not just null checks, so an empty telephony id also falls
            // through to the MAC.
            if (EmptyUtils.isEmpty(device_id)) {
                device_id = mac;
            }

            // Last fallback, ANDROID_ID, which needs no permission to read.
            if (EmptyUtils.isEmpty(device_id)) {
                device_id = Settings.Secure.getString(context.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);
            }

            json.put("device_id", device_id);

            return json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when building the JSON threw, so callers must handle null.
        return null;
    }

    /**
     * 判断是否为主进程
     *
     * @return true
     */
    public static boolean isAppMainProcess() {
        // Compares this process's name with the package name, ignoring case; the main process is
        // the one named after the package. An empty name, or any exception during the lookup,
        // yields true, so code gated on it runs rather than being skipped when the name is
        // unknown.
        try {
            int pid = android.os.Process.myPid();
            // Depends on getInstance(), so the lookup only works after onCreate has assigned
            // instance.
            String processName = getAppNameByPID(IBaseApplication.getInstance(), pid);
            if (EmptyUtils.isEmpty(processName)) {
                return true;
            } else {
                return applicationContext.getPackageName().equalsIgnoreCase(processName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * 根据Pid得到进程名
     */
    public static String getAppNameByPID(Context context, int pid) {
        // Scans the running processes that ActivityManager reports for the given pid and returns
        // the first match's name. It returns "" when nothing matches, which isAppMainProcess
        // treats as the main process.
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return "";
    }
}
