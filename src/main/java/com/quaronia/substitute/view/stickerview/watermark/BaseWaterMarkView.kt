/*
 * Base FrameLayout for watermark overlays. During construction it inflates the subclass layout
 * into itself, lets the subclass look up its children, and then finds the content container.
 * Shared helpers copy WaterMarkViewBean fields into TextViews. Each field's switch, and for
 * several fields an emptiness check, decides whether the view is shown, and names and cities that
 * are too long are cut and ended with "...". When a separate label view is passed, that label's
 * visibility is changed instead of the text view's.
 */
package com.quaronia.substitute.view.stickerview.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quaronia.substitute.view.stickerview.bean.WaterMarkViewBean

/**
 * The bean is held privately and exposed read-only through waterMarkViewBean. The bind helpers
 * each take their own bean argument, so they can render a bean other than the stored one.
 */
abstract class BaseWaterMarkView(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val bean: WaterMarkViewBean
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Most characters of a name kept before "..." is added; a name of exactly 5 characters is
     * shown whole.
     */
    private val NAME_LENGTH_NORMAL = 5
    /**
     * Most city characters kept; for example, a 12-character city shows its first 10 characters
     * plus "...".
     */
    private val LOCATION_LENGTH_NORMAL = 10

    //实际绘制的内容容器
    lateinit var viewContent: View

    /**
     * Runs within the FrameLayout construction chain, so layoutId, contentViewId and
     * initChildViews are used before any subclass constructor body or property initializer has
     * run.
     */
    init {
        initView()
    }

    /**
     * 获取布局id
     */
    abstract val layoutId: Int

    /**
     * 获取内容容器的id
     */
    abstract val contentViewId: Int

    /**
     * 初始化各个view
     */
    abstract fun initChildViews()

    /**
     * 绑定数据
     * @param bean        水印实体
     */
    abstract fun bindData(bean: WaterMarkViewBean)

    val waterMarkViewBean: WaterMarkViewBean
        get() = bean

    /**
     * 设置性别
     *
     * @param textView          显示性别的view
     * @param waterMarkViewBean 实体bean
     * @param sexLabel 性别标题
     */
    fun setSex(textView: TextView, waterMarkViewBean: WaterMarkViewBean, sexLabel: View? = null) {
        // With a label passed, only the label's visibility is switched and textView keeps its
        // current visibility; the text is still written whenever the switch is on.
        if (waterMarkViewBean.sexSwitch) {
            textView.text = "性别：" + waterMarkViewBean.sex
            if (sexLabel == null) {
                textView.visibility = View.VISIBLE
            } else {
                sexLabel.visibility = View.VISIBLE
            }
        } else {
            if (sexLabel == null) {
                textView.visibility = View.GONE
            } else {
                sexLabel.visibility = View.GONE
            }
        }
    }

    /**
     * 绑定名字，过长时截断
     *
     * @param waterMarkViewBean        水印实体
     * @param hasAge    是否同时显示年龄，为true时仅在年龄可显示时截断名字
     */
    fun setBabyName(nameTextView: TextView, waterMarkViewBean: WaterMarkViewBean, hasAge: Boolean = true) {
        var babyName = waterMarkViewBean.name
        // Only names longer than 5 characters are cut; a null name is assigned unchanged to the
        // text view.
        if (babyName != null && babyName.length > NAME_LENGTH_NORMAL) {
            // With hasAge true, "ABCDEFG" becomes "ABCDE..." only when ageSwitch is on and age is
            // non-empty; otherwise the full name stays. With hasAge false, a long name is always
            // cut.
            if (hasAge) {
                //有年龄且年龄可显示
                if (waterMarkViewBean.ageSwitch && !waterMarkViewBean.age.isNullOrEmpty()) {
                    babyName = babyName.subSequence(
                        0,
                        NAME_LENGTH_NORMAL
                    ).toString() + "..."
                }
            } else {
                //无年龄
                babyName =
                    babyName.subSequence(0, NAME_LENGTH_NORMAL).toString() + "..."
            }
        }
        nameTextView.text = babyName
    }

    /**
     * 绑定地点
     *
     * @param withLabel 是否在文字前加“地点：”
     * @param label 标签“地点：”
     */
    fun setLocation(
        textView: TextView,
        waterMarkViewBean: WaterMarkViewBean,
        withLabel: Boolean = false,
        label: View? = null
    ) {
        val location = waterMarkViewBean.city
        // Hidden when the switch is off or the city is null or empty. The length check below relies
        // on this return having run for a null value.
        if (location.isNullOrEmpty() || !waterMarkViewBean.citySwitch) {
            //无地点
            if (label == null) {
                textView.visibility = View.GONE
            } else {
                label.visibility = View.GONE
            }
            return
        }
        //有地点
        var shownCity = location
        if (shownCity.length > LOCATION_LENGTH_NORMAL) {
            shownCity = shownCity.subSequence(0, LOCATION_LENGTH_NORMAL).toString() + "..."
        }
        // The "地点：" prefix is added before truncation is counted, so a labelled city shows up to
        // 10 city characters plus the prefix.
        if (withLabel) {
            textView.text = "地点：" + shownCity
        } else {
            textView.text = shownCity
        }
        // As in setSex, a non-null label takes the visibility change in place of textView.
        if (label == null) {
            textView.visibility = View.VISIBLE
        } else {
            label.visibility = View.VISIBLE
        }
    }

    /**
     * 绑定年龄
     *
     * @param waterMarkViewBean        水印实体
     * @param suffix     年龄前的字符串
     */
    fun setBabyAge(ageTextView: TextView, waterMarkViewBean: WaterMarkViewBean, suffix: String = "·") {
        val babyAge = waterMarkViewBean.age
        // Either an empty age or a switched-off flag hides the view. Otherwise suffix is
        // prepended, so age "2" with the default suffix shows "·2".
        if (babyAge.isNullOrEmpty() || !waterMarkViewBean.ageSwitch) {
            //无年龄或模糊化
            ageTextView.visibility = View.GONE
            return
        }
        //有年龄
        ageTextView.text = suffix + babyAge
        ageTextView.visibility = View.VISIBLE
    }

    /**
     * 绑定身高体重
     *
     * @param waterMarkViewBean          水印实体
     * @param isNotClear    是否带“身高：”“体重：”标题文字
     * @param heightLabel 身高的标签“身高：”
     * @param weightLabel 体重的标签“体重：”
     */
    fun setHeightAndWeightData(
        tvHeight: TextView,
        tvWeight: TextView,
        waterMarkViewBean: WaterMarkViewBean,
        isNotClear: Boolean = true,
        heightLabel: View? = null,
        weightLabel: View? = null
    ) {
        // Height and weight are handled independently: each switch alone decides its own
        // visibility, and the value is inserted with no emptiness check. For example, height 170
        // gives "身高：170cm" with isNotClear true and "170cm" with it false.
        if (waterMarkViewBean.heightSwitch) {
            //身高
            val heightValue = waterMarkViewBean.height
            val height: String
            if (isNotClear) {
                height = "身高：${heightValue}cm"
            } else {
                height = "${heightValue}cm"
            }
            tvHeight.text = height
            if (heightLabel == null) {
                tvHeight.visibility = View.VISIBLE
            } else {
                heightLabel.visibility = View.VISIBLE
            }
        } else {
            if (heightLabel == null) {
                tvHeight.visibility = View.GONE
            } else {
                heightLabel.visibility = View.GONE
            }
        }
        if (waterMarkViewBean.weightSwitch) {
            //体重
            val weight = waterMarkViewBean.weight
            val wei: String
            if (isNotClear) {
                wei = "体重：${weight}kg"
            } else {
                wei = "${weight}kg"
            }
            tvWeight.text = wei
            if (weightLabel == null) {
                tvWeight.visibility = View.VISIBLE
            } else {
                weightLabel.visibility = View.VISIBLE
            }
        } else {
            if (weightLabel == null) {
                tvWeight.visibility = View.GONE
            } else {
                weightLabel.visibility = View.GONE
            }
        }
    }

    /**
     * 一行文字数据
     */
    fun bindOptionalText(textView: TextView, waterMarkViewBean: WaterMarkViewBean) {
        // The view is shown only when content is non-empty and contentSwitch is on.
        val text = waterMarkViewBean.content
        if (text.isNullOrEmpty() || !waterMarkViewBean.contentSwitch) {
            //无值或不显示
            textView.visibility = View.GONE
            return
        }
        //有内容且可显示
        textView.text = text
        textView.visibility = View.VISIBLE
    }

    /**
     * 日期，可带周几
     *
     * @param containWeek 是否包含周几
     */
    fun setDate(textView: TextView, waterMarkViewBean: WaterMarkViewBean, containWeek: Boolean = true) {
        // This method never changes visibility; with containWeek true, date and week are joined by
        // one space.
        val dateStr: String?
        dateStr = if (containWeek) {
            waterMarkViewBean.date + " " + waterMarkViewBean.week
        } else {
            waterMarkViewBean.date
        }
        textView.text = dateStr
    }

    /**
     * The layout is attached to this view before initChildViews, so lookups made there can find
     * the children. contentViewId must resolve in that layout, or the !! throws
     * NullPointerException.
     */
    fun initView() {
        LayoutInflater.from(context).inflate(layoutId, this, true)
        initChildViews()
        viewContent = findViewById<View>(contentViewId)!!
    }
}
