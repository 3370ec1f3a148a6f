package com.norravio.qihuo.ui.tab1

import android.view.LayoutInflater
import android.view.ViewGroup

import com.norravio.qihuo.databinding.FragmentOptionalBinding

import kotlin.jvm.functions.Function3

/**
 * Function reference to [FragmentOptionalBinding.inflate], used to create the fragment's view binding.
 */
internal object OptionalFragmentBindingInflater:
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentOptionalBinding> {
    /**
     * The three arguments map in order to inflate's inflater, parent and attach-to-parent flag;
     * the parent may be null.
     */
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentOptionalBinding {
        return FragmentOptionalBinding.inflate(p1, p2, p3)
    }
}
