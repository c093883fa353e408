/*
 * Abstract base for watermark overlays that inflate a subclass layout into this FrameLayout and
 * fill its text views from a WaterMarkViewBean. Construction runs initView, which inflates
 * getLayoutId(), calls initViews() and then resolves viewContent from getContentViewId(). The
 * shared setters apply a bean field's switch and emptiness checks, with optional truncation and
 * prefixes, and show or hide either the text view or a given parent container. Subclasses look up
 * their child views through findViewCached, which memoizes lookups in a map.
 */
package com.quaronia.finevideo.ui.widget.stickerview.watermark

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quaronia.finevideo.ui.widget.stickerview.bean.WaterMarkViewBean

abstract class BaseWaterMarkView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val waterMarkViewBean: WaterMarkViewBean
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Root content view, set only at the end of initView, so it is unset while initViews() runs.
     */
    lateinit var viewContent: View
    /**
     * Declared above the init block so that it already exists if initViews() calls findViewCached
     * during construction.
     */
    private val viewCache = mutableMapOf<Int, View>()
    private val maxNameLength = 5
    private val maxAddressLength = 10

    /**
     * Runs before any subclass property initializers, so overrides of getLayoutId, initViews and
     * getContentViewId cannot rely on subclass fields yet.
     */
    init {
        initView()
    }

    //设置地点文字
    fun setLocation(
        textView: TextView,
        waterMarkViewBean: WaterMarkViewBean,
        isAddPrefix: Boolean = false,
        parant: View? = null
    ) {

        // A null or empty city and a switched-off city are handled alike: the view is hidden and
        // the text is left unchanged.
        if (waterMarkViewBean.city.isNullOrEmpty() || !waterMarkViewBean.citySwitch) {
            if (parant == null) {
                textView.visibility = GONE
            } else {
                parant.visibility = GONE
            }
            return
        } else {
            //超出长度，则截取并在末尾加...
            val subCity = if (waterMarkViewBean.city!!.length > maxAddressLength) {
                "${waterMarkViewBean.city!!.subSequence(0, maxAddressLength)}..."
            } else {
                waterMarkViewBean.city
            }
            // With isAddPrefix the truncated city gets the 地点： label, as in "地点：" plus the city.
            textView.text = if (isAddPrefix) {
                "地点：${subCity}"
            } else {
                subCity.toString()
            }
            if (parant == null) {
                textView.visibility = VISIBLE
            } else {
                parant.visibility = VISIBLE
            }
        }
    }


    //设置性别文字
    fun setSex(
        textView: TextView,
        waterMarkViewBean: WaterMarkViewBean,
        parant: View? = null
    ) {
        // The sex is shown whenever the switch is on, even if it is null or empty.
        if (waterMarkViewBean.sexSwitch) {
            textView.text = "性别：${waterMarkViewBean.sex}"
            if (parant == null) {
                textView.visibility = VISIBLE
            } else {
                parant.visibility = VISIBLE
            }
        } else {
            if (parant == null) {
                textView.visibility = GONE
            } else {
                parant.visibility = GONE
            }
        }
    }


    //设置宝宝姓名
    fun setBabyName(
        textView: TextView,
        waterMarkViewBean: WaterMarkViewBean,
        isShowAge: Boolean = true
    ) {
        //名字过长，截取最大范围子符串+...
        var name = waterMarkViewBean.name
        // Truncation applies when isShowAge is false, or when the age will actually be shown
        // because ageSwitch is on and age is non-empty. For example, with the age shown, "ABCDEFG"
        // becomes "ABCDE...". If isShowAge is true but the age is hidden, the full name is kept.
        if (name != null) {
            if (name.length > maxNameLength) {
                if (isShowAge) {
                    if (waterMarkViewBean.ageSwitch && !waterMarkViewBean.age.isNullOrEmpty()) {
                        name = "${name.subSequence(0, maxNameLength)}..."
                    }
                } else {
                    name = "${name.subSequence(0, maxNameLength)}..."
                }
            }
        }
        textView.text = name
    }

    //设置宝宝年龄
    fun setBabyAge(
        ageTextView: TextView,
        waterMarkViewBean: WaterMarkViewBean,
        ageUnit: String = "·"
    ) {
        // Hidden when age is null or empty or ageSwitch is off; otherwise ageUnit is put in front,
        // e.g. "·" plus the age.
        if (waterMarkViewBean.age.isNullOrEmpty() || !waterMarkViewBean.ageSwitch) {
            ageTextView.visibility = GONE
            return
        } else {
            ageTextView.text = "${ageUnit}${waterMarkViewBean.age}"
            ageTextView.visibility = VISIBLE
        }
    }


    //设置高度体重
    fun setHeightAndWeightData(
        tvHeight: TextView,
        tvWeight: TextView,
        waterMarkViewBean: WaterMarkViewBean,
        isAddPrefix: Boolean = true,
        heightParant: View? = null,
        weightParant: View? = null
    ) {
        // Height and weight are handled separately. Each adds a cm or kg unit, and gets the
        // 身高：/体重： label only when isAddPrefix is true.
        if (waterMarkViewBean.heightSwitch) {
            if (isAddPrefix) {
                tvHeight.text = "身高：${waterMarkViewBean.height}cm"
            } else {
                tvHeight.text = "${waterMarkViewBean.height}cm"
            }
            if (heightParant == null) {
                tvHeight.visibility = VISIBLE
            } else {
                heightParant.visibility = VISIBLE
            }
        } else {
            if (heightParant == null) {
                tvHeight.visibility = GONE
            } else {
                heightParant.visibility = GONE
            }
        }

        if (waterMarkViewBean.weightSwitch) {
            if (isAddPrefix) {
                tvWeight.text =
                    "体重：${waterMarkViewBean.weight}kg"
            } else {
                tvWeight.text =
                    "${waterMarkViewBean.weight}kg"
            }
            if (weightParant == null) {
                tvWeight.visibility = VISIBLE
            } else {
                weightParant.visibility = VISIBLE
            }
        } else {
            if (weightParant == null) {
                tvWeight.visibility = GONE
            } else {
                weightParant.visibility = GONE
            }
        }
    }


    fun setDate(
        dateText: TextView,
        waterMarkViewBean: WaterMarkViewBean,
        isAddWeek: Boolean = true
    ) {
        // Date and week are joined by one space; a null week would appear as the text "null".
        dateText.text = if (isAddWeek) {
            "${waterMarkViewBean.date} ${waterMarkViewBean.week}"
        } else {
            waterMarkViewBean.date
        }
    }


    fun setExtraText(
        extraText: TextView,
        waterMarkViewBean: WaterMarkViewBean
    ) {
        // The view is hidden when content is null, when it is empty, or when contentSwitch is off.
        waterMarkViewBean.content?.let {
            if (it.isNotEmpty() && waterMarkViewBean.contentSwitch) {
                extraText.text = it
                extraText.visibility = VISIBLE
            } else {
                extraText.visibility = GONE
            }
        } ?: kotlin.run {
            extraText.visibility = GONE
        }
    }

    fun initView() {
        // 填充布局
        LayoutInflater.from(context).inflate(getLayoutId(), this, true)
        // 初始化view
        initViews()
        // The !! throws if the inflated layout has no view with getContentViewId().
        this.viewContent = findViewById<View>(getContentViewId())!!
    }

    /**
     * 获取布局文件ID
     */
    abstract fun getLayoutId(): Int

    //主体view id
    abstract fun getContentViewId(): Int

    /**
     * 初始化view
     */
    abstract fun initViews()

    /**
     * 绑定数据
     */
    abstract fun bindData(waterMarkViewBean: WaterMarkViewBean)

    /**
     * 使用缓存机制优化findViewById，避免重复查找
     * @param resId 资源id
     * @return 缓存的view
     */
    open fun findViewCached(resId: Int): View? {
        // Only non-null lookups are stored, so an id that is missing is looked up again on every
        // call.
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById<View>(resId)
            if (view != null) {
                viewCache[resId] = view
            }
        }
        return view
    }


    /**
     * Must be called if child views are replaced, since otherwise findViewCached keeps returning
     * the old instances.
     */
    open fun clearViewCache(){
        viewCache.clear()
    }

}
