package com.norravio.qihuo.shell

import com.norravio.qihuo.utils.VersionUtils.compareVersionIsUpdate
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update check offers a version only when the server's x.y.z is higher, part by part as numbers. */
@RunWith(RobolectricTestRunner::class)
class VersionRulesTest {
    @Test
    fun onlyAHigherServerVersionIsOffered() {
        assertTrue(compareVersionIsUpdate("1.0.1", "1.0.0"))
        assertTrue(compareVersionIsUpdate("1.10.0", "1.9.9"))
        assertTrue(compareVersionIsUpdate("2.0.0", "1.99.99"))
        assertFalse(compareVersionIsUpdate("1.0.0", "1.0.0"))
        assertFalse(compareVersionIsUpdate("0.9.10", "1.0.0"))
        assertFalse(compareVersionIsUpdate(null, "1.0.0"))
        assertTrue(compareVersionIsUpdate("1.1", "1.0.9")) // a missing part counts as 0
        assertFalse(compareVersionIsUpdate("1.0", "1.0.0"))
        assertTrue(compareVersionIsUpdate("1.0.2-beta", "1.0.1")) // a part counts by its leading digits
    }
}
