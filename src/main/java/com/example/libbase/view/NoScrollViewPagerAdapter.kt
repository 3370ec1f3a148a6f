/*
 * The count is the list size and positions index the list directly; a position outside it throws
 * IndexOutOfBoundsException.
 */
package com.example.libbase.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of a NoScrollViewPager: position i shows fragments[i].
 */
class NoScrollViewPagerAdapter(fm: FragmentManager, private val fragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(fm) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]
}
