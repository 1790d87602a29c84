/*
 * Holds the full set of HTTP endpoint addresses the app calls, all on one host, as public static
 * String fields that other code reads directly. Most are compile-time constants with literal
 * values, so the compiler copies them into each caller and a changed URL takes effect only after
 * the callers are rebuilt. Some fields (videoUrl, myWrongList, wrongCancel, payPath) are not final
 * and can be reassigned at runtime. The six payment order URLs are built once, when the class is
 * initialized, from a path prefix that the static block picks from three ChannelFlags checks.
 * Reading any non-constant field triggers that initialization, so ChannelFlags must already give
 * correct answers by the first such read.
 */
package com.prinetra.university.common_work.constant;

import com.prinetra.university.common_work.channel.ChannelFlags;

/**
 * Only static fields and one static initializer; there are no instance members, so nothing here
 * needs an object and every value is shared process-wide.
 */
public class ApiUrls {

    /**
     * Every endpoint in this declaration sits under the same "/yd/bkdx_stapi/" path. The
     * declaration is one statement with comma-separated declarators, so a new entry needs a
     * trailing comma on the line before it, and only the last entry ends in the semicolon. Each
     * value is a literal, which makes each field a compile-time constant: reading one never
     * triggers class initialization and never runs the static block.
     */
    public static final String

            getAttributes = "http://www.app-host.example/yd/bkdx_stapi/getShuxing",

    getKnowledge = "http://www.app-host.example/yd/bkdx_stapi/getKnowledge",
            getRealtime = "http://www.app-host.example/yd/bkdx_stapi/getRealtimu",
            getVideoKnowledge = "http://www.app-host.example/yd/bkdx_stapi/getVideozsd",
            studyCollectionList = "http://www.app-host.example/yd/bkdx_stapi/lx_sc_list",
            studyCollectionCancel ="http://www.app-host.example/yd/bkdx_stapi/lxsc_cancel",
            studyViewList="http://www.app-host.example/yd/bkdx_stapi/lx_view_list",

            videoList="http://www.app-host.example/yd/bkdx_stapi/getVideoList",
            addCollection="http://www.app-host.example/yd/bkdx_stapi/addsc",
            videoCancel="http://www.app-host.example/yd/bkdx_stapi/video_cancel",
            videoIsCollected="http://www.app-host.example/yd/bkdx_stapi/video_is_sc",
            addViewCount="http://www.app-host.example/yd/bkdx_stapi/add_view_num",
            addVideoView="http://www.app-host.example/yd/bkdx_stapi/add_video_view",
            addComment = "http://www.app-host.example/yd/bkdx_stapi/add_pinglun",
            deleteVideoComment = "http://www.app-host.example/yd/bkdx_stapi/delete_video_pl",
            addReplyComment = "http://www.app-host.example/yd/bkdx_stapi/add_reply_pinglun",
            firstComments = "http://www.app-host.example/yd/bkdx_stapi/get_first_pl",
            secondComments = "http://www.app-host.example/yd/bkdx_stapi/get_second_lp",
            videoCollectionList = "http://www.app-host.example/yd/bkdx_stapi/video_sc_list",
            videoViewList = "http://www.app-host.example/yd/bkdx_stapi/video_view_list";

    /**
     * Unlike its neighbours this field is not final, so it is not inlined into callers. Every read
     * fetches the current value, any code may assign a different URL to it, and the first read
     * initializes the class, which runs the ChannelFlags checks in the static block.
     */
    public static String videoUrl = "http://www.app-host.example/yd/bkdx_stapi/getVideo_url";

    /**
     * Path prefixes vary in case across this group ("yd" and "Yd", "Bkdx_V4" and "bkdx_v4"). They
     * are kept exactly as written, because URL paths are case-sensitive unless the server chooses
     * otherwise. Each field is also a compile-time constant, and Java rejects a second field with
     * the same name at compile time, so a clashing entry surfaces as a build error rather than a
     * silent overwrite.
     */
    public static final String
            realUrl="http://www.app-host.example/yd/bkdx_stapi/getReal_url",

