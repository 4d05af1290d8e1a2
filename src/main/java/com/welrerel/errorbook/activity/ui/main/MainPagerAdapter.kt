/*
 * Serves a fixed, caller-built list of fragments to a ViewPager. The page count and each page come
 * straight from that list, and the titles come from an array set through setTitle.
 */
package com.welrerel.errorbook.activity.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

//适配器
class MainPagerAdapter(var list: List<Fragment>, fm: FragmentManager?) :
        FragmentPagerAdapter(fm!!) {
    private var titles: Array<String>?=null
    override fun getCount(): Int {
        return list.size
    }
    fun setTitle(list:Array<String>){
        titles = list
    }
    override fun getPageTitle(position: Int): CharSequence? {
        // Expects setTitle to have been called with an entry for each position; titles stays null
        // until then.
        return titles!![position]
    }

    override fun getItem(position: Int): Fragment {
        // Returns the instance held in the list; this adapter never creates fragments.
        return list[position]
    }

}
