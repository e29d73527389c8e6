package com.cyvatro.rabex

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
        val codes = DataBinderMapperImpl.layoutCodes
        val failures = (0 until codes.size()).mapNotNull { i ->
            val layoutId = codes.keyAt(i)
            runCatching {
                checkNotNull(DataBindingUtil.inflate<ViewDataBinding>(inflater, layoutId, null, false)) { "no binding" }
            }.exceptionOrNull()?.let { "${context.resources.getResourceEntryName(layoutId)}: $it" }
        }
        assertEquals(175, codes.size())
        assertEquals(emptyList<String>(), failures)
    }
}