            addTopicCollection="http://www.app-host.example/yd/bkdx_stapi/addztsc",
            topicCollectionCancel="http://www.app-host.example/yd/bkdx_stapi/ztsc_cancel",
            v4IsCollected="http://www.app-host.example/yd/bkdx_v4gzgz/issc",
            myCollect = "http://www.app-host.example/yd/v3wode/sc",
            gzCollect = "http://www.app-host.example/yd/bkdx_v4gzgz/sc",
            myCollectCancel="http://www.app-host.example/yd/v3wode/qxsc",
            gzCollectCancel = "http://www.app-host.example/yd/bkdx_v4gzgz/qxsc",
            gzShowType = "http://www.app-host.example/yd/bkdx_v4gzgz/showType",
            notice = "http://www.app-host.example/yd/Bkdx_v4notice/getNotice",
            guideExist = "http://www.app-host.example/yd/Bkdx_v4college/guideExist",
            guide = "http://www.app-host.example/yd/Bkdx_v4college/getGuide",
            shanghaiTianbaoCollegeSearch = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/tbcolleageSearch",
            xgkTianbaoSearch = "http://www.app-host.example/yd/bkdx_v4xgk/tianBaoSearch",
            collegeJscs = "http://www.app-host.example/yd/Bkdx_V4college/jscs",
            admissionManagement = "http://www.app-host.example/yd/Bkdx_V4college/lqgl",
            rankingAdmission = "http://www.app-host.example/yd/Bkdx_V4paiming/pm_lqgl",
            yxfList = "http://www.app-host.example/yd/Bkdx_V4college/yxfList",
            recommendCollege = "http://www.app-host.example/yd/Bkdx_V4college/tjcoll",
            rankingRecommendCollege = "http://www.app-host.example/yd/Bkdx_V4paiming/pm_tjcoll",
            isZhaoSheng = "http://www.app-host.example/yd/v3college/iszs",

            matchScore = "http://www.app-host.example/yd/Bkdx_V4kaofen/pipei",
            newGrade = "http://www.app-host.example/yd/bkdx_v4wode/newgrade",
            gradeRedirect = "http://www.app-host.example/yd/bkdx_v4wode/GradeRedirect",
            setGrade = "http://www.app-host.example/yd/v3wode/setcj",
            getGrade = "http://www.app-host.example/yd/v3wode/getgrade",
            recommendBatch = "http://www.app-host.example/yd/v3kaofen/tjbatch",
            tips = "http://www.app-host.example/yd/v3kaofen/tishi",
            matchByScoreExpert = "http://www.app-host.example/yd/bkdx_v4xgk/matchByScoreZJ",
            topicCollectionList = "http://www.app-host.example/yd/bkdx_stapi/zt_sc_list",
            addTopicView="http://www.app-host.example/yd/bkdx_stapi/add_zt_view",
            topicViewList="http://www.app-host.example/yd/bkdx_stapi/zt_view_list",
            expertOverview = "http://www.app-host.example/yd/Bkdx_V4zhuanjia/gaikq",
            batchV1 = "http://www.app-host.example/yd/v3kaofen/piciV1",

            //message
            messageList = "http://www.app-host.example/yd/Bkdx_V4wenda/lylist",
            messageDetail = "http://www.app-host.example/yd/Bkdx_V4wenda/lydetail",
            submitMessage = "http://www.app-host.example/yd/Bkdx_V4wenda/submitly",
            fuzzySearch = "http://www.app-host.example/yd/Bkdx_V4wenda/mhss",
            firstMessage = "http://www.app-host.example/yd/Bkdx_V4wenda/firstMsg",

            getYear = "http://www.app-host.example/yd/Bkdx_V4college/getyear",
            getType = "http://www.app-host.example/yd/Bkdx_v4gzgz/gettype",
            getTypeCollege = "http://www.app-host.example/Yd/Bkdx_V4college/getType",
            searchNew = "http://www.app-host.example/yd/v3college/searchnew",
            gzSearch = "http://www.app-host.example/yd/Bkdx_v4gzgz/search",

