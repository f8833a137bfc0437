/*
 * Links a navigation bar and a ViewPager2 in both directions. Swiping selects the menu item at the
 * same index, and tapping an item moves the pager there without animation if selectedListener
 * accepts it. Menu items and fragments are matched by position, so the menu needs at least as many
 * items as there are fragments.
 */
package com.ixvirex.hotshopping.extension

import android.view.MenuItem
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationBarView

fun NavigationBarView.setupWithViewPager2(
    viewPager: ViewPager2,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragments: List<Fragment>,
    selectedListener: (item: MenuItem) -> Boolean
) {
    this.apply {
        // Keeps every page alive. fragments must not be empty, since ViewPager2 rejects an
        // offscreen limit of zero.
        viewPager.offscreenPageLimit = fragments.size
        viewPager.adapter = object : FragmentStateAdapter(fragmentManager, lifecycle) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
            
            override fun getItemCount(): Int {
                return fragments.size
            }
        }
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                setSelectedItemId(menu.getItem(position).itemId)
            }
        })
        setOnItemSelectedListener { item ->
            if (selectedListener(item)) {
                viewPager.setCurrentItem(menu.children.indexOf(item), false)
                return@setOnItemSelectedListener true
            }
            return@setOnItemSelectedListener false
        }
    }
}
