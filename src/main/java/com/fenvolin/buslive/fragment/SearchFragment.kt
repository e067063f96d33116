/*
 * Runs a full-height bottom-sheet search screen for bus lines, stops and places. With an empty
 * search box the list shows search history. Typing swaps the list's adapter to search results fed
 * by SearchViewModel LiveData. Taps on history, results and the saved home, company or other
 * addresses navigate elsewhere through ARouter and usually close the sheet. Login, logout and
 * location-pick events arrive through LiveDataBus and refresh the addresses or close the sheet,
 * and onBackPressed steps back through expanded results, typed text and finally the sheet itself.
 */
package com.fenvolin.buslive.fragment

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.base.BaseFullBottomSheetFragment
import com.fenvolin.basemodule.core.IHandleMessage
import com.fenvolin.basemodule.core.SafelyHandler
import com.fenvolin.basemodule.dialog.CommonAlertDialog
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.LoginInfoNew
import com.fenvolin.basemodule.utils.LoginHelper
import com.fenvolin.buslive.BR
import com.fenvolin.buslive.R
import com.fenvolin.buslive.adapter.SearchHistoryAdapter
import com.fenvolin.buslive.adapter.SearchResultAdapter
import com.fenvolin.buslive.databinding.FragmentSearchBinding
import com.fenvolin.buslive.model.CommonlyAddress
import com.fenvolin.buslive.model.SearchData
import com.fenvolin.buslive.model.SearchHistoryItemData
import com.fenvolin.buslive.model.SearchResultItem
import com.fenvolin.buslive.model.SearchedLine
import com.fenvolin.buslive.model.SearchedStation
import com.fenvolin.buslive.viewmodel.SearchViewModel
import com.fenvolin.common.core.LiveDataBus

class SearchFragment : BaseFullBottomSheetFragment(), IHandleMessage, View.OnClickListener {

    /**
     * Created in onCreate with this fragment as its message target, but handleMessage does nothing
     * with the messages.
     */
    private var mHandler: SafelyHandler? = null
    private var mBinding: FragmentSearchBinding? = null
    private var mViewModel: SearchViewModel? = null

    private var mAdapter: SearchHistoryAdapter? = null
    private var mSearchAdapter: SearchResultAdapter? = null
    /**
     * Holds the most recent SearchData passed to setSearchData.
     */
    private var mData: SearchData? = null

    /**
     * Cached by updateAddress from the latest address list and read by onClick when a shortcut row
     * is tapped; a null value means that slot is unset.
     */
    private var mHome: CommonlyAddress? = null
    private var mCompany: CommonlyAddress? = null
    private var mOther: CommonlyAddress? = null