            keywordCollege = "http://www.app-host.example/yd/v3college/gjz",
            gzKeyword = "http://www.app-host.example/Yd/Bkdx_v4gzgz/keyword",
            yxfNew = "http://www.app-host.example/Yd/Bkdx_V4college/yxfNew",
            yxScore = "http://www.app-host.example/Yd/Bkdx_v4gzgz/yxScore",
            majorCategory = "http://www.app-host.example/yd/Bkdx_V4college/zyf",
            majorCategoryDetail = "http://www.app-host.example/yd/v3college/zyfxq",
            plan = "http://www.app-host.example/Yd/Bkdx_V4college/plan",
            getBatch = "http://www.app-host.example/Yd/Bkdx_v4gzgz/getPici",
            planNew = "http://www.app-host.example/Yd/Bkdx_v4gzgz/plan_new",
            getInfo = "http://www.app-host.example/Yd/Bkdx_v4gzgz/getinfo",
            isGz = "http://www.app-host.example/yd/v3wode/isgz";

    /**
     * The only numeric value in the class, the int 15000. As a compile-time constant it is inlined
     * wherever it is read, and nothing in this class uses it itself.
     */
    public static final int timeoutMillis = 15000;

    /**
     * The largest group. It spans the "/yd/", "/Yd/", "/passport/" and "/onlinevideo/" trees, and
     * the two comment lines inside it only group entries for readers. The payment entries here
     * (priceList, payVerify, payInfo, questionnaireSetOrder and others) use a fixed
     * "/yd/Bkdx_V4pay" path whatever the channel; only the six fields set in the static block
     * follow the channel-selected prefix.
     */
    public static final String
    shanghaiRecommend = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/tj",
            shanghaiAddCollege = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/addCollege",
            shanghaiEditCollege = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/xgCollege",
            shanghaiAddZy = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/addzy",
            shanghaiMajorChange = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/zychange",
            shanghaiMajorList = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/zylist",
            shanghaiMajorDetail = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/zydetail",
            shanghaiEditMajor = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/xgMajor",
            tianbaoExpert = "http://www.app-host.example/yd/bkdx_v4xgk/tianBaoZJ",
            tianbaoMajorExpert = "http://www.app-host.example/yd/bkdx_v4xgk/tianBaoMajorZJ",
            tianbaoMajorTemp = "http://www.app-host.example/yd/bkdx_v4xgk/TianBaoMajorTemp",
            allMajors = "http://www.app-host.example/yd/bkdx_v4xgk/getAllMajor",
            addTianbaoMajor = "http://www.app-host.example/yd/bkdx_v4xgk/addMajor",
            deleteTianbaoMajor = "http://www.app-host.example/yd/bkdx_v4xgk/delMajor",
            saveTianbao = "http://www.app-host.example/yd/bkdx_v4xgk/saveTianBao",
            tianbaoSave = "http://www.app-host.example/yd/bkdx_v4xgk/tianBaoSave",
            xgkMajorList = "http://www.app-host.example/yd/bkdx_v4xgk/zylist",
            jifenDaily = "http://www.app-host.example/yd/Bkdx_V4jifen/daily",
            jifenNewPeople = "http://www.app-host.example/yd/Bkdx_V4jifen/newPeople",
            jifenThirtyCount = "http://www.app-host.example/yd/Bkdx_V4jifen/thirtyCount",
            jifenLikeCount = "http://www.app-host.example/yd/Bkdx_V4jifen/likeCount",
            jifenFiveCount = "http://www.app-host.example/yd/Bkdx_V4jifen/fiveCount",
            jifenTenCount = "http://www.app-host.example/yd/Bkdx_V4jifen/tenCount",
            jifenShow = "http://www.app-host.example/yd/Bkdx_V4jifen/show",
            jifenRecords = "http://www.app-host.example/yd/Bkdx_V4jifen/records",
            jifenExchange = "http://www.app-host.example/yd/Bkdx_V4jifen/exchange",
            matchResultByScoreExpert = "http://www.app-host.example/yd/bkdx_v4xgk/matchResultByScoreZJ",
            matchByRankExpert = "http://www.app-host.example/yd/bkdx_v4xgk/matchByPmZJ",
            matchResultByRankExpert = "http://www.app-host.example/yd/bkdx_v4xgk/matchResultByPmZJ",
            shanghaiMatchByScore = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/matchByScore",
            shanghaiMatchByRank = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/matchByPm",
            tianbaoSearch = "http://www.app-host.example/yd/Bkdx_V4tianbao/search",

