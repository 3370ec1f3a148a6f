/*
 * Wraps FragmentMainStrengthBinding.inflate as a three-argument function object, so it can be
 * passed wherever a (LayoutInflater, ViewGroup?, Boolean) factory is expected. All three arguments
 * go through unchanged.
 */
package com.norravio.qihuo.ui.tab1

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norravio.qihuo.databinding.FragmentMainStrengthBinding

/**
 * 主力强度Fragment的ViewBinding
 */
internal object MainStrengthBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentMainStrengthBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMainStrengthBinding =
        FragmentMainStrengthBinding.inflate(inflater, parent, attachToParent)
}
