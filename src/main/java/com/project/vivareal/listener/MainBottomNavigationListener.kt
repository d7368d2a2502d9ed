/*
 * Translates bottom navigation selections into ViewPager2 page switches. The five mapped tabs
 * select pages 0 to 4 without a scroll animation, the result container is shown only for the
 * result tab, and the toolbar takes the item's title. Null views are skipped, and an unmapped item
 * id throws instead of being ignored. Returning true marks the item as selected.
 */
package com.project.vivareal.listener

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.navigation.NavigationBarView
import com.project.vivareal.R

class MainBottomNavigationListener(
    private val viewPager: ViewPager2?,
    private val resultContainer: View?,
    private val toolbar: Toolbar?
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.main_tab_result -> viewPager?.setCurrentItem(0, false)
            R.id.main_tab_discover -> viewPager?.setCurrentItem(1, false)
            R.id.main_tab_bookmarks -> viewPager?.setCurrentItem(2, false)
            R.id.main_tab_advertise -> viewPager?.setCurrentItem(3, false)
            R.id.main_tab_account -> viewPager?.setCurrentItem(4, false)
            else -> throw NotMappedTabException()
        }

        resultContainer?.visibility = when (item.itemId) {
            R.id.main_tab_result -> View.VISIBLE
            else -> View.GONE
        }
        toolbar?.title = item.title
        return true
    }

    /**
     * Extends Throwable rather than Exception, so catch (e: Exception) blocks do not intercept it.
     */
    class NotMappedTabException : Throwable()
}
