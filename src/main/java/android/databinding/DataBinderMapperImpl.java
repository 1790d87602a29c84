/*
 * Maps the data-binding layouts of several feature modules to their binding classes, and back
 * again. getDataBinder takes a layout id and an inflated root view. It checks that the view's tag
 * equals the exact string expected for that layout, then builds the matching binding class from
 * the view and the caller's binding component; an unknown id gives null. getLayoutId goes the
 * other way, turning such a tag string back into its layout id, with 0 for a null or unknown tag.
 * convertBrIdToString reads a variable name from a static table by index, and the overload taking
 * an array of views returns null whatever it is given.
 */
package android.databinding;

import android.view.View;

import com.prinetra.gaokao.R;
import com.prinetra.university.common_work.binding.GzgzInfoBinding;
import com.prinetra.university.common_work.binding.CommonItemBlankBinding;
import com.prinetra.university.common_work.binding.CommonItemFormBinding;
import com.prinetra.university.common_work.binding.CommonItemMajorCodeBinding;
import com.prinetra.university.common_work.binding.CommonItemMajorDetailZjBinding;
import com.prinetra.university.common_work.binding.CommonSearcherBinding;
import com.prinetra.university.common_work.binding.DeleteBinding;
import com.prinetra.university.common_work.binding.FormTextGridItemBinding;
import com.prinetra.university.common_work.binding.GradeBatchChooserBinding;
import com.prinetra.university.common_work.binding.GradeChooserBinding;
import com.prinetra.university.common_work.binding.ItemClickChoiceBinding;
import com.prinetra.university.common_work.binding.ItemUnivGeneralBinding;
import com.prinetra.university.common_work.binding.LayoutRecyclerviewBinding;
import com.prinetra.university.common_work.binding.MajorIconItemBinding;
import com.prinetra.university.common_work.binding.MatchBatchChooserBinding;
import com.prinetra.university.common_work.binding.RankBatchChooserBinding;
import com.prinetra.university.common_work.binding.RankChooserBinding;
import com.prinetra.university.common_work.binding.RecordForUnivMajorBinding;
import com.prinetra.university.common_work.binding.RecordSearchItemBinding;
import com.prinetra.university.common_work.binding.SearchForUnivMajorBinding;
import com.prinetra.university.common_work.binding.SearchForUnivMajorListBinding;
import com.prinetra.university.common_work.binding.SingleLineTextItemBinding;
import com.prinetra.university.common_work.binding.Text2ItemBinding;
import com.prinetra.university.common_work.binding.Text3ItemBinding;
import com.prinetra.university.common_work.binding.TextItemBinding;
import com.prinetra.university.common_work.binding.TitleBarBinding;
import com.prinetra.university.component_form.binding.FormActivityFormDetailZjBinding;
import com.prinetra.university.component_form.binding.FormActivityFormEditByMajorListOfUnivBinding;
import com.prinetra.university.component_form.binding.FormActivityFormEditByMajorOfUnivBinding;
import com.prinetra.university.component_form.binding.FormEditShBinding;
import com.prinetra.university.component_form.binding.FormEditZjBinding;
import com.prinetra.university.component_form.binding.FormListBinding;
import com.prinetra.university.component_form.binding.FormListZjBinding;
import com.prinetra.university.component_form.binding.FormActivityFormMainShBinding;
import com.prinetra.university.component_form.binding.FormActivityFormMainZjBinding;
import com.prinetra.university.component_form.binding.FormActivityFormOperateTipBinding;
import com.prinetra.university.component_form.binding.FormFragmentFormEditByMajorBinding;
import com.prinetra.university.component_form.binding.FormFragmentFormEditByUnivBinding;
import com.prinetra.university.component_form.binding.FormEditByUnivListBinding;
import com.prinetra.university.component_form.binding.FormSelfBinding;
import com.prinetra.university.component_form.binding.FormItemBatchScoreBinding;
import com.prinetra.university.component_form.binding.FormItemMajorBinding;
import com.prinetra.university.component_form.binding.FormItemMajorShBinding;
import com.prinetra.university.component_form.binding.FormItemUnivEditShBinding;
import com.prinetra.university.component_live.databinding.LiveAttentionBinding;
import com.prinetra.university.component_live.databinding.LiveActivityLiveAttentionDetailBinding;
import com.prinetra.university.component_live.databinding.LiveActivityLiveCollectionBinding;
import com.prinetra.university.component_live.databinding.LiveActivityLiveHomeBinding;
import com.prinetra.university.component_live.databinding.LiveActivityLivePayBinding;
import com.prinetra.university.component_live.databinding.LiveActivityLiveStudyRecordBinding;
import com.prinetra.university.component_live.databinding.LiveActivityLiveVideoDetailBinding;
import com.prinetra.university.component_live.databinding.LiveVideoPlayWithImBinding;
import com.prinetra.university.component_live.databinding.LiveDetailCourseGeneralBinding;
import com.prinetra.university.component_live.databinding.LiveDetailLessonGeneralBinding;
import com.prinetra.university.component_live.databinding.LiveAttentionDetailInfoBinding;
import com.prinetra.university.component_live.databinding.LiveCourseHomeBinding;
import com.prinetra.university.component_live.databinding.LiveCourseListBinding;
import com.prinetra.university.component_live.databinding.LiveImGroupBinding;
import com.prinetra.university.component_live.databinding.LiveLessonListBinding;
import com.prinetra.university.component_live.databinding.LiveUserCenterBinding;
import com.prinetra.university.component_live.databinding.LiveVideoAppointmentBinding;
import com.prinetra.university.component_live.databinding.LiveVideoPlayBinding;
import com.prinetra.university.component_live.databinding.LiveItemAttentionBinding;
import com.prinetra.university.component_live.databinding.LiveItemCourseBinding;
import com.prinetra.university.component_live.databinding.LiveItemImBubbleMyselfBinding;
import com.prinetra.university.component_live.databinding.ImBubbleOtherBinding;
import com.prinetra.university.component_live.databinding.ImBubbleTipBinding;
import com.prinetra.university.component_live.databinding.ImLoadingTopBinding;
import com.prinetra.university.component_live.databinding.ImNoticeEnterBinding;
import com.prinetra.university.component_live.databinding.ImNoticeNumBinding;
import com.prinetra.university.component_live.databinding.LiveItemImOperateBinding;
import com.prinetra.university.component_live.databinding.LiveItemLessonBinding;
import com.prinetra.university.component_live.databinding.LiveItemLessonRecommendBinding;
import com.prinetra.university.component_live.databinding.ImOperateBinding;
import com.prinetra.university.component_match.binding.MatchMainZjBinding;
import com.prinetra.university.component_match.binding.XgkGradeAddBinding;
import com.prinetra.university.component_match.binding.MatchGradeZjBinding;
import com.prinetra.university.component_match.binding.MatchRankZjBinding;
import com.prinetra.university.componet_univ.binding.UnivListBinding;
import com.prinetra.university.componet_univ.binding.UnivMajorListZjBinding;
import com.prinetra.university.componet_univ.binding.UnivActivityZjBinding;
import com.prinetra.university.componet_univ.binding.UnivFragmentCommonEnrollBinding;
import com.prinetra.university.componet_univ.binding.UnivFragmentCommonRecruitBinding;
import com.prinetra.university.componet_univ.binding.UnivFragmentMajorListZjBinding;
import com.prinetra.university.componet_univ.binding.UnivListShowBinding;
import com.prinetra.university.componet_univ.binding.ZjEnrollBinding;
import com.prinetra.university.componet_univ.binding.ZjRecruitBinding;
import com.prinetra.university.componet_univ.binding.UnivItemChildEnrollBinding;
import com.prinetra.university.componet_univ.binding.UnivItemCodeShBinding;
import com.prinetra.university.componet_univ.binding.CommonEnrollBinding;
import com.prinetra.university.componet_univ.binding.CommonRecruitBinding;
import com.prinetra.university.componet_univ.binding.GroupEnrollBinding;
import com.prinetra.university.componet_univ.binding.UnivShBinding;
import com.prinetra.university.componet_univ.binding.ZjEnrollItemBinding;
import com.prinetra.university.componet_univ.binding.ZjRecruitItemBinding;