    /**
     * True while the result adapter is attached, which is what lets onBackPressed consume the back
     * press.
     */
    private var isShowSearch: Boolean = false
    private var isNeedSearch: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mHandler = SafelyHandler(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_search, container, false)
        // The factory's create builds a new SearchViewModel each time the view is created, so the
        // instance is not kept in a ViewModelStore across view recreation; this throws if
        // BaseApp.baseApp is null.
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApp.baseApp!!)
        mViewModel = factory.create(SearchViewModel::class.java)
        // Without a lifecycle owner, LiveData bound in the layout through BR.searchViewModel would
        // not update the views.
        mBinding?.lifecycleOwner = this
        mBinding?.setVariable(BR.searchViewModel, mViewModel)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        initData()
    }

    private fun initViews(root: View) {

        mBinding?.llHome?.setOnClickListener(this)
        mBinding?.llCompany?.setOnClickListener(this)
        mBinding?.llOther?.setOnClickListener(this)
        mBinding?.ivClear?.setOnClickListener(this)
        mBinding?.llArrowDown?.setOnClickListener(this)

        mAdapter = SearchHistoryAdapter(R.layout.search_page_history_list_item)
        mAdapter?.setHeaderView(initHistoryHeader(root as ViewGroup))
        mAdapter?.setEmptyView(initHsitoryEmptyView(root as ViewGroup))
        // Keeps the delete header out of the list while the history is empty, so the empty view is
        // shown alone.
        mAdapter?.headerWithEmptyEnable = false

        mBinding?.rvList?.layoutManager = LinearLayoutManager(this.context)

        mSearchAdapter = SearchResultAdapter()

        // Shown by the result adapter when a search returns nothing.
        val empty = LayoutInflater.from(this.context).inflate(R.layout.search_poi_empty, root as ViewGroup, false)
        mSearchAdapter?.setEmptyView(empty)
        // The screen starts in history mode; controlSearchShow swaps this adapter as the text
        // changes.
        mBinding?.rvList?.adapter = mAdapter

        // While the search box has focus, the home/company/other address row is hidden to give the
        // list more room.
        mBinding?.etSearch?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            mBinding?.llAddress?.visibility = if (hasFocus) View.GONE else View.VISIBLE
        }
        mBinding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                val keyWord = s.toString()
                // Checked on every edit: for example, typing "a" enters search mode and starts
                // both searches, and deleting back to "" restores history mode and reloads
                // history.
                val isEmpty = TextUtils.isEmpty(s.toString())

                controlSearchShow(!isEmpty)
                mBinding?.ivClear?.visibility = if (isEmpty) View.GONE else View.VISIBLE

                if (!isEmpty) {
                    mViewModel?.search(keyWord)
                    // Places come from the map search once the line and stop search has answered.
                    mViewModel?.seachPoi(keyWord)
                } else {
                    mViewModel!!.getSearchHistory()
                }

                isNeedSearch = isEmpty
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        mAdapter?.setOnItemClickListener { _, _, position -> onHistoryClick(mAdapter?.getItem(position)) }
        mAdapter?.addChildClickViewIds(R.id.ll_go_here)
        mAdapter?.setOnItemChildClickListener { _, _, position -> onHistoryGoHereClick(mAdapter?.getItem(position)) }


        mSearchAdapter?.setOnItemClickListener { _, _, position -> onSearchClick(mSearchAdapter?.getItem(position)) }
        mSearchAdapter?.addChildClickViewIds(R.id.ll_go_here, R.id.tv_more)
        mSearchAdapter?.setOnItemChildClickListener { _, view, position ->
            val viewId = view.id
            // The item is looked up by the clicked position, so it is the row under the tapped
            // child view.
            val item = mSearchAdapter!!.getItem(position)
            //跳转路线规划
            if (viewId == R.id.ll_go_here) {
                onSearchGoHereClick(item)
            } else if (viewId == R.id.tv_more) {
                controlShowAllSearchData(item)
            }
        }

    }

    private fun onSearchGoHereClick(item: SearchResultItem?) {

        // Only place rows (type 4) and stop rows (type 5) offer route planning; any other type,
        // such as a line, does nothing here.
        when (item?.itemType) {
            4 -> {//跳转到定位地址
                goToLinePlan(item.getData<PoiItem>())
            }
            5 -> {//公交站
                val stationObj = item.getData<SearchedStation>()!!
                // The check truncates each coordinate to an Int, so any value between -1 and 1
                // counts as missing. For example, a latitude of 0.7 gives 0, and the toast is
                // shown instead of the route page.
                if (stationObj.longitude.toInt() == 0 || stationObj.latitude.toInt() == 0) {
                    ToastUtils.showShort("位置信息缺失")
                    return
                }
                // PoiItem takes latitude before longitude, so the fields are passed in that order.
                val poiItem = PoiItem("", LatLonPoint(stationObj.latitude, stationObj.longitude), stationObj.stationName, "")
                goToLinePlan(poiItem)
            }
        }
    }

    private fun onSearchClick(item: SearchResultItem?) {

        // Each branch navigates first and then records the tapped result in history through the
        // view model.
        when (item?.itemType) {
            4 -> {//地址
                val keyWord = item.getData() as PoiItem
                // gotoPositionDetail opens route planning for the place, not a separate detail
                // screen.
                gotoPositionDetail(keyWord)
                mViewModel!!.savePoiItem(keyWord)
            }
            5 -> {//公交站
                val stationObj = item.getData() as SearchedStation
                gotoStationDetail(stationObj.stationId, stationObj.stationName)
                mViewModel!!.saveStation(stationObj)
            }
            6 -> {//公交路线
                val searchedLine = item.getData() as SearchedLine
                gotoLineDetail(searchedLine.lineId)
                mViewModel!!.saveLine(searchedLine)
            }
        }
    }

    private fun onHistoryGoHereClick(item: SearchHistoryItemData?) {
        // History uses its own type codes: 1 is a line, 2 a stop and 3 a place. Lines have no
        // go-here branch.
        when (item?.itemType) {
            2 -> {//公交站
                val searchHistory = item.mData
                // Unlike the result branch, this compares against exactly 0.0; place entries (type
                // 3) are sent on without any coordinate check.
                if (searchHistory.longitude == 0.0 || searchHistory.latitude == 0.0) {
                    ToastUtils.showShort("位置信息缺失")
                    return
                }
                val poiItem = PoiItem("", LatLonPoint(searchHistory.latitude, searchHistory.longitude),
                        searchHistory.title, searchHistory.desc)
                goToLinePlan(poiItem)
            }
            3 -> {//地址跳转路线规划
                val searchHistory = item.mData
                val poiItem = PoiItem("", LatLonPoint(searchHistory.latitude, searchHistory.longitude),
                        searchHistory.title, searchHistory.desc)
                goToLinePlan(poiItem)
            }
        }
    }

    private fun onHistoryClick(item: SearchHistoryItemData?) {
        when (item?.itemType) {
            1 -> {//公交路线
                val searchHistory = item.mData
                gotoLineDetail(searchHistory.id)
                // updateHistory gets the same record that was tapped, so the view model can
                // refresh that entry rather than add a new one.
                mViewModel!!.updateHistory(searchHistory)
            }
            2 -> {//公交站详情
                val searchHistory = item.mData
                gotoStationDetail(searchHistory.id, searchHistory.title)
                mViewModel!!.updateHistory(searchHistory)
            }
            3 -> {//地址详情
                val searchHistory = item.mData
                val poiItem = PoiItem("", LatLonPoint(searchHistory.latitude, searchHistory.longitude),
                        searchHistory.title, searchHistory.desc)
                gotoPositionDetail(poiItem)
                mViewModel!!.updateHistory(searchHistory)
            }
        }
    }

    private fun gotoLineDetail(lineId: String?) {
        ARouter.getInstance()
                .build("/bus_live/LineDetailActivity")
                .withString("line_id", lineId)
                .navigation()
        // Navigation is started before the sheet is dismissed; the line id may be null and is
        // passed through unchanged.
        this.dismiss()
    }

    private fun gotoPositionDetail(keyWord: PoiItem) {
        // goToLinePlan already dismisses the dialog, so the dismiss after it runs as a second
        // close on the same sheet.
        goToLinePlan(keyWord)
        this.dismiss()
    }

    private fun gotoStationDetail(stationId: String?, stationName: String?) {
        ARouter.getInstance()
                .build("/bus_live/NewStationDetailActivity")
                .withString("station_id", stationId)
                .withString("station_name", stationName)
                .navigation()
        this.dismiss()
    }

    private fun initHistoryHeader(parent: ViewGroup): View {
        val content = LayoutInflater.from(this.context).inflate(R.layout.fragment_search_history_header, parent, false)
        val close = content.findViewById<ImageView>(R.id.iv_delete)
        // The header's delete icon goes through onClick under R.id.iv_delete, which opens the
        // clear-history confirmation.
        close.setOnClickListener(this)
        return content
    }

    private fun initHsitoryEmptyView(parent: ViewGroup): View {
        return LayoutInflater.from(this.context).inflate(R.layout.fragment_search_history_empty, parent, false)
    }


    private fun controlShowAllSearchData(item: SearchResultItem) {

        // maps the "more" header type to the item type to expand
        val type = when (item.itemType) {
            1 -> 4
            2 -> 5
            3 -> 6
            else -> 0
        }
        // For example, a "more" tap on a header of type 2 expands the stop rows (type 5). An
        // unknown header type passes 0 to expandData.
        mSearchAdapter!!.expandData(type)
    }

    private fun controlSearchShow(isShow: Boolean) {
        isShowSearch = isShow
        if (isShow) {
            mBinding?.rvList?.adapter = mSearchAdapter
        } else {
            mBinding?.rvList?.adapter = mAdapter
            // Clearing the results here means that re-entering search mode does not briefly show
            // rows for an earlier keyword before the new results arrive.
            mSearchAdapter?.setList(null)
        }
    }

    private fun initData() {
        // The observers are tied to the fragment's lifecycle rather than the view's, and each
        // history record is wrapped in SearchHistoryItemData before being given to the adapter.
        mViewModel?.mSearchHistoryLiveData?.observe(this, Observer { t ->
            val searchHistoryData = ArrayList<SearchHistoryItemData>()
            t?.forEach { it ->
                searchHistoryData.add(SearchHistoryItemData(it))
            }
            mAdapter!!.setList(searchHistoryData)
        })
        // The keyword given to the adapter is the box's trimmed text when the result is delivered,
        // not necessarily the keyword that produced this result.
        mViewModel?.mSearchResultLiveData?.observe(this, Observer<SearchData> { t -> setSearchData(mBinding?.etSearch?.text.toString().trim(), t) })

        mViewModel?.mUserAddressLiveData?.observe(this, Observer<List<CommonlyAddress?>> { t ->
            updateAddress(t)
        })

        LiveDataBus.getInstance().with("LOGIN_SUCCESS", LoginInfoNew::class.java).observe(this, Observer {
            // After a login the saved addresses are fetched again; a logout passes an empty list,
            // so all three rows fall back to their set-address prompts.
            mViewModel?.getUserAdressList()
        })
        LiveDataBus.getInstance().with("LOGOUT", Boolean::class.java).observe(this, Observer {
            updateAddress(emptyList())
        })
        LiveDataBus.getInstance().with("PICK_LOCATION", PoiItem::class.java).observe(this, Observer {
            // A location picked elsewhere closes this sheet.
            dialog?.dismiss()
        })
    }


    private fun setSearchData(keyWord: String, t: SearchData?) {
        mData = t
        mSearchAdapter!!.setKeyWord(keyWord)
        mSearchAdapter!!.setSearchData(t, false)
    }

    private fun updateAddress(addresses: List<CommonlyAddress?>) {
        // locationType 1 and 2 are home and company; any other type fills the other row. The rows
        // are only ever made visible here, never hidden again.
        mHome = addresses.firstOrNull { it?.locationType == 1 }
        // For example, with addresses of type 2 "A" and type 3 "B", home is null and shows its
        // prompt, company shows A and other shows B.
        mCompany = addresses.firstOrNull { it?.locationType == 2 }
        mOther = addresses.firstOrNull { it != null && it.locationType != 1 && it.locationType != 2 }
        if (mHome == null) {
            mBinding?.tvHomeAddress?.text = "设置家庭地址"
        } else {
            mBinding?.llHome?.visibility = View.VISIBLE
            mBinding?.tvHomeAddress?.text = mHome?.locationName
        }

        if (mCompany == null) {
            mBinding?.tvCompanyAddress?.text = "设置公司地址"
        } else {
            mBinding?.llCompany?.visibility = View.VISIBLE
            mBinding?.tvCompanyAddress?.text = mCompany?.locationName
        }

        if (mOther == null) {
            mBinding?.tvOtherAddress?.text = "设置常用地址"
        } else {
            mBinding?.tvOtherAddress?.text = mOther?.locationName
        }
    }

    override fun onStart() {
        super.onStart()
        // Letting the sheet settle collapsed or hidden closes the fragment, so dragging it down
        // closes it instead of leaving it half-open. dismissAllowingStateLoss avoids an exception
        // if the state has already been saved when the callback fires.
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    this@SearchFragment.dismissAllowingStateLoss()
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    this@SearchFragment.dismissAllowingStateLoss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every resume, so edits made on screens opened from here (such as the
        // common-address page) appear on return.
        mViewModel?.getSearchHistory()
        mViewModel?.getUserAdressList()
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press. The first press folds expanded results, the next
        // clears the text, which through the text watcher goes back to history, and once history
        // shows, false lets the base class handle back.
        return if (isShowSearch) {
            if (mSearchAdapter!!.isExpande()) {
                mSearchAdapter!!.foldData()
            } else {
                mBinding?.etSearch?.setText("")
            }
            true
        } else {
            false
        }
    }

    override fun onDestroy() {
        // Bindings are released before the base class tears the fragment down.
        mBinding?.unbind()
        super.onDestroy()
    }

    override fun handleMessage(msg: Message) {

    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.ll_home -> {//家
                onAddressClick(mHome)
            }
            R.id.ll_company -> {//公司
                onAddressClick(mCompany)
            }
            R.id.ll_other -> {//其他
                onAddressClick(mOther)
            }
            R.id.iv_clear -> {
                mBinding?.etSearch?.setText("")
            }
            R.id.iv_delete -> {
                // The confirmation is offered only when there is history to clear.
                if (!mAdapter!!.data.isEmpty()) {
                    doCleanHistory()
                }
            }
            R.id.ll_arrow_down -> {
                dialog!!.dismiss()
            }
        }
    }

    private fun doCleanHistory() {
        val alertDialog = DialogFactory.createAlertDialog("提示", "确认清空搜索历史吗？", "确认", "取消", object : CommonAlertDialog.OnButtonClickListener {
            override fun onPositiveClick(view: View?) {
                // The list is emptied at once without waiting for cleanHistory, so the screen
                // updates even before the stored history is removed.
                mAdapter!!.setList(ArrayList())
                mViewModel!!.cleanHistory()
            }

            override fun onNegativeClick(view: View?) {

            }
        })
        alertDialog.show(this.childFragmentManager)
    }

    private fun onAddressClick(item: CommonlyAddress?) {
        // When logged out, login runs first; on success the same branches as the logged-in path
        // run with the item captured before login, and a cancelled login does nothing.
        if (!UserInfoManager.isLogin()) {
            LoginHelper.startLogin(object : LoginHelper.OnLoginActionCallback {
                override fun onFinish(suc: Boolean, loginInfo: LoginInfoNew?) {
                    if (suc) {
                        if (item == null) {
                            // With no saved address, a logged-out user is sent to login and a
                            // logged-in user to the common-address page to set one.
                            if (!UserInfoManager.isLogin()) {
                                ARouter.getInstance().build("/user_center/LoginActivity").navigation()
                            } else {
                                ARouter.getInstance().build("/bus_line_plan/CommonlyAddressActivity").navigation()
                            }
                        } else {
                            val pickLocation = PoiItem("", if (item.latitudeInfo != null && item.longitudeInfo != null) LatLonPoint(item.latitudeInfo!!.toDouble(), item.longitudeInfo!!.toDouble()) else null, item.locationName, item.locationDetail)
                            goToLinePlan(pickLocation)
                        }
                    }
                }

                override fun onCancel() {

                }
            })
        } else {
            if (item == null) {
                if (!UserInfoManager.isLogin()) {
                    ARouter.getInstance().build("/user_center/LoginActivity").navigation()
                } else {
                    ARouter.getInstance().build("/bus_line_plan/CommonlyAddressActivity").navigation()
                }
            } else {
                val pickLocation = PoiItem("", if (item.latitudeInfo != null && item.longitudeInfo != null) LatLonPoint(item.latitudeInfo!!.toDouble(), item.longitudeInfo!!.toDouble()) else null, item.locationName, item.locationDetail)
                goToLinePlan(pickLocation)
            }
        }
    }

    /**
     * Also called from outside this class. It closes the sheet first, then opens route planning
     * with the place under "pick_location"; a null item is passed through unchanged.
     */
    fun goToLinePlan(item: PoiItem?) {
        dialog?.dismiss()
        ARouter.getInstance().build("/bus_line_plan/LinePlanActivity").withParcelable("pick_location", item).navigation()
    }

}
