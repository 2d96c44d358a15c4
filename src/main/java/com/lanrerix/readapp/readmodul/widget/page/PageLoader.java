package com.lanrerix.readapp.readmodul.widget.page;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;

import com.lanrerix.readapp.R;
import com.lanrerix.readapp.readmodul.Utlis.ScreenUtils;
import com.lanrerix.readapp.readmodul.Utlis.StringUtils;
import com.lanrerix.readapp.readmodul.local.BookRepository;
import com.lanrerix.readapp.readmodul.local.ReadSettingManager;
import com.lanrerix.readapp.readmodul.model.BookChapterBean;
import com.lanrerix.readapp.readmodul.model.CollBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 网络书籍的页面加载器
 * </pre>
 * Holds the catalogue and the position being read, cuts the current chapter's stored text into
 * pages of the PageView's size, and draws the page. Chapter text that is not stored yet is asked
 * for through OnPageChangeListener.requestChapters; the reader stores it and calls openChapter().
 * All methods run on the main thread.
 */
public class PageLoader {
    // 当前章节的状态
    public static final int STATUS_LOADING = 1;  // 正在加载
    public static final int STATUS_FINISH = 2;   // 加载完成
    public static final int STATUS_ERROR = 3;    // 加载错误
    public static final int STATUS_EMPTY = 4;    // 目录为空

    // opens a chapter at its last page
    private static final int PAGE_LAST = -1;

    private static final int DEFAULT_MARGIN_HEIGHT = 28;
    private static final int DEFAULT_MARGIN_WIDTH = 15;
    private static final int DEFAULT_TIP_SIZE = 12;
    private static final int EXTRA_TITLE_SIZE = 4;

    private static final int[] PAGE_BG_COLORS = {R.color.read_bg_0, R.color.read_bg_1,
            R.color.read_bg_2, R.color.read_bg_3, R.color.read_bg_4};
    private static final int[] PAGE_FONT_COLORS = {R.color.read_font_0, R.color.read_font_1,
            R.color.read_font_2, R.color.read_font_3, R.color.read_font_4};

    private final PageView mPageView;
    private final Context mContext;
    private CollBookBean mCollBook;
    private OnPageChangeListener mPageChangeListener;

    // 目录, never null
    private List<TxtChapter> mChapterList = new ArrayList<>();
    private boolean isChapterListPrepare = false;
    // 当前章节的页面, null unless the status is STATUS_FINISH
    private List<TxtPage> mCurPageList;
    private int mCurChapterPos = 0;
    private int mCurPagePos = 0;
    // where the current chapter opens once its text is paginated: a page (or PAGE_LAST), or,
    // when mSkipOffset is not -1, the page holding that offset of the text
    private int mSkipPagePos = 0;
    private int mSkipOffset = -1;
    private int mStatus = STATUS_LOADING;
    private boolean isClose = false;

    private TextPaint mTipPaint;
    private TextPaint mTitlePaint;
    private TextPaint mTextPaint;
    private Paint mBatteryPaint;
    private Paint mBgPaint;

    private int mDisplayWidth;
    private int mDisplayHeight;
    private int mMarginWidth;
    private int mMarginHeight;
    private int mVisibleWidth;
    private int mVisibleHeight;
    private boolean isPrepare = false;

    private int mTextSize;
    private int mTitleSize;
    private int mTextInterval;
    private int mTitleInterval;
    private int mTextPara;
    private int mTitlePara;

    private int mBgColor;
    private int mTextColor;
    private boolean isNightMode;
    private int mPageStyle;
    private int mBatteryLevel = 100;

    public PageLoader(PageView pageView, CollBookBean collBook) {
        mPageView = pageView;
        mContext = pageView.getContext();
        mCollBook = collBook;

        ReadSettingManager settingManager = ReadSettingManager.getInstance();
        isNightMode = settingManager.isNightMode();
        mPageStyle = settingManager.getPageStyle();
        mMarginWidth = ScreenUtils.dpToPx(DEFAULT_MARGIN_WIDTH);
        mMarginHeight = ScreenUtils.dpToPx(DEFAULT_MARGIN_HEIGHT);
        initPaint();
        setUpTextParams(settingManager.getTextSize());
        setUpColors();

        // 恢复阅读记录. A later skipToChapter replaces the chapter.
        if (mCollBook != null) {
            BookRecord record = BookRepository.getInstance().getBookRecord(mCollBook.get_id());
            if (record != null) {
                mCurChapterPos = record.getChapter();
                mSkipPagePos = record.getPagePos();
            }
        }
    }

