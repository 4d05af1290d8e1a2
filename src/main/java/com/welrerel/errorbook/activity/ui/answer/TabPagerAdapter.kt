package com.welrerel.errorbook.activity.ui.answer

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * @FilePath: com.welrerel.errorbook.activity.ui.answer.TabPagerAdapter
 */
class TabPagerAdapter(var list: List<Fragment>, var titleList:Array<String>, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    private var titles: Array<String> ?= null

    /**
     * Page count follows list.size only; titleList shorter than list fails in getPageTitle.
     */
    override fun getCount(): Int {
        return list.size
    }

    fun setTitle(list: Array<String>) {
        this.titles = list
        notifyDataSetChanged()
    }

    /**
     * Titles come by position from those given to setTitle, else from titleList, so they need an
     * entry for every fragment in list.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return (titles ?: titleList)[position]
    }

    override fun getItem(position: Int): Fragment {
        return list[position]
    }

}
