/*
 * Runs the book reader screen around a PageLoader that it gets from the PageView, using the book
 * bean passed in the launching intent. The chapter catalogue comes from the local BookRepository
 * when the local-chapter flag is set, and from the catalogue API otherwise. Either way it is
 * handed to the loader, which calls back through OnPageChangeListener to request chapter text,
 * report the chapter list and report page moves. Requested chapters are downloaded one after
 * another, saved locally, and opened through mHandler. Lifecycle callbacks pair up the brightness
 * observer, the wake lock, the battery/time receiver and the Rx subscriptions, and leaving an
 * uncollected book offers to add it to the bookshelf.
 */
package com.lanrerix.readapp.readmodul;

import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lanrerix.readapp.R;
import com.lanrerix.readapp.bookrackmodule.activity.BookDetailActivity;
import com.lanrerix.readapp.findmodule.mode.BookChaptersInfo;
import com.lanrerix.readapp.net.BasicResponse;
import com.lanrerix.readapp.net.DefaultObserver;
import com.lanrerix.readapp.net.IdeaApi;
import com.lanrerix.readapp.net.MyCustomObserver;
import com.lanrerix.readapp.readmodul.Utlis.BrightnessUtils;
import com.lanrerix.readapp.readmodul.Utlis.LogUtils;
import com.lanrerix.readapp.readmodul.Utlis.RxUtils;
import com.lanrerix.readapp.readmodul.Utlis.ScreenUtils;
import com.lanrerix.readapp.readmodul.Utlis.StringUtils;
import com.lanrerix.readapp.readmodul.adapter.CategoryAdapter;
import com.lanrerix.readapp.readmodul.adapter.ReadCategoryAdapter;
import com.lanrerix.readapp.readmodul.adapter.ReadPopAdapter;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.local.ReadSettingManager;
import com.lanrerix.readapp.readmodul.model.BookChapterBean;
import com.lanrerix.readapp.readmodul.model.CollBookBean;
import com.lanrerix.readapp.readmodul.model.ReadContentInfo;
import com.lanrerix.readapp.readmodul.service.RemoteRepository;
import com.lanrerix.readapp.readmodul.widget.dialog.ReadSettingDialog;
import com.lanrerix.readapp.readmodul.widget.page.PageLoader;
import com.lanrerix.readapp.readmodul.widget.page.PageView;
import com.lanrerix.readapp.readmodul.widget.page.TxtChapter;
import com.lanrerix.readapp.utils.AppUtils;
import com.lanrerix.readapp.utils.GetLoginData;
import com.lanrerix.readapp.utils.MD5Utils;
import com.lanrerix.readapp.utils.ToastUtils;
import com.lanrerix.readapp.utils.UiUtils;
import com.lanrerix.readapp.widget.EasyTitleBar;
import com.lanrerix.readapp.widget.dialog.CustomPopWindow;
import com.lanrerix.readapp.widget.dialog.TipDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.utils.KLog;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * <pre>
 *     desc   : 阅读器页面
 * </pre>
 */
public class ReadDataBindingActivity extends RxAppCompatActivity {
    private static final String TAG = "ReadActivity";
    /**
     * Intent extra keys that the startActivity overloads write and onCreate/initData read; the
     * server book id and the starting chapter travel under the literal keys "book_id" and
     * "chapterPos".
     */
    public static final String EXTRA_COLL_BOOK = "extra_coll_book";
    public static final String EXTRA_IS_COLLECTED = "extra_is_collected";
    public static final String EXTRA_IS_CHAPTER = "extra_is_chapter";
    /**
     * mHandler message codes: WHAT_CATEGORY scrolls the catalogue to the current chapter's row,
     * and WHAT_CHAPTER asks the page loader to open the chapter.
     */
    private static final int WHAT_CATEGORY = 1;
    private static final int WHAT_CHAPTER = 2;

