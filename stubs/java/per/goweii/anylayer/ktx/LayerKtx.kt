// Stand-in (stubs/) for AnyLayer's Kotlin extensions (per.goweii.anylayer.ktx): only the extension
// functions the app calls, delegating to the stand-in layers. Not the real library.
package per.goweii.anylayer.ktx

import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.popup.PopupLayer

/**
 * Both extensions forward to the builder method and return the receiver typed as its subclass.
 */
fun <T : DialogLayer> T.setContentView(contentViewId: Int): T = apply { contentView(contentViewId) }

fun <T : PopupLayer> T.setAlign(
    direction: PopupLayer.Align.Direction,
    horizontal: PopupLayer.Align.Horizontal,
    vertical: PopupLayer.Align.Vertical,
    inside: Boolean
): T = apply { align(direction, horizontal, vertical, inside) }
