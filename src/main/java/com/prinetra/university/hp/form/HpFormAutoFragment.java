/*
 * Builds a filter form with two modes, school-first (needs a province and a school type) and
 * major-first (needs a province and a major name), posts the choice to a remote service, and opens
 * HpFormActivity when the service reports success. onCreateView inflates the layout once and
 * reuses it. initViews then binds views, fills the province and school lists from Constants
 * tables, attaches listeners and creates adapters, in that order, because the adapters are built
 * on the lists loadProvinceData makes. Adapter callbacks store the picks in selectedProvince and
 * selectedSchoolType, and a tap in the suggestion list stores selectedMajor; onClick checks these
 * and submitForm reads them. Typing in the major field runs searchMajors, which fills majorNames,
 * the list shown under the field.
 */
package com.prinetra.university.hp.form;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.EmptyUtils;
import com.prinetra.university.base.LegacyFragment;
import com.prinetra.university.base.MyActivity;
import com.prinetra.university.bean.ExeResult;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.form.adapter.MajorSearchAdapter;
import com.prinetra.university.hp.form.adapter.ProvinceAdapter;
import com.prinetra.university.hp.form.adapter.ProvinceAdapter2;
import com.prinetra.university.hp.form.bean.Province;
import com.prinetra.university.hp.major.bean.MajorName;
import com.prinetra.university.http.HttpClientProvider;
import com.prinetra.university.util.CommonUtils;
import com.prinetra.university.util.ConfigPrefs;
import com.prinetra.university.util.DialogUtils;
import com.prinetra.university.util.ProgressExecutor;
import com.prinetra.university.util.SoftKeyBoardListener;
import com.prinetra.university.view.MyListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.json.JSONObject;

