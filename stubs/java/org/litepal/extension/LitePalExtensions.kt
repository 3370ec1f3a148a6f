// Stand-in for LitePal's Kotlin extensions (org.litepal.extension), kept in stubs/: LitePal is not served.
// Only Collection.saveAll(), which InstrumentDao calls.
package org.litepal.extension

import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

fun <T : LitePalSupport> Collection<T>.saveAll(): Boolean = LitePal.saveAll(this)
