package com.lanrerix.readapp.bookrackmodule.activity;

import android.animation.ObjectAnimator;
import android.arch.lifecycle.Observer;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.lanrerix.readapp.BR;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.vm.BookDetailVM;
import com.lanrerix.readapp.databinding.ActivityBookDetailBinding;
import com.lanrerix.readapp.findmodule.mode.BookDetailInfo;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.readmodul.ReadDataBindingActivity;
import com.lanrerix.readapp.readmodul.Utlis.RxUtils;
import com.lanrerix.readapp.readmodul.Utlis.StringUtils;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.model.BookChapterBean;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.MD5Utils;
import com.lanrerix.readapp.utils.TextViewUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.utils.fresco.FrescoUtils;
import com.lanrerix.readapp.utils.loadcallback.EmptyCallback;
import com.lanrerix.readapp.utils.loadcallback.ErrorCallback;
import com.lanrerix.readapp.widget.MyScrollView;
import com.lanrerix.readapp.widget.autofl.FlowAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.ImageLoader;
import com.facebook.fresco.helper.blur.BitmapBlurHelper;
import com.facebook.imagepipeline.request.BasePostprocessor;
import com.flyco.roundview.RoundTextView;
import com.gyf.barlibrary.ImmersionBar;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.KLog;

public class BookDetailActivity extends BaseActivity<ActivityBookDetailBinding, BookDetailVM> {

    /**
     * Book id from the intent, 0 when the extra is missing. As a string it is the rack key; hashed
     * with strToMd5By16 it is the key for locally stored chapters.
     */
    private int bookid;
    LoadService mBaseLoadService;
    BookDetailInfo mBookDetailInfo;
    /**
     * True while the introduction is expanded; each tap on the introduction flips it.
     */
    private boolean isUnfold=false;
    /**
     * Chapter index passed to the reader from the chapter-list observer; it is reset to 0 on every
     * delivery.
     */
    private int ChapterPos;

    @Override
    public BookDetailVM initViewModel() {
        // BaseActivity runs initParam first, so bookid already holds the extra here.
        return new BookDetailVM(getApplication(),bookid);
    }

    @Override
    public void initParam() {
        super.initParam();
        // The default 0 applies only when the extras lack the "bookid" key.
        bookid=getIntent().getExtras().getInt("bookid",0);

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData() {
        super.initData();
        ImmersionBar
                .with(this)
                .statusBarColor(R.color.transparent)
                .init();
        // Wraps the whole activity in LoadSir. The reload listener is empty, so tapping the error
        // or empty page starts no new request.
        LoadService mBaseLoadService = LoadSir.getDefault().register(this, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
            }
        });