public class HpFormAutoFragment extends LegacyFragment{
    private static final String TAG = "HpFormAutoFragment";
    @BindView(R.id.provinceRecyclerView)
    RecyclerView provinceRecyclerView;
    @BindView(R.id.schoolRecyclerView)
    RecyclerView schoolRecyclerView;
    @BindView(R.id.ivOpenPro)
    ImageView ivOpenPro;
    @BindView(R.id.ivOpenSchool)
    ImageView ivOpenSchool;
    @BindView(R.id.tvSchoolFirst)
    TextView tvSchoolFirst;
    @BindView(R.id.tvMajorFirst)
    TextView tvMajorFirst;
    @BindView(R.id.llMajorType)
    LinearLayout llMajorType;
    @BindView(R.id.llSchoolType)
    LinearLayout llSchoolType;
    @BindView(R.id.hpProMajorLayout)
    LinearLayout hpProMajorLayout;
    @BindView(R.id.hpProMajorList)
    MyListView hpProMajorList;
    @BindView(R.id.nameProMagorEd)
    EditText nameProMagorEd;
    @BindView(R.id.ll_searchlayout)
    LinearLayout mLlSearchLayout;
    @BindView(R.id.nameTipTv)
    TextView nameTipTv;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.re)
    View re;
    @BindView(R.id.ll)
    View ll;
    /**
     * The all* lists hold every row of their Constants table. provinceList and schoolList are what
     * the grids show: a placeholder with an empty id, then either the first three rows or all of
     * them.
     */
    List<Province> provinceList,allProvinces;
    ProvinceAdapter provinceAdapter;
    MajorSearchAdapter majorSearchAdapter;
    List<Province> schoolList,allSchools;
    ProvinceAdapter2 schoolAdapter;
    private Vector<MajorName> majorNames;
    /**
     * True while a grid shows every row; onClick flips each flag and swaps the matching arrow
     * icon.
     */
    boolean provinceExpanded =false;
    boolean schoolExpanded =false;
    /**
     * Set once the layout is inflated; initViews returns at once before that.
     */
    private boolean isInitialized;
    /**
     * Kept across onCreateView calls so the same view tree, with its selections and text, is
     * handed back when the fragment's view is requested again.
     */
    private View rootView;
   /**
    * Stays null until the province adapter's callback fires, and onClick refuses to save while it
    * is null; resetFilters sets it back to null.
    */
   private Province selectedProvince;
    /**
     * Returns the two mode tabs followed by the two grids, in a new list on each call.
     */
    public List<View>  getTabViews(){
        List<View> list = new ArrayList<>();
        list.add(tvSchoolFirst);
        list.add(tvMajorFirst);
        list.add(provinceRecyclerView);
        list.add(schoolRecyclerView);
        return list;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only the first call inflates and initialises; later calls return the same root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hp_form_auto, container, false);
            isInitialized=true;
            initViews();
        }
        // A reused root can still be attached to its previous container, and a view may have only
        // one parent, so it is detached before being returned.
        ViewGroup parent=(ViewGroup)rootView.getParent();
        if (parent!=null){
            parent.removeView(rootView);
        }
        // Runs on every call, so the fields point at this root even on the reuse path; on the
        // first call bindViews has already bound it once.
        ButterKnife.bind(this,rootView);
       return rootView;
    }
    private Province selectedSchoolType;
    /**
     * bindViews must run first because it binds the views and builds the lists that setupListeners
     * and setupAdapters use.
     */
    protected void initViews() {
        if (!isInitialized){
            return ;
        }
        bindViews();
        setupListeners();
        setupAdapters();
    }
    private void bindViews() {
        ButterKnife.bind(this, rootView);
        loadProvinceData();
        // The ll view is shown only when the host activity reports VIP; onResume repeats the check
        // so the view follows the current state each time the fragment resumes.
        ll.setVisibility(((MyActivity)getActivity()).isVip()? View.VISIBLE:View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ll.setVisibility(((MyActivity)getActivity()).isVip()? View.VISIBLE:View.GONE);
    }

    /**
     * Each table row gives an id at index 0 and a display name at index 1. Example: with 34 area
     * rows, allProvinces gets 34 entries and provinceList gets 4, the placeholder plus rows 0, 1
     * and 2.
     */
    private void loadProvinceData() {
        allProvinces=new ArrayList<Province>();
        provinceList=new ArrayList<>();
        String data[][] = Constants.AREAS;
        for(int i=0; i<data.length; i++){
            Province p=new Province();
            p.setId(data[i][0]);
            p.setName(data[i][1]);
            allProvinces.add(p);
        }
        provinceList=new ArrayList<>();
        // The placeholder, with an empty id, is added first so it sits at index 0 of the grid.
        Province pp = new Province();
        pp.setId("");
        pp.setName("不限");
        provinceList.add(pp);
        // Requires at least 3 entries in Constants.AREAS, otherwise subList throws
        // IndexOutOfBoundsException. The same applies to Constants.UNIVERSITY_TYPES below.
        List<Province> provinces = allProvinces.subList(0,3);
        provinceList.addAll(provinces);

        // Same layout as the province list: all rows in allSchools, then the placeholder plus the
        // first three in schoolList.
        allSchools=new ArrayList<Province>();
        schoolList=new ArrayList<>();
        String[][] dataSchool = Constants.UNIVERSITY_TYPES;
        for (int i = 0; i < dataSchool.length; i++) {
            Province p=new Province();
            p.setId(dataSchool[i][0]);
            p.setName(dataSchool[i][1]);
            allSchools.add(p);
        }
        Province s = new Province();
        s.setId("");
        s.setName("不限");
        schoolList.add(s);
        List<Province> schools = allSchools.subList(0,3);
        schoolList.addAll(schools);
    }

    private void setupListeners() {
        // Each edit drives the suggestion panel: empty text hides the panel and the hint, and any
        // other text shows the panel and starts a search, so every change sends one request.
        nameProMagorEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable editable) {
                if(EmptyUtils.isEmpty(editable)){
                    mLlSearchLayout.setSelected(false);
                    hpProMajorLayout.setVisibility(View.GONE);
                    nameTipTv.setVisibility(View.GONE);
                }else{
                    mLlSearchLayout.setSelected(true);
                    hpProMajorLayout.setVisibility(View.VISIBLE);
                    searchMajors(editable.toString(), false);
                }
            }
        });

        // Gaining focus while text is present reruns the search so the suggestions match the
        // current text.
        nameProMagorEd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    DialogUtils.logDebug(TAG,"onFocused");
                    if(EmptyUtils.isNotEmpty(nameProMagorEd.getText())){
                        searchMajors(nameProMagorEd.getText().toString(), false);
                    }
                }
            }
        });

        // On the keyboard's search action the keyboard is hidden and the search runs with action
        // true, which makes handleResult clear focus from the field. Returning false does not
        // consume the event.
        nameProMagorEd.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideKeyboard(getActivity(), v);
                    searchMajors(nameProMagorEd.getText().toString(), true);
                }
                return false;
            }
        });

        // While the soft keyboard is up the re view is hidden and the host is told show(false);
        // both return when it closes. The isAdded check skips callbacks that arrive when the
        // fragment is not attached to an activity.
        SoftKeyBoardListener.attach(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyboardShown(int height) {
                if(isAdded()){
                    re.setVisibility(View.GONE);
                    ((HpFormMainActivity) getActivity()).show(false);
                }
            }

            @Override
            public void onKeyboardHidden(int height) {
                if(isAdded()){
                    re.setVisibility(View.VISIBLE);
                    ((HpFormMainActivity) getActivity()).show(true);

                }
            }
        });


        // Hiding the panel must come after setText, since setText fires the TextWatcher, which
        // makes the panel visible again and starts another search. Putting the selection at the
        // name's length places the cursor at the end.
        hpProMajorList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                CommonUtils.hideKeyboard(getActivity(), view);
                // Remembered separately from the text. submitForm() uses this major while the
                // field still shows its name.
                selectedMajor = (MajorName) adapterView.getAdapter().getItem(position);
                nameProMagorEd.setText(selectedMajor.getName());
                nameProMagorEd.setSelection(selectedMajor.getName().length());
                hpProMajorLayout.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Read by submitForm only when the field text still equals its name; cleared by resetFilters.
     */
    private MajorName selectedMajor;
    /**
     * onClick later edits provinceList and schoolList in place and then calls notifyDataSetChanged
     * on the adapters built here from them.
     */
    private void setupAdapters() {
        provinceAdapter = new ProvinceAdapter(getActivity(), provinceList, new ProvinceAdapter.OnProvinceSelectedListener() {
            @Override
            public void onProvinceSelected(int position, Province province) {
                selectedProvince=province;
            }
        });
        // The adapter consults this filter, which answers with the host's checkVIPForClick result;
        // the school adapter's interceptor below does the same.
        provinceAdapter.setFilter(new ProvinceAdapter.OnProvinceSelectFilter() {
            @Override
            public boolean shouldSelect(int position, Province province) {
                return ((HpFormMainActivity) getActivity()).checkVIPForClick();
            }
        });
        provinceRecyclerView.setAdapter(provinceAdapter);
        // Four columns, so the collapsed list, the placeholder plus three rows, fills exactly one
        // row.
        provinceRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        schoolAdapter = new ProvinceAdapter2(getActivity(), schoolList, new ProvinceAdapter2.OnProvinceSelectedListener() {
            @Override
            public void onProvinceSelected(int position, Province province) {
                selectedSchoolType=province;
            }
        });

        schoolAdapter.setInterceptor(new ProvinceAdapter2.OnProvinceInterceptor() {
            @Override
            public boolean allowSelect(int position, Province province) {
                return ((HpFormMainActivity) getActivity()).checkVIPForClick();
            }
        });

        schoolRecyclerView.setAdapter(schoolAdapter);
        schoolRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
        // Search results are written into majorNames, the same list the suggestion adapter is
        // built on here.
        majorNames = new Vector<>();
        majorSearchAdapter = new MajorSearchAdapter(getActivity(),majorNames);
        hpProMajorList.setAdapter(majorSearchAdapter);
    }
    /**
     * True for school-first mode and false for major-first; it decides which fields tvSave checks
     * and which endpoint submitForm posts to.
     */
    private boolean isSchoolTab = true;
    /**
     * Toggle taps rebuild the visible list, tab taps switch mode only when the VIP check passes,
     * and reset and save hand off to their own methods.
     */
    @OnClick({R.id.ivOpenPro, R.id.ivOpenSchool, R.id.tvSchoolFirst, R.id.tvMajorFirst, R.id.tvReset, R.id.tvSave})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivOpenPro:
                // The list is cleared and refilled, so the placeholder is re-inserted at index 0
                // each time. Example: collapsing with 34 areas takes the list from 35 entries back
                // to 4.
                provinceList.clear();
                if (provinceExpanded) {
                    provinceList.addAll(allProvinces.subList(0,3));
                    ivOpenPro.setImageResource(R.drawable.ic_down);
                    provinceExpanded = false;
                } else {
                    provinceList.addAll(allProvinces);
                    ivOpenPro.setImageResource(R.drawable.ic_up);
                    provinceExpanded = true;
                }
                Province pp = new Province();
                pp.setId("");
                pp.setName("不限");
                provinceList.add(0,pp);
                provinceAdapter.notifyDataSetChanged();
                break;
            case R.id.ivOpenSchool:
                schoolList.clear();
                if(schoolExpanded) {
                    schoolList.addAll(allSchools.subList(0,3));
                    ivOpenSchool.setImageResource(R.drawable.ic_down);
                    schoolExpanded = false;
                } else {
                    schoolList.addAll(allSchools);
                    ivOpenSchool.setImageResource(R.drawable.ic_up);
                    schoolExpanded = true;
                }
                Province s = new Province();
                s.setId("");
                s.setName("不限");
                schoolList.add(0,s);
                schoolAdapter.notifyDataSetChanged();
                break;
            case R.id.tvSchoolFirst:
                if(((HpFormMainActivity) getActivity()).checkVIPForClick()){
                    // Scrolls to the top, gives this tab the stroked style and the other the grey
                    // one, and shows only the school-type section.
                    scrollview.scrollTo(0, 0);
                    tvMajorFirst.setBackgroundResource(R.drawable.shape_rectangle_solid_f3f3f5);
                    tvMajorFirst.setTextColor(getResources().getColor(R.color.tc_999999));
                    tvSchoolFirst.setBackgroundResource(R.drawable.shape_rectangle_stroke_5ba8ff);
                    tvSchoolFirst.setTextColor(getResources().getColor(R.color.tc_5ba8ff));
                    llSchoolType.setVisibility(View.VISIBLE);
                    llMajorType.setVisibility(View.GONE);
                    isSchoolTab = true;
                }

                break;
            case R.id.tvMajorFirst:
                if(((HpFormMainActivity) getActivity()).checkVIPForClick()){
                    scrollview.scrollTo(0, 0);
                    tvSchoolFirst.setBackgroundResource(R.drawable.shape_rectangle_solid_f3f3f5);
                    tvSchoolFirst.setTextColor(getResources().getColor(R.color.tc_999999));
                    tvMajorFirst.setBackgroundResource(R.drawable.shape_rectangle_stroke_5ba8ff);
                    tvMajorFirst.setTextColor(getResources().getColor(R.color.tc_5ba8ff));
                    llSchoolType.setVisibility(View.GONE);
                    llMajorType.setVisibility(View.VISIBLE);
                    isSchoolTab = false;
                }
                break;
            case R.id.tvReset:
                resetFilters();
                break;
            case R.id.tvSave:
                // School mode needs a province and a school type, and major mode needs a province
                // and non-empty field text; each failed check stops the save, with a toast or the
                // nameTipTv hint.
                if(isSchoolTab){
                    if( selectedProvince == null){
                        DialogUtils.showToast(getActivity(), "请选择省份");
                        return;
                    }
                    if( selectedSchoolType == null){
                        DialogUtils.showToast(getActivity(), "请选择学校类型");
                        return;
                    }
                    submitForm(isSchoolTab, "");
                } else {
                    if( selectedProvince == null){
                        DialogUtils.showToast(getActivity(), "请选择省份");
                        return;
                    }

                    // Only the field text is checked here; whether selectedMajor still matches it
                    // is decided in submitForm.
                    if(!"".equals(nameProMagorEd.getText().toString())){
                        submitForm(isSchoolTab,"");
                        nameTipTv.setVisibility(View.GONE);
                    } else {
                        nameTipTv.setVisibility(View.VISIBLE);
                    }

                }

                break;
        }
    }

    /**
     * Passes -1 to both grids to clear their selection, forgets all three picks, and empties the
     * field, which fires the TextWatcher and hides the panel. The tabs go back to school-first
     * mode; the expanded or collapsed state of the grids is left as it is.
     */
    private void resetFilters() {
        provinceAdapter.select(-1);
        schoolAdapter.selectPosition(-1);
        provinceAdapter.notifyDataSetChanged();
        schoolAdapter.notifyDataSetChanged();
        selectedProvince = null;
        selectedSchoolType = null;
        selectedMajor = null;
        nameProMagorEd.setText("");
        tvMajorFirst.setBackgroundResource(R.drawable.shape_rectangle_solid_f3f3f5);
        tvMajorFirst.setTextColor(getResources().getColor(R.color.tc_999999));
        tvSchoolFirst.setBackgroundResource(R.drawable.shape_rectangle_stroke_5ba8ff);
        tvSchoolFirst.setTextColor(getResources().getColor(R.color.tc_5ba8ff));
        llSchoolType.setVisibility(View.VISIBLE);
        llMajorType.setVisibility(View.GONE);
        isSchoolTab = true;
    }

    /**
     * Empties the visible suggestions before the request so results for older text are not shown
     * while it runs. doInBackground returns the Boolean from search, which onSuccess passes to
     * handleResult; action is true only when the search came from the keyboard's search key.
     */
    private void searchMajors(final String keyword, final boolean action){
        majorNames.clear();
        majorSearchAdapter.notifyDataSetChanged();
        new ProgressExecutor(getActivity()){

            // Filled by search and read by handleResult; on an empty result majors stays null and
            // empty is set to true.
            private ArrayList<String> majors;
            private boolean empty;
            @Override
            public void onSuccess(Object obj) {
                handleResult((Boolean)obj);
            }

            @Override
            public Object doInBackground() throws Exception {
                return search();
            }

            public Boolean search() throws Exception {
                String uri = "http://www.form-service.example/yd/v3tianbaonew/matchmajor?kwd=" + keyword;
                DialogUtils.logDebug(TAG,"major match url:"+uri);
                String responseStr= HttpClientProvider.getHttpClient(getContext()).get(uri);
                DialogUtils.logDebug(TAG,"major match str:"+responseStr);
                // Strip a leading byte-order mark before parsing
                if(responseStr != null) {
                    if(responseStr.startsWith("\uFEFF")){
                        responseStr = responseStr.substring(1);
                    }
                }
                // The response must be a JSON object with a string code; code 200 carries
                // extraData, a JSON array of major names parsed with Gson.
                JSONObject jsObjTotal = new JSONObject(responseStr);
                String code = jsObjTotal.getString("code");
                if("200".equals(code)) {
                    String json = jsObjTotal.getString("extraData");
                    // An empty array still counts as success, but with no names, so handleResult
                    // shows nameTipTv instead of the list.
                    if("[]".equals(json)){
                        this.empty=true;
                        return true;
                    }else{
                        Type type = new TypeToken<ArrayList<String>>(){}.getType();
                        this.majors=new Gson().fromJson(json, type);
                        return true;
                    }

                }else if("9001".equals(code)){
                    // Code 9001 is passed on through postProgress and the search counts as failed;
                    // any other code logs the message and also counts as failed.
                    postProgress("9001", null);
                    return false;
                } else {
                    String msg = jsObjTotal.getString("message");
                    DialogUtils.logDebug(TAG,msg);
                    return false;
                }
            }

            // On failure the list stays empty. On success each name is wrapped in a MajorName and
            // appended, then the hint or the list is shown depending on empty.
            public void handleResult(Boolean success) {
                if(!success){
                    majorNames.clear();
                    majorSearchAdapter.notifyDataSetChanged();
                }else{
                    if(majors!=null) {
                        for(String major : majors) {
                            majorNames.add(new MajorName(major));
                        }
                    }
                    // Only the search-key path clears focus; while typing, focus stays in the
                    // field.
                    if(action){
                        nameProMagorEd.clearFocus();
                    }
                    if(empty){
                        nameTipTv.setVisibility(View.VISIBLE);
                        hpProMajorList.setVisibility(View.GONE);
                    }else{
                        hpProMajorList.setVisibility(View.VISIBLE);
                        nameTipTv.setVisibility(View.GONE);
                    }
                    majorSearchAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void handleException(Exception e) {
                super.handleException(e);
            }
        }.executeQuietly();
    }

    /**
     * Reads kf, kq and wl from ConfigPrefs with defaults 600, 15 and 1, then posts dq, kq, kf and
     * wl plus fw in school mode or major in major mode. Example: in school mode with nothing
     * stored, the body is dq, fw, kq=15, kf=600 and wl=1.
     */
    private void submitForm(final boolean isSchool,String major)
    {
        final String kf = ConfigPrefs.getInstance(getActivity()).getString("kf", "600");
        final String kq = ConfigPrefs.getInstance(getActivity()).getString("kq", "15");
        final String wl = ConfigPrefs.getInstance(getActivity()).getString("wl", "1");

        final Map<String, String> params = new HashMap<String, String>();
        // onClick has already checked selectedProvince, and selectedSchoolType in school mode; a
        // null in either would throw a NullPointerException here.
        params.put("dq", selectedProvince.getId());

        if(isSchool){
            params.put("fw", selectedSchoolType.getId());
        }else{
            // A major picked from the list is sent while the field still shows its name.
            // Otherwise the typed text is sent, or "" when the field is empty.
            if(selectedMajor!=null && selectedMajor.getName().equals(nameProMagorEd.getText().toString())){
                params.put("major", selectedMajor.getName());
            }else{
                String name=nameProMagorEd.getText().toString();
                if(!"".equals(name)){
                    params.put("major",name);
                }else{
                    params.put("major", "");
                }
            }
        }
        params.put("kq", kq);
        params.put("kf", kf);
        params.put("wl", wl);

        new ProgressExecutor(getActivity()){

            @Override
            public void onSuccess(Object obj) {
                handleResult((ExeResult)obj);
            }

            @Override
            public Object doInBackground() throws Exception {
                return request();
            }

            public ExeResult request() throws Exception {
                // Major mode posts to the jszy path and school mode to the jsyx path.
                String action = "http://www.form-service.example/yd/v3tianbaonew/jszy";
                if(isSchool) {
                    action = "http://www.form-service.example/yd/v3tianbaonew/jsyx";
                }
                DialogUtils.logDebug(TAG,"action url:"+action+", params:"+params.toString());
                String responseStr= HttpClientProvider.getHttpClient(getContext()).post(action, params);
                DialogUtils.logDebug(TAG,"action str:"+responseStr);
                // Gson maps the body onto ExeResult; handleResult does nothing when the result is
                // null.
                ExeResult result = new Gson().fromJson(responseStr, ExeResult.class);
                return result;
            }

            // On success it shows a toast and opens HpFormActivity with state "2"; otherwise it
            // shows the server's message.
            public void handleResult(ExeResult result){
                if(result!=null){
                    if(result.isSuccess()){
                        DialogUtils.showToast(getContext(), R.string.hp_form_create_success);
                        Intent intent =new Intent(getActivity(),HpFormActivity.class);
                        intent.putExtra("state","2");
                        startActivity(intent);


                    }else{
                        DialogUtils.showToast(getContext(),result.getMessage());
                    }
                }
            }
        }.executeQuietly();

    }
}
