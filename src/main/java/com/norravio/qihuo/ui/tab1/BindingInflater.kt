/*
 * Adapts the generated FragmentDemoBinding.inflate into a plain function value, so code that
 * expects a (LayoutInflater, ViewGroup?, Boolean) factory can be handed this singleton.
 */
package com.norravio.qihuo.ui.tab1

import android.view.LayoutInflater
import android.view.ViewGroup
import com.norravio.qihuo.databinding.FragmentDemoBinding

object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentDemoBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentDemoBinding =
        FragmentDemoBinding.inflate(inflater, container, attachToParent)
}
