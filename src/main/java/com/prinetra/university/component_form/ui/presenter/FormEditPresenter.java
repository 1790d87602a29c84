/*
 * Loads the data a form-edit screen needs in two chained requests, then saves the edited major
 * list. loadControlList fetches a ControlListBean into controlList and starts a major-list request
 * only from its success callback, so majorList is always filled after controlList. Either major
 * request ends by calling the view's onMajorListSuccess. saveMajors reads the majorList field,
 * stamps every Major in it with form and preference values, and sends that same list back. On
 * success it posts a FormEvent on the default EventBus before telling the view.
 */
package com.prinetra.university.component_form.ui.presenter;

import android.content.Context;

import com.prinetra.baselibrary.base.BasePresent;
import com.prinetra.baselibrary.bean.BaseBean;
import com.prinetra.baselibrary.utils.DataUtils;
import com.prinetra.university.bean.EventBusEvent.FormEvent;
import com.prinetra.university.bean.MajorListBean;
import com.prinetra.university.component_form.api.FormApi;
import com.prinetra.university.component_form.bean.ControlListBean;
import com.prinetra.university.component_form.ui.view.FormDetailView;
import com.prinetra.university.hp.form.bean.Major;
import com.prinetra.university.mine.bean.ReportBean;
import com.prinetra.university.okGo.httpOkGo.HttpCallback;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.simple.eventbus.EventBus;

public class FormEditPresenter extends BasePresent<FormDetailView> {
    /**
     * Null until loadControlList's request succeeds, and replaced by each later successful load.
     */
    public ControlListBean controlList;
    /**
     * Filled by whichever major request loadControlList chooses. saveMajors iterates it without a
     * null check, so it must be loaded before saveMajors is called.
     */
    public MajorListBean majorList;

    public FormEditPresenter() {
    }