            rankingV1 = "http://www.app-host.example/yd/Bkdx_V4paiming/newrankingV1",
            rankingMatch = "http://www.app-host.example/yd/Bkdx_V4paiming/matchpm",
            setRanking = "http://www.app-host.example/yd/Bkdx_V4paiming/setpm",
            getRanking = "http://www.app-host.example/yd/Bkdx_V4paiming/getranking",
            rankingAdviceBatch = "http://www.app-host.example/yd/Bkdx_V4paiming/advicebatch",
            rankingHighScore = "http://www.app-host.example/yd/Bkdx_V4paiming/highscore",
            tianbaoNewHome = "http://www.app-host.example/yd/v3tianbaonew/homeself",
            tianbaoNewStruct = "http://www.app-host.example/yd/v3tianbaonew/getstruct",
            tianbaoNewShowInfo = "http://www.app-host.example/yd/v3tianbaonew/showinfo",
            tianbaoNewJudgeCollege = "http://www.app-host.example/yd/v3tianbaonew/judgecoll",
            tianbaoNewCreateMajor = "http://www.app-host.example/yd/v3tianbaonew/createzy",

            myMajorChange = "http://www.app-host.example/yd/v3wode/zychange",
            myMajorList = "http://www.app-host.example/yd/v3wode/zylist",
            myMajorDetail = "http://www.app-host.example/yd/bkdx_v4wode/zydetail",

            shanghaiGetStruct = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/getstruct",
            shanghaiShowInfo = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/showinfo",
            shanghaiRemove = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/remove",
            shanghaiDeleteTianbao = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/deltb",
            shanghaiTbMajorSearch = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/tbMajorSearch",
            shanghaiAddMajorEntry = "http://www.app-host.example/yd/Bkdx_V4xgkshanghai/addMajor",

            oauthLoginApp = "http://www.app-host.example/passport/denglu/do_app",

            pickExpert = "http://www.app-host.example/Yd/bkdx_v4zhuanjia/pickZj",
            wenda = "http://www.app-host.example/yd/v3wenda/wt",
            expertShow = "http://www.app-host.example/yd/v3zhuanjia/show",
            serviceNote = "http://www.app-host.example/yd/Bkdx_V4wode/serviceNote",
            vipQuestion = "http://www.app-host.example/yd/Bkdx_V4wode/vipQuestion",
            caseList = "http://www.app-host.example/yd/Bkdx_V4case/list",
            caseDetail = "http://www.app-host.example/yd/Bkdx_V4case/detail",
            priceList = "http://www.app-host.example/yd/Bkdx_V4pay/priceList",
            vipActivate = "http://www.app-host.example/yd/v3vip/jihuo",
            trialActivateTime = "http://www.app-host.example/yd/Bkdx_V4tiyan/activateTime",
            trialActivate = "http://www.app-host.example/yd/Bkdx_V4tiyan/tyjihuo",
            payVerify = "http://www.app-host.example/yd/Bkdx_V4pay/verify",
            questionnaireSetOrder = "http://www.app-host.example/yd/Bkdx_V4pay/wjsetorder",
            questionnaireContinue = "http://www.app-host.example/yd/Bkdx_V4pay/continueWj",
            payTest = "http://www.app-host.example/yd/Bkdx_V4pay/test",
            sendQuestionnaireSms = "http://www.app-host.example/passport/duanxin/bkSendWj",

