/*
 * Resolves Android data binding classes for this app's layouts. A static table first turns each
 * layout resource id into a small local id from 1 to 41. getDataBinder then switches on that local
 * id, checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding class. getLayoutId goes the other way, from tag string to resource id, through
 * a separate map, and convertBrIdToString turns a bindable-property id into its name.
 * collectDependencies returns two further mappers for the data binding runtime to consult
 * alongside this one.
 */
package com.lanrerix.readapp;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.lanrerix.readapp.databinding.ActivityAboutBindingImpl;
import com.lanrerix.readapp.databinding.ActivityAlterNickNameBindingImpl;
import com.lanrerix.readapp.databinding.ActivityBookChapterBindingImpl;
import com.lanrerix.readapp.databinding.ActivityBookDetailBindingImpl;
import com.lanrerix.readapp.databinding.ActivityBookListBindingImpl;
import com.lanrerix.readapp.databinding.ActivityCategoryDetailBindingImpl;
import com.lanrerix.readapp.databinding.ActivityFeedBackBindingImpl;
import com.lanrerix.readapp.databinding.ActivityGuideBindingImpl;
import com.lanrerix.readapp.databinding.ActivityLoginBindingImpl;
import com.lanrerix.readapp.databinding.ActivityMainBindingImpl;
import com.lanrerix.readapp.databinding.ActivityNullBindingImpl;
import com.lanrerix.readapp.databinding.ActivityReadDataBindingBindingImpl;
import com.lanrerix.readapp.databinding.ActivityReadFlavorBindingImpl;
import com.lanrerix.readapp.databinding.ActivityReadHistoryBindingImpl;
import com.lanrerix.readapp.databinding.ActivitySearchBindingImpl;
import com.lanrerix.readapp.databinding.ActivitySettingBindingImpl;
import com.lanrerix.readapp.databinding.ActivityUserInfoBindingImpl;
import com.lanrerix.readapp.databinding.ActivityWebBindingImpl;
import com.lanrerix.readapp.databinding.ActivityWelcomeBindingImpl;
import com.lanrerix.readapp.databinding.ContentBookRackBookBindingImpl;
import com.lanrerix.readapp.databinding.ContentBookRackEmptyBookBindingImpl;
import com.lanrerix.readapp.databinding.DialogTipBindingImpl;
import com.lanrerix.readapp.databinding.FragmentBookRackBindingImpl;
import com.lanrerix.readapp.databinding.FragmentBoutiqueBindingImpl;
import com.lanrerix.readapp.databinding.FragmentBoyAndGirlBindingImpl;
import com.lanrerix.readapp.databinding.FragmentBoyBindingImpl;
import com.lanrerix.readapp.databinding.FragmentCategoryBindingImpl;
import com.lanrerix.readapp.databinding.FragmentFindBindingImpl;
import com.lanrerix.readapp.databinding.FragmentMyBindingImpl;
import com.lanrerix.readapp.databinding.GuidePrepareBindingImpl;
import com.lanrerix.readapp.databinding.GuideSelectLikeBindingImpl;
import com.lanrerix.readapp.databinding.HeadCategoryBindingImpl;
import com.lanrerix.readapp.databinding.HeadViewBookBoutiqueBindingImpl;
import com.lanrerix.readapp.databinding.HeadViewBookRackBoyBindingImpl;
import com.lanrerix.readapp.databinding.HeadViewBookRackBoyGirlBindingImpl;
import com.lanrerix.readapp.databinding.ItemBoutiqueBottomHeadBindingImpl;
import com.lanrerix.readapp.databinding.ItemBoutiqueVpImgBindingImpl;
import com.lanrerix.readapp.databinding.ItemBoyVpImgBindingImpl;
import com.lanrerix.readapp.databinding.ItemGirlVpImgBindingImpl;
import com.lanrerix.readapp.databinding.ItemVpCategoryBindingImpl;
import com.lanrerix.readapp.databinding.LayoutUpdateAppBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and built once per class load, so one instance
 * and many instances behave the same and share the lookups. Adding a layout means touching five
 * places in step: an import, a LAYOUT_ constant, an entry in the static block, a case in the
 * single-view getDataBinder, and an entry in InnerLayoutIdLookup. If any one is missing, that
 * layout either comes back as null or throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run from 1 to 41 without gaps, in the alphabetical order of the layout file names.
   * Zero is deliberately left unused because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of this module's layouts". A constant set to 0 would make
   * its layout unreachable.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYALTERNICKNAME = 2;

  private static final int LAYOUT_ACTIVITYBOOKCHAPTER = 3;

  private static final int LAYOUT_ACTIVITYBOOKDETAIL = 4;

  private static final int LAYOUT_ACTIVITYBOOKLIST = 5;

  private static final int LAYOUT_ACTIVITYCATEGORYDETAIL = 6;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 7;

  private static final int LAYOUT_ACTIVITYGUIDE = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYNULL = 11;

  private static final int LAYOUT_ACTIVITYREADDATABINDING = 12;

  private static final int LAYOUT_ACTIVITYREADFLAVOR = 13;

  private static final int LAYOUT_ACTIVITYREADHISTORY = 14;

  private static final int LAYOUT_ACTIVITYSEARCH = 15;

  private static final int LAYOUT_ACTIVITYSETTING = 16;

  private static final int LAYOUT_ACTIVITYUSERINFO = 17;

  private static final int LAYOUT_ACTIVITYWEB = 18;

  private static final int LAYOUT_ACTIVITYWELCOME = 19;

  private static final int LAYOUT_CONTENTBOOKRACKBOOK = 20;

  private static final int LAYOUT_CONTENTBOOKRACKEMPTYBOOK = 21;

  private static final int LAYOUT_DIALOGTIP = 22;

  private static final int LAYOUT_FRAGMENTBOOKRACK = 23;

  private static final int LAYOUT_FRAGMENTBOUTIQUE = 24;

  private static final int LAYOUT_FRAGMENTBOY = 25;

  private static final int LAYOUT_FRAGMENTBOYANDGIRL = 26;

  private static final int LAYOUT_FRAGMENTCATEGORY = 27;

  private static final int LAYOUT_FRAGMENTFIND = 28;

  private static final int LAYOUT_FRAGMENTMY = 29;

  private static final int LAYOUT_GUIDEPREPARE = 30;

  private static final int LAYOUT_GUIDESELECTLIKE = 31;

  private static final int LAYOUT_HEADCATEGORY = 32;

  private static final int LAYOUT_HEADVIEWBOOKBOUTIQUE = 33;

  private static final int LAYOUT_HEADVIEWBOOKRACKBOY = 34;

  private static final int LAYOUT_HEADVIEWBOOKRACKBOYGIRL = 35;

  private static final int LAYOUT_ITEMBOUTIQUEBOTTOMHEAD = 36;

  private static final int LAYOUT_ITEMBOUTIQUEVPIMG = 37;

  private static final int LAYOUT_ITEMBOYVPIMG = 38;

  private static final int LAYOUT_ITEMGIRLVPIMG = 39;

  private static final int LAYOUT_ITEMVPCATEGORY = 40;

  private static final int LAYOUT_LAYOUTUPDATEAPP = 41;

  /**
   * Maps the generated R.layout resource id to the LAYOUT_ constant. The capacity of 41 equals the
   * number of entries put below, so the array does not need to grow while the static block runs.
   * Resource ids are large and sparse values, which is why they are translated here instead of
   * being switched on directly.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Each put pairs a resource id with its local id. If two layouts were given the same local id,
    // both would reach the same case, and the tag check there would reject one of them with
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_alter_nick_name, LAYOUT_ACTIVITYALTERNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_book_chapter, LAYOUT_ACTIVITYBOOKCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_book_detail, LAYOUT_ACTIVITYBOOKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_book_list, LAYOUT_ACTIVITYBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_category_detail, LAYOUT_ACTIVITYCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_feed_back, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_guide, LAYOUT_ACTIVITYGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_null, LAYOUT_ACTIVITYNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_read_data_binding, LAYOUT_ACTIVITYREADDATABINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_read_flavor, LAYOUT_ACTIVITYREADFLAVOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_read_history, LAYOUT_ACTIVITYREADHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.content_book_rack_book, LAYOUT_CONTENTBOOKRACKBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.content_book_rack_empty_book, LAYOUT_CONTENTBOOKRACKEMPTYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.dialog_tip, LAYOUT_DIALOGTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.fragment_book_rack, LAYOUT_FRAGMENTBOOKRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.fragment_boutique, LAYOUT_FRAGMENTBOUTIQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.fragment_boy, LAYOUT_FRAGMENTBOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.fragment_boy_and_girl, LAYOUT_FRAGMENTBOYANDGIRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.fragment_find, LAYOUT_FRAGMENTFIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.guide_prepare, LAYOUT_GUIDEPREPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.guide_select_like, LAYOUT_GUIDESELECTLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.head_category, LAYOUT_HEADCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.head_view_book_boutique, LAYOUT_HEADVIEWBOOKBOUTIQUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.head_view_book_rack_boy, LAYOUT_HEADVIEWBOOKRACKBOY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.head_view_book_rack_boy_girl, LAYOUT_HEADVIEWBOOKRACKBOYGIRL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.item_boutique_bottom_head, LAYOUT_ITEMBOUTIQUEBOTTOMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.item_boutique_vp_img, LAYOUT_ITEMBOUTIQUEVPIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.item_boy_vp_img, LAYOUT_ITEMBOYVPIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.item_girl_vp_img, LAYOUT_ITEMGIRLVPIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.item_vp_category, LAYOUT_ITEMVPCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.lanrerix.readapp.R.layout.layout_update_app, LAYOUT_LAYOUTUPDATEAPP);
  }

  /**
   * Builds the binding for a layout inflated with a single root view. Example: a layoutId of
   * R.layout.activity_main looks up to 10, selects the LAYOUT_ACTIVITYMAIN case, and with tag
   * "layout/activity_main_0" returns a new ActivityMainBindingImpl. A resource id not in the table
   * gives 0 and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids present in the table pass this test. Anything else falls through to the null
    // return, which lets the runtime try the mappers from collectDependencies.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so any known layout whose root view carries no
      // tag fails here with RuntimeException, ahead of the more specific per-layout message.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a tag that is not a String simply compares
          // unequal and reaches the IllegalArgumentException below instead of causing a
          // ClassCastException. The "_0" suffix must match the key stored for the same layout in
          // InnerLayoutIdLookup.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // Reached when the view belongs to a different layout or carries a different tag string.
          // The message builds in the received tag through string concatenation, so its toString
          // output appears in the error.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALTERNICKNAME: {
          if ("layout/activity_alter_nick_name_0".equals(tag)) {
            return new ActivityAlterNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_alter_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKCHAPTER: {
          if ("layout/activity_book_chapter_0".equals(tag)) {
            return new ActivityBookChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKDETAIL: {
          if ("layout/activity_book_detail_0".equals(tag)) {
            return new ActivityBookDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBOOKLIST: {
          if ("layout/activity_book_list_0".equals(tag)) {
            return new ActivityBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYDETAIL: {
          if ("layout/activity_category_detail_0".equals(tag)) {
            return new ActivityCategoryDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feed_back_0".equals(tag)) {
            return new ActivityFeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDE: {
          if ("layout/activity_guide_0".equals(tag)) {
            return new ActivityGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        // Handled exactly like the other layouts: a matching tag gives the binding and any other
        // tag throws.
        case  LAYOUT_ACTIVITYNULL: {
          if ("layout/activity_null_0".equals(tag)) {
            return new ActivityNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_null is invalid. Received: " + tag);
        }
        // The binding class name is the layout name in camel case plus the usual Binding suffix,
        // which is why this layout name, already ending in binding, gives a doubled word.
        case  LAYOUT_ACTIVITYREADDATABINDING: {
          if ("layout/activity_read_data_binding_0".equals(tag)) {
            return new ActivityReadDataBindingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_data_binding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADFLAVOR: {
          if ("layout/activity_read_flavor_0".equals(tag)) {
            return new ActivityReadFlavorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_flavor is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREADHISTORY: {
          if ("layout/activity_read_history_0".equals(tag)) {
            return new ActivityReadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_read_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBOOKRACKBOOK: {
          if ("layout/content_book_rack_book_0".equals(tag)) {
            return new ContentBookRackBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_book_rack_book is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTBOOKRACKEMPTYBOOK: {
          if ("layout/content_book_rack_empty_book_0".equals(tag)) {
            return new ContentBookRackEmptyBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_book_rack_empty_book is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIP: {
          if ("layout/dialog_tip_0".equals(tag)) {
            return new DialogTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKRACK: {
          if ("layout/fragment_book_rack_0".equals(tag)) {
            return new FragmentBookRackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_rack is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOUTIQUE: {
          if ("layout/fragment_boutique_0".equals(tag)) {
            return new FragmentBoutiqueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boutique is invalid. Received: " + tag);
        }
        // fragment_boy takes 25 and fragment_boy_and_girl takes 26 because the shorter name sorts
        // first. The matching imports appear in a different order, so the import list cannot be
        // used to read off local ids.
        case  LAYOUT_FRAGMENTBOY: {
          if ("layout/fragment_boy_0".equals(tag)) {
            return new FragmentBoyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boy is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOYANDGIRL: {
          if ("layout/fragment_boy_and_girl_0".equals(tag)) {
            return new FragmentBoyAndGirlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boy_and_girl is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORY: {
          if ("layout/fragment_category_0".equals(tag)) {
            return new FragmentCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIND: {
          if ("layout/fragment_find_0".equals(tag)) {
            return new FragmentFindBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDEPREPARE: {
          if ("layout/guide_prepare_0".equals(tag)) {
            return new GuidePrepareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_prepare is invalid. Received: " + tag);
        }
        case  LAYOUT_GUIDESELECTLIKE: {
          if ("layout/guide_select_like_0".equals(tag)) {
            return new GuideSelectLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for guide_select_like is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADCATEGORY: {
          if ("layout/head_category_0".equals(tag)) {
            return new HeadCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_category is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADVIEWBOOKBOUTIQUE: {
          if ("layout/head_view_book_boutique_0".equals(tag)) {
            return new HeadViewBookBoutiqueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_book_boutique is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADVIEWBOOKRACKBOY: {
          if ("layout/head_view_book_rack_boy_0".equals(tag)) {
            return new HeadViewBookRackBoyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_book_rack_boy is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADVIEWBOOKRACKBOYGIRL: {
          if ("layout/head_view_book_rack_boy_girl_0".equals(tag)) {
            return new HeadViewBookRackBoyGirlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for head_view_book_rack_boy_girl is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOUTIQUEBOTTOMHEAD: {
          if ("layout/item_boutique_bottom_head_0".equals(tag)) {
            return new ItemBoutiqueBottomHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_boutique_bottom_head is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOUTIQUEVPIMG: {
          if ("layout/item_boutique_vp_img_0".equals(tag)) {
            return new ItemBoutiqueVpImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_boutique_vp_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOYVPIMG: {
          if ("layout/item_boy_vp_img_0".equals(tag)) {
            return new ItemBoyVpImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_boy_vp_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIRLVPIMG: {
          if ("layout/item_girl_vp_img_0".equals(tag)) {
            return new ItemGirlVpImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_girl_vp_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVPCATEGORY: {
          if ("layout/item_vp_category_0".equals(tag)) {
            return new ItemVpCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vp_category is invalid. Received: " + tag);
        }
        // Last case. Every value the lookup table can hold, 1 through 41, has a case that either
        // returns a binding or throws, so the switch never finishes without one of those outcomes.
        case  LAYOUT_LAYOUTUPDATEAPP: {
          if ("layout/layout_update_app_0".equals(tag)) {
            return new LayoutUpdateAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_update_app is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId was not in INTERNAL_LAYOUT_ID_LOOKUP, since each known local id
    // either returns or throws inside the switch above.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views. It follows the same path as the
   * single-view method, but none of this module's layouts has a case in its switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] below is never read out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method: 0 means the id is not one of this module's
    // layouts.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked. A known layout whose first root has no tag still
      // throws RuntimeException, even though the switch that follows selects nothing.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Has no cases, so for any known layout with a tagged first view control leaves the switch
      // and the method returns null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a root view tag back into its layout resource id, the reverse of the tag check in
   * getDataBinder. Example: "layout/fragment_my_0" gives R.layout.fragment_my, while
   * "layout/fragment_my_1" or any unlisted string gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once. InnerLayoutIdLookup is never touched on this path, so its
    // table is not initialised by it.
    if (tag == null) {
      return 0;
    }
    // This line is the first access to InnerLayoutIdLookup, and by the Java class-initialisation
    // rules that is when its map is built.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The explicit null test is required: returning tmpVal directly would unbox null and throw
    // NullPointerException for an unknown tag. Zero is the "not found" result, matching the
    // convention used for local ids.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a bindable-property id to its name through InnerBrLookup. Only ids 0 and 1 are stored, so
   * any other id returns null, which SparseArray.get yields for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns two other mappers for the data binding runtime to consult alongside this one. A new
   * list is built on each call, holding a new instance of each mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two adds below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.goldze.mvvmhabit.DataBinderMapperImpl());
    return result;
  }

  /**
   * Static holder class, so the property-name table is built only when convertBrIdToString first
   * reads sKeys and not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity is 3 but only two entries are put, so the array has one slot to spare.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is "_all" and id 1 is "viewModel". These are the only two names this mapper can
      // report.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Static holder for the tag-to-resource-id map. It is built on the first non-null call to
   * getLayoutId and never changed afterwards.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Initial capacity 41 matches the number of entries. Because HashMap resizes at its load
     * factor, it may still grow once while being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is the same string the single-view getDataBinder compares tags against, so the
      // two tables must stay in step. Round trip: "layout/activity_about_0" maps here to
      // R.layout.activity_about, which INTERNAL_LAYOUT_ID_LOOKUP turns into 1, and case 1 accepts
      // exactly that tag.
      sKeys.put("layout/activity_about_0", com.lanrerix.readapp.R.layout.activity_about);
      sKeys.put("layout/activity_alter_nick_name_0", com.lanrerix.readapp.R.layout.activity_alter_nick_name);
      sKeys.put("layout/activity_book_chapter_0", com.lanrerix.readapp.R.layout.activity_book_chapter);
      sKeys.put("layout/activity_book_detail_0", com.lanrerix.readapp.R.layout.activity_book_detail);
      sKeys.put("layout/activity_book_list_0", com.lanrerix.readapp.R.layout.activity_book_list);
      sKeys.put("layout/activity_category_detail_0", com.lanrerix.readapp.R.layout.activity_category_detail);
      sKeys.put("layout/activity_feed_back_0", com.lanrerix.readapp.R.layout.activity_feed_back);
      sKeys.put("layout/activity_guide_0", com.lanrerix.readapp.R.layout.activity_guide);
      sKeys.put("layout/activity_login_0", com.lanrerix.readapp.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.lanrerix.readapp.R.layout.activity_main);
      sKeys.put("layout/activity_null_0", com.lanrerix.readapp.R.layout.activity_null);
      sKeys.put("layout/activity_read_data_binding_0", com.lanrerix.readapp.R.layout.activity_read_data_binding);
      sKeys.put("layout/activity_read_flavor_0", com.lanrerix.readapp.R.layout.activity_read_flavor);
      sKeys.put("layout/activity_read_history_0", com.lanrerix.readapp.R.layout.activity_read_history);
      sKeys.put("layout/activity_search_0", com.lanrerix.readapp.R.layout.activity_search);
      sKeys.put("layout/activity_setting_0", com.lanrerix.readapp.R.layout.activity_setting);
      sKeys.put("layout/activity_user_info_0", com.lanrerix.readapp.R.layout.activity_user_info);
      sKeys.put("layout/activity_web_0", com.lanrerix.readapp.R.layout.activity_web);
      sKeys.put("layout/activity_welcome_0", com.lanrerix.readapp.R.layout.activity_welcome);
      sKeys.put("layout/content_book_rack_book_0", com.lanrerix.readapp.R.layout.content_book_rack_book);
      sKeys.put("layout/content_book_rack_empty_book_0", com.lanrerix.readapp.R.layout.content_book_rack_empty_book);
      sKeys.put("layout/dialog_tip_0", com.lanrerix.readapp.R.layout.dialog_tip);
      sKeys.put("layout/fragment_book_rack_0", com.lanrerix.readapp.R.layout.fragment_book_rack);
      sKeys.put("layout/fragment_boutique_0", com.lanrerix.readapp.R.layout.fragment_boutique);
      sKeys.put("layout/fragment_boy_0", com.lanrerix.readapp.R.layout.fragment_boy);
      sKeys.put("layout/fragment_boy_and_girl_0", com.lanrerix.readapp.R.layout.fragment_boy_and_girl);
      sKeys.put("layout/fragment_category_0", com.lanrerix.readapp.R.layout.fragment_category);
      sKeys.put("layout/fragment_find_0", com.lanrerix.readapp.R.layout.fragment_find);
      sKeys.put("layout/fragment_my_0", com.lanrerix.readapp.R.layout.fragment_my);
      sKeys.put("layout/guide_prepare_0", com.lanrerix.readapp.R.layout.guide_prepare);
      sKeys.put("layout/guide_select_like_0", com.lanrerix.readapp.R.layout.guide_select_like);
      sKeys.put("layout/head_category_0", com.lanrerix.readapp.R.layout.head_category);
      sKeys.put("layout/head_view_book_boutique_0", com.lanrerix.readapp.R.layout.head_view_book_boutique);
      sKeys.put("layout/head_view_book_rack_boy_0", com.lanrerix.readapp.R.layout.head_view_book_rack_boy);
      sKeys.put("layout/head_view_book_rack_boy_girl_0", com.lanrerix.readapp.R.layout.head_view_book_rack_boy_girl);
      sKeys.put("layout/item_boutique_bottom_head_0", com.lanrerix.readapp.R.layout.item_boutique_bottom_head);
      sKeys.put("layout/item_boutique_vp_img_0", com.lanrerix.readapp.R.layout.item_boutique_vp_img);
      sKeys.put("layout/item_boy_vp_img_0", com.lanrerix.readapp.R.layout.item_boy_vp_img);
      sKeys.put("layout/item_girl_vp_img_0", com.lanrerix.readapp.R.layout.item_girl_vp_img);
      sKeys.put("layout/item_vp_category_0", com.lanrerix.readapp.R.layout.item_vp_category);
      // Last entry, matching the last case in the switch and the last put in the outer static
      // block. A layout added to only one of the tables breaks the round trip described above.
      sKeys.put("layout/layout_update_app_0", com.lanrerix.readapp.R.layout.layout_update_app);
    }
  }
}
