/*
 * Feeds a fragment pager with prebuilt fragments and titles by position; titles needs at least as
 * many entries as fragments.
 */
package com.example.libbase.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PagerAdapter(fm: FragmentManager, private val titles: Array<String>, private val fragments: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getPageTitle(position: Int): CharSequence? = titles[position]

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