        viewModel.loadStatus.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // 0 shows the content, 1 the error page and 2 the empty page; any other value
                // leaves the current state as it is.
                switch (integer) {
                    case 0:
                        mBaseLoadService.showSuccess();
                        break;
                    case 1:
                        mBaseLoadService.showCallback(ErrorCallback.class);
                        break;
                    case 2:
                        mBaseLoadService.showCallback(EmptyCallback.class);
                        break;
                }
            }
        });

        binding.BookDetailIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObjectAnimator animator;
                // Collapsing limits the text to 3 lines and turns the arrow from 0 to 180 degrees.
                // Expanding removes the limit and turns it back from 180 to 0. Both animations run
                // for 300 ms.
                if (isUnfold) {
                    isUnfold=false;
                    binding.BookDetailIntroduce.setLines(3);
                    TextViewUtils.setMaxLinesWithAnimation(binding.BookDetailIntroduce, 3);
                    animator = ObjectAnimator.ofFloat(binding.BookDetailIntroduceImg, "rotation", 0.0f, 180.0f);
                    animator.setDuration(300);
                    animator.start();
                } else {
                    isUnfold=true;
                    binding.BookDetailIntroduce.setLines(0);
                    TextViewUtils.setMaxLinesWithAnimation(binding.BookDetailIntroduce, Integer.MAX_VALUE);
                    animator = ObjectAnimator.ofFloat(binding.BookDetailIntroduceImg, "rotation", 180.0f, 0f);
                    animator.setDuration(300);
                    animator.start();
                }

            }
        });
        binding.bookDetailScl.setOnScrollChanged(new MyScrollView.OnScrollChanged() {
            @Override
            public void onScroll(int l, int t, int oldl, int oldt) {
                // t is the vertical scroll offset. While it is within the blurred header's height,
                // the toolbar is transparent with no title. Past that, it turns white with the
                // book title. For example, with a 600 px header, t = 300 keeps it transparent and
                // logs 300*100/600 = 50, while t = 601 switches to the white bar.
                if (t >=0 && t <= binding.bookDetailTopBgImg.getHeight()) {
                    binding.bookdetailEtb.setBackgroundColor(Color.parseColor("#00ffffff"));
                    KLog.i(""+t*100/binding.bookDetailTopBgImg.getHeight());
                    binding.bookdetailEtb.setTitle("");
                    ImmersionBar.with(BookDetailActivity.this).transparentStatusBar().init();
                } else {
                    binding.bookdetailEtb.setBackgroundColor(UiUtils.getColor(R.color.white), true);
                    // Scrolling can happen before the details arrive, and then the title is simply
                    // left unset.
                    if(mBookDetailInfo!=null) {
                        binding.bookdetailEtb.setTitle(mBookDetailInfo.getBookInfo().getTitle());
                    }
                    ImmersionBar.with(BookDetailActivity.this).statusBarColor(R.color.colorPrimary).init();
                }
            }
        });
        binding.BookDetailBottomRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        binding.bookdetailEtb.setBackgroundColor(Color.parseColor("#00ffffff"));
        //隐藏分割线
        binding.bookdetailEtb.setVisibilityLine(View.GONE);
        //设置左边View区域的点击事件
        binding.bookdetailEtb.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Drawable drawable= getResources().getDrawable(R.mipmap.another_change_icon);
        drawable.setBounds(0,0, AppUtils.dip2Px(10f), AppUtils.dip2Px(12f));//必须设置图片大小，否则不显示
        binding.BookDetailMore.setCompoundDrawables(null, null, drawable, null);
        // Both action buttons keep their layout text but are redrawn with the same two-colour
        // gradient span.
        binding.bookDetailAddBookRack.setText(UiUtils.getRadiusGradientSpan(binding.bookDetailAddBookRack.getText().toString(), Color.parseColor("#B9F3B2"),Color.parseColor("#57C2A6")));
        binding.bookDetailLook.setText(UiUtils.getRadiusGradientSpan(binding.bookDetailLook.getText().toString(), Color.parseColor("#B9F3B2"),Color.parseColor("#57C2A6")));

        // Starts the detail request; the result comes back through the mBookDetailInfo observer
        // below.
        viewModel.bookinfo(bookid);

         viewModel.mBookDetailInfo.observe(this, new Observer<BookDetailInfo>() {
             @Override
             public void onChanged(@Nullable BookDetailInfo mBookDetailInfo) {
                 // A null value skips all filling, but the tag check below still runs and hides
                 // the tag row.
                 if(mBookDetailInfo!=null) {
                     BookDetailActivity.this.mBookDetailInfo = mBookDetailInfo;

                     // isInBookshelf == 1 selects the on-rack bottom icon; any other value selects
                     // the free icon.
                     if (BookDetailActivity.this.mBookDetailInfo.getBookInfo().getIsInBookshelf() == 1) {
                         binding.bookDetailBottomImg.setImageResource(R.mipmap.bottom);
                     } else {
                         binding.bookDetailBottomImg.setImageResource(R.mipmap.book_detail_bottom_free);
                     }
                     FrescoUtils.getInstance().DisPlaySizeImage(binding.bookDetailImg,mBookDetailInfo.getBookInfo().getImage());
                     binding.BookDetailBookName.setText(mBookDetailInfo.getBookInfo().getTitle());
                     // The line is author, status and type name, separated by full-width bars. The
                     // finished label appears only when bookstatus equals that exact text; every
                     // other value, including null, shows the serializing label.
                     binding.BookDetailAuthor.setText(mBookDetailInfo.getBookInfo().getAuthor() + "｜" + (TextUtils.equals(mBookDetailInfo.getBookInfo().getBookstatus(), "已完结") ? "已完结" : "连载中") + "｜" + mBookDetailInfo.getBookInfo().getType_name());
                     // Integer division gives whole ten-thousands. For example, 125000 words shows
                     // 12 followed by the unit, and anything under 10000 shows 0.
                     binding.BookDetailFontNum.setText(mBookDetailInfo.getBookInfo().getWords() / 10000 + "万字");
                     binding.BookDetailIntroduce.setText(mBookDetailInfo.getBookInfo().getDescription());
                     binding.bookDetailCopyRight.setText("版权来源：" + mBookDetailInfo.getBookInfo().getContainer());
                     binding.bookDetailCopyRightTip.setText("负责声明：本书数字版权由" + mBookDetailInfo.getBookInfo().getContainer() + "提供，授权本软件使用、制作、发行、若包括不良信息，请及时告知客服。");
                     // Compares against the book_serialize string resource. On a match the text
                     // reads "serialized up to N chapters"; otherwise it reads "N chapters in
                     // total".
                     if(TextUtils.equals(mBookDetailInfo.getBookInfo().getBookstatus(),UiUtils.getString(R.string.book_serialize))){
                         binding.bookDetailTotalChapter.setText("连载至"+ mBookDetailInfo.getChapterCount()+"章");
                     }else{
                         binding.bookDetailTotalChapter.setText("共"+ mBookDetailInfo.getChapterCount()+"章");
                     }

                     // The expand arrow is hidden when the introduction takes fewer than 3 lines,
                     // since there is nothing to unfold.
                     if (binding.BookDetailIntroduce.getLineCount() < 3) {
                         binding.BookDetailIntroduceImg.setVisibility(View.GONE);
                     } else {
                         binding.BookDetailIntroduceImg.setVisibility(View.VISIBLE);
                     }
                     // The header background loads the cover from the API host plus the image
                     // path, blurred with radius 25, which is lighter than loadImageBlur's 80.
                     ImageLoader.loadImage(binding.bookDetailTopBgImg, IdeaApi.getHost()+mBookDetailInfo.getBookInfo().getImage(), new BasePostprocessor() {
                         @Override
                         public void process(Bitmap bitmap) {
                             BitmapBlurHelper.blur(bitmap, 25);
                         }

                         @Override
                         public String getName() {
                             return "blurPostprocessor";
                         }
                     });
                 }
                 // Tags arrive as one comma-separated string, so "a,b" becomes two chips. An empty
                 // or missing string, or no details at all, hides the flow layout.
                 if(mBookDetailInfo!=null && !TextUtils.isEmpty(mBookDetailInfo.getBookInfo().getTags())) {
                     setTags(mBookDetailInfo.getBookInfo().getTags().split(","));
                 }else{
                     binding.BookDetailFlow.setVisibility(View.GONE);
                 }
            }
        });

        viewModel.mBookChaptersInfo.observe(this, new Observer<List<BookChapterBean>>() {
            @Override
            public void onChanged(@Nullable List<BookChapterBean> mBookChapterBeans) {
                // The rack entry supplies the last chapter to resume from and is also passed to
                // the reader.
                CollBookBean collBookBean= AppUtils.getBookRack(String.valueOf(bookid));
                // Finds the index of the chapter matching the rack entry's last chapter, and the
                // last match wins. With no match, the reader opens at the first chapter.
                ChapterPos=0;
                for(int i=0;i<mBookChapterBeans.size();i++){
                    if(TextUtils.equals(mBookChapterBeans.get(i).getChapterId()+"",collBookBean.getLastChapter())){
                        ChapterPos= i;
                    }
                  }

                // Opens the reader with the rack entry, the flags true and false, the book id and
                // the resume index.
                ReadDataBindingActivity.startActivity(BookDetailActivity.this,collBookBean,true,false,bookid,ChapterPos);
            }
        });

        viewModel.readIntent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                // A book on the rack is read from locally stored chapters. More than 3 of them
                // open the reader directly once the details have loaded; otherwise the catalog is
                // requested instead.
                if(AppUtils.isAddBookRack(String.valueOf(bookid))){
                    // Local chapters are stored under the 16-character MD5 of the id, the same key
                    // convertCollBook assigns. The BiConsumer receives either the list or the
                    // error. On error the list is null, so control falls into the catalog request.
                    Disposable disposable = BookRepository.getInstance().getBookChaptersInRx(MD5Utils.strToMd5By16(String.valueOf(bookid))).compose(RxUtils::toSimpleSingle).subscribe(new BiConsumer<List<BookChapterBean>, Throwable>() {
                        @Override
                        public void accept(List<BookChapterBean> mBookChapterBeans, Throwable throwable) throws Exception {
                            // Opens directly only when more than 3 chapters are stored and the
                            // details are loaded. For example, 3 stored chapters go to getCatalog,
                            // while 4 with details loaded open the reader with the flag true.
                            if(mBookChapterBeans!=null&&mBookChapterBeans.size()>3&&viewModel.mBookDetailInfo.getValue()!=null){
                                ReadDataBindingActivity.startActivity(BookDetailActivity.this,convertCollBook(viewModel.mBookDetailInfo.getValue()),viewModel.mBookDetailInfo.getValue().getBookInfo().getIsInBookshelf()==1,true,viewModel.mBookDetailInfo.getValue().getBookInfo().getBook_id());
                            }else{
                                viewModel.getCatalog(bookid);
                            }
                        }
                    });
                    // Registers the subscription with the base activity rather than keeping it
                    // here.
                    addDisposable(disposable);

                }else{
                    // For a book not on the rack, the details must already be loaded; otherwise
                    // the read request is dropped without feedback.
                    if(viewModel.mBookDetailInfo.getValue()==null||viewModel.mBookDetailInfo.getValue().getBookInfo()==null){
                        return;
                    }
                    ReadDataBindingActivity.startActivity(BookDetailActivity.this,convertCollBook(viewModel.mBookDetailInfo.getValue()),viewModel.mBookDetailInfo.getValue().getBookInfo().getIsInBookshelf()==1,false,viewModel.mBookDetailInfo.getValue().getBookInfo().getBook_id());
                }
            }
        });

    }



    /**
     * Builds rack entries from text files. Files that do not exist are skipped, so the list can be
     * shorter than the input. Each entry is marked local, uses the MD5 of the absolute path as its
     * id, and uses the path as its cover. For example, "/x/a.txt" gets the title "a".
     */
    private List<CollBookBean> convertCollBook(List<File> files) {
        List<CollBookBean> collBookBeans = new ArrayList<>(files.size());
        CollBookBean collBook;
        for (File file : files) {
            //判断文件是否存在
            if (!file.exists()) continue;

            collBook = new CollBookBean();
            collBook.set_id(MD5Utils.strToMd5By16(file.getAbsolutePath()));
            collBook.setTitle(file.getName().replace(".txt",""));
            collBook.setAuthor("");
            collBook.setShortIntro("无");
            collBook.setCover(file.getAbsolutePath());
            collBook.setLocal(true);
            collBook.setLastChapter("开始阅读");
            collBook.setUpdated(StringUtils.dateConvert(file.lastModified(), "yyyy-MM-dd'T'HH:mm:ss"));
            collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(),
                    "yyyy-MM-dd'T'HH:mm:ss"));
            collBookBeans.add(collBook);
        }
        return collBookBeans;
    }

    /**
     * Maps the loaded details to a non-local rack entry, or returns null for null input. The id is
     * the 16-character MD5 of the book id, matching the chapter-store key. The chapter count is
     * stored in lastChapter as a string, and lastRead is the current time.
     */
    private CollBookBean convertCollBook(BookDetailInfo bookDetailInfo) {
        if (bookDetailInfo==null) {
            return null;
        }
        CollBookBean collBook = new CollBookBean();
        collBook.set_id(MD5Utils.strToMd5By16(String.valueOf(bookDetailInfo.getBookInfo().getBook_id())));
        collBook.setTitle(bookDetailInfo.getBookInfo().getTitle());
        collBook.setAuthor(bookDetailInfo.getBookInfo().getAuthor());
        collBook.setShortIntro(bookDetailInfo.getBookInfo().getDescription());
        collBook.setCover(bookDetailInfo.getBookInfo().getImage());
        collBook.setLocal(false);
        collBook.setLastChapter(String.valueOf(bookDetailInfo.getChapterCount()));
        collBook.setUpdated(StringUtils.dateConvert("10", "yyyy-MM-dd'T'HH:mm:ss"));
        collBook.setLastRead(StringUtils.dateConvert(System.currentTimeMillis(),
                "yyyy-MM-dd'T'HH:mm:ss"));

        return collBook;
    }
    /**
     * 加载网络图片 [模糊处理]
     */
    public static void loadImageBlur(SimpleDraweeView simpleDraweeView, String path) {
        ImageLoader.loadImage(simpleDraweeView, path, new BasePostprocessor() {
            @Override
            public void process(Bitmap bitmap) {
                BitmapBlurHelper.blur(bitmap, 80);
            }

            @Override
            public String getName() {
                return "blurPostprocessor";
            }
        });
    }
    /**
     * Each tag is inflated into its own chip layout. The array is captured as final so that
     * getView can index it by position.
     */
    private void setTags(final String[] strings) {
        binding.BookDetailFlow.setAdapter(new FlowAdapter(strings) {
            @Override
            public View getView(int i) {
                View view = LayoutInflater.from(BookDetailActivity.this).inflate(R.layout.item_book_detail_tags_fl, null);
                ((RoundTextView) view.findViewById(R.id.itemBookdetailTags)).setText(strings[i]);
                return view;
            }
        });
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_book_detail;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

}