    private void initPaint() {
        mTipPaint = new TextPaint();
        mTipPaint.setTextSize(ScreenUtils.spToPx(DEFAULT_TIP_SIZE));
        mTipPaint.setAntiAlias(true);

        mTitlePaint = new TextPaint();
        mTitlePaint.setAntiAlias(true);
        mTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);

        mBatteryPaint = new Paint();
        mBatteryPaint.setAntiAlias(true);

        mBgPaint = new Paint();
    }

    private void setUpTextParams(int textSizeSp) {
        mTextSize = ScreenUtils.spToPx(textSizeSp);
        mTitleSize = mTextSize + ScreenUtils.spToPx(EXTRA_TITLE_SIZE);
        mTextInterval = mTextSize / 2;
        mTitleInterval = mTitleSize / 2;
        mTextPara = mTextSize;
        mTitlePara = mTitleSize;
        mTextPaint.setTextSize(mTextSize);
        mTitlePaint.setTextSize(mTitleSize);
    }

    private void setUpColors() {
        if (isNightMode) {
            mBgColor = ContextCompat.getColor(mContext, R.color.nb_read_bg_night);
            mTextColor = ContextCompat.getColor(mContext, R.color.read_font_night);
        } else {
            int style = mPageStyle >= 0 && mPageStyle < PAGE_BG_COLORS.length ? mPageStyle : 0;
            mBgColor = ContextCompat.getColor(mContext, PAGE_BG_COLORS[style]);
            mTextColor = ContextCompat.getColor(mContext, PAGE_FONT_COLORS[style]);
        }
        mTipPaint.setColor(mTextColor);
        mTitlePaint.setColor(mTextColor);
        mTextPaint.setColor(mTextColor);
        mBatteryPaint.setColor(mTextColor);
        mBgPaint.setColor(mBgColor);
    }

    /****************************** 设置 ******************************/

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mPageChangeListener = listener;
    }

    /**
     * 夜间模式. The choice is also stored, since the reader reads it back on its next start.
     */
    public void setNightMode(boolean nightMode) {
        isNightMode = nightMode;
        ReadSettingManager.getInstance().setNightMode(nightMode);
        setUpColors();
        mPageView.invalidate();
    }

    /**
     * 页面背景样式, one of the PAGE_BG_COLORS. Night mode keeps its own colours until it is left.
     */
    public void setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        ReadSettingManager.getInstance().setPageStyle(pageStyle);
        setUpColors();
        mPageView.invalidate();
    }

    /**
     * 字体大小 in sp. The chapter is paginated again and stays at the text being read.
     */
    public void setTextSize(int textSizeSp) {
        ReadSettingManager.getInstance().setTextSize(textSizeSp);
        setUpTextParams(textSizeSp);
        reloadCurChapter();
    }

    /**
     * Called by the PageView with its size. The current chapter is paginated to it.
     */
    void prepareDisplay(int width, int height) {
        mDisplayWidth = width;
        mDisplayHeight = height;
        mVisibleWidth = mDisplayWidth - mMarginWidth * 2;
        mVisibleHeight = mDisplayHeight - mMarginHeight * 2;
        isPrepare = true;
        if (mStatus == STATUS_LOADING && isChapterListPrepare && !mChapterList.isEmpty()) {
            // the text may be stored already and only waited for the size
            openCurChapter(false);
        } else {
            reloadCurChapter();
        }
    }

    private void reloadCurChapter() {
        if (mStatus == STATUS_FINISH && mCurPageList != null) {
            mSkipOffset = mCurPageList.get(mCurPagePos).start;
            openCurChapter(false);
        } else {
            mPageView.invalidate();
        }
    }

    /****************************** 状态 ******************************/

    public CollBookBean getCollBook() {
        return mCollBook;
    }

    public List<TxtChapter> getChapterCategory() {
        return mChapterList;
    }

    public int getChapterPos() {
        return mCurChapterPos;
    }

    public int getPagePos() {
        return mCurPagePos;
    }

    public int getPageStatus() {
        return mStatus;
    }

    /****************************** 目录 ******************************/

    /**
     * Builds the catalogue from the book's chapters, reports it through onCategoryFinish (where
     * the reader may rewrite the titles) and then opens the current chapter.
     */
    public void refreshChapterList() {
        if (mCollBook == null || isClose) return;
        List<TxtChapter> chapters = new ArrayList<>();
        if (mCollBook.getBookChapters() != null) {
            for (BookChapterBean bean : mCollBook.getBookChapters()) {
                TxtChapter chapter = new TxtChapter();
                chapter.setBookId(bean.getBookId());
                chapter.setChapterId(bean.getChapterId());
                chapter.setTitle(bean.getTitle());
                chapters.add(chapter);
            }
        }
        mChapterList = chapters;
        isChapterListPrepare = true;
        if (mPageChangeListener != null) {
            mPageChangeListener.onCategoryFinish(mChapterList);
        }

        if (mChapterList.isEmpty()) {
            mStatus = STATUS_EMPTY;
            mCurPageList = null;
            notifyPageCountChange(0);
            mPageView.invalidate();
            return;
        }
        if (mCurChapterPos >= mChapterList.size()) {
            mCurChapterPos = mChapterList.size() - 1;
            mSkipPagePos = 0;
        }
        // a catalogue that arrives again keeps the page being read
        if (mStatus == STATUS_FINISH && mCurPageList != null) {
            mSkipOffset = mCurPageList.get(mCurPagePos).start;
        }
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        openCurChapter(true);
    }

    /****************************** 章节 ******************************/

    /**
     * Opens the current chapter again from the stored text. The reader calls it once requested
     * text has been stored; while the text is still missing the page keeps loading.
     */
    public void openChapter() {
        if (isClose || mCollBook == null || mChapterList.isEmpty()) return;
        openCurChapter(false);
    }

    /**
     * Shows the current chapter as failed to load.
     */
    public void chapterError() {
        mStatus = STATUS_ERROR;
        mCurPageList = null;
        notifyPageCountChange(0);
        mPageView.invalidate();
    }

    private void openCurChapter(boolean request) {
        TxtChapter chapter = mChapterList.get(mCurChapterPos);
        String content = isPrepare
                ? BookRepository.getInstance().getChapterInfo(mCollBook.get_id(), chapter.getTitle())
                : null;
        mCurPageList = null;
        if (content == null) {
            mStatus = STATUS_LOADING;
            mCurPagePos = 0;
            notifyPageCountChange(0);
        } else {
            mCurPageList = loadPages(chapter, content);
            mStatus = STATUS_FINISH;
            if (mSkipOffset != -1) {
                mCurPagePos = getPageOfOffset(mSkipOffset);
            } else if (mSkipPagePos == PAGE_LAST) {
                mCurPagePos = mCurPageList.size() - 1;
            } else {
                mCurPagePos = Math.max(0, Math.min(mSkipPagePos, mCurPageList.size() - 1));
            }
            mSkipOffset = -1;
            mSkipPagePos = 0;
            notifyPageCountChange(mCurPageList.size());
            notifyPageChange(mCurPagePos);
        }
        if (request) {
            requestMissingChapters();
        }
        mPageView.invalidate();
    }

    /**
     * Asks for the text of the current chapter and of the next one when they are not stored yet,
     * the current one first, so the next chapter is ready when the reader turns into it.
     */
    private void requestMissingChapters() {
        if (mPageChangeListener == null) return;
        List<TxtChapter> requestChapters = new ArrayList<>();
        for (int i = mCurChapterPos; i <= mCurChapterPos + 1 && i < mChapterList.size(); i++) {
            TxtChapter chapter = mChapterList.get(i);
            if (!BookRepository.getInstance().hasChapterInfo(mCollBook.get_id(), chapter.getTitle())) {
                requestChapters.add(chapter);
            }
        }
        if (!requestChapters.isEmpty()) {
            mPageChangeListener.requestChapters(requestChapters);
        }
    }

    private void changeChapter(int pos, int pagePos) {
        mCurChapterPos = pos;
        mSkipPagePos = pagePos;
        mSkipOffset = -1;
        if (mPageChangeListener != null) {
            mPageChangeListener.onChapterChange(mCurChapterPos);
        }
        openCurChapter(true);
    }

    /**
     * Opens the chapter at its first page. Before the catalogue exists the position is kept for
     * it; a restored reading position stays when it is in the same chapter.
     */
    public void skipToChapter(int pos) {
        if (isClose) return;
        if (!isChapterListPrepare) {
            if (pos < 0) return;
            if (pos != mCurChapterPos) {
                mSkipPagePos = 0;
            }
            mCurChapterPos = pos;
            return;
        }
        if (pos < 0 || pos >= mChapterList.size()) return;
        changeChapter(pos, 0);
    }

    public boolean skipPreChapter() {
        if (isClose || mCurChapterPos - 1 < 0 || mCurChapterPos - 1 >= mChapterList.size()) {
            return false;
        }
        changeChapter(mCurChapterPos - 1, 0);
        return true;
    }

    public boolean skipNextChapter() {
        if (isClose || mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        changeChapter(mCurChapterPos + 1, 0);
        return true;
    }

    /****************************** 翻页 ******************************/

    /**
     * 上一页, going back into the last page of the previous chapter from a first page.
     */
    public boolean skipToPrePage() {
        if (isClose) return false;
        if (mStatus == STATUS_FINISH && mCurPagePos > 0) {
            mCurPagePos--;
            notifyPageChange(mCurPagePos);
            mPageView.invalidate();
            return true;
        }
        if (mCurChapterPos - 1 < 0 || mCurChapterPos - 1 >= mChapterList.size()) {
            return false;
        }
        changeChapter(mCurChapterPos - 1, PAGE_LAST);
        return true;
    }

    /**
     * 下一页, going on into the next chapter from a last page.
     */
    public boolean skipToNextPage() {
        if (isClose) return false;
        if (mStatus == STATUS_FINISH && mCurPagePos < mCurPageList.size() - 1) {
            mCurPagePos++;
            notifyPageChange(mCurPagePos);
            mPageView.invalidate();
            return true;
        }
        if (mCurChapterPos + 1 >= mChapterList.size()) {
            return false;
        }
        changeChapter(mCurChapterPos + 1, 0);
        return true;
    }

    /**
     * Jumps to a page of the current chapter, kept within its pages.
     */
    public boolean skipToPage(int pos) {
        if (isClose || mStatus != STATUS_FINISH) return false;
        mCurPagePos = Math.max(0, Math.min(pos, mCurPageList.size() - 1));
        notifyPageChange(mCurPagePos);
        mPageView.invalidate();
        return true;
    }

    /****************************** 记录与状态栏 ******************************/

    /**
     * 保存阅读记录: the chapter and the page inside it.
     */
    public void saveRecord() {
        if (mCollBook == null || !isChapterListPrepare || mChapterList.isEmpty()) return;
        BookRecord record = new BookRecord();
        record.setBookId(mCollBook.get_id());
        record.setChapter(mCurChapterPos);
        if (mStatus == STATUS_FINISH) {
            record.setPagePos(mCurPagePos);
        } else {
            record.setPagePos(Math.max(0, mSkipPagePos));
        }
        BookRepository.getInstance().saveBookRecord(record);
    }

    public void updateBattery(int level) {
        mBatteryLevel = level;
        mPageView.invalidate();
    }

    public void updateTime() {
        mPageView.invalidate();
    }

    /**
     * 关闭书籍: the pages and the catalogue are dropped and nothing is reported any more.
     */
    public void closeBook() {
        isClose = true;
        mPageChangeListener = null;
        mChapterList = new ArrayList<>();
        mCurPageList = null;
    }

    private void notifyPageCountChange(int count) {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageCountChange(count);
        }
    }

    private void notifyPageChange(int pos) {
        if (mPageChangeListener != null) {
            mPageChangeListener.onPageChange(pos);
        }
    }

    /****************************** 分页 ******************************/

    /**
     * Cuts the chapter text into pages. Every character of the text lands, in order, in exactly
     * one line; a line ends where the width is used up or after a newline.
     */
    private List<TxtPage> loadPages(TxtChapter chapter, String content) {
        List<TxtPage> pages = new ArrayList<>();
        TxtPage page = new TxtPage();
        page.position = 0;
        page.start = 0;
        float rHeight = mVisibleHeight;

        String title = chapter.getTitle() == null ? "" : chapter.getTitle();
        int titlePos = 0;
        while (titlePos < title.length()) {
            int end = breakLine(title, titlePos, title.length(), mTitlePaint);
            page.titleLines.add(title.substring(titlePos, end));
            rHeight -= mTitleSize + mTitleInterval;
            titlePos = end;
        }
        if (!page.titleLines.isEmpty()) {
            rHeight -= mTitlePara;
        }

        int pos = 0;
        int length = content.length();
        while (pos < length) {
            // a page takes lines while one more fits, and at least one
            if (rHeight < mTextSize && (!page.lines.isEmpty() || !page.titleLines.isEmpty())) {
                pages.add(page);
                page = new TxtPage();
                page.position = pages.size();
                page.start = pos;
                rHeight = mVisibleHeight;
            }
            int newLine = content.indexOf('\n', pos);
            int paraEnd = newLine == -1 ? length : newLine;
            int end;
            boolean isParaEnd;
            if (pos == paraEnd) {
                end = pos + 1;
                isParaEnd = true;
            } else {
                end = breakLine(content, pos, paraEnd, mTextPaint);
                isParaEnd = end == paraEnd;
                if (isParaEnd && newLine != -1) {
                    end = newLine + 1;
                }
            }
            page.lines.add(content.substring(pos, end));
            rHeight -= mTextSize + mTextInterval;
            if (isParaEnd) {
                rHeight -= mTextPara;
            }
            pos = end;
        }
        pages.add(page);
        return pages;
    }

    /**
     * The end of the line that starts at start: as many characters as fit the width, at least
     * one, without splitting a surrogate pair.
     */
    private int breakLine(String text, int start, int end, Paint paint) {
        int count = Math.min(paint.breakText(text, start, end, true, mVisibleWidth, null), end - start);
        if (count <= 0) {
            count = 1;
        }
        int cut = start + count;
        if (cut < end && count > 1 && Character.isHighSurrogate(text.charAt(cut - 1))) {
            cut--;
        }
        return cut;
    }

    private int getPageOfOffset(int offset) {
        for (int i = mCurPageList.size() - 1; i >= 0; i--) {
            if (mCurPageList.get(i).start <= offset) {
                return i;
            }
        }
        return 0;
    }

    /****************************** 绘制 ******************************/

    /**
     * Draws the current page: background, chapter title, page position, time and battery, and
     * the text, or the loading state.
     */
    void drawPage(Canvas canvas) {
        canvas.drawRect(0, 0, mDisplayWidth, mDisplayHeight, mBgPaint);
        if (isClose || !isPrepare) return;
        drawTips(canvas);

        if (mStatus != STATUS_FINISH) {
            String tip;
            if (mStatus == STATUS_ERROR) {
                tip = mContext.getString(R.string.read_load_error);
            } else if (mStatus == STATUS_EMPTY) {
                tip = mContext.getString(R.string.read_no_chapter);
            } else {
                tip = mContext.getString(R.string.read_loading);
            }
            Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
            float textHeight = fontMetrics.top - fontMetrics.bottom;
            float pivotX = (mDisplayWidth - mTextPaint.measureText(tip)) / 2;
            float pivotY = (mDisplayHeight - textHeight) / 2;
            canvas.drawText(tip, pivotX, pivotY, mTextPaint);
            return;
        }

        TxtPage page = mCurPageList.get(mCurPagePos);
        float top = mMarginHeight;
        for (String line : page.titleLines) {
            top += mTitleSize;
            canvas.drawText(line, mMarginWidth, top, mTitlePaint);
            top += mTitleInterval;
        }
        if (!page.titleLines.isEmpty()) {
            top += mTitlePara;
        }
        for (String line : page.lines) {
            top += mTextSize;
            canvas.drawText(trimLineEnd(line), mMarginWidth, top, mTextPaint);
            top += mTextInterval;
            if (line.endsWith("\n")) {
                top += mTextPara;
            }
        }
    }

    private String trimLineEnd(String line) {
        int end = line.length();
        while (end > 0 && (line.charAt(end - 1) == '\n' || line.charAt(end - 1) == '\r')) {
            end--;
        }
        return line.substring(0, end);
    }

    private void drawTips(Canvas canvas) {
        int tipMargin = ScreenUtils.dpToPx(3);
        Paint.FontMetrics fontMetrics = mTipPaint.getFontMetrics();

        // 章节名
        if (isChapterListPrepare && !mChapterList.isEmpty()) {
            String title = mChapterList.get(mCurChapterPos).getTitle();
            CharSequence tip = TextUtils.ellipsize(title == null ? "" : title, mTipPaint,
                    mVisibleWidth, TextUtils.TruncateAt.END);
            canvas.drawText(tip.toString(), mMarginWidth, tipMargin - fontMetrics.top, mTipPaint);
        }

        float tipBottom = mDisplayHeight - fontMetrics.bottom - tipMargin;
        // 页码
        if (mStatus == STATUS_FINISH) {
            String percent = (mCurPagePos + 1) + "/" + mCurPageList.size();
            canvas.drawText(percent, mMarginWidth, tipBottom, mTipPaint);
        }

        // 电池: a frame with a small head on the right, filled by the level
        int batteryWidth = ScreenUtils.dpToPx(20);
        int batteryHeight = ScreenUtils.dpToPx(10);
        int headWidth = ScreenUtils.dpToPx(2);
        int border = ScreenUtils.dpToPx(1);
        float right = mDisplayWidth - mMarginWidth;
        float bottom = mDisplayHeight - tipMargin - ScreenUtils.dpToPx(2);
        float batteryTop = bottom - batteryHeight;

        mBatteryPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(right - headWidth, batteryTop + batteryHeight / 4f, right,
                bottom - batteryHeight / 4f, mBatteryPaint);
        float frameRight = right - headWidth;
        float frameLeft = frameRight - batteryWidth;
        mBatteryPaint.setStyle(Paint.Style.STROKE);
        mBatteryPaint.setStrokeWidth(border);
        canvas.drawRect(new RectF(frameLeft + border / 2f, batteryTop + border / 2f,
                frameRight - border / 2f, bottom - border / 2f), mBatteryPaint);
        mBatteryPaint.setStyle(Paint.Style.FILL);
        float innerWidth = (batteryWidth - border * 4) * Math.max(0, Math.min(100, mBatteryLevel)) / 100f;
        canvas.drawRect(frameLeft + border * 2, batteryTop + border * 2,
                frameLeft + border * 2 + innerWidth, bottom - border * 2, mBatteryPaint);

        // 时间
        String time = StringUtils.dateConvert(System.currentTimeMillis(), "HH:mm");
        float timeX = frameLeft - ScreenUtils.dpToPx(4) - mTipPaint.measureText(time);
        canvas.drawText(time, timeX, tipBottom, mTipPaint);
    }

    public interface OnPageChangeListener {
        /**
         * 章节切换
         */
        void onChapterChange(int pos);

        /**
         * 请求加载章节内容: chapters whose text is not stored, the current one first
         */
        void requestChapters(List<TxtChapter> requestChapters);

        /**
         * 目录加载完成
         */
        void onCategoryFinish(List<TxtChapter> chapters);

        /**
         * 章节页码数量改变之后的回调, 0 while the chapter is not paginated
         */
        void onPageCountChange(int count);

        /**
         * 当前页面改变的时候的回调
         */
        void onPageChange(int pos);
    }
}
