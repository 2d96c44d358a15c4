/*
 * Abstract binding for the activity_book_detail layout. It exposes the screen's id-bearing views
 * as public final fields and holds the BookDetailVM view model. The protected constructor receives
 * every view from a subclass that has already mapped the inflated tree, and setViewModel is left
 * to that subclass. The static inflate and bind overloads all resolve to
 * R.layout.activity_book_detail. When the caller gives no DataBindingComponent, they fall back to
 * the default one.
 */
package com.lanrerix.readapp.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.vm.BookDetailVM;
import com.lanrerix.readapp.widget.EasyTitleBar;
import com.lanrerix.readapp.widget.MyScrollView;
import com.lanrerix.readapp.widget.autofl.AutoFlowLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityBookDetailBinding extends ViewDataBinding {
  /**
   * Header text views for author, name, word count and price; the bindings here set no text on
   * them.
   */
  @NonNull
  public final TextView BookDetailAuthor;

  @NonNull
  public final TextView BookDetailBookName;

  @NonNull
  public final LinearLayout BookDetailBottomLl;

  @NonNull
  public final RelativeLayout BookDetailBottomRl;

  /**
   * Flow layout in the detail section; the subclass only maps it and binds nothing to it.
   */
  @NonNull
  public final AutoFlowLayout BookDetailFlow;

  @NonNull
  public final TextView BookDetailFontNum;

  @NonNull
  public final TextView BookDetailGuessYouLikeMore;

  @NonNull
  public final TextView BookDetailIntroduce;

  @NonNull
  public final ImageView BookDetailIntroduceImg;

  /**
   * The subclass binds the view model's sameKindClick to this view.
   */
  @NonNull
  public final TextView BookDetailMore;

  @NonNull
  public final TextView BookDetailPrice;

  /**
   * Receives addBookRackClick in the subclass.
   */
  @NonNull
  public final TextView bookDetailAddBookRack;

  @NonNull
  public final ImageView bookDetailBottomImg;

  @NonNull
  public final TextView bookDetailCopyRight;

  @NonNull
  public final TextView bookDetailCopyRightTip;

  /**
   * Receives readClick in the subclass.
   */
  @NonNull
  public final TextView bookDetailFreeRead;

  /**
   * Fresco image view for the book cover; these bindings load no image into it.
   */
  @NonNull
  public final SimpleDraweeView bookDetailImg;

  /**
   * Receives catalogueClick, the same command also bound to the subclass's content layout.
   */
  @NonNull
  public final TextView bookDetailLook;

  /**
   * Scroll container of the detail page, mapped by id only.
   */
  @NonNull
  public final MyScrollView bookDetailScl;

  /**
   * Second Fresco view, for the top background; no image is bound here either.
   */
  @NonNull
  public final SimpleDraweeView bookDetailTopBgImg;

  @NonNull
  public final ConstraintLayout bookDetailTopCl;

  @NonNull
  public final View bookDetailTopView;

  @NonNull
  public final TextView bookDetailTotalChapter;

  @NonNull
  public final LinearLayout bookbottomtestll;

  /**
   * Title bar of the detail screen, mapped by id.
   */
  @NonNull
  public final EasyTitleBar bookdetailEtb;

  /**
   * FrameLayout kept for other code to use; no binding touches it.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView itemBoutiqueBottomHeadTitle;

  @NonNull
  public final TextView textView7;

  @Bindable
  protected BookDetailVM mViewModel;

  /**
   * The views arrive in a fixed parameter order that the subclass matches slot by slot. Reordering
   * parameters of the same type without changing the caller would silently swap views.
   */
  protected ActivityBookDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView BookDetailAuthor, TextView BookDetailBookName,
      LinearLayout BookDetailBottomLl, RelativeLayout BookDetailBottomRl,
      AutoFlowLayout BookDetailFlow, TextView BookDetailFontNum, TextView BookDetailGuessYouLikeMore,
      TextView BookDetailIntroduce, ImageView BookDetailIntroduceImg, TextView BookDetailMore,
      TextView BookDetailPrice, TextView bookDetailAddBookRack, ImageView bookDetailBottomImg,
      TextView bookDetailCopyRight, TextView bookDetailCopyRightTip, TextView bookDetailFreeRead,
      SimpleDraweeView bookDetailImg, TextView bookDetailLook, MyScrollView bookDetailScl,
      SimpleDraweeView bookDetailTopBgImg, ConstraintLayout bookDetailTopCl, View bookDetailTopView,
      TextView bookDetailTotalChapter, LinearLayout bookbottomtestll, EasyTitleBar bookdetailEtb,
      FrameLayout flContent, TextView itemBoutiqueBottomHeadTitle, TextView textView7) {
    // _localFieldCount sizes the base class's table of observable registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.BookDetailAuthor = BookDetailAuthor;
    this.BookDetailBookName = BookDetailBookName;
    this.BookDetailBottomLl = BookDetailBottomLl;
    this.BookDetailBottomRl = BookDetailBottomRl;
    this.BookDetailFlow = BookDetailFlow;
    this.BookDetailFontNum = BookDetailFontNum;
    this.BookDetailGuessYouLikeMore = BookDetailGuessYouLikeMore;
    this.BookDetailIntroduce = BookDetailIntroduce;
    this.BookDetailIntroduceImg = BookDetailIntroduceImg;
    this.BookDetailMore = BookDetailMore;
    this.BookDetailPrice = BookDetailPrice;
    this.bookDetailAddBookRack = bookDetailAddBookRack;
    this.bookDetailBottomImg = bookDetailBottomImg;
    this.bookDetailCopyRight = bookDetailCopyRight;
    this.bookDetailCopyRightTip = bookDetailCopyRightTip;
    this.bookDetailFreeRead = bookDetailFreeRead;
    this.bookDetailImg = bookDetailImg;
    this.bookDetailLook = bookDetailLook;
    this.bookDetailScl = bookDetailScl;
    this.bookDetailTopBgImg = bookDetailTopBgImg;
    this.bookDetailTopCl = bookDetailTopCl;
    this.bookDetailTopView = bookDetailTopView;
    this.bookDetailTotalChapter = bookDetailTotalChapter;
    this.bookbottomtestll = bookbottomtestll;
    this.bookdetailEtb = bookdetailEtb;
    this.flContent = flContent;
    this.itemBoutiqueBottomHeadTitle = itemBoutiqueBottomHeadTitle;
    this.textView7 = textView7;
  }

  /**
   * Implementations store the model, mark it dirty and request a rebind, so views change on the
   * next binding pass.
   */
  public abstract void setViewModel(@Nullable BookDetailVM viewModel);

  @Nullable
  public BookDetailVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so that custom binding adapters registered there still apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params; the caller adds the view itself.
    return DataBindingUtil.<ActivityBookDetailBinding>inflate(inflater, R.layout.activity_book_detail, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBookDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the XML root's layout attributes are not applied by the inflater.
    return DataBindingUtil.<ActivityBookDetailBinding>inflate(inflater, R.layout.activity_book_detail, null, false, bindingComponent);
  }

  public static ActivityBookDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBookDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Expects a view that was inflated from activity_book_detail.
    return (ActivityBookDetailBinding)bind(bindingComponent, view, R.layout.activity_book_detail);
  }
}