/**
 * Declares no fields, so each call depends only on its arguments and the static name table. Both
 * switches list 95 layouts, and each tag string used in getDataBinder is the same literal that
 * getLayoutId accepts for that layout.
 */
class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Nothing needs setting up, because every lookup below is a switch over constants.
   */
  public DataBinderMapperImpl() {
  }

  /**
   * The method returns a new binding only when layoutId matches a case and the view's tag passes
   * two checks; any other id drops out of the switch to the final return null, so callers must
   * treat null as "not a layout this mapper serves". For every known id the view must be non-null,
   * since getTag is called on it before anything else.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be compile-time constants, so this switch only compiles against an R whose
    // layout fields are final ints. The imported com.prinetra.gaokao.R supplies them for every
    // module's layouts listed here.
    switch(layoutId) {
      // Served by SearchForUnivMajorBinding: the class name drops the "common_activity_" prefix,
      // so trace a screen's binding by its layout name here rather than by guessing the class
      // name.
      case R.layout.common_activity_search_for_univ_major: {
        // The tag is read once into a final local, so the null test and the string comparison
        // below both see the same object.
        final Object tag = view.getTag();
        // A null tag means the view carries no layout marker at all. That case throws a plain
        // RuntimeException, kept apart from the IllegalArgumentException below so a missing tag
        // and a wrong tag can be told apart.
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // equals is called on the literal rather than on the tag, so a tag of any other type, such
        // as an Integer, is just unequal and does not cause a cast. A tag such as
        // "layout/common_activity_search_for_univ_major_1" also differs in its last character and
        // is rejected, with the received value put in the message.
        if(!"layout/common_activity_search_for_univ_major_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_activity_search_for_univ_major is invalid. Received: " + tag);
        }
        // Reached only after the tag matched exactly. The binding gets the same component and view
        // the caller passed, and each call builds a fresh instance, so two calls for one view give
        // two distinct binding objects.
        return new SearchForUnivMajorBinding(bindingComponent, view);
      }
      // common_delete is served by DeleteBinding; the class name drops the "common_" prefix that
      // most other common layouts keep.
      case R.layout.common_delete: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_delete_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_delete is invalid. Received: " + tag);
        }
        return new DeleteBinding(bindingComponent, view);
      }
      // The grade and rank chooser layouts below come in batch and non-batch pairs. Each has its
      // own tag and class, so a view inflated from common_fragment_grade_chooser but passed with
      // this id fails the tag test.
      case R.layout.common_fragment_grade_batch_chooser: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_fragment_grade_batch_chooser_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_fragment_grade_batch_chooser is invalid. Received: " + tag);
        }
        return new GradeBatchChooserBinding(bindingComponent, view);
      }
      // Tag "layout/common_fragment_grade_chooser_0" differs from the batch variant above only by
      // the missing "_batch", and equals compares every character, so the two never cross-match.
      case R.layout.common_fragment_grade_chooser: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_fragment_grade_chooser_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_fragment_grade_chooser is invalid. Received: " + tag);
        }
        return new GradeChooserBinding(bindingComponent, view);
      }
      // RankBatchChooserBinding is the rank counterpart of GradeBatchChooserBinding. Both come
      // from the common_work binding package imported above.
      case R.layout.common_fragment_rank_batch_chooser: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_fragment_rank_batch_chooser_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_fragment_rank_batch_chooser is invalid. Received: " + tag);
        }
        return new RankBatchChooserBinding(bindingComponent, view);
      }
      // The non-batch rank chooser; its tag check rejects views tagged for
      // common_fragment_rank_batch_chooser.
      case R.layout.common_fragment_rank_chooser: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_fragment_rank_chooser_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_fragment_rank_chooser is invalid. Received: " + tag);
        }
        return new RankChooserBinding(bindingComponent, view);
      }
      // Served by RecordForUnivMajorBinding; as with the search layouts, the "common_fragment_"
      // prefix is not part of the class name.
      case R.layout.common_fragment_record_for_univ_major: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_fragment_record_for_univ_major_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_fragment_record_for_univ_major is invalid. Received: " + tag);
        }
        return new RecordForUnivMajorBinding(bindingComponent, view);
      }
      // Served by SearchForUnivMajorListBinding, which is distinct from SearchForUnivMajorBinding
      // in the first case; the "_list" suffix is the only difference in both the layout id and the
      // tag.
      case R.layout.common_fragment_search_for_univ_major_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_fragment_search_for_univ_major_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_fragment_search_for_univ_major_list is invalid. Received: " + tag);
        }
        return new SearchForUnivMajorListBinding(bindingComponent, view);
      }
      // From here to common_item_text_singleline the item layouts of the common module are
      // handled, each with its own exact tag string.
      case R.layout.common_item_blank: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_blank_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_blank is invalid. Received: " + tag);
        }
        return new CommonItemBlankBinding(bindingComponent, view);
      }
      // CommonItemFormBinding keeps the full "CommonItem" prefix, unlike some sibling item
      // bindings further down.
      case R.layout.common_item_form: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_form_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_form is invalid. Received: " + tag);
        }
        return new CommonItemFormBinding(bindingComponent, view);
      }
      // Served by CommonItemMajorCodeBinding; the tag must be "layout/common_item_major_code_0"
      // exactly.
      case R.layout.common_item_major_code: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_major_code_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_major_code is invalid. Received: " + tag);
        }
        return new CommonItemMajorCodeBinding(bindingComponent, view);
      }
      // Served by CommonItemMajorDetailZjBinding; the "_zj" suffix of the layout carries into both
      // the tag and the class name.
      case R.layout.common_item_major_detail_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_major_detail_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_major_detail_zj is invalid. Received: " + tag);
        }
        return new CommonItemMajorDetailZjBinding(bindingComponent, view);
      }
      // Word order changes: common_item_major_icon is served by MajorIconItemBinding, not a
      // CommonItemMajorIcon class.
      case R.layout.common_item_major_icon: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_major_icon_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_major_icon is invalid. Received: " + tag);
        }
        return new MajorIconItemBinding(bindingComponent, view);
      }
      // Word order changes here too: common_item_record_search is served by
      // RecordSearchItemBinding.
      case R.layout.common_item_record_search: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_record_search_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_record_search is invalid. Received: " + tag);
        }
        return new RecordSearchItemBinding(bindingComponent, view);
      }
      // The three plain text item layouts map to TextItemBinding, Text2ItemBinding and
      // Text3ItemBinding. The tags differ only by "_2" or "_3" before the final "_0", so
      // "layout/common_item_text_2_0" is rejected in this case.
      case R.layout.common_item_text: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_text_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_text is invalid. Received: " + tag);
        }
        return new TextItemBinding(bindingComponent, view);
      }
      // Tag "layout/common_item_text_2_0" has two numeric parts; only the whole string is
      // compared, so nothing is parsed out of the digits.
      case R.layout.common_item_text_2: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_text_2_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_text_2 is invalid. Received: " + tag);
        }
        return new Text2ItemBinding(bindingComponent, view);
      }
      // Same scheme as the two cases above, for the third text item layout.
      case R.layout.common_item_text_3: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_text_3_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_text_3 is invalid. Received: " + tag);
        }
        return new Text3ItemBinding(bindingComponent, view);
      }
      // common_item_text_singleline is served by SingleLineTextItemBinding, with the words
      // reordered in the class name.
      case R.layout.common_item_text_singleline: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_item_text_singleline_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_item_text_singleline is invalid. Received: " + tag);
        }
        return new SingleLineTextItemBinding(bindingComponent, view);
      }
      // The cases from here through form_item_univ_edit_sh build classes imported from the
      // component_form binding package.
      case R.layout.form_activity_form_detail_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_detail_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_detail_zj is invalid. Received: " + tag);
        }
        return new FormActivityFormDetailZjBinding(bindingComponent, view);
      }
      // FormActivityFormEditByMajorListOfUnivBinding and the next case's
      // FormActivityFormEditByMajorOfUnivBinding differ only by "List"; the tag test keeps views
      // of one from being bound with the other's id.
      case R.layout.form_activity_form_edit_by_major_list_of_univ: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_edit_by_major_list_of_univ_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_edit_by_major_list_of_univ is invalid. Received: " + tag);
        }
        return new FormActivityFormEditByMajorListOfUnivBinding(bindingComponent, view);
      }
      // Tag "layout/form_activity_form_edit_by_major_of_univ_0" lacks the "_list" part of the
      // previous case's tag.
      case R.layout.form_activity_form_edit_by_major_of_univ: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_edit_by_major_of_univ_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_edit_by_major_of_univ is invalid. Received: " + tag);
        }
        return new FormActivityFormEditByMajorOfUnivBinding(bindingComponent, view);
      }
      // form_activity_form_edit_sh is served by FormEditShBinding; the class drops the "Activity"
      // part that the form detail and main layouts keep.
      case R.layout.form_activity_form_edit_sh: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_edit_sh_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_edit_sh is invalid. Received: " + tag);
        }
        return new FormEditShBinding(bindingComponent, view);
      }
      // The "_zj" counterpart of the edit layout above, served by FormEditZjBinding.
      case R.layout.form_activity_form_edit_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_edit_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_edit_zj is invalid. Received: " + tag);
        }
        return new FormEditZjBinding(bindingComponent, view);
      }
      // form_activity_form_list is served by FormListBinding; its tag would also fail for a view
      // inflated from form_activity_form_list_zj.
      case R.layout.form_activity_form_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_list is invalid. Received: " + tag);
        }
        return new FormListBinding(bindingComponent, view);
      }
      // Served by FormListZjBinding, the "_zj" variant of the list above.
      case R.layout.form_activity_form_list_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_list_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_list_zj is invalid. Received: " + tag);
        }
        return new FormListZjBinding(bindingComponent, view);
      }
      // Unlike the edit and list layouts, the main form layouts keep the full FormActivity prefix
      // in their class names.
      case R.layout.form_activity_form_main_sh: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_main_sh_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_main_sh is invalid. Received: " + tag);
        }
        return new FormActivityFormMainShBinding(bindingComponent, view);
      }
      // The "_zj" counterpart of the main form layout above.
      case R.layout.form_activity_form_main_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_main_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_main_zj is invalid. Received: " + tag);
        }
        return new FormActivityFormMainZjBinding(bindingComponent, view);
      }
      // Served by FormActivityFormOperateTipBinding; the tag must be
      // "layout/form_activity_form_operate_tip_0".
      case R.layout.form_activity_form_operate_tip: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_activity_form_operate_tip_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_activity_form_operate_tip is invalid. Received: " + tag);
        }
        return new FormActivityFormOperateTipBinding(bindingComponent, view);
      }
      // Fragment layouts of the form module start here; FormFragmentFormEditByMajorBinding keeps
      // the FormFragment prefix.
      case R.layout.form_fragment_form_edit_by_major: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_fragment_form_edit_by_major_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_fragment_form_edit_by_major is invalid. Received: " + tag);
        }
        return new FormFragmentFormEditByMajorBinding(bindingComponent, view);
      }
      // Served by FormFragmentFormEditByUnivBinding. Its tag differs from the next case's only by
      // the missing "_list".
      case R.layout.form_fragment_form_edit_by_univ: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_fragment_form_edit_by_univ_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_fragment_form_edit_by_univ is invalid. Received: " + tag);
        }
        return new FormFragmentFormEditByUnivBinding(bindingComponent, view);
      }
      // The list variant is served by FormEditByUnivListBinding, without the FormFragment prefix
      // of the case above, so the two related layouts use differently shaped class names.
      case R.layout.form_fragment_form_edit_by_univ_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_fragment_form_edit_by_univ_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_fragment_form_edit_by_univ_list is invalid. Received: " + tag);
        }
        return new FormEditByUnivListBinding(bindingComponent, view);
      }
      // form_fragment_form_self is served by FormSelfBinding.
      case R.layout.form_fragment_form_self: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_fragment_form_self_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_fragment_form_self is invalid. Received: " + tag);
        }
        return new FormSelfBinding(bindingComponent, view);
      }
      // The form item layouts start here; the batch score item maps to FormItemBatchScoreBinding.
      case R.layout.form_item_batch_score: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_item_batch_score_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_item_batch_score is invalid. Received: " + tag);
        }
        return new FormItemBatchScoreBinding(bindingComponent, view);
      }
      // form_item_major and form_item_major_sh have separate tags and classes, so a "_sh" item
      // view passed with this id is rejected.
      case R.layout.form_item_major: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_item_major_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_item_major is invalid. Received: " + tag);
        }
        return new FormItemMajorBinding(bindingComponent, view);
      }
      // The "_sh" variant of the major item, served by FormItemMajorShBinding.
      case R.layout.form_item_major_sh: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_item_major_sh_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_item_major_sh is invalid. Received: " + tag);
        }
        return new FormItemMajorShBinding(bindingComponent, view);
      }
      // Last of the component_form cases; served by FormItemUnivEditShBinding.
      case R.layout.form_item_univ_edit_sh: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_item_univ_edit_sh_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_item_univ_edit_sh is invalid. Received: " + tag);
        }
        return new FormItemUnivEditShBinding(bindingComponent, view);
      }
      // The live module's classes come from a package ending in "databinding" rather than
      // "binding". live_activity_live_attention is served by LiveAttentionBinding, which drops the
      // "Activity" part.
      case R.layout.live_activity_live_attention: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_activity_live_attention_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_activity_live_attention is invalid. Received: " + tag);
        }
        return new LiveAttentionBinding(bindingComponent, view);
      }
      // Unlike the attention layout above, this detail layout keeps the full LiveActivityLive
      // prefix in LiveActivityLiveAttentionDetailBinding.
      case R.layout.live_activity_live_attention_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_activity_live_attention_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_activity_live_attention_detail is invalid. Received: " + tag);
        }
        return new LiveActivityLiveAttentionDetailBinding(bindingComponent, view);
      }
      // Served by LiveActivityLiveCollectionBinding; the tag must be
      // "layout/live_activity_live_collection_0".
      case R.layout.live_activity_live_collection: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_activity_live_collection_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_activity_live_collection is invalid. Received: " + tag);
        }
        return new LiveActivityLiveCollectionBinding(bindingComponent, view);
      }
      // Served by LiveActivityLiveHomeBinding, which keeps the full prefix.
      case R.layout.live_activity_live_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_activity_live_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_activity_live_home is invalid. Received: " + tag);
        }
        return new LiveActivityLiveHomeBinding(bindingComponent, view);
      }
      // Served by LiveActivityLivePayBinding; a view tagged for any other live layout fails the
      // equals test and throws.
      case R.layout.live_activity_live_pay: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_activity_live_pay_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_activity_live_pay is invalid. Received: " + tag);
        }
        return new LiveActivityLivePayBinding(bindingComponent, view);
      }
      // Served by LiveActivityLiveStudyRecordBinding.
      case R.layout.live_activity_live_study_record: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_activity_live_study_record_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_activity_live_study_record is invalid. Received: " + tag);
        }
        return new LiveActivityLiveStudyRecordBinding(bindingComponent, view);
      }
      // Served by LiveActivityLiveVideoDetailBinding; do not confuse it with the video play
      // layouts further down.
      case R.layout.live_activity_live_video_detail: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_activity_live_video_detail_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_activity_live_video_detail is invalid. Received: " + tag);
        }
        return new LiveActivityLiveVideoDetailBinding(bindingComponent, view);
      }
      // live_activity_live_video_play_with_im is served by LiveVideoPlayWithImBinding, which drops
      // the "Activity" part. It is separate from live_fragment_live_video_play and its
      // LiveVideoPlayBinding.
      case R.layout.live_activity_live_video_play_with_im: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_activity_live_video_play_with_im_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_activity_live_video_play_with_im is invalid. Received: " + tag);
        }
        return new LiveVideoPlayWithImBinding(bindingComponent, view);
      }
      // The two detail general layouts map to LiveDetailCourseGeneralBinding and
      // LiveDetailLessonGeneralBinding; course and lesson are separate layouts with separate tags.
      case R.layout.live_detail_course_general: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_detail_course_general_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_detail_course_general is invalid. Received: " + tag);
        }
        return new LiveDetailCourseGeneralBinding(bindingComponent, view);
      }
      // Lesson counterpart of the course detail case above.
      case R.layout.live_detail_lesson_general: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_detail_lesson_general_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_detail_lesson_general is invalid. Received: " + tag);
        }
        return new LiveDetailLessonGeneralBinding(bindingComponent, view);
      }
      // Fragment layouts of the live module start here; they drop the "Fragment" part, so this one
      // is served by LiveAttentionDetailInfoBinding.
      case R.layout.live_fragment_live_attention_detail_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_fragment_live_attention_detail_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_fragment_live_attention_detail_info is invalid. Received: " + tag);
        }
        return new LiveAttentionDetailInfoBinding(bindingComponent, view);
      }
      // Served by LiveCourseHomeBinding; its tag includes the "_fragment_" part even though the
      // class name does not.
      case R.layout.live_fragment_live_course_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_fragment_live_course_home_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_fragment_live_course_home is invalid. Received: " + tag);
        }
        return new LiveCourseHomeBinding(bindingComponent, view);
      }
      // Served by LiveCourseListBinding, which differs from the lesson list case below only by
      // course versus lesson.
      case R.layout.live_fragment_live_course_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_fragment_live_course_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_fragment_live_course_list is invalid. Received: " + tag);
        }
        return new LiveCourseListBinding(bindingComponent, view);
      }
      // Served by LiveImGroupBinding.
      case R.layout.live_fragment_live_im_group: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_fragment_live_im_group_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_fragment_live_im_group is invalid. Received: " + tag);
        }
        return new LiveImGroupBinding(bindingComponent, view);
      }
      // Served by LiveLessonListBinding; the tag check keeps course-list views out.
      case R.layout.live_fragment_live_lesson_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_fragment_live_lesson_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_fragment_live_lesson_list is invalid. Received: " + tag);
        }
        return new LiveLessonListBinding(bindingComponent, view);
      }
      // Served by LiveUserCenterBinding.
      case R.layout.live_fragment_live_user_center: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_fragment_live_user_center_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_fragment_live_user_center is invalid. Received: " + tag);
        }
        return new LiveUserCenterBinding(bindingComponent, view);
      }
      // Served by LiveVideoAppointmentBinding.
      case R.layout.live_fragment_live_video_appointment: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_fragment_live_video_appointment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_fragment_live_video_appointment is invalid. Received: " + tag);
        }
        return new LiveVideoAppointmentBinding(bindingComponent, view);
      }
      // Served by LiveVideoPlayBinding, the fragment layout, as opposed to the with_im activity
      // layout handled earlier.
      case R.layout.live_fragment_live_video_play: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_fragment_live_video_play_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_fragment_live_video_play is invalid. Received: " + tag);
        }
        return new LiveVideoPlayBinding(bindingComponent, view);
      }
      // Item layouts of the live module start here; these keep the LiveItem prefix, except for
      // several im items below.
      case R.layout.live_item_attention: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_attention_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_attention is invalid. Received: " + tag);
        }
        return new LiveItemAttentionBinding(bindingComponent, view);
      }
      // Served by LiveItemCourseBinding.
      case R.layout.live_item_course: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_course_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_course is invalid. Received: " + tag);
        }
        return new LiveItemCourseBinding(bindingComponent, view);
      }
      // The own-message bubble keeps the LiveItem prefix in LiveItemImBubbleMyselfBinding, while
      // the other bubble, tip, loading and notice items below are served by classes starting with
      // "Im".
      case R.layout.live_item_im_bubble_myself: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_im_bubble_myself_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_im_bubble_myself is invalid. Received: " + tag);
        }
        return new LiveItemImBubbleMyselfBinding(bindingComponent, view);
      }
      // live_item_im_bubble_other is served by ImBubbleOtherBinding, without the LiveItem prefix
      // of the myself bubble above.
      case R.layout.live_item_im_bubble_other: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_im_bubble_other_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_im_bubble_other is invalid. Received: " + tag);
        }
        return new ImBubbleOtherBinding(bindingComponent, view);
      }
      // Served by ImBubbleTipBinding.
      case R.layout.live_item_im_bubble_tip: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_im_bubble_tip_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_im_bubble_tip is invalid. Received: " + tag);
        }
        return new ImBubbleTipBinding(bindingComponent, view);
      }
      // Served by ImLoadingTopBinding.
      case R.layout.live_item_im_loading_top: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_im_loading_top_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_im_loading_top is invalid. Received: " + tag);
        }
        return new ImLoadingTopBinding(bindingComponent, view);
      }
      // Served by ImNoticeEnterBinding; its tag differs from the notice num case below only in the
      // last word before "_0".
      case R.layout.live_item_im_notice_enter: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_im_notice_enter_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_im_notice_enter is invalid. Received: " + tag);
        }
        return new ImNoticeEnterBinding(bindingComponent, view);
      }
      // Served by ImNoticeNumBinding.
      case R.layout.live_item_im_notice_num: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_im_notice_num_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_im_notice_num is invalid. Received: " + tag);
        }
        return new ImNoticeNumBinding(bindingComponent, view);
      }
      // live_item_im_operate is served by LiveItemImOperateBinding, whereas live_layout_im_operate
      // further down is served by ImOperateBinding; the two layouts have distinct ids and tags.
      case R.layout.live_item_im_operate: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_im_operate_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_im_operate is invalid. Received: " + tag);
        }
        return new LiveItemImOperateBinding(bindingComponent, view);
      }
      // Served by LiveItemLessonBinding; the recommend variant below has its own tag and class.
      case R.layout.live_item_lesson: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_lesson_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_lesson is invalid. Received: " + tag);
        }
        return new LiveItemLessonBinding(bindingComponent, view);
      }
      // Served by LiveItemLessonRecommendBinding.
      case R.layout.live_item_lesson_recommend: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_item_lesson_recommend_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_item_lesson_recommend is invalid. Received: " + tag);
        }
        return new LiveItemLessonRecommendBinding(bindingComponent, view);
      }
      // live_layout_im_operate is served by ImOperateBinding, not to be confused with
      // LiveItemImOperateBinding above; this is the last case building a class from the live
      // package.
      case R.layout.live_layout_im_operate: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/live_layout_im_operate_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for live_layout_im_operate is invalid. Received: " + tag);
        }
        return new ImOperateBinding(bindingComponent, view);
      }
      // The match module cases start here; match_activity_match_main_zj is served by
      // MatchMainZjBinding from the component_match package.
      case R.layout.match_activity_match_main_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/match_activity_match_main_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for match_activity_match_main_zj is invalid. Received: " + tag);
        }
        return new MatchMainZjBinding(bindingComponent, view);
      }
      // Served by XgkGradeAddBinding; the class name drops the "match_activity_" prefix.
      case R.layout.match_activity_xgk_grade_add: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/match_activity_xgk_grade_add_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for match_activity_xgk_grade_add is invalid. Received: " + tag);
        }
        return new XgkGradeAddBinding(bindingComponent, view);
      }
      // Although this is a match layout, MatchBatchChooserBinding is imported from the common_work
      // binding package, not from component_match.
      case R.layout.match_fragment_match_batch_chooser: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/match_fragment_match_batch_chooser_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for match_fragment_match_batch_chooser is invalid. Received: " + tag);
        }
        return new MatchBatchChooserBinding(bindingComponent, view);
      }
      // Served by MatchGradeZjBinding from component_match.
      case R.layout.match_fragment_match_grade_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/match_fragment_match_grade_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for match_fragment_match_grade_zj is invalid. Received: " + tag);
        }
        return new MatchGradeZjBinding(bindingComponent, view);
      }
      // Served by MatchRankZjBinding; last of the match cases.
      case R.layout.match_fragment_match_rank_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/match_fragment_match_rank_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for match_fragment_match_rank_zj is invalid. Received: " + tag);
        }
        return new MatchRankZjBinding(bindingComponent, view);
      }
      // The univ cases build classes from the package spelled "componet_univ", as imported;
      // univ_activity_univ_list is served by UnivListBinding.
      case R.layout.univ_activity_univ_list: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_activity_univ_list_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_activity_univ_list is invalid. Received: " + tag);
        }
        return new UnivListBinding(bindingComponent, view);
      }
      // Served by UnivMajorListZjBinding; the fragment of the same name below uses
      // UnivFragmentMajorListZjBinding.
      case R.layout.univ_activity_univ_major_list_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_activity_univ_major_list_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_activity_univ_major_list_zj is invalid. Received: " + tag);
        }
        return new UnivMajorListZjBinding(bindingComponent, view);
      }
      // Served by UnivActivityZjBinding.
      case R.layout.univ_activity_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_activity_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_activity_zj is invalid. Received: " + tag);
        }
        return new UnivActivityZjBinding(bindingComponent, view);
      }
      // Served by UnivFragmentCommonEnrollBinding; the item layout univ_item_common_enroll further
      // down uses the shorter CommonEnrollBinding.
      case R.layout.univ_fragment_common_enroll: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_fragment_common_enroll_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_fragment_common_enroll is invalid. Received: " + tag);
        }
        return new UnivFragmentCommonEnrollBinding(bindingComponent, view);
      }
      // Served by UnivFragmentCommonRecruitBinding, the fragment counterpart of
      // CommonRecruitBinding below.
      case R.layout.univ_fragment_common_recruit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_fragment_common_recruit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_fragment_common_recruit is invalid. Received: " + tag);
        }
        return new UnivFragmentCommonRecruitBinding(bindingComponent, view);
      }
      // Served by UnivFragmentMajorListZjBinding.
      case R.layout.univ_fragment_major_list_zj: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_fragment_major_list_zj_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_fragment_major_list_zj is invalid. Received: " + tag);
        }
        return new UnivFragmentMajorListZjBinding(bindingComponent, view);
      }
      // univ_fragment_univ_list_show is served by UnivListShowBinding.
      case R.layout.univ_fragment_univ_list_show: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_fragment_univ_list_show_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_fragment_univ_list_show is invalid. Received: " + tag);
        }
        return new UnivListShowBinding(bindingComponent, view);
      }
      // univ_fragment_zj_enroll is served by ZjEnrollBinding, while univ_item_zj_enroll is served
      // by ZjEnrollItemBinding; the "Item" suffix on the class is the only naming difference.
      case R.layout.univ_fragment_zj_enroll: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_fragment_zj_enroll_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_fragment_zj_enroll is invalid. Received: " + tag);
        }
        return new ZjEnrollBinding(bindingComponent, view);
      }
      // Fragment layout served by ZjRecruitBinding; its item counterpart is ZjRecruitItemBinding.
      case R.layout.univ_fragment_zj_recruit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_fragment_zj_recruit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_fragment_zj_recruit is invalid. Received: " + tag);
        }
        return new ZjRecruitBinding(bindingComponent, view);
      }
      // Served by UnivItemChildEnrollBinding, which keeps the UnivItem prefix, unlike the common
      // and group enroll items below.
      case R.layout.univ_item_child_enroll: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_item_child_enroll_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_item_child_enroll is invalid. Received: " + tag);
        }
        return new UnivItemChildEnrollBinding(bindingComponent, view);
      }
      // Served by UnivItemCodeShBinding.
      case R.layout.univ_item_code_sh: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_item_code_sh_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_item_code_sh is invalid. Received: " + tag);
        }
        return new UnivItemCodeShBinding(bindingComponent, view);
      }
      // univ_item_common_enroll is served by CommonEnrollBinding from the univ package, not from
      // the common_work package, despite the name.
      case R.layout.univ_item_common_enroll: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_item_common_enroll_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_item_common_enroll is invalid. Received: " + tag);
        }
        return new CommonEnrollBinding(bindingComponent, view);
      }
      // Served by CommonRecruitBinding from the univ package.
      case R.layout.univ_item_common_recruit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_item_common_recruit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_item_common_recruit is invalid. Received: " + tag);
        }
        return new CommonRecruitBinding(bindingComponent, view);
      }
      // Served by GroupEnrollBinding.
      case R.layout.univ_item_group_enroll: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_item_group_enroll_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_item_group_enroll is invalid. Received: " + tag);
        }
        return new GroupEnrollBinding(bindingComponent, view);
      }
      // univ_item_univ_sh is served by UnivShBinding.
      case R.layout.univ_item_univ_sh: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_item_univ_sh_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_item_univ_sh is invalid. Received: " + tag);
        }
        return new UnivShBinding(bindingComponent, view);
      }
      // Item counterpart of univ_fragment_zj_enroll, served by ZjEnrollItemBinding.
      case R.layout.univ_item_zj_enroll: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_item_zj_enroll_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_item_zj_enroll is invalid. Received: " + tag);
        }
        return new ZjEnrollItemBinding(bindingComponent, view);
      }
      // Item counterpart of univ_fragment_zj_recruit, served by ZjRecruitItemBinding; last of the
      // univ cases.
      case R.layout.univ_item_zj_recruit: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/univ_item_zj_recruit_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for univ_item_zj_recruit is invalid. Received: " + tag);
        }
        return new ZjRecruitItemBinding(bindingComponent, view);
      }
      // The cases from here to the end build classes from the common_work binding package;
      // activity_gzgz_info is served by GzgzInfoBinding.
      case R.layout.activity_gzgz_info: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/activity_gzgz_info_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_gzgz_info is invalid. Received: " + tag);
        }
        return new GzgzInfoBinding(bindingComponent, view);
      }
      // common_searcher_bind is served by CommonSearcherBinding; the "_bind" part is in the layout
      // name and tag but not the class name.
      case R.layout.common_searcher_bind: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/common_searcher_bind_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for common_searcher_bind is invalid. Received: " + tag);
        }
        return new CommonSearcherBinding(bindingComponent, view);
      }
      // form_text_grid_item is served by FormTextGridItemBinding, imported from common_work rather
      // than component_form.
      case R.layout.form_text_grid_item: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/form_text_grid_item_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for form_text_grid_item is invalid. Received: " + tag);
        }
        return new FormTextGridItemBinding(bindingComponent, view);
      }
      // Served by ItemClickChoiceBinding.
      case R.layout.item_click_choice: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_click_choice_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_click_choice is invalid. Received: " + tag);
        }
        return new ItemClickChoiceBinding(bindingComponent, view);
      }
      // Served by ItemUnivGeneralBinding.
      case R.layout.item_univ_general: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/item_univ_general_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for item_univ_general is invalid. Received: " + tag);
        }
        return new ItemUnivGeneralBinding(bindingComponent, view);
      }
      // Served by LayoutRecyclerviewBinding; the tag must be "layout/layout_recyclerview_0".
      case R.layout.layout_recyclerview: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/layout_recyclerview_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for layout_recyclerview is invalid. Received: " + tag);
        }
        return new LayoutRecyclerviewBinding(bindingComponent, view);
      }
      // Last case: title_bar_bind is served by TitleBarBinding. Like common_searcher_bind, the
      // "_bind" part is not in the class name.
      case R.layout.title_bar_bind: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if(!"layout/title_bar_bind_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for title_bar_bind is invalid. Received: " + tag);
        }
        return new TitleBarBinding(bindingComponent, view);
      }
    }
    // Reached for any layoutId that matches no case, including 0. No tag check runs then, so a
    // null view is not touched on this path.
    return null;
  }

  /**
   * Reverse lookup: for a tag string that getDataBinder accepts, this returns the layout id that
   * getDataBinder expects with it. For example, "layout/common_delete_0" gives
   * R.layout.common_delete, and passing that id with a view carrying the same tag yields a
   * DeleteBinding.
   */
  @Override
  public int getLayoutId(String tag) {
    // A switch on a null String throws NullPointerException, so this guard is what turns a missing
    // tag into the 0 result instead.
    if (tag == null) {
      return 0;
    }
    // A String switch matches by hashCode and then equals, so the order of these cases has no
    // effect. They are listed in a different order from getDataBinder, so compare the two switches
    // by name, not by position.
    switch(tag) {
      // Each case returns the layout constant whose name matches the tag without the "layout/"
      // prefix and the "_0" suffix; for example, "layout/common_item_major_icon_0" gives
      // R.layout.common_item_major_icon.
      case "layout/common_item_major_icon_0":
        return R.layout.common_item_major_icon;
      case "layout/live_fragment_live_lesson_list_0":
        return R.layout.live_fragment_live_lesson_list;
      case "layout/live_item_lesson_recommend_0":
        return R.layout.live_item_lesson_recommend;
      case "layout/common_item_form_0":
        return R.layout.common_item_form;
      case "layout/common_fragment_rank_batch_chooser_0":
        return R.layout.common_fragment_rank_batch_chooser;
      case "layout/univ_item_common_recruit_0":
        return R.layout.univ_item_common_recruit;
      case "layout/univ_item_zj_enroll_0":
        return R.layout.univ_item_zj_enroll;
      case "layout/form_activity_form_detail_zj_0":
        return R.layout.form_activity_form_detail_zj;
      case "layout/form_activity_form_main_sh_0":
        return R.layout.form_activity_form_main_sh;
      case "layout/form_activity_form_main_zj_0":
        return R.layout.form_activity_form_main_zj;
      case "layout/form_text_grid_item_0":
        return R.layout.form_text_grid_item;
      case "layout/live_activity_live_attention_detail_0":
        return R.layout.live_activity_live_attention_detail;
      case "layout/live_item_im_operate_0":
        return R.layout.live_item_im_operate;
      case "layout/common_fragment_grade_batch_chooser_0":
        return R.layout.common_fragment_grade_batch_chooser;
      case "layout/common_item_text_0":
        return R.layout.common_item_text;
      case "layout/form_item_major_sh_0":
        return R.layout.form_item_major_sh;
      case "layout/univ_fragment_common_enroll_0":
        return R.layout.univ_fragment_common_enroll;
      case "layout/univ_fragment_major_list_zj_0":
        return R.layout.univ_fragment_major_list_zj;
      case "layout/common_item_text_2_0":
        return R.layout.common_item_text_2;
      case "layout/common_item_text_3_0":
        return R.layout.common_item_text_3;
      case "layout/live_layout_im_operate_0":
        return R.layout.live_layout_im_operate;
      case "layout/form_item_batch_score_0":
        return R.layout.form_item_batch_score;
      case "layout/univ_fragment_zj_enroll_0":
        return R.layout.univ_fragment_zj_enroll;
      case "layout/live_fragment_live_video_appointment_0":
        return R.layout.live_fragment_live_video_appointment;
      case "layout/item_univ_general_0":
        return R.layout.item_univ_general;
      case "layout/univ_fragment_zj_recruit_0":
        return R.layout.univ_fragment_zj_recruit;
      case "layout/live_fragment_live_user_center_0":
        return R.layout.live_fragment_live_user_center;
      case "layout/item_click_choice_0":
        return R.layout.item_click_choice;
      case "layout/common_item_record_search_0":
        return R.layout.common_item_record_search;
      case "layout/form_fragment_form_edit_by_major_0":
        return R.layout.form_fragment_form_edit_by_major;
      case "layout/univ_item_group_enroll_0":
        return R.layout.univ_item_group_enroll;
      case "layout/univ_fragment_common_recruit_0":
        return R.layout.univ_fragment_common_recruit;
      case "layout/live_fragment_live_video_play_0":
        return R.layout.live_fragment_live_video_play;
      case "layout/match_activity_match_main_zj_0":
        return R.layout.match_activity_match_main_zj;
      // activity_gzgz_info and the other layouts without a module prefix sit among the rest here;
      // in getDataBinder they are grouped at the end.
      case "layout/activity_gzgz_info_0":
        return R.layout.activity_gzgz_info;
      case "layout/univ_activity_univ_major_list_zj_0":
        return R.layout.univ_activity_univ_major_list_zj;
      case "layout/common_fragment_rank_chooser_0":
        return R.layout.common_fragment_rank_chooser;
      case "layout/common_item_text_singleline_0":
        return R.layout.common_item_text_singleline;
      case "layout/live_activity_live_study_record_0":
        return R.layout.live_activity_live_study_record;
      case "layout/common_fragment_grade_chooser_0":
        return R.layout.common_fragment_grade_chooser;
      case "layout/univ_fragment_univ_list_show_0":
        return R.layout.univ_fragment_univ_list_show;
      case "layout/live_item_lesson_0":
        return R.layout.live_item_lesson;
      case "layout/live_activity_live_home_0":
        return R.layout.live_activity_live_home;
      case "layout/live_fragment_live_attention_detail_info_0":
        return R.layout.live_fragment_live_attention_detail_info;
      case "layout/form_activity_form_edit_by_major_of_univ_0":
        return R.layout.form_activity_form_edit_by_major_of_univ;
      case "layout/form_activity_form_list_0":
        return R.layout.form_activity_form_list;
      case "layout/live_item_im_bubble_tip_0":
        return R.layout.live_item_im_bubble_tip;
      case "layout/common_fragment_record_for_univ_major_0":
        return R.layout.common_fragment_record_for_univ_major;
      case "layout/common_fragment_search_for_univ_major_list_0":
        return R.layout.common_fragment_search_for_univ_major_list;
      case "layout/live_activity_live_video_play_with_im_0":
        return R.layout.live_activity_live_video_play_with_im;
      case "layout/univ_item_zj_recruit_0":
        return R.layout.univ_item_zj_recruit;
      case "layout/univ_activity_univ_list_0":
        return R.layout.univ_activity_univ_list;
      case "layout/univ_item_child_enroll_0":
        return R.layout.univ_item_child_enroll;
      case "layout/live_activity_live_attention_0":
        return R.layout.live_activity_live_attention;
      case "layout/form_fragment_form_self_0":
        return R.layout.form_fragment_form_self;
      // "layout/title_bar_bind_0" keeps the "_bind" part of its layout name; a tag of
      // "layout/title_bar_0" would fall to the default and give 0.
      case "layout/title_bar_bind_0":
        return R.layout.title_bar_bind;
      case "layout/live_activity_live_collection_0":
        return R.layout.live_activity_live_collection;
      case "layout/form_item_major_0":
        return R.layout.form_item_major;
      case "layout/univ_activity_zj_0":
        return R.layout.univ_activity_zj;
      case "layout/univ_item_common_enroll_0":
        return R.layout.univ_item_common_enroll;
      case "layout/live_detail_lesson_general_0":
        return R.layout.live_detail_lesson_general;
      case "layout/live_item_attention_0":
        return R.layout.live_item_attention;
      case "layout/form_activity_form_edit_sh_0":
        return R.layout.form_activity_form_edit_sh;
      case "layout/form_activity_form_edit_zj_0":
        return R.layout.form_activity_form_edit_zj;
      case "layout/match_fragment_match_batch_chooser_0":
        return R.layout.match_fragment_match_batch_chooser;
      case "layout/common_item_blank_0":
        return R.layout.common_item_blank;
      case "layout/common_searcher_bind_0":
        return R.layout.common_searcher_bind;
      case "layout/common_delete_0":
        return R.layout.common_delete;
      case "layout/form_fragment_form_edit_by_univ_0":
        return R.layout.form_fragment_form_edit_by_univ;
      case "layout/live_item_im_bubble_myself_0":
        return R.layout.live_item_im_bubble_myself;
      case "layout/form_activity_form_operate_tip_0":
        return R.layout.form_activity_form_operate_tip;
      case "layout/univ_item_code_sh_0":
        return R.layout.univ_item_code_sh;
      case "layout/live_fragment_live_course_home_0":
        return R.layout.live_fragment_live_course_home;
      case "layout/live_activity_live_video_detail_0":
        return R.layout.live_activity_live_video_detail;
      case "layout/live_fragment_live_course_list_0":
        return R.layout.live_fragment_live_course_list;
      case "layout/match_fragment_match_grade_zj_0":
        return R.layout.match_fragment_match_grade_zj;
      case "layout/live_activity_live_pay_0":
        return R.layout.live_activity_live_pay;
      case "layout/form_activity_form_list_zj_0":
        return R.layout.form_activity_form_list_zj;
      case "layout/layout_recyclerview_0":
        return R.layout.layout_recyclerview;
      case "layout/form_activity_form_edit_by_major_list_of_univ_0":
        return R.layout.form_activity_form_edit_by_major_list_of_univ;
      case "layout/common_item_major_detail_zj_0":
        return R.layout.common_item_major_detail_zj;
      case "layout/live_item_course_0":
        return R.layout.live_item_course;
      case "layout/match_activity_xgk_grade_add_0":
        return R.layout.match_activity_xgk_grade_add;
      case "layout/live_item_im_notice_enter_0":
        return R.layout.live_item_im_notice_enter;
      case "layout/live_fragment_live_im_group_0":
        return R.layout.live_fragment_live_im_group;
      case "layout/match_fragment_match_rank_zj_0":
        return R.layout.match_fragment_match_rank_zj;
      case "layout/live_item_im_loading_top_0":
        return R.layout.live_item_im_loading_top;
      case "layout/univ_item_univ_sh_0":
        return R.layout.univ_item_univ_sh;
      case "layout/live_detail_course_general_0":
        return R.layout.live_detail_course_general;
      case "layout/common_activity_search_for_univ_major_0":
        return R.layout.common_activity_search_for_univ_major;
      case "layout/form_fragment_form_edit_by_univ_list_0":
        return R.layout.form_fragment_form_edit_by_univ_list;
      case "layout/live_item_im_notice_num_0":
        return R.layout.live_item_im_notice_num;
      case "layout/common_item_major_code_0":
        return R.layout.common_item_major_code;
      case "layout/live_item_im_bubble_other_0":
        return R.layout.live_item_im_bubble_other;
      case "layout/form_item_univ_edit_sh_0":
        return R.layout.form_item_univ_edit_sh;
      // Any other string, including an empty one or a tag that differs only in its last character,
      // falls through here to the 0 below.
      default:
        break;
    }
    // 0 is not a valid Android resource id, so callers can test the result against 0 to learn that
    // this mapper does not know the tag.
    return 0;
  }

  /**
   * Looks up a binding variable name by its integer id in the static table below.
   */
  @Override
  public String convertBrIdToString(int id) {
    // Both bounds are checked before indexing, so out-of-range ids give null rather than an
    // ArrayIndexOutOfBoundsException. With 45 names, id 0 gives "_all", id 2 gives "click", id 44
    // gives "univBind", and ids -1 and 45 both reach the null return.
    if (id >= 0 && id < BindingVariableNames.variableNames.length) {
      return BindingVariableNames.variableNames[id];
    }
    // Null here means the id lies outside the table, not that a name is empty.
    return null;
  }

  /**
   * The overload for a layout whose bindings span several root views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Returns null whatever the layout id or views, so none of the layouts listed above is served
    // through this path.
    return null;
  }

  // Binding variable names, indexed by BR id
  private static class BindingVariableNames {
    /**
     * The array index is the id that convertBrIdToString receives, so each name must stay at the
     * position that matches its id. The 45 names are in ascending character order, "_all" first;
     * inserting a name in the middle shifts the index of every name after it.
     */
    static String[] variableNames = {"_all", "bg", "click", "clickImage", "clickResend", "clickSender", "clickUnRead", "control", "course", "courseBind", "data", "hideRecommend", "isChecked", "isEditMode", "item", "keyword", "lesson", "lessonIMBean", "lessonIMBind", "live", "major", "majorBind", "majorListBean", "money", "noMore", "notice", "overtime", "piciName", "pos", "position", "positionStr", "report", "showBottom", "showInput", "showName", "showTime", "showType", "text", "textForUnRead", "tip", "title", "type", "typeShow", "univ", "univBind"};
  }
}
