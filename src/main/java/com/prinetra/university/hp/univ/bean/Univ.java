/*
 * Data for one listed university, extending GradeRankManage and filled mainly through Gson; the
 * "isDoubleA" and "score" names are read as issyl and difen. The major field is an untyped Object
 * that can be parsed two ways. As a list of names it is cached in majorNames, which isHasMajor,
 * getMajorList and getMajorListTip all check first. As a Vector of Major objects it feeds majors.
 * The flag fields hold text and count as true only when equal to "1". Several getters build
 * display strings, including HTML snippets with inline colours.
 */
package com.prinetra.university.hp.univ.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.prinetra.baselibrary.utils.Utils;
import com.prinetra.university.common_work.R;
import com.prinetra.university.common_work.bean.GradeRankManage;
import com.prinetra.university.common_work.constant.Constants;
import com.prinetra.university.hp.form.bean.Major;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 挂牌院校
 */
public class Univ extends GradeRankManage {

	private static final long serialVersionUID = 1L;

	private String cid; // 高等学校id

	private String name; // 高等学校名称
	private String college_code;
	private String is211; // 是否211大学
	private String is985;  //是否985大学
	@SerializedName(value = "issyl", alternate = "isDoubleA")
	private String issyl; // 是否双一流大学
	private String typeid; // 类型
	private String level; // 院校层次
	private int match_num;  //院校报关数（或关注数）
	private String img; // 高等学校图片
	private String location; // 高等学校地址
	private String gl; // 高等学校概览
	@SerializedName(value = "difen", alternate = "score")
	private String difen; // 分数
	private String explain; // 说明
	private String mark; // 标记类型
	private String year; // 年份
	private String kq; // 地区代码
	private String type; // 录取批次
	private Object major; // 专业名称
	private List<String> majorNames;
	private String sort;
	private String istj;//是否推荐
	private String tishi;//提示
	/**
	 * Initialised here so getMajor_group never returns null unless deserialization writes null
	 * into the field.
	 */
	private List<Major> major_group = new ArrayList<Major>();
	/**
	 * Starts as an empty Vector, so getMajor returns it directly and parses major only if this
	 * field has been set to null.
	 */
	private Vector<Major> majors = new Vector<Major>();

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTypeId() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public int getMatch_num() {
		return match_num;
	}

	public void setMatch_num(int match_num) {
		this.match_num = match_num;
	}

	public String getImg() {
		return img;
	}

	public String getImgUrl() {
		// Plain concatenation; a null img gives the prefix followed by the text "null".
		return Constants.IMAGE_URL_PREFIX + img;
	}

