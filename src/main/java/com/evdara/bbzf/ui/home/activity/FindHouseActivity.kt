/*
 * Collects a house-hunting request (area from a two-level picker, room count, viewing time, up to
 * two layout types, a price range, one feature tag, free-text needs, phone and SMS code) and sends
 * it to the server. initView wires each control to write into the activity's fields, fills the
 * feature grid and loads the area lists from a JSON file. On submit, validateForm builds frameType
 * and checks the required inputs, verifySmsCode checks the code, and only if that succeeds does
 * postHouseRequest post every field as JSON. A single loading dialog is shown before verification
 * and stays up until whichever call ends the chain.
 */
package com.evdara.bbzf.ui.home.activity

import android.graphics.Typeface
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.evdara.bbzf.R
import com.evdara.bbzf.model.CityAreasModel
import com.evdara.bbzf.model.HousePrefectModel
import com.evdara.bbzf.network.ApiUrls
import com.evdara.bbzf.network.callback.ResponseCallback
import com.evdara.bbzf.network.model.LazyResponse
import com.evdara.bbzf.ui.home.adapter.FindHousePrefectAdapter
import com.example.smith.mytools.base.BaseActivity
import com.example.smith.mytools.common.CommonUtils
import com.example.smith.mytools.common.GetJsonDataUtil
import com.example.smith.mytools.loadingdialog.LoadingDialogUtils
import com.example.smith.mytools.rangeseekbar.OnRangeChangedListener
import com.example.smith.mytools.rangeseekbar.RangeSeekBar
import com.example.smith.mytools.toast.ToastUtils
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_findhouse.*
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class FindHouseActivity : BaseActivity() {

    /**
     * Text of whichever of btn_house1 or btn_house2 is selected, or null when neither is. The two
     * buttons never hold a selection at the same time.
     */
    var houseNum: String? = null
    /**
     * Filled only at submit, copied from the price hint label. With the seekbar at 400 and 600 it
     * holds "(400-600万)".
     */
    private var budget: String? = null
    private var perfect: String? = null
    /**
     * Layout types joined by "/", rebuilt on every submit by validateForm.
     */
    private var frameType: String? = null
    var district: String? = null
    var parentDistrict: String? = null
    private var special: String? = null
    private var phone: String? = null
    var lookTime: String? = null
    /**
     * Number of selected buttons among btn_house_type2 to btn_house_type6, kept between 0 and 2 by
     * canSelectHouseType. Selecting btn_house_type1 resets it to 0.
     */
    var houseTypeCount: Int = 0
    /**
     * Only a scratch reference while initPrefectList builds the list. Nothing else reads it.
     */
    private var currentPrefect: HousePrefectModel? = null//当前特色地产
    /**
     * Parallel to childAreaNames: index i in both lists refers to the same parent area, and the
     * picker's option indexes rely on that.
     */
    var cityAreas: List<CityAreasModel> = mutableListOf()
    val childAreaNames: MutableList<MutableList<String>> = mutableListOf()
    val prefectList: MutableList<HousePrefectModel> = mutableListOf()
    /**
     * Position of the single selected feature in prefectList, or -1 while nothing is selected.
     * Submit is blocked while it is -1.
     */
    var selectedPrefectIndex = -1

    override fun onCreate(bundle: Bundle?) {
        // The layout is set before super.onCreate, so the activity_findhouse views already exist
        // if the base class touches them during its own onCreate.
        setContentView(R.layout.activity_findhouse)
        super.onCreate(bundle)
    }

    override fun initView() {
        initTransitions(tv_title)
        val cityPicker = CityPickerFactory()
        tv_back.setOnClickListener {
            onBackPressed()
        }

        // btn_house1 and btn_house2 act as a radio pair that can also be cleared. Tapping the
        // selected one clears houseNum, and tapping the other one moves the selection and the
        // value over.
        btn_house1.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                houseNum = null
            } else {
                it.isSelected = true
                btn_house2.isSelected = false
                houseNum = btn_house1.text.toString()
            }
        }

        btn_house2.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                houseNum = null
            } else {
                it.isSelected = true
                btn_house1.isSelected = false
                houseNum = btn_house2.text.toString()
            }
        }

        // Same clearable radio-pair logic as the room buttons, writing lookTime instead of
        // houseNum.
        btn_looktime1.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                lookTime = null
            } else {
                it.isSelected = true
                btn_looktime2.isSelected = false
                lookTime = btn_looktime1.text.toString()
            }
        }
        btn_looktime2.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                lookTime = null
            } else {
                it.isSelected = true
                btn_looktime1.isSelected = false
                lookTime = btn_looktime2.text.toString()
            }
        }

        // btn_house_type1 excludes all the others. Selecting it clears buttons 2 to 6 and sets the
        // count to 0. Deselecting it leaves the count alone, since it was already 0.
        btn_house_type1.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
            } else {
                it.isSelected = true
                btn_house_type2.isSelected = false
                btn_house_type3.isSelected = false
                btn_house_type4.isSelected = false
                btn_house_type5.isSelected = false
                btn_house_type6.isSelected = false

                houseTypeCount = 0
            }
        }

        // Buttons 2 to 6 share this logic. Deselecting lowers the count. Selecting is refused once
        // two are already chosen, and otherwise clears btn_house_type1 and raises the count, so
        // two selected buttons plus a tap on a third shows the toast and changes nothing.
        btn_house_type2.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                houseTypeCount = houseTypeCount - 1
            } else {
                if (!canSelectHouseType()) {
                    ToastUtils.showToast("最多只能选两个房型")
                    return@setOnClickListener
                }
                it.isSelected = true
                btn_house_type1.isSelected = false
                houseTypeCount = houseTypeCount + 1
            }
        }

        btn_house_type3.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                houseTypeCount = houseTypeCount - 1
            } else {
                if (!canSelectHouseType()) {
                    ToastUtils.showToast("最多只能选两个房型")
                    return@setOnClickListener
                }
                it.isSelected = true
                btn_house_type1.isSelected = false
                houseTypeCount = houseTypeCount + 1
            }
        }

        btn_house_type4.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                houseTypeCount = houseTypeCount - 1
            } else {
                if (!canSelectHouseType()) {
                    ToastUtils.showToast("最多只能选两个房型")
                    return@setOnClickListener
                }
                it.isSelected = true
                btn_house_type1.isSelected = false
                houseTypeCount = houseTypeCount + 1
            }
        }

        btn_house_type5.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                houseTypeCount = houseTypeCount - 1
            } else {
                if (!canSelectHouseType()) {
                    ToastUtils.showToast("最多只能选两个房型")
                    return@setOnClickListener
                }
                it.isSelected = true
                btn_house_type1.isSelected = false
                houseTypeCount = houseTypeCount + 1
            }
        }

        btn_house_type6.setOnClickListener {
            if (it.isSelected) {
                it.isSelected = false
                houseTypeCount = houseTypeCount - 1
            } else {
                if (!canSelectHouseType()) {
                    ToastUtils.showToast("最多只能选两个房型")
                    return@setOnClickListener
                }
                it.isSelected = true
                btn_house_type1.isSelected = false
                houseTypeCount = houseTypeCount + 1
            }
        }

        btn_smsnumb.setOnClickListener {
            val phoneNum = edt_phone.text.toString()
            // Sending a code requires exactly 11 characters in the phone field. Submit itself
            // checks only that the field is not empty.
            if (TextUtils.isEmpty(phoneNum) || phoneNum.length != 11) {
                ToastUtils.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            sendSmsCode(phoneNum)
        }

        btn_sub.setOnClickListener {
            validateForm()
        }

        seekbar.setTypeface(Typeface.DEFAULT_BOLD)
        seekbar.leftSeekBar.setTypeface(Typeface.DEFAULT_BOLD)
        seekbar.rightSeekBar.setTypeface(Typeface.DEFAULT_BOLD)
        // The "0" pattern shows indicator values as whole numbers.
        seekbar.setIndicatorTextDecimalFormat("0")
        seekbar.setValue(400f, 600f)

        seekbar.setOnRangeChangedListener(object : OnRangeChangedListener {

            override fun onRangeChanged(view: RangeSeekBar, min: Float, max: Float, isFromUser: Boolean) {
                // A max at the top value 2000 shows the no-limit label. Any other range is
                // truncated to integers, so min 400.7 and max 600.2 display "(400-600万)". That
                // label text is later sent as the budget.
                when (max.toInt()) {
                    2000 -> {
                        tv_money_hint.text = "不限"
                    }
                    else -> {
                        tv_money_hint.text = "(${min.toInt()}-${max.toInt()}万)"
                    }
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {

            }
        })

        // The list must be filled before it is handed to the adapter, because grid positions are
        // indexes into prefectList.
        initPrefectList()
        val glManager = GridLayoutManager(this, 4)
        recycler.layoutManager = glManager
        val adapter = FindHousePrefectAdapter(this)
        recycler.adapter = adapter
        adapter.setPrefectList(prefectList)
        adapter.setItemClickListener(object : FindHousePrefectAdapter.HousePrefectItemClickListener {
            // Single selection: the previous item is cleared and redrawn, then the tapped one is
            // set. Going from 2 to 5 refreshes rows 2 and 5. Tapping the current item keeps it
            // selected.
            override fun onItemClick(position: Int) {
                if (selectedPrefectIndex > -1) {
                    prefectList[selectedPrefectIndex].setSelect(false)
                    adapter.notifyItemChanged(selectedPrefectIndex)
                }
                selectedPrefectIndex = position
                prefectList[position].setSelect(true)
                adapter.notifyItemChanged(position)
            }
        })

        // Must run before the picker opens, because the picker and its callback index into
        // cityAreas and childAreaNames.
        loadCityAreas()

        tv_areas.setOnClickListener {
            CommonUtils.hideSoftKeyboard(this@FindHouseActivity)
            cityPicker.createPicker(this@FindHouseActivity, object : OnOptionsSelectListener {
                override fun onOptionsSelect(options1: Int, options2: Int, options3: Int, v: View?) {
                    // options1 picks the parent area and options2 its child, both from the
                    // parallel lists. The label shows the two names joined with no separator.
                    parentDistrict = cityAreas[options1].name
                    district = childAreaNames[options1][options2]
                    tv_areas.text = parentDistrict + district
                }
            }, cityAreas, childAreaNames).show()
        }
    }

    private fun validateForm() {
        // Builds frameType from the checked buttons 2 to 6 in button order, joined by "/". With
        // buttons 3 and 5 checked it becomes "<text3>/<text5>". Button 1, when checked, replaces
        // the joined value. Each submit starts from an empty value.
        frameType = null
        // Checked in button order, so the joined string always lists types in the order 2, 3, 4,
        // 5, 6, whatever order they were tapped in.
        if (btn_house_type2.isSelected)
            appendFrameType(btn_house_type2.text.toString())
        if (btn_house_type3.isSelected)
            appendFrameType(btn_house_type3.text.toString())
        if (btn_house_type4.isSelected)
            appendFrameType(btn_house_type4.text.toString())
        if (btn_house_type5.isSelected)
            appendFrameType(btn_house_type5.text.toString())
        if (btn_house_type6.isSelected)
            appendFrameType(btn_house_type6.text.toString())
        if (btn_house_type1.isSelected)
            frameType = btn_house_type1.text.toString()
        else if (houseTypeCount == 0)
            frameType = null
        // Every listed input is required. The area check reads the label text, which only the
        // picker callback changes in this code.
        if (TextUtils.isEmpty(tv_areas.text) ||
                TextUtils.isEmpty(edt_phone.text) ||
                TextUtils.isEmpty(edt_smsnumb.text) ||
                selectedPrefectIndex == -1 ||
                TextUtils.isEmpty(frameType) ||
                TextUtils.isEmpty(houseNum) ||
                TextUtils.isEmpty(lookTime)) {
            ToastUtils.showToast("请先按照提示完善相关内容")
            return
        }
        phone = edt_phone.text.toString()
        budget = tv_money_hint.text.toString()
        perfect = prefectList[selectedPrefectIndex].data
        // An empty special-needs box is replaced by a fixed default, so the field is never sent
        // empty.
        special = if (TextUtils.isEmpty(edt_specail.text)) "无特殊需求" else edt_specail.text.toString()
        // Submission continues only through this call; postHouseRequest runs from its success
        // callback.
        verifySmsCode(phone!!, edt_smsnumb.text.toString())
    }

    /**
     * 追加房型信息的方法
     */
    private fun appendFrameType(frameTypeName: String) {
        // The first type becomes the value as is, and later ones are added after "/": A, then A/B.
        if (TextUtils.isEmpty(frameType)) {
            frameType = frameTypeName
        } else {
            frameType = "$frameType/$frameTypeName"
        }
    }

    /**
     * The order of additions sets each item's grid position. The list grows by 17 entries on every
     * call, so it is meant to run once.
     */
    fun initPrefectList() {
        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "大型社区"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "大型商超"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "养老"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "婚房/刚需"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "宜居生态地产"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "复合地产"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "旅游地产"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "景观居所"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "幼儿园"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "花园洋房"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "医院"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "大平层"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "小户型"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "综合体"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "小三室"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "品牌地产"
        prefectList.add(currentPrefect!!)

        currentPrefect = HousePrefectModel()
        currentPrefect!!.data = "低总价"
        prefectList.add(currentPrefect!!)
    }

    fun canSelectHouseType(): Boolean {
        // Only the count for buttons 2 to 6 is checked, so at most two of them can be selected
        // together.
        return houseTypeCount < 2
    }

    fun sendSmsCode(phone: String) {
        // The phone and a fixed type value are posted. Success and failure only show a toast; the
        // button stays enabled and nothing tracks resends.
        OkGo.post<LazyResponse<Void>>(ApiUrls.sendSmsUrl)
                .params("phone", phone)
                .params("type", 3)
                .execute(SendCodeCallback())
    }

    fun verifySmsCode(phone: String, smsCode: String) {
        // The dialog shown here is hidden on verification failure, or else by postHouseRequest
        // once its own request ends.
        LoadingDialogUtils.Instance().showDialog(this, "加载中...")
        OkGo.post<LazyResponse<Void>>(ApiUrls.verifySmsUrl)
                .params("phone", phone)
                .params("smsCode", smsCode)
                .execute(object : ResponseCallback<LazyResponse<Void>>() {
                    override fun onSuccess(response: Response<LazyResponse<Void>>) {
                        postHouseRequest()
                    }

                    override fun onError(response: Response<LazyResponse<Void>>) {
                        super.onError(response)
                        ToastUtils.showToast(response.exception.message)
                        LoadingDialogUtils.Instance().hideDialog()
                    }
                })
    }

    private fun postHouseRequest() {
        val json = JSONObject()
        try {
            // org.json drops a key when put is given a null value, so any field still null is left
            // out of the body rather than sent as null.
            json.put("budget", budget)
            json.put("houseNum", houseNum)
            json.put("perfect", perfect)
            json.put("frameType", frameType)
            json.put("district", district)
            json.put("parentDistrict", parentDistrict)
            json.put("special", special)
            json.put("phone", phone)
            json.put("lookTime", lookTime)
        } catch (jex: JSONException) {
            Log.e("FindHouseActivity", jex.toString())
        }
        OkGo.post<LazyResponse<Void>>(ApiUrls.helpFindAddUrl)
                .upJson(json.toString())
                .execute(object : ResponseCallback<LazyResponse<Void>>() {
                    // After a successful post the dialog is hidden and the screen is closed.
                    override fun onSuccess(response: Response<LazyResponse<Void>>) {
                        ToastUtils.showToast("提交成功")
                        LoadingDialogUtils.Instance().hideDialog()
                        onBackPressed()
                    }

                    override fun onError(response: Response<LazyResponse<Void>>) {
                        super.onError(response)
                        LoadingDialogUtils.Instance().hideDialog()
                        ToastUtils.showToast(response.exception.message)
                    }
                })
    }

    private fun loadCityAreas() {
        // Each array element is mapped to a CityAreasModel with Gson.
        val jsonData = GetJsonDataUtil().getJson(this, "city_areas.json")
        val cityAreaList = mutableListOf<CityAreasModel>()
        try {
            val areaArray = JSONArray(jsonData)
            val gson = Gson()
            for (i in 0..(areaArray.length() - 1)) {
                val areaObj = areaArray.optJSONObject(i)
                val areaModel = gson.fromJson(areaObj.toString(), CityAreasModel::class.java)
                cityAreaList.add(areaModel)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            ToastUtils.showToast("城市数据解析失败")
        }
        cityAreas = cityAreaList
        val size = cityAreaList.size
        (0..(size - 1)).mapTo(childAreaNames) { i ->
            val list = mutableListOf<String>()
            val childSize = cityAreaList[i].children.size
            for (j in 0..(childSize - 1)) {
                val child = cityAreaList[i].children[j]
                list.add(child.name)
            }
            list
        }
    }

    /**
     * A plain nested class, not inner, so it holds no reference to the activity. It only shows
     * toasts.
     */
    internal class SendCodeCallback : ResponseCallback<LazyResponse<Void>>() {
        override fun onSuccess(response: Response<LazyResponse<Void>>) {
            ToastUtils.showToast("验证码发送成功")
        }

        override fun onError(response: Response<LazyResponse<Void>>) {
            super.onError(response)
            ToastUtils.showToast(response.exception.message)
        }
    }
}
