// Stand-in for StockChart (com.github.wangyiqian.stockchart), kept in stubs/: the library is not served.
// Style of a highlight value label; Kotlin because callers pass named arguments. Kept on the configs (the stand-in
// has no highlight gesture, so it draws none itself).
package com.github.wangyiqian.stockchart.childchart.base

class HighlightLabelConfig(
    var bgColor: Int = 0xFFA3A3A3.toInt(),
    var padding: Float = 0f,
    var textSize: Float = 24f,
    var textFormat: (Float) -> String = { it.toString() },
)
