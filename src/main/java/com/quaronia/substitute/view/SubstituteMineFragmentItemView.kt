/*
 * Builds a settings-style panel from an inflated layout and configures it from XML attributes.
 * Every constructor calls init. init inflates the binding, makes it fill this view and collects
 * the three entry labels into viewText. It then reads the SubstituteMineItemView attributes and,
 * in that order, styles the text, sets the left icons and wires the click handlers. Privacy,
 * agreement and feedback taps go to whatever listener MineListenerHolder returns. The third-party
 * SDK list, personal info list and logout entries open pages against the current top activity.
 */
package com.quaronia.substitute.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ActivityUtils
import com.quaronia.substitute.R
import com.quaronia.substitute.databinding.ViewSubstituteMineFragmentItemLayoutBinding

import unnamed.MineListenerHolder
import unnamed.PageNavigator
import unnamed.SceneAdSdk

class SubstituteMineFragmentItemView : ConstraintLayout {
    /**
     * Both lateinit fields are set in init, which every constructor calls, so they are ready once
     * construction returns.
     */
    lateinit var binding: ViewSubstituteMineFragmentItemLayoutBinding
    lateinit var viewText: Array<TextView>
    @JvmField
    var textSize: Int = 0
    @JvmField
    var textColor: ColorStateList? = null
    @JvmField
    var pushThumbIcon: Drawable? = null
    @JvmField
    var pushTrackIcon: Drawable? = null
    @JvmField
    var agreementIcon: Drawable? = null
    @JvmField
    var privacyIcon: Drawable? = null
    @JvmField
    var feedbackIcon: Drawable? = null
    @JvmField
    var moreSettingIcon: Drawable? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(
        context: Context, attr: AttributeSet?
    ) : super(context, attr) {
        init(context, attr)
    }

    constructor(
        context: Context,
        attr: AttributeSet?, defStyleAttr: Int
    ) : super(context, attr, defStyleAttr) {
        init(context, attr)
    }

    /**
     * Sets each drawable as the left compound drawable at its intrinsic size. A label whose icon
     * attribute was absent is left unchanged.
     */
    fun applyIcons() {
        privacyIcon?.let {
            binding.privacyText.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
        agreementIcon?.let {
            binding.agreementText.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
        feedbackIcon?.let {
            binding.feedbackText.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null)
        }
    }

    fun setClickListeners() {
        binding.apply {
            myPrivacyLayout.setOnClickListener {
                // If getListener returns null, the click does nothing.
                MineListenerHolder.getListener()?.navigatePrivacy()
            }
            myAgreementLayout.setOnClickListener {
                MineListenerHolder.getListener()?.navigateAgreement()
            }
            myFeedbackLayout.setOnClickListener {
                MineListenerHolder.getListener()?.launchFeedback()
            }
            launchThirdPartySdkInfoText.setOnClickListener {
                // ActivityUtils.getTopActivity supplies the foreground activity to launch the page
                // from.
                PageNavigator.openThirdPartySdkList(ActivityUtils.getTopActivity())
            }
            launchUserInfoListLayout.setOnClickListener {
                PageNavigator.openPersonalInfoList(ActivityUtils.getTopActivity())
            }
            backPrivacyAgreementLayout.setOnClickListener {
                SceneAdSdk.openLogoutPage(ActivityUtils.getTopActivity())
            }
        }
    }

    fun init(
        context: Context,
        attr: AttributeSet?
    ) {
        // Inflated without a parent, so the root is attached by the addView call below.
        binding = ViewSubstituteMineFragmentItemLayoutBinding.inflate(
            LayoutInflater.from(context)
        )
        // A width and height of -1 equal MATCH_PARENT, so the inflated root fills this view.
        addView(binding.root, -1, -1)
        // Must be assigned before applyTextStyle runs, because that method iterates over this
        // array.
        viewText = arrayOf(binding.privacyText, binding.agreementText, binding.feedbackText)
        context.obtainStyledAttributes(attr, R.styleable.SubstituteMineItemView).apply {
            // Converts the dimension to pixels; for example, 16dp on a density-3 screen gives 48.
            // Defaults to 0 when the attribute is absent.
            textSize = getDimensionPixelSize(
                R.styleable.SubstituteMineItemView_mTextSize, 0
            )
            textColor = getColorStateList(R.styleable.SubstituteMineItemView_mTextColor)
            pushThumbIcon = getDrawable(R.styleable.SubstituteMineItemView_pushThumbRes)
            pushTrackIcon = getDrawable(R.styleable.SubstituteMineItemView_pushTrackRes)
            privacyIcon = getDrawable(R.styleable.SubstituteMineItemView_privacyLeftIcon)
            agreementIcon = getDrawable(R.styleable.SubstituteMineItemView_agreementLeftIcon)
            feedbackIcon = getDrawable(R.styleable.SubstituteMineItemView_feedbackLeftIcon)
            moreSettingIcon =
                getDrawable(R.styleable.SubstituteMineItemView_moreSettingIcon)
            // The int size is passed as a float and applied in pixel units, so it is not scaled by
            // density a second time.
            applyTextStyle(textSize.toFloat(), textColor)
            applyIcons()
            setClickListeners()
        }
    }

    fun applyTextStyle(textSize: Float, textColor: ColorStateList?) {
        for (view in viewText) {
            // A zero size leaves the label's layout size in place. A null color likewise leaves
            // its color unchanged.
            if (textSize.toInt() != 0) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            }
            if (textColor != null) {
                view.setTextColor(textColor)
            }
        }
    }
}