    public void loadControlList(final Context context, ReportBean report, final int zyid) {
        String grade = null;
        if (report != null) {
            grade = report.getGrade();
        } else {
            // The stored "kf" value (default "600") is read only when no report is given. With a
            // report, its own grade is sent as the kf parameter.
            grade = ConfigPrefs.getInstance(context).getString("kf", "600");
        }
        String kq = ConfigPrefs.getInstance(context).getString("kq", "15");
        String wl = ConfigPrefs.getInstance(context).getString("wl", "1");

        // The three values are sent as string parameters exactly as read from the report or
        // preferences. tag(context) attaches the context to the request as its tag.
        OkGo.<BaseBean<ControlListBean>>get("http://www.univ-guide.example/yd/v3tianbaonew/homeself")
                .tag(context)
                .params("kf", grade)
                .params("kq", kq)
                .params("wl", wl)
                .execute(new HttpCallback<BaseBean<ControlListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<ControlListBean>> response) {
                        super.onSuccess(response);
                        controlList = response.body().getExtraData();
                        // Zero fetches the major list built from the saved subject, year, kq and
                        // kf preferences. Any other zyid fetches the majors stored under that id.
                        if (zyid == 0) {
                            //展开所有专业
                            loadMajorList(context);
                        } else {
                            loadMajorListById(context, zyid);
                        }
                    }

                    @Override
                    protected boolean showLoading() {
                        return true;
                    }
                });
    }

    /**
     * Builds seven 0/1 flags by testing whether the saved subject string contains each of seven
     * characters. For example, "物化生" gives 1, 1, 1 for the 物, 生 and 化 tests and 0 for 技, 历, 地 and
     * 政. The default subject value matches none of them, so all seven flags are 0.
     */
    private void loadMajorList(Context context) {
        String subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");
        String year = ConfigPrefs.getInstance(context).getString("YEAR_XGK_DEFAULT", "0");
        FormApi.fetchTianBaoMajors(context, DataUtils.str2Int(year), DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kf", "600")), subject.contains("物") ? 1 : 0, subject.contains("生") ? 1 : 0,
                subject.contains("化") ? 1 : 0, subject.contains("技") ? 1 : 0, subject.contains("历") ? 1 : 0, subject.contains("地") ? 1 : 0, subject.contains("政") ? 1 : 0,
                new HttpCallback<BaseBean<MajorListBean>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<MajorListBean>> response) {
                        super.onSuccess(response);
                        majorList = response.body().getExtraData();
                        view.onMajorListSuccess();
                    }

                    @Override
                    protected boolean showLoading() {
                        return true;
                    }
                });
    }

    /**
     * Fetches majors by zyid alone, with no preference filters. The result replaces majorList in
     * the same way as loadMajorList.
     */
    private void loadMajorListById(Context context, int zyid) {
        FormApi.fetchAllMajors(context, zyid, new HttpCallback<BaseBean<MajorListBean>>(context) {
            @Override
            public void onSuccess(Response<BaseBean<MajorListBean>> response) {
                super.onSuccess(response);
                majorList = response.body().getExtraData();
                view.onMajorListSuccess();
            }

            @Override
            protected boolean showLoading() {
                return true;
            }
        });
    }

    /**
     * Subject and kf come from the report when one is given and from preferences otherwise. kq and
     * year are always read from preferences.
     */
    public void saveMajors(Context context, ReportBean report, int zyid, String batch) {
        String subject = null;
        if (report != null) {
            subject = CommonUtils.getSelectedSubjectNames(report, false);
        } else {
            subject = ConfigPrefs.getInstance(context).getString("subject", "未选科");
        }

        int kf = 0;
        if (report != null) {
            kf = DataUtils.str2Int(report.getGrade());
        } else {
            kf = DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kf", "600"));
        }

        // Changes the Major objects held in majorList in place, so the list sent below carries the
        // same zyid, kf, kq, flags and year as the request's own parameters.
        for (Major major : majorList.getInfo()) {
            major.setZyid(zyid);
            major.setKf(kf);
            major.setKq(DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")));
            // Each Major stores its flags as the strings "1" or "0". The request below passes the
            // same tests as ints.
            major.setWl(String.valueOf(subject.contains("物") ? 1 : 0));
            major.setSw(String.valueOf(subject.contains("生") ? 1 : 0));
            major.setHx(String.valueOf(subject.contains("化") ? 1 : 0));
            major.setJs(String.valueOf(subject.contains("技") ? 1 : 0));
            major.setLs(String.valueOf(subject.contains("历") ? 1 : 0));
            major.setDl(String.valueOf(subject.contains("地") ? 1 : 0));
            major.setZz(String.valueOf(subject.contains("政") ? 1 : 0));
            major.setYear(ConfigPrefs.getInstance(context).getString("YEAR_XGK_DEFAULT", "0"));
        }

        FormApi.saveTianBaoMajors(context, zyid, majorList.getInfo(), kf,
                DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("YEAR_XGK_DEFAULT", "0")), DataUtils.str2Int(ConfigPrefs.getInstance(context).getString("kq", "15")),
                subject.contains("物") ? 1 : 0, subject.contains("生") ? 1 : 0, subject.contains("化") ? 1 : 0, subject.contains("技") ? 1 : 0,
                subject.contains("历") ? 1 : 0, subject.contains("地") ? 1 : 0, subject.contains("政") ? 1 : 0, batch, new HttpCallback<BaseBean<Void>>(context) {
                    @Override
                    public void onSuccess(Response<BaseBean<Void>> response) {
                        super.onSuccess(response);

                        // Posts a new FormEvent so other EventBus subscribers learn of every
                        // successful save, and only then notifies this view.
                        EventBus.getDefault().post(new FormEvent());

                        view.onEditSuccess();
                    }

                    @Override
                    protected boolean showLoading() {
                        return true;
                    }

                    // Unlike the two load requests, the save also returns true from
                    // showSuccessTip.
                    @Override
                    protected boolean showSuccessTip() {
                        return true;
                    }
                });
    }
}