            getProvince = "http://www.app-host.example/Yd/Bkdx_v4xgk/getPro",
            xgkGetYear = "http://www.app-host.example/Yd/Bkdx_v4xgk/getYear",
            xgkSearch = "http://www.app-host.example/Yd/Bkdx_v4xgk/search",
            getSubject = "http://www.app-host.example/Yd/Bkdx_v4xgk/getSubject",
            xgkGetMajor = "http://www.app-host.example/Yd/Bkdx_v4xgk/getMajor",
            xgkIsCollected = "http://www.app-host.example/yd/bkdx_v4xgk/issc",
            xgkCollect = "http://www.app-host.example/yd/bkdx_v4xgk/sc",
            xgkCollectCancel = "http://www.app-host.example/yd/bkdx_v4xgk/qxsc",
            majorScoreExpert = "http://www.app-host.example/yd/bkdx_v4xgk/majorScoreZj",
            majorPlanExpert = "http://www.app-host.example/yd/bkdx_v4xgk/majorPlanZj",

            jifenExchangeCoupon = "http://www.app-host.example/yd/Bkdx_V4jifen/exchangeCoupon",
            jifenMyCoupon = "http://www.app-host.example/yd/Bkdx_V4jifen/myCoupon",
            jifenCoupon = "http://www.app-host.example/yd/Bkdx_V4jifen/yhq",
            payInfo = "http://www.app-host.example/yd/Bkdx_V4pay/payInfo",

            share = "http://www.app-host.example/yd/Bkdx_V4share/fx",
            shareNotice = "http://www.app-host.example/yd/Bkdx_V4share/fxtz",

            gradeTitle = "http://www.app-host.example/yd/Bkdx_V4wode/cjtitle",
            setInfo = "http://www.app-host.example/yd/Bkdx_V4wode/setinfoV1",
            myProfile = "http://www.app-host.example/yd/Bkdx_V4wode/wdzl",
            signIn = "http://www.app-host.example/yd/Bkdx_V4wode/qiandao",
            hGrade = "http://www.app-host.example/yd/Bkdx_V4wode/hGrade",
            myXb = "http://www.app-host.example/yd/v3wode/xb",
            myEditAvatar = "http://www.app-host.example/yd/v3wode/xgtx",
            myNickname = "http://www.app-host.example/yd/v3wode/xnc",
            userNotOne = "http://www.app-host.example/yd/v3user/notone",
            myEditLocation = "http://www.app-host.example/yd/v3wode/xglocation",
            myGetBy = "http://www.app-host.example/yd/v3wode/getby",
            messageSl = "http://www.app-host.example/yd/v3message/sl",
            setupFeedback = "http://www.app-host.example/yd/v3setup/fk",
            setupEvaluate = "http://www.app-host.example/yd/v3setup/pj",
            getBase = "http://www.app-host.example/yd/Bkdx_Base/getBase",
            getMyExpert = "http://www.app-host.example/Yd/Bkdx_v4zhuanjia/getMyZj",

            oauthLogin = "http://www.app-host.example/passport/oauth/ydlogin_app",
            logout = "http://www.app-host.example/passport/logout/ajax",

            sendSms = "http://www.app-host.example/passport/duanxin/bkSend",
            updatePassword = "http://www.app-host.example/passport/updatepwd/do",
            createCaptcha = "http://www.app-host.example/passport/tupian/createcode",

            homeShow = "http://www.app-host.example/yd/v3shouye/show",
            homeAlert = "http://www.app-host.example/yd/v3shouye/alertIndex",
            homeAddClick = "http://www.app-host.example/yd/v3shouye/addClick",

            mbtiTest = "http://www.app-host.example/Yd/Xingge/mbti",
            myMbtiTest = "http://www.app-host.example/Yd/Xingge/myTest",

