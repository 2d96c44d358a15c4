package com.lanrerix.readapp.readmodul.model;

/**
 * Text of one chapter.
 */
public class ReadContentInfo {
    private ChapterInfoBean ChapterInfo;

    public ChapterInfoBean getChapterInfo() {
        return ChapterInfo;
    }

    public static class ChapterInfoBean {
        /**
         * Plain text, paragraphs separated by "\n".
         */
        private String content;

        public String getContent() {
            return content;
        }
    }
}
