/*
 * Keeps one chat WebSocket open through the OkHttp client held by OkGo and turns its traffic into
 * EventBus posts. connect() builds a wss URL and opens a socket whose callbacks all reach the one
 * ChatListener. onOpen stores the socket, resets retryCount and starts a heartbeat timer, while
 * onFailure posts a command -1 bean and reconnects until retries run out. Incoming text frames are
 * parsed with Gson, filtered by result code and dispatched by command; one command also stores the
 * token. Outgoing messages are built as IMMsgBean, optionally echoed locally, then sent as JSON on
 * the stored socket.
 */
package com.prinetra.university.component_live;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.university.common_work.IBaseApplication;
import com.prinetra.university.component_live.bean.IMCustomBean;
import com.prinetra.university.component_live.bean.IMMsgBean;
import com.prinetra.university.component_live.bean.IMNoticeBean;
import com.prinetra.university.component_live.bean.IMRecieveBaseBean;
import com.prinetra.university.component_live.bean.IMRecieveBean;
import com.prinetra.university.okGo.a.NetworkChecker;
import com.prinetra.university.util.UserUtils;
import com.lzy.okgo.OkGo;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.simple.eventbus.EventBus;

/**
 * One WebSocket chat session. A single ChatListener is reused for every connect and reconnect.
 * Once close() runs, closed stays true, because nothing shown resets it. After that, connect()
 * only closes again and retries stop.
 */
public class ChatClient {
    private final Context context;
    private final String host;
    private final String port;
    private final String password;
    private final String toId;     //聊天对象的ID
    /**
     * Written as the sender in buildMessage and compared by isSelf to decide whether an id is this
     * user's own.
     */
    private final String fromId;

    /**
     * retryCount is reset after every successful open, so at most five reconnects happen in a row
     * before one succeeds.
     */
    private final int maxRetries = 5;                                   // 连接失败最大重试次数
    private int retryCount = 0;                                         // 当前已重试次数

    private String type = DEFAULT_TYPE;
    /**
     * Filled by onMessage when a command 29 reply arrives; stays null until then, so hasToken is
     * false before the first such reply.
     */
    private String token;
    /**
     * The same listener is passed to every newWebSocket call, so each successful open overwrites
     * its socket field and heartbeat timer.
     */
    private ChatListener listener = new ChatListener();

    public static final String DEFAULT_TYPE = "1";
    /**
     * Read only through isUnavailable; written only by close().
     */
    private boolean closed = false;

    /**
     * 构造函数
     *
     * @param context     上下文
     * @param host        连接地址
     * @param port        端口
     * @param password    密码
     * @param toId        聊天对象的id
     * @param fromId      自己的id
     */
    public ChatClient(Context context, String host, String port,
                      String password, String toId, String fromId) {
        this.context = context;
        this.host = host;
        this.port = port;
        this.password = password;
        this.toId = toId;
        this.fromId = fromId;
    }

    /**
     * 失败重新连接
     */
    private void retry() {
        // retryCount runs 0..5. Example: after five failures in a row it reaches 5, and the sixth
        // failure makes no call to connect.
        if (retryCount < maxRetries) {
            retryCount++;
            // Reconnects at once on the callback's thread, with no delay between attempts.
            connect();
        }
    }