    // 亮度相关的系统设置 uri
    private final Uri BRIGHTNESS_MODE_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS_MODE);
    private final Uri BRIGHTNESS_URI =
            Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
    /**
     * Only consulted by mBrightObserver, which reacts to this setting only while the system is in
     * automatic brightness mode.
     */
    private final Uri BRIGHTNESS_ADJ_URI =
            Settings.System.getUriFor("screen_auto_brightness_adj");

    /**
     * onActivityResult re-reads the full-screen setting only for results that come back with this
     * request code.
     */
    public static final int REQUEST_MORE_SETTING = 1;

    // 亮度观察者是否已注册
    private boolean isRegistered = false;

    /**
     * From EXTRA_IS_CHAPTER. When true, processLogic reads the catalogue from BookRepository
     * before asking the server, and showCategory saves a fetched catalogue of an updated book.
     */
    private boolean isLocalChapter = false;

    /**
     * Created in initWidget from readPvPage and set to null in onDestroy; nearly every listener
     * dereferences it, so those listeners must not run after destruction.
     */
    private PageLoader mPageLoader;
    /**
     * These six animations are loaded together, on first use, by initMenuAnim; a null mTopInAnim
     * means none of them is loaded yet.
     */
    private Animation mTopInAnim;
    private Animation mTopOutAnim;
    private Animation mBottomInAnim;
    private Animation mBottomOutAnim;
    private Animation mNightModeInAnim;
    private Animation mNightModeOutAnim;
    // 目录列表
    private CategoryAdapter mCategoryAdapter;
    // 是否已加入书架
    private boolean isCollected = false;
    // 是否夜间模式
    private boolean isNightMode = false;
    // 设置对话框
    private ReadSettingDialog mSettingDialog;
    // 屏幕唤醒
    private PowerManager.WakeLock mWakeLock;
    // 亮度调节
    private int mBrightness;

    /**
     * Server book id as text: the "book_id" extra when one was passed, otherwise the bean's own
     * id. Its 16-character MD5 form from MD5Utils.strToMd5By16 is the key for locally stored
     * chapters and catalogue.
     */
    private String mBookId;
    private CollBookBean mCollBook;
    /**
     * Created lazily by addDisposable and disposed in onDestroy; it stays null when nothing was
     * added.
     */
    protected CompositeDisposable mDisposable;

    /**
     * View references bound in initView; readCategoryRcl and linearLayoutManager are set later, in
     * setUpAdapter.
     */
    DrawerLayout readDlSlide;
    AppBarLayout readAblTopMenu;
    TextView readTvCommunity;
    TextView readTvBrief;
    PageView readPvPage;
    TextView readTvPageTip;
    LinearLayout readLlBottomMenu;
    TextView readTvPreChapter;
    SeekBar readSbChapterProgress;
    TextView readTvNextChapter;
    TextView readTvCategory;
    ImageView readTvNightMode;
    TextView readTvSetting;
    ListView readIvCategory;
    RecyclerView readCategoryRcl;
    LinearLayoutManager linearLayoutManager;

    //标题
    TextView readingBookName;

    //bottom
    LinearLayout read_ll_bottom_night; //亮度调节界面
    TextView read_tv_luminance;  //亮度
    //亮度调整

    ImageView mIvBrightnessMinus;
    /**
     * One slider with two roles chosen by isProgress: screen brightness in the range 0 to 255, or
     * the chapter index, with its maximum set to the chapter count.
     */
    SeekBar mSbBrightness;
    ImageView mIvBrightnessPlus;
    CheckBox mCbBrightnessAuto;
    TextView readGoBackPage;
    TextView readNexPage;

    TextView read_tv_progress;
    TextView seekBarProgressTitle;
    TextView seekBarProgressPercentage;
    LinearLayout seekBarProgressPop;

    //顶部顺序倒序

    ImageView readingBookOrder;
    EasyTitleBar readEtv;
    private ReadCategoryAdapter mReadCategoryAdapter;
    /**
     * True while catalogue rows follow chapter order and false after the order button reversed
     * them; categoryRow and the row click handler translate between rows and chapter positions
     * with it.
     */
    private boolean isOrder = true;
    StringBuffer stringBuffer = new StringBuffer();
    RecyclerView PopReadSetRcl;
    ReadPopAdapter mReadPopAdapter;
    RoundLinearLayout PopReadSetRl;
    CustomPopWindow SetpopupWindow;
    private String RequestMD5;
    /**
     * Icon resource ids for the top popup, cleared and refilled on each showSetPop so that they
     * match the current night mode.
     */
    List<Integer> PopImgIds = new ArrayList<>();
    List<String> PopTitle = new ArrayList<>();
    /**
     * The "book_id" extra, or -1 when the launcher passed none; it is sent unchanged in the
     * read-record, bookshelf, bookmark and book-detail requests.
     */
    private int book_id = -1;      //书籍id
    /**
     * Server chapter id of the current chapter, updated by onChapterChange in its in-range branch
     * and sent by the popup's bookmark entry.
     */
    private int BookMarkChapterid; //当前阅读到的章节

    private int chapterPos ;
    /**
     * Launches without a server book id or start chapter, so mBookId falls back to the bean's id
     * and the loader keeps its own position.
     */
    public static void startActivity(Context context, CollBookBean collBookBean,
                                     boolean isCollected) {
        context.startActivity(new Intent(context, ReadDataBindingActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_COLL_BOOK, collBookBean));
    }

    /**
     * Also passes the local-chapter flag and the server book id used for all server requests.
     */
    public static void startActivity(Context context, CollBookBean collBookBean,
                                     boolean isCollected, boolean isLocalChapter,
                                     int bookid) {
        context.startActivity(new Intent(context, ReadDataBindingActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_IS_CHAPTER,isLocalChapter)
                .putExtra("book_id", bookid)
                .putExtra(EXTRA_COLL_BOOK, collBookBean));
    }

    /**
     * Adds a 0-based start chapter, which initWidget hands to skipToChapter once the loader
     * exists.
     */
    public static void startActivity(Context context, CollBookBean collBookBean,
                                     boolean isCollected, boolean isLocalChapter,
                                     int bookid, int chpaterPos) {
        context.startActivity(new Intent(context, ReadDataBindingActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra(EXTRA_IS_CHAPTER,isLocalChapter)
                .putExtra("book_id", bookid)
                .putExtra("chapterPos", chpaterPos)
                .putExtra(EXTRA_COLL_BOOK, collBookBean));
    }

    /**
     * No EXTRA_IS_CHAPTER is set here, so isLocalChapter reads false and processLogic fetches the
     * catalogue from the server.
     */
    public static void startActivity(Context context, CollBookBean collBookBean,
                                     boolean isCollected, int bookid, int chpaterPos) {
        context.startActivity(new Intent(context, ReadDataBindingActivity.class)
                .putExtra(EXTRA_IS_COLLECTED, isCollected)
                .putExtra("chapterPos", chpaterPos)
                .putExtra("book_id", bookid)
                .putExtra(EXTRA_COLL_BOOK, collBookBean));
    }

    /**
     * Must run before initData, which writes the title into readingBookName, and before any
     * listener is attached in initClick.
     */
    private void initView(){
        readDlSlide=findViewById(R.id.read_dl_slide);
        readAblTopMenu=findViewById(R.id.read_abl_top_menu);
        readTvCommunity=findViewById(R.id.read_tv_community);
        readTvBrief=findViewById(R.id.read_tv_brief);
        readPvPage=findViewById(R.id.read_pv_page);
        readTvPageTip=findViewById(R.id.read_tv_page_tip);
        readLlBottomMenu=findViewById(R.id.read_ll_bottom_menu);
        readTvPreChapter=findViewById(R.id.read_tv_pre_chapter);
        readSbChapterProgress=findViewById(R.id.read_sb_chapter_progress);
        readTvNextChapter=findViewById(R.id.read_tv_next_chapter);
        readTvCategory=findViewById(R.id.read_tv_category);
        readTvNightMode=findViewById(R.id.read_tv_night_mode);
        readTvSetting=findViewById(R.id.read_tv_setting);
        readIvCategory=findViewById(R.id.read_iv_category);

        readingBookName=findViewById(R.id.readingBookName);
        read_ll_bottom_night=findViewById(R.id.read_ll_bottom_night);
        read_tv_luminance=findViewById(R.id.read_tv_luminance);

        mIvBrightnessMinus=findViewById(R.id.read_setting_iv_brightness_minus);
        mSbBrightness=findViewById(R.id.read_setting_sb_brightness);
        mIvBrightnessPlus=findViewById(R.id.read_setting_iv_brightness_plus);
        mCbBrightnessAuto=findViewById(R.id.read_setting_cb_brightness_auto);

        readGoBackPage=findViewById(R.id.readGoBackPage);
        readNexPage=findViewById(R.id.readNexPage);

        read_tv_progress=findViewById(R.id.read_tv_progress);
        seekBarProgressTitle=findViewById(R.id.seekBarProgressTitle);
        seekBarProgressPercentage=findViewById(R.id.seekBarProgressPercentage);
        seekBarProgressPop=findViewById(R.id.seekBarProgressPop);


        readingBookOrder=findViewById(R.id.readingBookOrder);
        readEtv=findViewById(R.id.readEtv);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initData needs the views, initWidget needs mCollBook and mBrightness from
        // initData, and initClick needs the loader, dialog and adapters that initWidget builds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_data_binding);
        initView();
        mCollBook =  getIntent().getParcelableExtra(EXTRA_COLL_BOOK);
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        isLocalChapter = getIntent().getBooleanExtra(EXTRA_IS_CHAPTER, false);
        isNightMode = ReadSettingManager.getInstance().isNightMode();
        isFullScreen = ReadSettingManager.getInstance().isFullScreen();
        initData(savedInstanceState);
        initWidget();
        // initData and initWidget finish the reader when it has no book
        if (isFinishing()) {
            return;
        }
        initClick();
        processLogic();
    }

    /**
     * Without a book bean the reader shows a toast and finishes, leaving the rest of onCreate to
     * the isFinishing check.
     */
    protected void initData(Bundle savedInstanceState) {
        if(mCollBook == null){
            ToastUtils.normal("未知错误");
            finish();
            return;
        }

        // 初始化参数
        isCollected = getIntent().getBooleanExtra(EXTRA_IS_COLLECTED, false);
        isNightMode = ReadSettingManager.getInstance().isNightMode();
        isFullScreen = ReadSettingManager.getInstance().isFullScreen();
        mBrightness = ReadSettingManager.getInstance().getBrightness();
        book_id=  getIntent().getIntExtra("book_id", -1);

        readingBookName.setText(mCollBook.getTitle());


        // Example: a "book_id" extra of 57 gives mBookId "57"; with no extra (-1) the bean's
        // get_id() is used instead.
        if(book_id == -1){
            mBookId = mCollBook.get_id();
        }  else{
            mBookId = book_id+"";
        }
    }

    protected void setUpToolbar(Toolbar toolbar) {
        // 设置标题
        toolbar.setTitle(mCollBook.getTitle());
    }


    /**
     * Sets up the loader, drawer, settings dialog, catalogue adapter, theme, receiver, brightness
     * and wake lock, then jumps to the requested start chapter. Returns early, after finish(),
     * when the loader holds no book.
     */
    protected void initWidget() {

        // Software rendering for the page view on API levels 11 through 17, that is from HONEYCOMB
        // up to but not including JELLY_BEAN_MR2.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT >=Build.VERSION_CODES.HONEYCOMB ){
            readPvPage.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // 获取页面加载器
        mPageLoader = readPvPage.getPageLoader(mCollBook);
        if(mPageLoader.getCollBook() == null){
            ToastUtils.normal("未知错误");
            finish();
            return;
        }

        // Locked closed, the drawer cannot be opened by a swipe, only by the openDrawer call in
        // the catalogue button's handler.
        readDlSlide.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        readDlSlide.setFocusableInTouchMode(false);

        // 初始化 SettingDialog
        mSettingDialog = new ReadSettingDialog(this, mPageLoader);

        // 亮度进度
        mSbBrightness.setProgress(mBrightness);
        // 初始化目录
        setUpAdapter();
        // 夜间模式按钮的状态
        toggleNightMode();
        // 注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // Delivers battery level and minute ticks to the page loader through mReceiver; onDestroy
        // unregisters it.
        registerReceiver(mReceiver, intentFilter);
        // 设置亮度
        if(ReadSettingManager.getInstance().isBrightnessAuto()){
            BrightnessUtils.setDefaultBrightness(this);
        }  else{
            BrightnessUtils.setBrightness(this,ReadSettingManager.getInstance().getBrightness());
        }
        // 初始化屏幕常亮类
        mWakeLock = ((PowerManager) getSystemService(Context.POWER_SERVICE)).
                newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "keep bright");
        // Deferred with post so that it runs once the page view has been attached and laid out.
        readPvPage.post(new Runnable() {
            @Override
            public void run() {
                hideSystemBar();
            }
        });
        initTopMenu();
        initBottomMenu();

        //这里使用chapterPos 选择章节
        if(getIntent().getIntExtra("chapterPos",-1) != -1){
            mPageLoader.skipToChapter(getIntent().getIntExtra("chapterPos",-1));
        }
    }
    private void initTopMenu() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        } else {
        }
    }
    /**
     * In full-screen mode the bottom menu's bottom margin equals the navigation bar height;
     * otherwise the margin is 0. onActivityResult calls this again when the setting flips.
     */
    private void initBottomMenu() {
        if (ReadSettingManager.getInstance().isFullScreen()) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) readLlBottomMenu.getLayoutParams();
            params.bottomMargin = ScreenUtils.getNavigationBarHeight();
            readLlBottomMenu.setLayoutParams(params);
        } else {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) readLlBottomMenu.getLayoutParams();
            params.bottomMargin = 0;
            readLlBottomMenu.setLayoutParams(params);
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.d(TAG, "onWindowFocusChanged: " + readAblTopMenu.getMeasuredHeight());
    }

    /**
     * Applies isNightMode to the title bar, the bottom menu and its labels; setChangeBottomImg
     * takes true for the day icon set and false for the night set.
     */
    private void toggleNightMode() {

        if (isNightMode) {
            readTvNightMode.setImageResource(R.mipmap.day_icon);
            readEtv.setBackgroundColor(UiUtils.getColor(R.color.nb_read_bg_night),true);
            readLlBottomMenu.setBackgroundColor(UiUtils.getColor(R.color.nb_read_bg_night));
            readTvCategory.setTextColor(UiUtils.getColor(R.color.nb_read_font_night_bottom));
            read_tv_progress.setTextColor(UiUtils.getColor(R.color.nb_read_font_night_bottom));
            readTvSetting.setTextColor(UiUtils.getColor(R.color.nb_read_font_night_bottom));
            read_tv_luminance.setTextColor(UiUtils.getColor(R.color.nb_read_font_night_bottom));
            setChangeBottomImg(false);

        } else {
            setChangeBottomImg(true);
            readTvNightMode.setImageResource(R.mipmap.night_icon);
            readEtv.setBackgroundColor(UiUtils.getColor(R.color.white),true);
            readLlBottomMenu.setBackgroundColor(UiUtils.getColor(R.color.white));
            readTvCategory.setTextColor(UiUtils.getColor(R.color.tv_666666));
            read_tv_progress.setTextColor(UiUtils.getColor(R.color.tv_666666));
            readTvSetting.setTextColor(UiUtils.getColor(R.color.tv_666666));
            read_tv_luminance.setTextColor(UiUtils.getColor(R.color.tv_666666));

        }
    }
    /**
     * Picks the day (true) or night (false) icons for the title bar's right button and the four
     * bottom-menu labels.
     */
    private void setChangeBottomImg(boolean value){
      if(value){
          readEtv.setRightImageResource(R.mipmap.read_setting_icon);

          Drawable drawableCategory = getResources().getDrawable(R.mipmap.read_bottom_chapter);
          // 这一步必须要做,否则不会显示.
          drawableCategory.setBounds(0, 0, drawableCategory.getMinimumWidth(), drawableCategory.getMinimumHeight());
          readTvCategory.setCompoundDrawables(null, drawableCategory, null, null); //设置顶部图标

          Drawable drawableProgress = getResources().getDrawable(R.mipmap.speed_of_progress_icon);
          // 这一步必须要做,否则不会显示.
          drawableProgress.setBounds(0, 0, drawableProgress.getMinimumWidth(), drawableProgress.getMinimumHeight());
          read_tv_progress.setCompoundDrawables(null, drawableProgress, null, null); //设置顶部图标

          Drawable drawableSetting = getResources().getDrawable(R.mipmap.typeface_icon);
          // 这一步必须要做,否则不会显示.
          drawableSetting.setBounds(0, 0, drawableSetting.getMinimumWidth(), drawableSetting.getMinimumHeight());
          readTvSetting.setCompoundDrawables(null, drawableSetting, null, null); //设置顶部图标

          Drawable drawableLuminance = getResources().getDrawable(R.mipmap.night_brightness_icon);
          // 这一步必须要做,否则不会显示.
          drawableLuminance.setBounds(0, 0, drawableLuminance.getMinimumWidth(), drawableLuminance.getMinimumHeight());
          read_tv_luminance.setCompoundDrawables(null, drawableLuminance, null, null); //设置顶部图标

      } else{
          readEtv.setRightImageResource(R.mipmap.night_setting_icon);


          Drawable drawableCategory = getResources().getDrawable(R.mipmap.night_catalogue_icon);
          // 这一步必须要做,否则不会显示.
          drawableCategory.setBounds(0, 0, drawableCategory.getMinimumWidth(), drawableCategory.getMinimumHeight());
          readTvCategory.setCompoundDrawables(null, drawableCategory, null, null); //设置顶部图标

          Drawable drawableProgress = getResources().getDrawable(R.mipmap.night_progress_icon);
          // 这一步必须要做,否则不会显示.
          drawableProgress.setBounds(0, 0, drawableProgress.getMinimumWidth(), drawableProgress.getMinimumHeight());
          read_tv_progress.setCompoundDrawables(null, drawableProgress, null, null); //设置顶部图标

          Drawable drawableSetting = getResources().getDrawable(R.mipmap.night_font_icon);
          // 这一步必须要做,否则不会显示.
          drawableSetting.setBounds(0, 0, drawableSetting.getMinimumWidth(), drawableSetting.getMinimumHeight());
          readTvSetting.setCompoundDrawables(null, drawableSetting, null, null); //设置顶部图标

          Drawable drawableLuminance = getResources().getDrawable(R.mipmap.ic_brightness_plus);
          // 这一步必须要做,否则不会显示.
          drawableLuminance.setBounds(0, 0, drawableLuminance.getMinimumWidth(), drawableLuminance.getMinimumHeight());
          read_tv_luminance.setCompoundDrawables(null, drawableLuminance, null, null); //设置顶部图标
      }
    }
    /**
     * The catalogue RecyclerView shows mReadCategoryAdapter, which starts empty and is filled by
     * onCategoryFinish once the loader has parsed the chapter list.
     */
    private void setUpAdapter() {

        readCategoryRcl = findViewById(R.id.readCategoryRcl);
        linearLayoutManager = new LinearLayoutManager(this);
        readCategoryRcl.setLayoutManager(linearLayoutManager);
        mCategoryAdapter = new CategoryAdapter();

        //滑动目录
         mReadCategoryAdapter = new ReadCategoryAdapter(new ArrayList<TxtChapter>());
        readCategoryRcl.setAdapter(mReadCategoryAdapter);
    }

    /**
     * Keeps the reader's brightness in step with system changes, but only while the auto checkbox
     * is checked (isBrightFollowSystem). The one-argument onChange passes a null uri, which
     * matches none of the three URIs and so only logs.
     */
    private ContentObserver mBrightObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            onChange(selfChange, null);
        }
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange);
            // Changes caused by this observer itself, or any change while the reader uses its own
            // slider brightness, are ignored.
            if(selfChange || !isBrightFollowSystem()){ return; }
            if (BRIGHTNESS_MODE_URI.equals(uri)) {
                Log.d(TAG, "亮度模式改变");
            } else if (BRIGHTNESS_URI.equals(uri) && !BrightnessUtils.isAutoBrightness(ReadDataBindingActivity.this)) {
                Log.d(TAG, "亮度模式为手动模式 值改变");
                BrightnessUtils.setBrightness(ReadDataBindingActivity.this,
                        BrightnessUtils.getScreenBrightness(ReadDataBindingActivity.this));
            } else if (BRIGHTNESS_ADJ_URI.equals(uri) && BrightnessUtils.isAutoBrightness(ReadDataBindingActivity.this)) {
                Log.d(TAG, "亮度模式为自动模式 值改变");
                BrightnessUtils.setDefaultBrightness(ReadDataBindingActivity.this);
            } else {
                Log.d(TAG, "亮度调整 其他");
            }
        }
    };

    /**
     * Registers one observer for all three brightness URIs, with notifyForDescendants false. The
     * preceding unregister and the isRegistered flag together keep it from being registered twice.
     * Failures are logged rather than thrown.
     */
    private void registerBrightObserver() {
        try {
            if (mBrightObserver != null && !isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_MODE_URI,
                        false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_URI,
                        false, mBrightObserver);
                cr.registerContentObserver(BRIGHTNESS_ADJ_URI,
                        false, mBrightObserver);
                isRegistered = true;
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG, "register mBrightObserver error! " + throwable);
        }
    }
    /**
     * Runs from onStop; the flag makes repeated calls harmless, and failures are only logged.
     */
    private void unregisterBrightObserver() {
        try {
            if (mBrightObserver != null &&
                    isRegistered) {
                final ContentResolver cr = getContentResolver();
                cr.unregisterContentObserver(mBrightObserver);
                isRegistered = false;
            }
        } catch (Throwable throwable) {
            LogUtils.e(TAG, "unregister BrightnessObserver error! " + throwable);
        }
    }

    /**
     * Wires the brightness controls, the page-loader callbacks, both seek bars, the page touch
     * zones, the catalogue, the menu buttons, the back arrow and the order toggle. Everything it
     * uses is built in initWidget, which onCreate runs first.
     */
    protected void initClick() {
        mIvBrightnessMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pressing minus leaves auto mode; unchecking fires the checkbox listener, which
                // applies the slider value and saves auto as off.
                if (mCbBrightnessAuto.isChecked()) {
                    mCbBrightnessAuto.setChecked(false);
                }
                // One step down the 0 to 255 range; at 0 the step would give -1 and the click is
                // ignored. The button is only visible in the brightness role.
                int progress = mSbBrightness.getProgress() - 1;
                if (progress < 0) {
                    return;
                }
                mSbBrightness.setProgress(progress);
                BrightnessUtils.setBrightness(ReadDataBindingActivity.this, progress);
                ReadSettingManager.getInstance().setBrightness(progress);
            }
        });

        mIvBrightnessPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCbBrightnessAuto.isChecked()) {
                    mCbBrightnessAuto.setChecked(false);
                }
                int progress = mSbBrightness.getProgress() + 1;
                // Example: with a maximum of 255 and progress 255, the step would give 256 and the
                // click is ignored.
                if (progress > mSbBrightness.getMax()) {
                    return;
                }
                mSbBrightness.setProgress(progress);
                BrightnessUtils.setBrightness(ReadDataBindingActivity.this, progress);
                ReadSettingManager.getInstance().setBrightness(progress);
            }
        });

        // The shared slider's behaviour depends on isProgress: in the chapter role it previews and
        // jumps to a chapter; in the brightness role it applies and saves the brightness.
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
               // Programmatic setProgress also lands here, which is why progressOrLight hides the
               // preview again afterwards.
               if(isProgress){
                   seekBarProgressPop.setVisibility(View.VISIBLE);
                   if( mPageLoader.getChapterCategory() == null || mPageLoader.getChapterCategory().size() == 0){
                       return;
                   }else{
                       // The maximum equals the chapter count, one past the last index. Example:
                       // with 120 chapters, progress 120 shows the title of chapter 119.
                       if(seekBar.getProgress() >= mPageLoader.getChapterCategory().size()){
                           seekBarProgressTitle.setText(mPageLoader.getChapterCategory().get(mPageLoader.getChapterCategory().size() - 1).getTitle());
                       } else{
                           seekBarProgressTitle.setText(mPageLoader.getChapterCategory().get(seekBar.getProgress()).getTitle());
                       }

                       setPercent(mPageLoader.getChapterCategory().size(),seekBar.getProgress());

                   }
               }


            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if(isProgress){
                    int chapterNum;
                    // Clamped the same way as the preview, so the drag's end opens the chapter
                    // whose title was shown.
                    if(seekBar.getProgress() >= mPageLoader.getChapterCategory().size()){
                        chapterNum =  mPageLoader.getChapterCategory().size() - 1;
                    } else{
                        chapterNum = seekBar.getProgress();
                    }
                    mPageLoader.skipToChapter(chapterNum);
                    seekBarProgressPop.setVisibility(View.GONE);
                }else{
                    // 设置当前 Activity 的亮度
                    int progress = seekBar.getProgress();
                    // Dragging in the brightness role leaves auto mode before the new level is
                    // applied and saved.
                    if (mCbBrightnessAuto.isChecked()) {
                        mCbBrightnessAuto.setChecked(false);
                    }
                    BrightnessUtils.setBrightness(ReadDataBindingActivity.this, progress);
                    // 存储亮度的进度条
                    ReadSettingManager.getInstance().setBrightness(progress);
                }

            }
        });

        // Checked applies the current system brightness to the window; unchecked applies the
        // slider's value. Either way the choice is saved as the auto-brightness setting.
        mCbBrightnessAuto.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // 获取系统亮度
                    BrightnessUtils.setBrightness(ReadDataBindingActivity.this,
                            BrightnessUtils.getScreenBrightness(ReadDataBindingActivity.this));
                } else {
                    // 获取进度条亮度
                    BrightnessUtils.setBrightness(ReadDataBindingActivity.this, mSbBrightness.getProgress());
                }
                ReadSettingManager.getInstance().setAutoBrightness(isChecked);
            }
        });

        // Callbacks from the page loader keep the catalogue, the sliders and the server read
        // record in step with what is on screen.
        mPageLoader.setOnPageChangeListener(new PageLoader.OnPageChangeListener() {
            @Override
            public void onChapterChange(int pos) {
                // Nothing to mark before the catalogue has been filled.
                if(mReadCategoryAdapter.getData().size() == 0){
                    return;
                }
                if(pos >= mReadCategoryAdapter.getData().size()){
                    mReadCategoryAdapter.setChapter(mReadCategoryAdapter.getData().size() -1);
                    mReadCategoryAdapter.getData().get(mReadCategoryAdapter.getData().size() -1).setRead(true);
                   addMyReadRecord( mReadCategoryAdapter.getData().get(mReadCategoryAdapter.getData().size() -1).getChapterId(),mReadCategoryAdapter.getData().get(mReadCategoryAdapter.getData().size() -1).getTitle());
                }else{
                    mReadCategoryAdapter.setChapter(categoryRow(pos));
                    mReadCategoryAdapter.getData().get(categoryRow(pos)).setRead(true);
                    BookMarkChapterid = mReadCategoryAdapter.getData().get(categoryRow(pos)).getChapterId();
                    addMyReadRecord( mReadCategoryAdapter.getData().get(categoryRow(pos)).getChapterId(),mReadCategoryAdapter.getData().get(categoryRow(pos)).getTitle());

                }

            }

            @Override
            public void requestChapters(List<TxtChapter> requestChapters) {
               // The loader asks for chapters it has no text for; loadChapter downloads them, and
               // finishChapter opens the chapter once its text is saved.
               loadChapter(mBookId, requestChapters);
                // 目录滚动到当前章节
                mHandler.sendEmptyMessage(WHAT_CATEGORY);
                // 隐藏页码提示
                readTvPageTip.setVisibility(View.GONE);
            }

            @Override
            public void onCategoryFinish(List<TxtChapter> chapters) {
                for (TxtChapter chapter : chapters) {
                    chapter.setTitle(StringUtils.convertCC(chapter.getTitle(), readPvPage.getContext()));
                }
                mSbBrightness.setMax(chapters.size());
                mReadCategoryAdapter.replaceData(chapters);
                setPercent(chapters.size(), mPageLoader.getChapterPos());
            }

            @Override
            public void onPageCountChange(int count) {
                // Pages are 0-based, so the maximum is one less than the count. Example: 12 pages
                // give a maximum of 11, and 0 pages give 0 rather than -1.
                readSbChapterProgress.setMax(Math.max(0, count - 1));
                readSbChapterProgress.setProgress(0);
                // 页面加载中或加载错误时禁用进度条
                if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING
                        || mPageLoader.getPageStatus() == PageLoader.STATUS_ERROR) {
                    readSbChapterProgress.setEnabled(false);
                } else {
                    readSbChapterProgress.setEnabled(true);
                }
            }

            @Override
            public void onPageChange(final int pos) {
                // Posted to the seek bar's queue, so the progress update runs on the main thread
                // after the current callback returns.
                readSbChapterProgress.post(new Runnable() {
                    @Override
                    public void run() {
                        readSbChapterProgress.setProgress(pos);
                    }
                });
            }
        });

        readSbChapterProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (readLlBottomMenu.getVisibility() == View.VISIBLE) {
                    // Shown 1-based. Example: progress 4 with maximum 11 reads "5/12".
                    readTvPageTip.setText((progress + 1) + "/" + (readSbChapterProgress.getMax() + 1));
                    readTvPageTip.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                final int pagePos = readSbChapterProgress.getProgress();
                // Skips only when the drag ended on a page other than the current one.
                if (pagePos != mPageLoader.getPagePos()) {
                    mPageLoader.skipToPage(pagePos);
                }
                readTvPageTip.setVisibility(View.GONE);
            }
        });

        readPvPage.setTouchListener(new PageView.TouchListener() {
            @Override
            public boolean onTouch() {
                // Returns false when this touch closed the menu, the brightness panel or the
                // settings dialog, and true when nothing had to be closed.
                return !hideReadMenu();
            }

            @Override
            public void center() {
                // A tap in the middle toggles the menus and closes the brightness/progress panel
                // if it is open.
                toggleMenu(true);
                toggleLight(false);
            }

            @Override
            public void prePage() {
            }

            @Override
            public void nextPage() {
            }

            @Override
            public void cancel() {
            }
        });

        readIvCategory.setOnItemClickListener( new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                readDlSlide.closeDrawer(Gravity.START);
                                mPageLoader.skipToChapter(position);
                            }
                        });
        // With the rows reversed, a row maps back to chapter size-1-position, floored at 0.
        // Example: with 100 rows, row 0 opens chapter 99.
        mReadCategoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                readDlSlide.closeDrawer(Gravity.START);
                if(isOrder){
                    mPageLoader.skipToChapter(position);
                }else{
                    if(mReadCategoryAdapter.getData().size() -1 - position < 0){
                        mPageLoader.skipToChapter(0);
                    }else{
                        mPageLoader.skipToChapter(mReadCategoryAdapter.getData().size() -1 - position);
                    }

                }

            }
        });
        readTvCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 切换菜单
                if (mReadCategoryAdapter.getData().size() > 0) {
                    // Brings the current chapter's row into view before the drawer opens, in
                    // either row order.
                    linearLayoutManager.scrollToPosition(categoryRow(mPageLoader.getChapterPos()));
                }
                // The button sits in the open menu, so this toggle closes the menu before the
                // drawer slides in.
                toggleMenu(true);

                readDlSlide.openDrawer(Gravity.START);
            }
        });

        readTvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the menu without hiding the system bar; the dialog's dismiss listener
                // hides it later.
                toggleMenu(false);
                mSettingDialog.show();
            }
        });

        readTvPreChapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // skipPreChapter reports whether there was an earlier chapter; the catalogues are
                // updated only when the move happened.
                if (mPageLoader.skipPreChapter()) {
                    mCategoryAdapter.setChapter(mPageLoader.getChapterPos());
                    mReadCategoryAdapter.setChapter(categoryRow(mPageLoader.getChapterPos()));
                    mReadCategoryAdapter.getData().get(categoryRow(mPageLoader.getChapterPos())).setRead(true);

                }
            }
        });

        // The loader gets the new mode first, then toggleNightMode restyles the bars to match.
        readTvNightMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 夜间/白天切换
                if (isNightMode) {
                    isNightMode = false;
                } else {
                    isNightMode = true;
                }
                mPageLoader.setNightMode(isNightMode);
                toggleNightMode();
            }
        });

        readTvBrief.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        readTvCommunity.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mSettingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                hideSystemBar();
            }
        });
        read_tv_luminance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mode must be chosen before progressOrLight configures the slider for it.
                isProgress = false;
                toggleLight(true);
                progressOrLight();
            }
        });
        read_tv_progress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isProgress = true;
                toggleLight(true);
                progressOrLight();
            }
        });
        // Shared by the progress panel's next button and the menu's next-chapter button; as with
        // the previous-chapter handlers, the catalogue only changes when the move succeeded.
        View.OnClickListener nextChapter = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mPageLoader.skipNextChapter()) {
                    mCategoryAdapter.setChapter(mPageLoader.getChapterPos());
                    mReadCategoryAdapter.setChapter(categoryRow(mPageLoader.getChapterPos()));
                    mReadCategoryAdapter.getData().get(categoryRow(mPageLoader.getChapterPos())).setRead(true);

                }
            }
        };
        readNexPage.setOnClickListener(nextChapter);
        // The menu's next-chapter button moves on as the progress panel's does.
        readTvNextChapter.setOnClickListener(nextChapter);
        // The progress panel's previous button, with the same behaviour as readTvPreChapter.
        readGoBackPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPageLoader.skipPreChapter()) {
                    mCategoryAdapter.setChapter(mPageLoader.getChapterPos());
                    mReadCategoryAdapter.setChapter(categoryRow(mPageLoader.getChapterPos()));
                    mReadCategoryAdapter.getData().get(categoryRow(mPageLoader.getChapterPos())).setRead(true);

                }
            }
        });

        // Same rule as onBackPressed: local books, collected books and books without chapters
        // close at once. Otherwise the dialog offers the bookshelf, and addMyBookshelf closes the
        // reader once the server accepts.
        readEtv.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCollBook.isLocal()|| isCollected  || mCollBook.getBookChapters() == null || mCollBook.getBookChapters().isEmpty()) {
                    exit();
                } else {
                    TipDialog tipDialog = new TipDialog(ReadDataBindingActivity.this);
                    tipDialog.setMessage("喜欢本书就加入书架吧");
                    tipDialog.setOnCancelClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exit();
                        }
                    });
                    tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            addMyBookshelf(book_id);
                        }
                    });
                    tipDialog.show();
                }
            }
        });

         readEtv.setRightLayoutClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                showSetPop();
             }
         });
        // Reverses the adapter's list in place, so two taps restore chapter order; isOrder flips
        // with it so that categoryRow and the row clicks keep mapping correctly.
        readingBookOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOrder){
                    isOrder =false;
                    readingBookOrder.setImageResource(R.mipmap.just);
                    Collections.reverse(mReadCategoryAdapter.getData());
                    mReadCategoryAdapter.notifyDataSetChanged();

                }else{
                    isOrder = true;
                    readingBookOrder.setImageResource(R.mipmap.inverted);
                    Collections.reverse(mReadCategoryAdapter.getData());
                    mReadCategoryAdapter.notifyDataSetChanged();
                }
            }
        });
    }
    // 亮度进度和章节进度
    private boolean isProgress;
    /**
     * Configures the panel for the current role. The progress role shows the chapter buttons and
     * sets the slider to the current chapter out of the chapter count; the brightness role shows
     * the brightness buttons and sets it to the saved level out of 255.
     */
    private void progressOrLight(){
        if(isProgress){
            readNexPage.setVisibility(View.VISIBLE);
            readGoBackPage.setVisibility(View.VISIBLE);
            mIvBrightnessMinus.setVisibility(View.GONE);
            mIvBrightnessPlus.setVisibility(View.GONE);
            mCbBrightnessAuto.setVisibility(View.GONE);
            mSbBrightness.setMax(mPageLoader.getChapterCategory().size());
            mSbBrightness.setProgress(mPageLoader.getChapterPos());
            // setting the slider is not the user dragging it
            seekBarProgressPop.setVisibility(View.GONE);

        }else{
            readNexPage.setVisibility(View.GONE);
            readGoBackPage.setVisibility(View.GONE);
            mIvBrightnessMinus.setVisibility(View.VISIBLE);
            mIvBrightnessPlus.setVisibility(View.VISIBLE);
            mCbBrightnessAuto.setVisibility(View.VISIBLE);
            mSbBrightness.setMax(255);
            mSbBrightness.setProgress(ReadSettingManager.getInstance().getBrightness());
        }
    }
    /**
     * 是否隐藏阅读界面
     */
    private boolean hideReadMenu() {
        hideSystemBar();
        if (readEtv.getVisibility() == View.VISIBLE) {
            toggleMenu(true);
            toggleLight(false);
            return true;
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return true;
        }
        return false;
    }

    /**
     * 亮度调整
     * @param isStart
     */
    private  void toggleLight(boolean isStart){
        initMenuAnim();
        if(read_ll_bottom_night.getVisibility() == View.VISIBLE){
            read_ll_bottom_night.startAnimation(mBottomOutAnim);
            read_ll_bottom_night.setVisibility(View.GONE);
        } else{
            if(isStart){
                readLlBottomMenu.startAnimation(mBottomOutAnim);
                readLlBottomMenu.setVisibility(View.GONE);
                readTvNightMode.setVisibility(View.GONE);
                read_ll_bottom_night.setVisibility(View.VISIBLE);
                read_ll_bottom_night.startAnimation(mBottomInAnim);
            }
        }
    }
    /**
     * 显示或隐藏菜单栏
     */
    private void toggleMenu(boolean hideStatusBar) {
        // The title bar's visibility is taken as the menu's state: visible means close everything,
        // hidden means open the title bar, the bottom menu and the night button.
        initMenuAnim();
        if (readEtv.getVisibility() == View.VISIBLE) {
            // 关闭
            readEtv.startAnimation(mTopOutAnim);
            readLlBottomMenu.startAnimation(mBottomOutAnim);
            readTvNightMode.startAnimation(mNightModeOutAnim);
            readEtv.setVisibility(View.GONE);
            readLlBottomMenu.setVisibility(View.GONE);
            readTvPageTip.setVisibility(View.GONE);
            if(readTvNightMode.getVisibility() == View.VISIBLE){
                readTvNightMode.setVisibility(View.GONE);
            }

            // Callers that hand control straight to another window, such as the settings dialog,
            // pass false.
            if (hideStatusBar) {
                hideSystemBar();
            }
        } else {
            readEtv.setVisibility(View.VISIBLE);
            readLlBottomMenu.setVisibility(View.VISIBLE);
            readEtv.startAnimation(mTopInAnim);
            readLlBottomMenu.startAnimation(mBottomInAnim);
            readTvNightMode.startAnimation(mNightModeInAnim);
            readTvNightMode.setVisibility(View.VISIBLE);
            showSystemBar();
        }
    }

    /**
     * Loads the animations once; the two exit animations are shortened to 200 ms whatever their
     * resource says.
     */
    private void initMenuAnim() {
        if (mTopInAnim != null) return;
        mTopInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_in);
        mTopOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_top_out);
        mBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
        mBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
        mNightModeInAnim = AnimationUtils.loadAnimation(this, R.anim.read_night_img_in);
        mNightModeOutAnim = AnimationUtils.loadAnimation(this, R.anim.read_night_img_out);
        mTopOutAnim.setDuration(200);
        mBottomOutAnim.setDuration(200);
    }

    protected void processLogic() {
        // Local path: the catalogue is read from BookRepository under the hashed book id, and the
        // server is asked again only for a network book flagged as updated. Otherwise the
        // catalogue comes from the server alone.
        if (isLocalChapter) {
            addDisposable(BookRepository.getInstance()
                    .getBookChaptersInRx(MD5Utils.strToMd5By16(mBookId))
                    .compose(RxUtils::toSimpleSingle)
                    .subscribe(new BiConsumer<List<BookChapterBean>, Throwable>() {
                        @Override
                        public void accept(List<BookChapterBean> bookChapterBeans, Throwable throwable) throws Exception {

                            mPageLoader.getCollBook().setBookChapters(bookChapterBeans);
                            mPageLoader.refreshChapterList();
                            // 如果是网络小说并且被缓存then查看是否有更新
                            if (mCollBook.isUpdate() && !mCollBook.isLocal()) {
                                loadCategory(mBookId);
                            }
                            LogUtils.e(throwable);
                        }
                    }));
        } else {
            loadCategory(mBookId);
        }
    }

    /**
     * Hands the catalogue to the loader's book and lets the loader rebuild its chapter list, which
     * leads to onCategoryFinish.
     */
    public void showCategory(List<BookChapterBean> bookChapterBeans){
        if (mPageLoader.getCollBook() != null) {
            mPageLoader.getCollBook().setBookChapters(bookChapterBeans);
        }
        mPageLoader.refreshChapterList();
        // 书籍有更新且为本地章节时保存目录
        if (mCollBook.isUpdate() && isLocalChapter) {
            BookRepository.getInstance().saveBookChaptersWithAsync(bookChapterBeans);
        }
    }

    /**
     * Runs after each chapter is saved. If the page loader is still loading, opening the chapter
     * goes through the handler, so it runs after the current callback returns instead of inside
     * it.
     */
    public void finishChapter() {
        if (mPageLoader == null) return;
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mHandler.sendEmptyMessage(WHAT_CHAPTER);
        }
        mCategoryAdapter.notifyDataSetChanged();
    }

    /**
     * A failed download marks the chapter as failed only while the loader is still waiting for it.
     */
    public void errorChapter() {
        if (mPageLoader.getPageStatus() == PageLoader.STATUS_LOADING) {
            mPageLoader.chapterError();
        }
    }

    @Override
    public void onBackPressed() {
        // With full screen on, an open menu does not consume Back; the press goes on to the exit
        // check.
        if (readEtv.getVisibility() == View.VISIBLE) {
            if (!ReadSettingManager.getInstance().isFullScreen()) {
                toggleMenu(true);
                return;
            }
        } else if (mSettingDialog.isShowing()) {
            mSettingDialog.dismiss();
            return;
        } else if(readDlSlide.isDrawerOpen(Gravity.START)) {
            readDlSlide.closeDrawer(Gravity.START);
            return;
        }

        // Same exit rule as the back arrow in the title bar.
        if (mCollBook.isLocal()|| isCollected  || mCollBook.getBookChapters() == null || mCollBook.getBookChapters().isEmpty()) {
            exit();
        } else {
            TipDialog tipDialog = new TipDialog(ReadDataBindingActivity.this);
            tipDialog.setMessage("喜欢本书就加入书架吧");
            tipDialog.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    exit();
                }
            });
            tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addMyBookshelf(book_id);
                }
            });
            tipDialog.show();
        }
    }
    /**
     * Calls the superclass directly so that the checks in this class's onBackPressed are not run
     * again.
     */
    private void exit(){
        super.onBackPressed();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop: the brightness observer listens only while the reader is visible.
        registerBrightObserver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with the release in onPause, so the lock is held only while the reader is in the
        // foreground.
        mWakeLock.acquire();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWakeLock.release();
        // Only books on the shelf keep a reading position; addMyBookshelf sets isCollected before
        // it exits, so a newly added book is saved here as well.
        if (isCollected) {
            mPageLoader.saveRecord();// 保存阅读记录
        }

    }


    @Override
    protected void onStop() {
        super.onStop();
        unregisterBrightObserver();//注销mBrightObserver
    }

    /**
     * The receiver registered in initWidget is unregistered here. Pending handler messages are
     * removed, and the chapter downloads still running cancelled, before mPageLoader is cleared,
     * because both dereference mPageLoader. The Rx subscriptions collected by addDisposable are
     * disposed last.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A reader closed in onCreate for want of a book registered nothing.
        if (mCollBook == null) {
            return;
        }
        // 取消广播
        unregisterReceiver(mReceiver);
        // 移除 Handler 的消息
        mHandler.removeMessages(WHAT_CATEGORY);
        mHandler.removeMessages(WHAT_CHAPTER);
        // 关闭书籍
        mPageLoader.closeBook();
        if (mChapterSub != null) {
            mChapterSub.cancel();
        }
        mPageLoader = null;
        if(mDisposable != null){
            mDisposable.dispose();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With volume page turning on, the loader's result is returned as the key's handled flag;
        // otherwise the key gets the default handling.
        boolean isVolumeTurnPage = ReadSettingManager.getInstance().isVolumeTurnPage();
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToPrePage();
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (isVolumeTurnPage) {
                    return mPageLoader.skipToNextPage();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 接收电池信息和时间更新
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                int level = intent.getIntExtra("level", 0);
                mPageLoader.updateBattery(level);
            } else if (intent.getAction().equals(Intent.ACTION_TIME_TICK)) {
                mPageLoader.updateTime();
            }
        }
    };
    /**
     * The last full-screen setting seen, so onActivityResult can tell whether it changed.
     */
    private boolean isFullScreen = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MORE_SETTING) {
            // The bottom margin is recomputed only when the setting actually flipped.
            boolean lastIsFullScreen = isFullScreen;
            isFullScreen = ReadSettingManager.getInstance().isFullScreen();
            if (isFullScreen != lastIsFullScreen) {
                initBottomMenu();
            }
        }
    }

    /**
     * Created on the main thread while the activity is constructed, so its messages run on the
     * main thread one at a time, after the callback that sent them.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_CATEGORY:
                    linearLayoutManager.scrollToPosition(categoryRow(mPageLoader.getChapterPos()));
                    break;
                case WHAT_CHAPTER:
                    mPageLoader.openChapter();
                    break;
            }
        }
    };

    /**
     * Subscription of the latest chapter batch; it is cancelled when a new batch starts and in
     * onDestroy.
     */
    private Subscription mChapterSub;


    /**
     * Cancels any batch still running, then downloads the requested chapters strictly in order
     * with Single.concat. The titles queue runs parallel to the requests, so the title held by the
     * subscriber always belongs to the response being handled. Each text is saved under the hashed
     * book id and chapter title, after which finishChapter may open it.
     */
    public void loadChapter(final String id, final List<TxtChapter> bookChapters) {
        final int size = bookChapters.size();
        if(mChapterSub != null){
            mChapterSub.cancel();
        }
        List<Single<BasicResponse<ReadContentInfo>>> chapterSingles = new ArrayList<>(bookChapters.size());
        ArrayDeque<String> titles = new ArrayDeque<>(bookChapters.size());
        Map<String, Object> postbody=new HashMap<String, Object>();
        for (int i = 0; i < size; i++) {
            TxtChapter bookChapter = bookChapters.get(i);
            postbody.clear();
            postbody.put("chapterid",bookChapters.get(i).getChapterId());
            postbody.put("userid",  GetLoginData.getUserId());
            // Retrofit reads the map only when the request runs, after this loop: each request
            // gets its own copy.
            Single<BasicResponse<ReadContentInfo>> chapterInfo   = RemoteRepository.getInstance().getChapterInfo(new HashMap<String, Object>(postbody));

            titles.add(bookChapter.getTitle());
            chapterSingles.add(chapterInfo);
        }
        Single.concat(chapterSingles).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BasicResponse<ReadContentInfo>>() {
                    // Polled once at construction for the first response, then again after each
                    // response. Example: for chapters A, B and C, title is A, then B after A's
                    // response, then C.
                    String title = titles.poll();
                    @Override
                    public void onSubscribe(Subscription s) {
                        // Asks for every response at once; concat still runs the requests one at a
                        // time.
                        s.request(Integer.MAX_VALUE);
                        mChapterSub = s;
                    }

                    @Override
                    public void onNext(BasicResponse<ReadContentInfo> response) {
                        if(response.getData() == null){
                            // A response without data is routed through onError, so a failure on
                            // the batch's first chapter reaches errorChapter.
                            onError(new Exception(response.getMsg()));
                            ToastUtils.normal(response.getMsg());
                        } else{
                            BookRepository.getInstance().saveChapterInfo( MD5Utils.strToMd5By16(id), title, response.getData().getChapterInfo().getContent());
                            finishChapter();
                        }

                        KLog.i(response.getMsg());
                        title = titles.poll();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Example: in the batch [A, B], a failure on A calls errorChapter, while a
                        // failure on B is only logged.
                        if (bookChapters.get(0).getTitle().equals(title)) {
                            errorChapter();
                        }
                        KLog.i(postbody.toString());
                        KLog.i(e.getMessage());

                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * Asks the server for the catalogue and turns each entry into a BookChapterBean for
     * showCategory. Entries keep server order, and both the id and the chapter id come from the
     * entry's id.
     */
    public void loadCategory(String bookId) {
        final List<BookChapterBean> bookChapterBeans = new ArrayList<>();
        Map<String, Object> postbody=new HashMap<String, Object>();
        postbody.put("userid",  GetLoginData.getUserId());
        postbody.put("bookid", bookId);
         // Ends with the reader, which clears mPageLoader in onDestroy.
         IdeaApi.getApiService().getCatalog(postbody)
                .compose(com.lanrerix.readapp.utils.RxUtils.applySchedulers())
                .compose(ReadDataBindingActivity.this.<BasicResponse<BookChaptersInfo>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new MyCustomObserver<BasicResponse<BookChaptersInfo>>() {
                    @Override
                    public void onSuccess(BasicResponse<BookChaptersInfo> response) {

                        // Each entry's book id is hashed the same way as mBookId, so entries saved
                        // later match the key processLogic reads with.
                        for (int i = 0; i < response.getData().getBookCatalog().size(); i++) {
                            BookChaptersInfo.BookCatalogBean bookCatalog = response.getData().getBookCatalog().get(i);
                            BookChapterBean bookChapterBean = new BookChapterBean();
                            bookChapterBean.setId(bookCatalog.getId()+"");
                            // the local catalogue key, as processLogic reads it
                            bookChapterBean.setBookId(MD5Utils.strToMd5By16(bookCatalog.getBook_id()+""));
                            bookChapterBean.setTitle(bookCatalog.getTitle());
                            bookChapterBean.setChapterId(bookCatalog.getId());
                            bookChapterBeans.add(bookChapterBean);
                        }
                        showCategory(bookChapterBeans);
                    }
                });
    }

    /**
     * Collects the subscriptions that onDestroy disposes in one call.
     */
    protected void addDisposable(Disposable disposable) {
        if (mDisposable == null) {
            mDisposable = new CompositeDisposable();
        }
        mDisposable.add(disposable);
    }

    public boolean isBrightFollowSystem() {
        // False until initView has bound the checkbox.
        if (mCbBrightnessAuto == null) return false;
        return mCbBrightnessAuto.isChecked();
    }
    private void hideSystemBar() {
    }

    private void showSystemBar() {
    }
    /**
     * The catalogue row of a chapter, the order toggle having perhaps reversed the rows.
     */
    private int categoryRow(int chapterPos) {
        // Example: with the rows reversed and 100 rows, chapter 0 is row 99 and chapter 99 is row
        // 0.
        return isOrder ? chapterPos : mReadCategoryAdapter.getData().size() - 1 - chapterPos;
    }

    private void setPercent(int max,int progress){
        // Integer division happens before the widening to double, so the result is always whole.
        // Example: progress 7 of 30 gives 700 / 30 = 23, shown as "23.0%". A maximum of 0 is
        // treated as 1.
        double percentage= (progress * 100) / (max==0?1:max);
        seekBarProgressPercentage.setText(""+percentage+"%");
    }
    /**
     * Inflates a fresh popup on every tap, choosing icons and background for the current night
     * mode, and shows it below the title bar, 134 dp wide, offset from the right edge by the
     * screen width minus 140 dp.
     */
    private void showSetPop(){
        View inflate = LayoutInflater.from(this).inflate(R.layout.pop_read_top_set, null);
        PopReadSetRcl=inflate.findViewById(R.id.PopReadSetRcl);
        PopReadSetRl=inflate.findViewById(R.id.PopReadSetRl);
        PopReadSetRcl.setLayoutManager(new LinearLayoutManager(this));
          PopImgIds.clear();
        if(isNightMode){
            PopImgIds.add(R.mipmap.night_sharing_icon);
            PopImgIds.add(R.mipmap.night_join_bookmarks_icon);
            PopImgIds.add(R.mipmap.night_book_details_icon);
        }   else{
            PopImgIds.add(R.mipmap.read_sharing_icon);
            PopImgIds.add(R.mipmap.read_bookmark_icon);
            PopImgIds.add(R.mipmap.read_details_icon);
        }

         PopTitle = Arrays.asList(UiUtils.getStringArr(R.array.read_top_set_pop));
         mReadPopAdapter=new ReadPopAdapter(PopTitle,PopImgIds,isNightMode);
        PopReadSetRcl.setAdapter(mReadPopAdapter);
        if(isNightMode){
            PopReadSetRl.getDelegate().setBackgroundColor(UiUtils.getColor(R.color.nb_read_bg_night));
        }else {
            PopReadSetRl.getDelegate().setBackgroundColor(UiUtils.getColor(R.color.white));
        }
        SetpopupWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(inflate)//显示的布局
                .setFocusable(true)//是否获取焦点
                .size(AppUtils.dip2Px(134),ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.read_pop_animation)
                .create()//创建PopupWindow
                .showAsDropDown(readEtv,AppUtils.getScreenWidth(this) - AppUtils.dip2Px(140),10);
             mReadPopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                 @Override
                 public void onItemClick(BaseQuickAdapter adapter, View view,int position) {
                    // Row 1 bookmarks the current chapter and row 2 opens the book detail screen;
                    // row 0 and any other row do nothing.
                    switch (position){
                        case 1:
                            addMyBookmarks(book_id, BookMarkChapterid);
                            break;
                        case 2:
                            Bundle bundle=new Bundle();
                            bundle.putInt("bookid",book_id);
                            Intent intent = new Intent(ReadDataBindingActivity.this, BookDetailActivity.class);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            break;
                        default:
                            break;
                     }
                 }
             });
    }

    /**
     * Records the chapter as last read on the server; bindToLifecycle ends the request along with
     * the activity, and the response is not used.
     */
    private void addMyReadRecord(int chapterId,String chapterName){
        Map<String, Object> postbody=new HashMap<String, Object>();
        postbody.put("userid",  GetLoginData.getUserId());
        postbody.put("bookid", book_id);
        postbody.put("chapterid", chapterId);
        postbody.put("chaptername", chapterName);
         IdeaApi.getApiService().addMyReadRecord(postbody)
                .compose(com.lanrerix.readapp.utils.RxUtils.applySchedulers())
                .compose(ReadDataBindingActivity.this.bindToLifecycle())
                .subscribe(new MyCustomObserver<BasicResponse>() {
                    @Override
                    public void onSuccess(BasicResponse response) {

                    }
                });
    }
    /**
     * On success it marks the book as collected, stamps the last-read time, saves the bean locally
     * and closes the reader, and onPause then saves the reading record.
     */
    public void addMyBookshelf(int bookid){
        Map<String, Object> postbody=new HashMap<String, Object>();
        postbody.put("userid",  GetLoginData.getUserId());
        postbody.put("bookid", bookid);
         IdeaApi.getApiService().addMyBookshelf(postbody)
                .compose(com.lanrerix.readapp.utils.RxUtils.applySchedulers())
                .compose(ReadDataBindingActivity.this.bindToLifecycle())
                .subscribe(new DefaultObserver<BasicResponse>(true){
                    @Override
                    public void onSuccess(BasicResponse response) {
                        ToastUtils.normal(response.getMsg());
                            isCollected = true;
                            mCollBook.setLastRead(StringUtils
                                    .dateConvert(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss"));
                            BookRepository.getInstance().saveCollBookWithAsync(mCollBook);
                            exit();
                    }
                });
    }

    /**
     * Posts the book and chapter ids and shows the server's message as a toast.
     */
    public void addMyBookmarks(int bookid,int chapterid){
        Map<String, Object> postbody=new HashMap<String, Object>();
        postbody.put("userid",  GetLoginData.getUserId());
        postbody.put("bookid", bookid);
        postbody.put("chapterid", chapterid);
         IdeaApi.getApiService().addMyBookmarks(postbody)
                .compose(com.lanrerix.readapp.utils.RxUtils.applySchedulers())
                .compose(ReadDataBindingActivity.this.bindToLifecycle())
                .subscribe(new DefaultObserver<BasicResponse>(true) {
                    @Override
                    public void onSuccess(BasicResponse response) {
                        ToastUtils.normal(response.getMsg());

                    }
                });
    }
}