	public int getImgPlace() {
		// Fixed placeholder drawable for use while, or instead of, loading getImgUrl.
		return R.drawable.univ_default;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getGl() {
		return gl;
	}

	public void setGl(String gl) {
		this.gl = gl;
	}

	public String getDifen() {
		return difen;
	}

	public void setDifen(String difen) {
		this.difen = difen;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getYear() {
		return year;
	}

	public void setYear(String year) {
		this.year = year;
	}

	public String getKq() {
		return kq;
	}

	public void setKq(String kq) {
		this.kq = kq;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public List<Major> getMajor_group() {
		// Returns the live list, so changes made by the caller affect this object.
		return major_group;
	}

	/**
	 * Reads majorNames when it is set, even if empty. Otherwise it parses major's toString output
	 * as a JSON string array each call without caching, so a missing major gives false.
	 */
	public boolean isHasMajor() {
		if (majorNames != null) {
			if (majorNames.size() > 0) {
				return true;
			} else {
				return false;
			}
		} else {
			if (major == null) {
				return false;
			}
			List<String> list = new Gson().fromJson(major.toString(),
					new TypeToken<ArrayList<String>>() {
					}.getType());
			if (list != null && list.size() > 0) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Parses major only once: the result is stored in majorNames, and later calls return that same
	 * list. When major is null it returns a fresh empty list without caching, so each such call
	 * creates a new list.
	 */
	public List<String> getMajorList() {
		if (majorNames != null) {
			return majorNames;
		} else {
			if (major == null) {
				return new ArrayList<>();
			}
			majorNames = new Gson().fromJson(major.toString(),
					new TypeToken<ArrayList<String>>() {
					}.getType());
			return majorNames;
		}
	}

	public void setMajorNames(List<String> majorNames) {
		this.majorNames = majorNames;
	}

	/**
	 * With three cached names the result is "该院校已填报3个专业". An empty, non-null majorNames reports 0,
	 * and only a null major with no cached names gives the fixed "no majors" text.
	 */
	public String getMajorListTip() {
		List<String> list;
		if (majorNames != null) {
			list = majorNames;
		} else {
			if (major == null) {
				return "该院校暂未填报专业";
			}
			list = new Gson().fromJson(major.toString(),
					new TypeToken<ArrayList<String>>() {
					}.getType());
			majorNames = list;
		}
		return String.format("该院校已填报%s个专业", list.size());
	}

	/**
	 * Returns the held Vector; when it is null it builds one from major, or an empty one if major
	 * is also null, and stores the result for later calls.
	 */
	public Vector<Major> getMajor() {
		if (majors != null) {
			return majors;
		} else {
			if (major == null) {
				majors =  new Vector<Major>();
			} else {
				majors =  new Gson().fromJson(major.toString(),
						new TypeToken<Vector<Major>>() {
						}.getType());
			}
			return majors;
		}
	}

	public void setMajor(Vector<Major> major) {
		this.majors = major;
	}

	/**
	 * Keeps the same Vector instance and replaces its contents, so references obtained earlier
	 * from getMajor see the new items. The argument must not be null.
	 */
	public void setMajor(List<Major> major) {
		this.majors.clear();
		for (Major item : major) {
			this.majors.add(item);
		}
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public boolean isTj() {
		// Only the exact text "1" counts as recommended; null, "0" or any other value gives false.
		return "1".equals(istj);
	}

	public String getIsTj() {
		return istj;
	}

	public void setIstj(String istj) {
		this.istj = istj;
	}

	public String getTishi() {
		return tishi;
	}

	public void setTishi(String tishi) {
		this.tishi = tishi;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	/**
	 * Same rule as isTj: only "1" is true.
	 */
	public boolean is211() {
		return "1".equals(is211);
	}

	public boolean is985() {
		return "1".equals(is985);
	}

	public boolean issyl() {
		return "1".equals(issyl);
	}

	@Override
	public String toString() {
		// Leaves out college_code, match_num, kq, majorNames, major_group, majors and major_mark.
		return "Univ{" +
				" cid='" + cid + '\'' +
				", name='" + name + '\'' +
				", is211='" + is211 + '\'' +
				", is985='" + is985 + '\'' +
				", issyl='" + issyl + '\'' +
				", typeid='" + typeid + '\'' +
				", level='" + level + '\'' +
				", img='" + img + '\'' +
				", location='" + location + '\'' +
				", gl='" + gl + '\'' +
				", difen='" + difen + '\'' +
				", explain='" + explain + '\'' +
				", year='" + year + '\'' +
				", type='" + type + '\'' +
				", major=" + major +
				", sort='" + sort + '\'' +
				", istj='" + istj + '\'' +
				", tishi='" + tishi + '\'' +
				", mark='" + mark + '\'' +
				'}';
	}

	public String getCollege_code() {
		return college_code;
	}

	public String getScore() {
		// Alias for getDifen, which also holds a value read from JSON under "score".
		return difen;
	}

	//报考专业代码备注
	public String getMajor_mark() {
		return major_mark;
	}
	private String major_mark;

	//单独样式的分数（控制最低分数样式）
	public String getLowScore(){
		// Builds HTML with the year label in one colour and difen in another; a difen of 530 shows
		// as 530 after the label, and null fields appear as "null".
		return "<font color='#333333'>"+year+"年最低分:</font>"+"<font color='#fb4242'>"+difen+"</font>";
	}

	//单独样式的代码
	public String getCode(){
		// Reads the theme colour from a string resource through Utils.getContext(), so that
		// context must be available when this is called.
		return "<font color='#333333'>代码："+"</font>"+ "<font color='"+ Utils.getContext().getString(R.string.color_theme)+"'>"+college_code+"</font>" ;
	}

}
