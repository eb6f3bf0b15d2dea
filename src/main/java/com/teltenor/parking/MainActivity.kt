/*
 * Hosts a NavHostFragment and turns bottom navigation taps into destinations by matching the
 * item's title text. Each match also sets the toolbar label and the visibility of the scan and
 * close icons. Only the home tab shows the icons.
 */
package com.teltenor.parking

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : AppCompatActivity() {
    lateinit var mNavController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val navHost =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        mNavController = navHost.navController
        toolbar.text = "首页"
        bottomNavigation.setOnNavigationItemSelectedListener { menu ->
            var fragmentId = 0
            // A title matching none of these strings leaves fragmentId at 0 for the navigate call.
            when (menu.title) {
                "首页" -> {
                    toolbar.text = menu.title
                    fragmentId = R.id.firstFragment
                    hide(false)
                }
                "我的卡包" -> {
                    toolbar.text = menu.title
                    fragmentId = R.id.twoFragment
                    hide(true)
                }
                "停车记录" -> {
                    toolbar.text = menu.title
                    fragmentId = R.id.threeFragment
                    hide(true)
                }
            }
            mNavController.navigate(fragmentId, null)
            // Returning true marks the tapped item as selected in the bottom bar.
            return@setOnNavigationItemSelectedListener true
        }

    }

    // True hides both icons, as used for the card and record tabs; false shows them for the home
    // tab.
    private fun hide(hide: Boolean) {
        if (hide) {
            IvScan.visibility = View.GONE
            IvClose.visibility = View.GONE
        } else {
            IvScan.visibility = View.VISIBLE
            IvClose.visibility = View.VISIBLE
        }
    }
}
