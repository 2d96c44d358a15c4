/*
 * Serves pages for a view pager from a list of tabs that addTab fills, each holding a title, a
 * Fragment class and string arguments. getCount and getPageTitle read that list, and getItem
 * builds a new fragment from the tab at the same position. The fragment gets a Bundle made by
 * prepareBundle. Because the list is the only source of pages, add tabs before the adapter is
 * attached, or call notifyDataSetChanged afterwards.
 */
package com.lanrerix.readapp.utils;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class BaseVpFragmentAdapter extends FragmentStatePagerAdapter {

    Context context;
    /**
     * Tab order here is page order, so the position passed to getItem and getPageTitle indexes
     * this list directly.
     */
    List<TabInfo> mList = new ArrayList<>();

    public BaseVpFragmentAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    /**
     * With no extra arguments Java passes an empty array here, not null.
     */
    public void addTab(String title, Class clazz, String... args) {
        mList.add(new TabInfo(title, clazz, args));
    }

    @Override
    public Fragment getItem(int position) {
        TabInfo info = mList.get(position);
        // Builds the fragment by class name, so clazz must name a Fragment subclass with a public
        // no-argument constructor.
        return Fragment.instantiate(context, info.getClazz().getName(), prepareBundle(info.getArgs()));
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).getTitle();
    }

    private Bundle prepareBundle(String[] args) {
        Bundle b = new Bundle();
        // Gives the first argument under "key", or an empty string when args is null or empty.
        b.putString("key", (args != null && args.length > 0) ? args[0] : "");
        // Also gives all arguments under "array", which is null when args is null.
        b.putCharSequenceArray("array", args);
        return b;
    }

    class TabInfo {
        String title;
        Class clazz;
        String[] args;

        public TabInfo(String title, Class clazz, String[] args) {
            this.title = title;
            this.clazz = clazz;
            this.args = args;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String[] getArgs() {
            return args;
        }

        public void setArgs(String[] args) {
            this.args = args;
        }

        public Class getClazz() {
            return clazz;
        }

        public void setClazz(Class clazz) {
            this.clazz = clazz;
        }
    }
}