            dynamicPost = "http://www.app-host.example/yd/Bkdx_V4dongtai/fb",
            dynamicComment = "http://www.app-host.example/yd/Bkdx_V4dongtai/dtpl",
            dynamicReply = "http://www.app-host.example/yd/Bkdx_V4dongtai/dtpl_reply",
            dynamicFirstComments = "http://www.app-host.example/yd/Bkdx_V4dongtai/dtpl_first",
            dynamicSecondComments = "http://www.app-host.example/yd/Bkdx_V4dongtai/dtpl_second",
            topicFirstComments = "http://www.app-host.example/yd/Bkdx_V4zhuanti/ztpl_first",
            topicSecondComments = "http://www.app-host.example/yd/Bkdx_V4zhuanti/ztpl_second",

            dynamicLike = "http://www.app-host.example/yd/Bkdx_V4dongtai/dtz",
            dynamicCancelLike = "http://www.app-host.example/yd/Bkdx_V4dongtai/qxdtz",

            myFollowNew = "http://www.app-host.example/yd/v3wode/wdgz_new",
            recommendUsers = "http://www.app-host.example/yd/v3find/tjyh",

            knowledgeRecommend = "http://www.app-host.example/yd/bkdx_stapi/getKnowledge_tj",

    pcKnowledge = "http://www.app-host.example/yd/bkdx_pcapi/getKnowledge",

            majorScoreGroup = "http://www.app-host.example/yd/bkdx_v4xgk/majorScoreGroup",
            majorScore = "http://www.app-host.example/yd/bkdx_v4xgk/majorScore",
            majorPlan = "http://www.app-host.example/yd/bkdx_v4xgk/majorPlan",

            // online video courses
            courseBannerList = "http://www.app-host.example/onlinevideo/course/getbannerlist",
            recommendCourseList = "http://www.app-host.example/onlinevideo/course/getcourselist_tj",
            classroomList = "http://www.app-host.example/onlinevideo/course/getClassroomList",
            teacherClassroom = "http://www.app-host.example/onlinevideo/course/oneteacherclassroom",
            myEnshrine = "http://www.app-host.example/onlinevideo/course/myenshrine",
            cancelConcern = "http://www.app-host.example/onlinevideo/course/cancelconcern",
            concern = "http://www.app-host.example/onlinevideo/course/concern",
            classroomDetail = "http://www.app-host.example/onlinevideo/course/classroomdetail",
            courseSeeRecord = "http://www.app-host.example/onlinevideo/course/seerecord",
            cancelEnshrine = "http://www.app-host.example/onlinevideo/course/cancelenshrine",
            enshrine = "http://www.app-host.example/onlinevideo/course/enshrine",
            courseList = "http://www.app-host.example/onlinevideo/course/getCourseList",
            myConcern = "http://www.app-host.example/onlinevideo/course/myconcern",
            courseIntroduction = "http://www.app-host.example/onlinevideo/course/getintroduction",
            courseSee = "http://www.app-host.example/onlinevideo/course/coursesee",
            noCourseSee = "http://www.app-host.example/onlinevideo/course/nocoursesee",

            // online video chat
            chatSyncUser = "http://www.app-host.example/onlinevideo/chat/syncUser",
            chatGetCode = "http://www.app-host.example/onlinevideo/chat/getCode",
            chatJoinGroup = "http://www.app-host.example/onlinevideo/chat/joinGroup",
            chatGroupMessages = "http://www.app-host.example/onlinevideo/chat/getGroupMsg",
            chatGroupMessagesAsc = "http://www.app-host.example/onlinevideo/chat/getGroupMsgAsc",
            chatForbiddenWords = "http://www.app-host.example/onlinevideo/chat/forbiddenWords",
            chatRevokeMessage = "http://www.app-host.example/onlinevideo/chat/revokeMsg",
            chatForbiddenWordsSwitch = "http://www.app-host.example/onlinevideo/chat/forbiddenWordsOnoff",
            chatCloseLive = "http://www.app-host.example/onlinevideo/chat/closezb",
            chatCheckForbidden = "http://www.app-host.example/onlinevideo/chat/checkforbidden",
            chatSendMessage = "http://www.app-host.example/onlinevideo/chat/sendmsg",
            courseAnswerStep = "http://www.app-host.example/onlinevideo/course/answerstep",
            chatSpeakNotify = "http://www.app-host.example/onlinevideo/chat/speaknotify",
            courseSignUp = "http://www.app-host.example/onlinevideo/course/signup",
            courseNews = "http://www.app-host.example/onlinevideo/course/getnews",
            courseShareUrl = "http://www.app-host.example/onlinevideo/course/getShareurl";