    public String getType() {
        return this.type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * 是否已经有了token
     */
    public boolean hasToken() {
        // TextUtils.isEmpty treats null and "" alike, so both give false.
        return !TextUtils.isEmpty(token);
    }

    public void connect() {
        // Checked before the URL is built. When closed or offline, close() stops the heartbeat and
        // closes any stored socket instead of opening a new one.
        if (isUnavailable()) {
            close();
            return;
        }
        final String url = String.format("wss:%s:%s?username=%s&password=%s&toId=%s&type=1", host, port,
                LiveManager.getInstance().getSessionKey(IBaseApplication.getInstance()), password, toId);
        Request request = new Request.Builder().url(url).build();
        // OkHttp opens the socket asynchronously; the returned WebSocket is not kept here, and the
        // socket is stored only when onOpen runs.
        OkGo.getInstance().getOkHttpClient().newWebSocket(request, listener);
    }

    //处理重连
    private void handleConnectFailure() {
        if (isUnavailable()) {
            // 已关闭或无网络时不重连
            return;
        } else {
            // Posts a bean with command -1 before each reconnect attempt, so subscribers hear of
            // every failed attempt that is retried.
            IMRecieveBean<Integer> bean = new IMRecieveBean<>();
            bean.setCommand(-1);
            EventBus.getDefault().post(bean);
            retry();
        }
    }

    //创建自定义消息
    public IMMsgBean buildCustomMessage(IMCustomBean customBean) {
        // The custom bean is serialized to JSON and carried as the message content with type 99.
        String content = new Gson().toJson(customBean);
        return buildMessage(content, 99);
    }

    //发送自定义消息，不回显
    public void sendCustomMessage(IMCustomBean customBean) {
        // Not echoed, and unlike sendMessage its status is left unset.
        send(buildCustomMessage(customBean), false);
    }

    /**
     * 创建消息，不发送，不回显
     */
    public IMMsgBean buildMessage(String content, int type) {
        // One Date supplies both timestamps so they agree. Example: 123456 ms gives the string
        // "123" in seconds and 123456 as the millisecond value.
        Date now = new Date();

        return new IMMsgBean(
                String.valueOf(now.getTime() / 1000),
                UserUtils.getNickname(IBaseApplication.getInstance()),
                fromId,
                now.getTime(),
                11,
                toId,
                1,
                type,
                content);
    }

    /**
     * 发送消息，回显，status=SENDING
     */
    public void sendMessage(String content, boolean display, int type) {
        IMMsgBean messageBean = buildMessage(content, type);
        // Set before send so the local echo, when display is true, already carries SENDING.
        messageBean.setStatus(IMMsgBean.STATUS.SENDING);
        send(messageBean, display);
    }

    public void send(IMMsgBean msgBean, boolean display) {
        if (display) {
            // The echo is posted before sending, so subscribers see it even when sendObject drops
            // the message because no socket is open yet.
            postMessage(msgBean);
        }
        listener.sendObject(msgBean);
    }

    public void postMessage(IMMsgBean msgBean) {
        // Uses command 11, the same command onMessage parses into IMRecieveBean<IMMsgBean>, so
        // local echoes and received messages reach subscribers in the same shape.
        IMRecieveBean<IMMsgBean> messageBean = new IMRecieveBean<>();
        messageBean.setCommand(11);
        messageBean.setData(msgBean);
        EventBus.getDefault().post(messageBean);
    }

    public boolean isSelf(String tarid) {
        // TextUtils.equals also returns true when both ids are null.
        return TextUtils.equals(fromId, tarid);
    }

    public boolean isUnavailable() {
        return closed || !NetworkChecker.isConnected(context);
    }

    /**
     * Locks ChatClient, while onOpen holds the listener's lock when it calls this, so the two
     * locks are taken in that order.
     */
    public synchronized void close() {
        this.closed = true;
        // Timer.cancel can be called more than once, so close() may run repeatedly. Stopping it
        // first keeps heartbeats off a closing socket.
        listener.cancelHeartbeat();
        if (null != listener.getSocket()) {
            // 1000 is the WebSocket normal-closure status. The socket reference is kept, and
            // OkHttp's send returns false on a closed socket.
            listener.getSocket().close(1000, "normal close"); // 1000是code
        }
    }

    private class ChatListener extends WebSocketListener {
        private WebSocket socket;
        /**
         * A cancelled java.util.Timer rejects new tasks, which is why onOpen replaces it instead
         * of rescheduling it.
         */
        private Timer heartbeat = new Timer();

        public WebSocket getSocket() {
            return this.socket;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            synchronized (this) {
                socket = webSocket;
                retryCount = 0;
                // Stops the timer from an earlier connection before a new one starts, so only one
                // heartbeat schedule runs.
                heartbeat.cancel();
                heartbeat = new Timer();
                // Delay 0 and period 50 * 1000 ms: the first heartbeat goes out at once, then
                // every 50 seconds on the Timer's own thread.
                heartbeat.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        sendHeartbeat();
                    }
                }, 0, 50 * 1000);
                // Covers close() having run before this socket was stored, when there was no
                // socket to close.
                if (isUnavailable()) {
                    close();
                }
            }
        }

        //String
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Log.e("DWM", "WebSocket message received");
            // Parsed once into the base bean only to read code and command; matching branches
            // parse the same text again into a typed bean.
            IMRecieveBaseBean bean = new Gson().fromJson(text, new TypeToken<IMRecieveBaseBean>() {
            }.getType());
            // Frames with any other code are ignored.
            if (bean.getCode() == 0 || bean.getCode() == 10000) {
                // Command 13 is the value sendHeartbeat sends. Each reply is used to recheck
                // availability, so a reply arriving after close() or loss of network closes the
                // socket again.
                if (bean.getCommand() == 13) {
                    // 心跳回复
                    if (isUnavailable()) {
                        close();
                    }
                } else if (bean.getCommand() == 9) {
                    EventBus.getDefault().post(new Gson().fromJson(text,
                            new TypeToken<IMRecieveBean<IMNoticeBean>>() {
                            }.getType()));
                } else if (bean.getCommand() == 10) {
                    EventBus.getDefault().post(new Gson().fromJson(text,
                            new TypeToken<IMRecieveBean<String>>() {
                            }.getType()));
                } else if (bean.getCommand() == 11) {
                    IMRecieveBean<IMMsgBean> readMessage = new Gson().fromJson(text,
                            new TypeToken<IMRecieveBean<IMMsgBean>>() {
                            }.getType());
                    EventBus.getDefault().post(readMessage);
                } else if (bean.getCommand() == 12) {
                    // 不处理
                } else if (bean.getCommand() == 29) {
                    // The token is stored before the bean is posted, so any handler of that post
                    // that calls getToken already sees it.
                    IMRecieveBean<String> tokenBean = new Gson().fromJson(text, new TypeToken<IMRecieveBean<String>>() {
                    }.getType());
                    setToken(tokenBean.getData());
                    EventBus.getDefault().post(tokenBean);
                }
            }
        }

        //发送心跳包
        private void sendHeartbeat() {
            IMRecieveBaseBean bean = new IMRecieveBaseBean();
            // Uses setCmd, while onMessage reads getCommand.
            bean.setCmd(13);
            sendObject(bean);
        }

        public void cancelHeartbeat() {
            heartbeat.cancel();
        }

        public void sendObject(Object obj) {
            // Null until the first onOpen, so anything sent before then, heartbeats included, is
            // dropped without notice.
            if (null != getSocket()) {
                getSocket().send(new Gson().toJson(obj));
            }
        }

        // ByteString
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            // Binary frames are passed to the base class only and otherwise ignored.
            super.onMessage(webSocket, bytes);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // onClosing and onClosed only stop the heartbeat; neither reconnects, so a
            // server-initiated close is not retried.
            cancelHeartbeat();
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            cancelHeartbeat();
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
            // OkHttp calls this both for a failed handshake and for an error on an open socket, so
            // both paths go through the retry logic.
            handleConnectFailure();
        }
    }
}
