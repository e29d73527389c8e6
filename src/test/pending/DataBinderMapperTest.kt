package com.cyvatro.rabex

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBinderMapperTest {

    @Test
    fun everyMappedLayoutInflatesIntoItsBinding() {
        // An activity's inflater, as the screens use: the hosts' NavHostFragment views need its fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).create().get()
        val context = ContextThemeWrapper(activity, R.style.AppTheme)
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