    /**
     * Non-final, like videoUrl: callers see reassignments, and the first read starts class
     * initialization.
     */
    public static String myWrongList =  "http://www.app-host.example/yd/bkdx_pcapi/getMyWrongList";
    /**
     * Non-final as well, under the same "/yd/bkdx_pcapi/" path as pcKnowledge and myWrongList. A
     * runtime change to this field does not affect the constant fields beside it.
     */
    public static String wrongCancel =  "http://www.app-host.example/yd/bkdx_pcapi/lxwrong_cancel";

    /**
     * Set exactly once, by the static block, to one of four path prefixes. It is public and
     * non-final, so later code can overwrite it. The six URLs below are concatenated from it only
     * during initialization, so such an overwrite never reaches them.
     */
    public static String payPath;
    public static final String setOrderUrl;
    public static final String orderQueryUrl;
    /**
     * Because its value depends on payPath, this field is not a compile-time constant. Callers
     * read it at runtime, and reading it forces class initialization, unlike the literal fields
     * above.
     */
    public static final String cancelInfoUrl;
    /**
     * Ends in "/cancelWj". The fixed constants questionnaireSetOrder and questionnaireContinue
     * always point at "/yd/Bkdx_V4pay", while this one moves with the channel prefix.
     */
    public static final String cancelWjUrl;
    public static final String setOrderCourseUrl;
    /**
     * Pairs with setOrderCourseUrl through the shared payPath, so both course URLs always use the
     * same channel path.
     */
    public static final String orderQueryCourseUrl;

    // The payment endpoint path depends on the app channel
    static {
        // The three flags are checked in a fixed order, and the first one that returns true
        // decides the prefix. If isMjStudent and isGk both return true, "/yd/Bkdx_V4paymj" wins
        // and isGk is never consulted. The chain runs once per class load, so a later change in
        // what ChannelFlags reports does not alter any value here.
        if (ChannelFlags.isMjStudent()) {
            payPath = "/yd/Bkdx_V4paymj";
        } else if (ChannelFlags.isGk()) {
            // Reached only when isMjStudent returned false. For example, false then true gives
            // "/yd/Bkdx_V4paymjgkj" as the prefix of all six URLs.
            payPath = "/yd/Bkdx_V4paymjgkj";
        } else if (ChannelFlags.isMjBaokao()) {
            // Reached only when both earlier checks returned false. This prefix is lower-case
            // "bkdx_v4", unlike the other three, and the resulting URLs keep that casing.
            payPath = "/yd/bkdx_v4paymjzxbk";
        } else {
            // Fallback when none of the three flags is true. It equals the fixed path the constant
            // payment fields above already use, so under this branch every payment URL shares one
            // prefix.
            payPath = "/yd/Bkdx_V4pay";
        }
        setOrderUrl = "http://www.app-host.example"+payPath+"/setorder";
        // Same concatenation with "/orderquery". The host string is repeated in each line, so a
        // host change means editing all six lines here as well as the literals above.
        orderQueryUrl = "http://www.app-host.example"+payPath+"/orderquery";
        // Appends "/cancelInfo" to the chosen prefix. No other field in the class points at this
        // path.
        cancelInfoUrl = "http://www.app-host.example"+payPath+"/cancelInfo";
        cancelWjUrl = "http://www.app-host.example"+payPath+"/cancelWj";
        // Appends "/setorder_course". The value is fixed from here on, because the field is final.
        setOrderCourseUrl = "http://www.app-host.example"+payPath+"/setorder_course";
        // Last assignment in the block. After it runs, all six final fields hold their values and
        // class initialization completes; if a ChannelFlags call had thrown earlier,
        // initialization would fail and the class would be unusable.
        orderQueryCourseUrl = "http://www.app-host.example"+payPath+"/orderquery_course";
    }

}
