/*
 * An activity whose whole content is the inflated activity_main layout.
 */
package com.calvovex.wallpaper

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity(R.layout.activity_main)
