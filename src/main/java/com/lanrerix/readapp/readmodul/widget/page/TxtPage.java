package com.lanrerix.readapp.readmodul.widget.page;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 一页的内容
 * </pre>
 * The lines are exact pieces of the chapter text, newlines included, so the pages of a chapter
 * joined together give back its text. The first page also carries the chapter title.
 */
class TxtPage {
    // 页码, 0 based
    int position;
    // offset of the first line in the chapter text
    int start;
    List<String> titleLines = new ArrayList<>();
    List<String> lines = new ArrayList<>();
}
