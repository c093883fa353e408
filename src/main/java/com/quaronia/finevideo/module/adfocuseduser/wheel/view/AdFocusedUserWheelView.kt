package com.quaronia.finevideo.module.adfocuseduser.wheel.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.quaronia.finevideo.R
import com.quaronia.finevideo.module.adfocuseduser.wheel.bean.AdFocusedUserActivityWheelConfig

import unnamed.StringCipher
import unnamed.dp2px

class AdFocusedUserWheelView : ConstraintLayout {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  private lateinit var innerPan: AdFocusedUserWheelInnerPanView
  private lateinit var drawCountText: TextView

  private val countFormat = StringCipher.decrypt("", "")
  fun postConfig(config: AdFocusedUserActivityWheelConfig) {
    post {
      bindConfig(this, config)
    }
  }

  fun resetWheel() {
    innerPan.let {
      it.stopSpin()
    }
  }

  fun startWheel() {
    innerPan.startSpin(true)
  }

  fun setWheelListener(listener: AdFocusedUserWheelInnerPanView.OnWheelStateListener) {
    innerPan.let {
      it.wheelListener = listener
    }
  }


  init {
    // Generate a new view ID
    generateViewId()

    // Add background view
    addBackground()

    // Add inner pan view
    addInnerPan()

    // Add pointer, center and draw count views
    addIndicatorViews()
  }

  private fun addBackground() {
    val background = ImageView(context).apply {
      id = View.generateViewId()
      layoutParams = LayoutParams(
        LayoutParams.MATCH_PARENT,
        LayoutParams.MATCH_PARENT
      )
      setImageResource(R.mipmap.bg_activity_ad_focused_user_wheel_pan)
      adjustViewBounds = true
    }

    addView(background)

    // Set constraints for background with center alignment
    val bgConstraintSet = ConstraintSet().apply {
      clone(this@AdFocusedUserWheelView)
      connect(background.id, ConstraintSet.TOP, this@AdFocusedUserWheelView.id, ConstraintSet.TOP)
      connect(
        background.id,
        ConstraintSet.BOTTOM,
        this@AdFocusedUserWheelView.id,
        ConstraintSet.BOTTOM
      )
      connect(background.id, ConstraintSet.LEFT, this@AdFocusedUserWheelView.id, ConstraintSet.LEFT)
      connect(background.id, ConstraintSet.RIGHT, this@AdFocusedUserWheelView.id, ConstraintSet.RIGHT)
    }
    bgConstraintSet.applyTo(this@AdFocusedUserWheelView)
  }

  private fun addInnerPan() {
    val pan = AdFocusedUserWheelInnerPanView(context).apply {
      id = View.generateViewId() // Ensure inner pan has an ID
      val diameter =
        resources.getDimension(R.dimen.ad_focused_user_wheel_inner_pan_diameter).toInt()
      layoutParams = LayoutParams(
        diameter,
        resources.getDimension(R.dimen.ad_focused_user_wheel_inner_pan_diameter).toInt()
      )
    }
    innerPan = pan
    addView(pan)

    val panConstraintSet = ConstraintSet().apply {
      clone(this@AdFocusedUserWheelView)
      connect(innerPan.id, ConstraintSet.TOP, this@AdFocusedUserWheelView.id, ConstraintSet.TOP)
      connect(
        innerPan.id,
        ConstraintSet.BOTTOM,
        this@AdFocusedUserWheelView.id,
        ConstraintSet.BOTTOM
      )
      connect(innerPan.id, ConstraintSet.LEFT, this@AdFocusedUserWheelView.id, ConstraintSet.LEFT)
      connect(innerPan.id, ConstraintSet.RIGHT, this@AdFocusedUserWheelView.id, ConstraintSet.RIGHT)
      setVerticalBias(innerPan.id, 0.57f)
    }
    panConstraintSet.applyTo(this@AdFocusedUserWheelView)
  }

  private fun addIndicatorViews() {
    val pointer = ImageView(context).apply {
      id = generateViewId()
      layoutParams = LayoutParams(
        84.dp2px(context),
        84.dp2px(context)
      ).apply {
        setMargins(0, 67.dp2px(context), 0, 0)
      }
      setImageResource(R.mipmap.img_activity_ad_focused_user_wheel_pointer)
      adjustViewBounds = true
    }

    val buttonCenter = ImageView(context).apply {
      id = generateViewId()
      layoutParams = LayoutParams(
        146.dp2px(context),
        146.dp2px(context)
      )
      setImageResource(R.mipmap.img_activity_ad_focused_user_wheel_center)
      adjustViewBounds = true
    }

    drawCountText = TextView(context).apply {
      id = generateViewId()
      text = String.format(countFormat, -1, -1)
      layoutParams = LayoutParams(
        LayoutParams.WRAP_CONTENT,
        LayoutParams.WRAP_CONTENT
      ).apply {
        setMargins(0, 0, 0, 51.dp2px(context))
      }
      setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
      setTextColor(Color.WHITE)
      includeFontPadding = false
    }

    addView(pointer)
    addView(buttonCenter)
    addView(drawCountText)

    val pointerConstraintSet = ConstraintSet().apply {
      clone(this@AdFocusedUserWheelView)
      connect(buttonCenter.id, ConstraintSet.TOP, this@AdFocusedUserWheelView.id, ConstraintSet.TOP)
      connect(
        buttonCenter.id,
        ConstraintSet.BOTTOM,
        this@AdFocusedUserWheelView.id,
        ConstraintSet.BOTTOM
      )
      connect(
        buttonCenter.id,
        ConstraintSet.LEFT,
        this@AdFocusedUserWheelView.id,
        ConstraintSet.LEFT
      )
      connect(buttonCenter.id, ConstraintSet.RIGHT, this@AdFocusedUserWheelView.id, ConstraintSet.RIGHT)

      connect(pointer.id, ConstraintSet.TOP, this@AdFocusedUserWheelView.id, ConstraintSet.TOP)
      connect(pointer.id, ConstraintSet.LEFT, this@AdFocusedUserWheelView.id, ConstraintSet.LEFT)
      connect(pointer.id, ConstraintSet.RIGHT, this@AdFocusedUserWheelView.id, ConstraintSet.RIGHT)

      connect(drawCountText.id, ConstraintSet.BOTTOM, buttonCenter.id, ConstraintSet.BOTTOM)
      connect(drawCountText.id, ConstraintSet.LEFT, buttonCenter.id, ConstraintSet.LEFT)
      connect(drawCountText.id, ConstraintSet.RIGHT, buttonCenter.id, ConstraintSet.RIGHT)

    }
    pointerConstraintSet.applyTo(this@AdFocusedUserWheelView)
  }


  companion object {
    fun bindConfig(view: AdFocusedUserWheelView, config: AdFocusedUserActivityWheelConfig) {
      // Set up wheel
      view.innerPan?.apply {
        setActivityConfig(config)
      }
      view.drawCountText?.apply {
        text = String.format(view.countFormat, config.remainDraw, config.totalDrawNum)
      }
    }
  }
}
