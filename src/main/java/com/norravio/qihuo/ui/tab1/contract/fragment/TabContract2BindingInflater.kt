/*
 * A single object that implements the three-argument inflate function type by passing the same
 * inflater, parent and attach flag to FragmentTabContract2Binding.inflate.
 */
package com.norravio.qihuo.ui.tab1.contract.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norravio.qihuo.databinding.FragmentTabContract2Binding

private object TabContract2BindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentTabContract2Binding> {
    override fun invoke(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean,
    ): FragmentTabContract2Binding = FragmentTabContract2Binding.inflate(inflater, viewGroup,
        attach)
}
