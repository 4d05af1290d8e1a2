/*
 * Finds the generated data-binding class for each layout in this module. getDataBinder turns an
 * Android layout resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then
 * checks the root view's tag against the exact expected string before building the matching
 * binding. getLayoutId goes the other way, from tag string to resource id, and convertBrIdToString
 * turns BR ids back into variable names. The static tables are filled once in class initializers,
 * and the two inner holder classes load only when their lookups are first used.
 */
package com.welrerel.errorbook;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerel.errorbook.databinding.ActivityAnswerAddBindingImpl;
import com.welrerel.errorbook.databinding.ActivityAnswerEditBindingImpl;
import com.welrerel.errorbook.databinding.ActivityAnswerInfoBindingImpl;
import com.welrerel.errorbook.databinding.ActivityAnswerListBindingImpl;
import com.welrerel.errorbook.databinding.ActivityBackupEditBindingImpl;
import com.welrerel.errorbook.databinding.ActivityCameraBindingImpl;
import com.welrerel.errorbook.databinding.ActivityMainBindingImpl;
import com.welrerel.errorbook.databinding.ActivityPreviewBindingImpl;
import com.welrerel.errorbook.databinding.ActivitySubjectEditBindingImpl;
import com.welrerel.errorbook.databinding.FragmentCameraBindingImpl;
import com.welrerel.errorbook.databinding.FragmentHomeBindingImpl;
import com.welrerel.errorbook.databinding.FragmentMyBindingImpl;
import com.welrerel.errorbook.databinding.FragmentTabBindingImpl;
import com.welrerel.errorbook.databinding.ItemAnswerBindingImpl;
import com.welrerel.errorbook.databinding.ItemGridSubjectBindingImpl;
import com.welrerel.errorbook.databinding.ItemGridSubjectEditBindingImpl;
import com.welrerel.errorbook.databinding.ItemGridSubjectSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Subclass of the library mapper that the data-binding runtime asks for bindings; a layout it does
 * not know gives null or 0 rather than an error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 17 and stay above zero because SparseIntArray.get returns 0 for a
   * missing key, so 0 can only mean the resource id is not one of these layouts.
   */
  private static final int LAYOUT_ACTIVITYANSWERADD = 1;

  private static final int LAYOUT_ACTIVITYANSWEREDIT = 2;

  private static final int LAYOUT_ACTIVITYANSWERINFO = 3;

  private static final int LAYOUT_ACTIVITYANSWERLIST = 4;

  private static final int LAYOUT_ACTIVITYBACKUPEDIT = 5;

  private static final int LAYOUT_ACTIVITYCAMERA = 6;

  private static final int LAYOUT_ACTIVITYMAIN = 7;

  private static final int LAYOUT_ACTIVITYPREVIEW = 8;

  private static final int LAYOUT_ACTIVITYSUBJECTEDIT = 9;

  private static final int LAYOUT_FRAGMENTCAMERA = 10;

  private static final int LAYOUT_FRAGMENTHOME = 11;

  private static final int LAYOUT_FRAGMENTMY = 12;

  private static final int LAYOUT_FRAGMENTTAB = 13;

  private static final int LAYOUT_ITEMANSWER = 14;

  private static final int LAYOUT_ITEMGRIDSUBJECT = 15;

  private static final int LAYOUT_ITEMGRIDSUBJECTEDIT = 16;

  private static final int LAYOUT_ITEMGRIDSUBJECTSELECT = 17;

  /**
   * Maps each of the 17 R.layout ids to its local constant; the capacity of 17 matches the number
   * of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled once at class load, before any getDataBinder call can read the table.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_add, LAYOUT_ACTIVITYANSWERADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_edit, LAYOUT_ACTIVITYANSWEREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_info, LAYOUT_ACTIVITYANSWERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_answer_list, LAYOUT_ACTIVITYANSWERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_backup_edit, LAYOUT_ACTIVITYBACKUPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview, LAYOUT_ACTIVITYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subject_edit, LAYOUT_ACTIVITYSUBJECTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tab, LAYOUT_FRAGMENTTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer, LAYOUT_ITEMANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_subject, LAYOUT_ITEMGRIDSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_subject_edit, LAYOUT_ITEMGRIDSUBJECTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_subject_select, LAYOUT_ITEMGRIDSUBJECTSELECT);
  }

  /**
   * Builds the binding for a layout inflated as a single root view, and returns null when layoutId
   * is not one of the 17 known layouts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_answer gives 14, while any other resource id gives 0 and goes
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is the only check that the view came from the expected layout, so a view with no
      // tag is rejected with a RuntimeException rather than bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, the _0 form that InnerLayoutIdLookup also uses.
      // Any other tag on a known layout throws IllegalArgumentException naming the layout and the
      // tag received, so a view is never bound to the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWERADD: {
          // The literal is compared with equals, so a tag that is not a String fails the match and
          // reaches the throw below.
          if("layout/activity_answer_add_0".equals(tag)) {
            return new ActivityAnswerAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_add is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWEREDIT: {
          if("layout/activity_answer_edit_0".equals(tag)) {
            return new ActivityAnswerEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERINFO: {
          if("layout/activity_answer_info_0".equals(tag)) {
            return new ActivityAnswerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYANSWERLIST: {
          if("layout/activity_answer_list_0".equals(tag)) {
            return new ActivityAnswerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_answer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKUPEDIT: {
          if("layout/activity_backup_edit_0".equals(tag)) {
            return new ActivityBackupEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_backup_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREVIEW: {
          if("layout/activity_preview_0".equals(tag)) {
            return new ActivityPreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBJECTEDIT: {
          if("layout/activity_subject_edit_0".equals(tag)) {
            return new ActivitySubjectEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_subject_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCAMERA: {
          if("layout/fragment_camera_0".equals(tag)) {
            return new FragmentCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTAB: {
          if("layout/fragment_tab_0".equals(tag)) {
            return new FragmentTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
        }
        // Trace: item_answer's id maps to 14. A root tagged layout/item_answer_0 gives an
        // ItemAnswerBindingImpl, while layout/item_answer_1 throws.
        case  LAYOUT_ITEMANSWER: {
          if("layout/item_answer_0".equals(tag)) {
            return new ItemAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDSUBJECT: {
          if("layout/item_grid_subject_0".equals(tag)) {
            return new ItemGridSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDSUBJECTEDIT: {
          if("layout/item_grid_subject_edit_0".equals(tag)) {
            return new ItemGridSubjectEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_subject_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDSUBJECTSELECT: {
          if("layout/item_grid_subject_select_0".equals(tag)) {
            return new ItemGridSubjectSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_subject_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, because every local id from 1 to 17 has a case that
    // either returns or throws.
    return null;
  }

  /**
   * Variant for inflation that produced several root views; only the first view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array has no view whose tag can be checked, so this returns null before the
    // table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch holds no cases, so even a known layout with a tagged first view ends at the
      // null return below.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a tag such as layout/fragment_home_0 to R.layout.fragment_home,
   * and gives 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key, and unboxing that would throw, so null is turned
    // into 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a BR id into its variable name; for example 2 gives clickProxy. Ids outside 0 to 3
   * give null, because SparseArray.get returns null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns one extra mapper, the library's base adapters mapper, for the runtime to consult
   * alongside this one; the list capacity of 1 matches that single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the BR name table is built only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys and names mirror the constants in BR; changing one without the other makes
      // convertBrIdToString return a wrong name or null.
      sKeys.put(0, "_all");
      sKeys.put(1, "answerEntity");
      sKeys.put(2, "clickProxy");
      sKeys.put(3, "subjectBean");
    }
  }

  /**
   * Holder for the tag-to-layout table that only getLayoutId uses; each key equals the tag string
   * getDataBinder accepts for the same layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      // Adding a layout means updating this map, INTERNAL_LAYOUT_ID_LOOKUP, the local constants
      // and the getDataBinder switch together; otherwise tag lookups and binding creation
      // disagree.
      sKeys.put("layout/activity_answer_add_0", com.welrerel.errorbook.R.layout.activity_answer_add);
      sKeys.put("layout/activity_answer_edit_0", com.welrerel.errorbook.R.layout.activity_answer_edit);
      sKeys.put("layout/activity_answer_info_0", com.welrerel.errorbook.R.layout.activity_answer_info);
      sKeys.put("layout/activity_answer_list_0", com.welrerel.errorbook.R.layout.activity_answer_list);
      sKeys.put("layout/activity_backup_edit_0", com.welrerel.errorbook.R.layout.activity_backup_edit);
      sKeys.put("layout/activity_camera_0", com.welrerel.errorbook.R.layout.activity_camera);
      sKeys.put("layout/activity_main_0", com.welrerel.errorbook.R.layout.activity_main);
      sKeys.put("layout/activity_preview_0", com.welrerel.errorbook.R.layout.activity_preview);
      sKeys.put("layout/activity_subject_edit_0", com.welrerel.errorbook.R.layout.activity_subject_edit);
      sKeys.put("layout/fragment_camera_0", com.welrerel.errorbook.R.layout.fragment_camera);
      sKeys.put("layout/fragment_home_0", com.welrerel.errorbook.R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", com.welrerel.errorbook.R.layout.fragment_my);
      sKeys.put("layout/fragment_tab_0", com.welrerel.errorbook.R.layout.fragment_tab);
      sKeys.put("layout/item_answer_0", com.welrerel.errorbook.R.layout.item_answer);
      sKeys.put("layout/item_grid_subject_0", com.welrerel.errorbook.R.layout.item_grid_subject);
      sKeys.put("layout/item_grid_subject_edit_0", com.welrerel.errorbook.R.layout.item_grid_subject_edit);
      sKeys.put("layout/item_grid_subject_select_0", com.welrerel.errorbook.R.layout.item_grid_subject_select);
    }
  }
}
