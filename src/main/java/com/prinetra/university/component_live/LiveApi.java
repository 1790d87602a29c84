/*
 * Static wrappers that each send one HTTP request through OkGo and pass the reply to the caller's
 * Callback, whose type decides how BaseBean data is parsed. Every method builds a GET or POST,
 * tags it so OkGo can cancel requests by that tag, adds its fields and calls execute. Most of them
 * also send uid as LiveManager's session key and guid as LiveManager's name, so those calls depend
 * on that singleton's current state. Methods are independent: no state is kept between calls, and
 * the order of builder calls only sets options and adds fields, never changing which request is
 * made.
 */
package com.prinetra.university.component_live;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.NetworkUtils;
import com.prinetra.university.bean.vip.NumBean;
import com.prinetra.university.bean.vip.WechatPayBean;
import com.prinetra.university.common_work.constant.ApiUrls;
import com.prinetra.university.component_live.bean.IMMsgBean;
import com.prinetra.university.component_live.bean.IMMsgRecordBean;
import com.prinetra.university.component_live.bean.LessonBean;
import com.prinetra.university.component_live.bean.LessonIMBean;
import com.prinetra.university.component_live.bean.LiveMyAttentionBean;
import com.prinetra.university.component_live.bean.LiveShareBean;
import com.prinetra.university.component_live.bean.LiveTeacherDetailBean;
import com.prinetra.university.component_live.bean.LiveTeacherInfoBean;
import com.prinetra.university.okGo.a.HttpApi;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveApi extends HttpApi {

    /**
     * 取消收藏
     */
    public static void getWithDefault(Context context, String classroom_guid, Callback<BaseBean<String>> callBack) {
        // The builder parameters match enshrine exactly; only the endpoint differs, so the two
        // calls must stay in step if the fields change.
        OkGo.<BaseBean<String>>get("https://www.campus-live.example/onlinevideo/course/cancelenshrine")
                .tag(context)
                .params("classroom_guid", classroom_guid)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .execute(callBack);
    }

    /**
     * 添加收藏
     */
    public static void enshrine(Context context, String classroom_guid, Callback<BaseBean<String>> callBack) {
        // The callback receives BaseBean<String>; this method does not read or interpret it.
        OkGo.<BaseBean<String>>get("https://www.campus-live.example/onlinevideo/course/enshrine")
                .tag(context)
                .params("classroom_guid", classroom_guid)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .execute(callBack);
    }

    /**
     * 我的关注
     */
    public static void getMyAttention(Context context, int page, Callback<BaseBean<List<LiveMyAttentionBean>>> callBack) {
        // page is sent as given, with no check or default, so the server's paging scheme decides
        // what 0 or a negative value returns.
        OkGo.<BaseBean<List<LiveMyAttentionBean>>>get("https://www.campus-live.example/onlinevideo/course/myconcern")
                .tag(context)
                .params("page", page)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .execute(callBack);
    }

    /**
     * 取消关注
     */
    public static void cancelConcern(Context context, String teacher_guid, Callback<BaseBean<String>> callBack) {
        // tag is set after the params here and before them elsewhere; in OkGo's builder this order
        // makes no difference to the request.
        OkGo.<BaseBean<String>>get("https://www.campus-live.example/onlinevideo/course/cancelconcern")
                .params("teacher_guid", teacher_guid)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .tag(context)
                .execute(callBack);
    }

    /**
     * 关注
     */
    public static void concern(Context context, String teacher_guid, Callback<BaseBean<String>> callBack) {
        // Same fields as cancelConcern; only the endpoint differs.
        OkGo.<BaseBean<String>>get("https://www.campus-live.example/onlinevideo/course/concern")
                .params("teacher_guid", teacher_guid)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .tag(context)
                .execute(callBack);
    }

    /**
     * 获取一个老师的课程信息
     */
    public static void getOneTeacherClassroom(Context context, int page, String teacherGuid, Callback<BaseBean<LiveTeacherDetailBean>> callBack) {
        // Sends page together with teacher_guid, so one teacher's classrooms come back one page at
        // a time inside LiveTeacherDetailBean.
        OkGo.<BaseBean<LiveTeacherDetailBean>>get("https://www.campus-live.example/onlinevideo/course/oneteacherclassroom")
                .params("page", page)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("teacher_guid", teacherGuid)
                .tag(context)
                .execute(callBack);
    }

    /**
     * 获取课程讲师个人信息
     */
    public static void getIntroduction(Context context, String classroom_guid, Callback<BaseBean<LiveTeacherInfoBean>> callBack) {
        // Sends only classroom_guid, with no uid or guid, so the reply does not depend on who is
        // logged in.
        OkGo.<BaseBean<LiveTeacherInfoBean>>get("https://www.campus-live.example/onlinevideo/course/getintroduction")
                .tag(context)
                .params("classroom_guid", classroom_guid)
                .execute(callBack);
    }

    /**
     * 判断是否报名
     */
    public static void getCourseSee(Context context, String classroom_guid, String course_guid, String course_name, Callback<BaseBean<LessonIMBean>> callBack) {
        // Sends the course name next to its guid and the classroom guid; the reply is parsed as
        // LessonIMBean.
        OkGo.<BaseBean<LessonIMBean>>get("https://www.campus-live.example/onlinevideo/course/coursesee")
                .tag(context)
                .params("classroom_guid", classroom_guid)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("course_guid", course_guid)
                .params("course_name", course_name)
                .execute(callBack);
    }

    /**
     * 取消试看
     */
    public static void cancelCourseSee(Context context, String classroom_guid, Callback<BaseBean<Void>> callBack) {
        // BaseBean<Void> means the callback sees only the envelope of the reply, not any data.
        OkGo.<BaseBean<Void>>get("https://www.campus-live.example/onlinevideo/course/nocoursesee")
                .tag(context)
                .params("classroom_guid", classroom_guid)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .execute(callBack);
    }

    /*****************************************************************************************************
     * IM相关api
     *****************************************************************
     * **********************************************
     * **********************************************************/

    public static void fetchProfile(Context context, Callback<BaseBean<Map<String, String>>> callBack) {
        // Sends only the user pair; the reply is read as a string-to-string map, with keys left to
        // the caller.
        OkGo.<BaseBean<Map<String, String>>>get("https://www.campus-live.example/onlinevideo/chat/syncUser")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .execute(callBack);
    }

    /**
     * Same request shape as fetchProfile, sent to a different endpoint; the reply is again a
     * string-to-string map.
     */
    public static void getChatCode(Context context, Callback<BaseBean<Map<String, String>>> callBack) {
        OkGo.<BaseBean<Map<String, String>>>get("https://www.campus-live.example/onlinevideo/chat/getCode")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .execute(callBack);
    }

    /**
     * group_id is sent unchanged alongside the user pair; the callback gets no data back.
     */
    public static void joinGroup(Context context, String group_id, Callback<BaseBean<Void>> callBack) {
        OkGo.<BaseBean<Void>>get("https://www.campus-live.example/onlinevideo/chat/joinGroup")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("group_id", group_id)
                .execute(callBack);
    }

    /**
     * key and token are sent exactly as passed, with no null check, and pageSize sets how many
     * records are asked for. The final modifiers only stop reassignment inside the method.
     */
    public static void getGroupMsg(Context context, String group_id, final int pageSize, final String key,
                                   final String token, Callback<BaseBean<IMMsgRecordBean>> callBack) {
        OkGo.<BaseBean<IMMsgRecordBean>>get("https://www.campus-live.example/onlinevideo/chat/getGroupMsg")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("group_id", group_id)
                .params("pageSize", pageSize)
                .params("key", key)
                .params("token", token)
                .execute(callBack);
    }

    /**
     * Unlike getGroupMsg, this pages by number and size and reads the reply as a plain list of
     * IMMsgBean rather than a record bean.
     */
    public static void getGroupMsgAsc(Context context, String group_id, int pageNumber, int pageSize,
                                      Callback<BaseBean<List<IMMsgBean>>> callBack) {
        OkGo.<BaseBean<List<IMMsgBean>>>get("https://www.campus-live.example/onlinevideo/chat/getGroupMsgAsc")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("group_id", group_id)
                .params("pageNumber", pageNumber)
                .params("pageSize", pageSize)
                .execute(callBack);
    }

    /**
     * Field names on the wire differ from the parameters: target_id is sent as "tarid" and status
     * as "type".
     */
    public static void setForbiddenWords(Context context, String target_id, String course_guid, int status,
                                         Callback<BaseBean<Void>> callBack) {
        OkGo.<BaseBean<Void>>get("https://www.campus-live.example/onlinevideo/chat/forbiddenWords")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("tarid", target_id)
                .params("course_guid", course_guid)
                .params("type", status)
                .execute(callBack);
    }

    /**
     * style is sent as "type"; id, toId and token go out unchanged next to course_guid.
     */
    public static void revokeMsg(Context context, String course_guid, String id, String toId, int style,
                                 String token, Callback<BaseBean<Void>> callBack) {
        OkGo.<BaseBean<Void>>get("https://www.campus-live.example/onlinevideo/chat/revokeMsg")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("course_guid", course_guid)
                .params("id", id)
                .params("toId", toId)
                .params("type", style)
                .params("token", token)
                .execute(callBack);
    }

    /**
     * Unlike setForbiddenWords, no target is sent, so the setting applies to the whole course;
     * status again travels as "type".
     */
    public static void toggleForbiddenWords(Context context, String course_guid, int status, Callback<BaseBean<Void>> callBack) {
        OkGo.<BaseBean<Void>>get("https://www.campus-live.example/onlinevideo/chat/forbiddenWordsOnoff")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("course_guid", course_guid)
                .params("type", status)
                .execute(callBack);
    }

    /**
     * 关闭直播
     */
    public static void closeLive(Context context, String course_guid, Callback<BaseBean<Void>> callBack) {
        // Only the user pair and course_guid are sent; the callback gets no data back.
        OkGo.<BaseBean<Void>>get("https://www.campus-live.example/onlinevideo/chat/closezb")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("course_guid", course_guid)
                .execute(callBack);
    }

    /**
     * Sends the same target and course fields as setForbiddenWords, without a type, and reads the
     * reply as a string-to-integer map.
     */
    public static void getByPici(Context context, String target_id, String course_guid, Callback<BaseBean<Map<String, Integer>>> callBack) {
        OkGo.<BaseBean<Map<String, Integer>>>get("https://www.campus-live.example/onlinevideo/chat/checkforbidden")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("tarid", target_id)
                .params("course_guid", course_guid)
                .execute(callBack);
    }

    public static void sendChatMessage(Context context, String course_guid, int msg_type, String content,
                                       String filestr, String fileext, Callback<BaseBean<Map<String, String>>> callBack) {
        // A POST, so these fields go in the request body, not the URL. msg_type is sent as "type";
        // filestr and fileext are passed through unchanged.
        OkGo.<BaseBean<Map<String, String>>>post("https://www.campus-live.example/onlinevideo/chat/sendmsg")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("course_guid", course_guid)
                .params("type", msg_type)
                .params("content", content)
                .params("filestr", filestr)
                .params("fileext", fileext)
                .execute(callBack);
    }

    /**
     * 统计邀请上麦用户举手，未回复次数
     */
    public static void answerStep(Context context, String guid, Callback<BaseBean<Void>> callBack) {
        // The parameter called guid is sent as "course_guid"; the "guid" field still carries
        // LiveManager's name.
        OkGo.<BaseBean<Void>>get("https://www.campus-live.example/onlinevideo/course/answerstep")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("course_guid", guid)
                .execute(callBack);
    }


    /*****************************************************************************************************
     * 报名相关api
     ************************************************************
     *****************************************************/

    public static void notifySpeak(Context context, String guid, Callback<BaseBean<Void>> callBack) {
        // As in answerStep, the guid parameter becomes "course_guid", while "guid" is
        // LiveManager's name.
        OkGo.<BaseBean<Void>>get("https://www.campus-live.example/onlinevideo/chat/speaknotify")
                .tag(context)
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("course_guid", guid)
                .execute(callBack);
    }


    public static void signUpCourse(Context context, String courseGuid, String courseTitle, String classRoomGuid,
                                    Callback<BaseBean<String>> callBack) {
        // Adds project_type from LiveManager's mode and tsid from the JPush registration ID of
        // this device. openid is always sent empty here.
        OkGo.<BaseBean<String>>get("https://www.campus-live.example/onlinevideo/course/signup")
                .tag(context)
                .params("project_type", LiveManager.getInstance().getMode())
                .params("uid", LiveManager.getInstance().getSessionKey(context))
                .params("guid", LiveManager.getInstance().getName())
                .params("openid", "")
                .params("tsid", JPushInterface.getRegistrationID(context))
                .params("course_guid", courseGuid)
                .params("course_title", courseTitle)
                .params("classroom_guid", classRoomGuid)
                .execute(callBack);
    }

    /**
     * 刷新公告
     */
    public static void getCourseNews(Context context, String classroom_guid, int page,
                                     Callback<BaseBean<ArrayList<LessonBean>>> callBack) {
        // Sends no user fields; the reply list is typed as ArrayList, not List.
        OkGo.<BaseBean<ArrayList<LessonBean>>>get("https://www.campus-live.example/onlinevideo/course/getnews")
                .tag(context)
                .params("classroom_guid", classroom_guid)
                .params("page", page)
                .execute(callBack);
    }

    /**
     * 取得分享链接
     */
    public static void getShareUrl(Context context, String type, String classRoomGuid, String courseTitle,
                                   String courseGuid, String teacherGuid, Callback<BaseBean<LiveShareBean>> callBack) {
        // courseTitle is sent as "course_name"; no user fields are added.
        OkGo.<BaseBean<LiveShareBean>>get("https://www.campus-live.example/onlinevideo/course/getShareurl")
                .tag(context)
                .params("type", type)
                .params("classroom_guid", classRoomGuid)
                .params("course_name", courseTitle)
                .params("course_guid", courseGuid)
                .params("teacher_guid", teacherGuid)
                .execute(callBack);
    }

    /**
     * The URL comes from ApiUrls, not a literal. addr is the value NetworkUtils.getIPAddress(true)
     * returns at call time.
     */
    public static void createOrder(Context context, String type, String guid,
                                   String money, Callback<BaseBean<String>> callBack) {
        // Sends the same fields to the same URL as createWechatPayOrder; only the data type the
        // callback expects differs.
        OkGo.<BaseBean<String>>post(ApiUrls.setOrderCourseUrl)
                .tag(context)
                .params("type", type)
                .params("classroom_guid", guid)
                .params("money", money)
                .params("addr", NetworkUtils.getIPAddress(true))
                .execute(callBack);
    }

    /**
     * The request matches createOrder's field for field; choosing this method only changes the
     * callback type to BaseBean<WechatPayBean>.
     */
    public static void createWechatPayOrder(Context context, String type, String guid,
                                            String money, Callback<BaseBean<WechatPayBean>> callBack) {
        OkGo.<BaseBean<WechatPayBean>>post(ApiUrls.setOrderCourseUrl)
                .tag(context)
                .params("type", type)
                .params("classroom_guid", guid)
                .params("money", money)
                .params("addr", NetworkUtils.getIPAddress(true))
                .execute(callBack);
    }

    /**
     * Takes a plain Object as the tag, not a Context, so callers can cancel it by any tag. numid
     * is sent as "type".
     */
    public static void getNum(Object tag, String numid, Callback<BaseBean<NumBean>> callBack) {
        OkGo.<BaseBean<NumBean>>post(ApiUrls.orderQueryCourseUrl)
                .tag(tag)
                .params("type", numid)
                .execute(callBack);
    }
}
