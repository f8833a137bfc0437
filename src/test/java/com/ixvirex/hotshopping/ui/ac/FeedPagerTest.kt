package com.ixvirex.hotshopping.ui.ac

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.databinding.GoodsPagerBinding
import com.ixvirex.hotshopping.R
import com.ixvirex.hotshopping.ui.view.viewpager.BannerPagerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The goods feed pager as MainActivity drives it: next-goods button, end of data, wrap-around. */
@RunWith(RobolectricTestRunner::class)
class FeedPagerTest {

    private class Pages(activity: FragmentActivity) : BannerPagerAdapter<String>(activity) {
        override fun createFragment(position: Int) = Fragment()
    }

    @Test
    fun nextGoodsStopsAtTheLastPageUntilTheFeedLoops() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        val binding = GoodsPagerBinding.inflate(activity.layoutInflater)
        activity.setContentView(binding.root)
        val adapter = Pages(activity)
        binding.viewPager.R(activity.lifecycle).O(false).S(1).M(adapter).k()
        val selected = mutableListOf<Int>()
        binding.viewPager.G(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selected += position
            }
        })
        adapter.replaceData(listOf("a", "b", "c"))
        idle()

        binding.viewPager.z()
        binding.viewPager.z()
        binding.viewPager.z()
        idle()
        assertEquals(2, selected.last())

        binding.viewPager.L(true)
        binding.viewPager.z()
        idle()
        assertEquals(3, selected.last())
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
