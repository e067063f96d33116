/*
 * Shows one bus line's stations and live bus positions, and refreshes them on a timer or when the
 * user asks. ARouter fills the line, station and name fields, and initViews builds the horizontal
 * station list and the click handlers. initData requests the line detail from LineDetailViewModel
 * and observes its LiveData; each response goes to updateLineDetail, which fills the header card,
 * the list and the collect and remind state. Tapping a station goes through updateSelectStation,
 * and mCurrentIndex tracks which station is current so the scroll listener can show a floating
 * shortcut back to it. A self-reposting Runnable on mHandler repeats the request until onDestroy
 * removes it.
 */
package com.fenvolin.buslive.activity

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.fenvolin.basemodule.base.BaseBindingActivity
import com.fenvolin.basemodule.constants.AppConfig
import com.fenvolin.basemodule.extension.getPx
import com.fenvolin.basemodule.extension.scrollToCenter
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.SchemeUtils
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buslive.BR
import com.fenvolin.buslive.R
import com.fenvolin.buslive.adapter.LineStationsAdapter
import com.fenvolin.buslive.databinding.ActivityLineDetailBinding
import com.fenvolin.buslive.model.BusLive
import com.fenvolin.buslive.model.BusStop
import com.fenvolin.buslive.model.LineDetailResponse
import com.fenvolin.buslive.utils.BusUtil
import com.fenvolin.buslive.viewmodel.LineDetailViewModel
import java.util.concurrent.Executors

class LineDetailActivity : BaseBindingActivity<ActivityLineDetailBinding, LineDetailViewModel>(),
    View.OnClickListener, LineStationsAdapter.OnItemClickListener {

    /**
     * Where the current station sits against the list's fully visible range: scrolled off to the
     * left, inside the range, or off to the right. The scroll listener stores one of these in
     * mCurrentState.
     */
    companion object {
        private const val CURRENT_STATION_LEFT_INVISIBLE = 1
        private const val CURRENT_STATION_CENTER_VISIBLE = 2
        private const val CURRENT_STATION_RIGHT_INVISIBLE = 3
    }

    @JvmField
    @Autowired(name = "line_id")
    var mLineId: String? = null//线路id
    /**
     * Sent with every lineDetail request. updateSelectStation replaces it with the tapped
     * station's stopId, so later refreshes and line switches ask for that station.
     */
    @JvmField
    @Autowired(name = "station_id")
    var mStationId: String? = null//当前station id
    @JvmField
    @Autowired(name = "line_name")
    var mLineName: String? = null//线路名称

    /**
     * Taken from line.reverseId on each response. It is null or empty when the line has no reverse
     * direction, and ll_switch checks for that before using it.
     */
    private var mReverseLineId: String? = null//反向线路id

    private var mAdapter: LineStationsAdapter? = null

    private var mStationLongitude = 0.0
    private var mStationLatitude = 0.0

    /**
     * Index into the response's stations list. It is set from the view model's current index on
     * each response and from the tapped position on selection. The scroll listener, the float
     * buttons, the remind button and CarInfoActivity all read it.
     */
    var mCurrentIndex = 0//当前站点位置
    /**
     * Starts at 0, which matches none of the three constants, so the first onScrolled always
     * counts as a change and calls onStateChange.
     */
    var mCurrentState = 0
    /**
     * True until the first response is handled, and set back to true when the direction is
     * switched. Only then does updateLineDetail scroll the list to centre the current station.
     */
    private var firstRefresh = true

    /**
     * Refresh period in seconds. initData replaces it with the cached user setting before the
     * first post.
     */
    private var mRefreshInterval = 10
    private val mExecutor = Executors.newSingleThreadExecutor()
    /**
     * Spins the refresh icon, re-requests the current line and station, then posts itself again.
     * It keeps repeating every mRefreshInterval seconds until onDestroy clears mHandler.
     */
    private val mRefreshRunnable = object : Runnable {
        override fun run() {
            rotateRefresh()
            mLineId?.let {
                mViewModel?.lineDetail(it, mStationId)
            }
            mHandler.postDelayed(this, mRefreshInterval * 1000L)
        }
    }
    /**
     * Latest response, kept so that clicks and station selection can work without a new request.
     * isLineDetailValid guards the non-null assertions made on it.
     */
    private var mLineDetailResponse: LineDetailResponse? = null

    /**
     * Flipped on each switch to the reverse line.
     */
    var isLinePositive = true

    override fun getLayoutRes(): Int {
        return R.layout.activity_line_detail
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    /**
     * Injection must run first so that mLineId, mStationId and mLineName hold the route arguments
     * before the title and the empty-id check read them.
     */
    override fun initViews(bundle: Bundle?) {
        ARouter.getInstance().inject(this)
        // The title falls back to an empty string when BusUtil.getLineName returns null.
        titleBar!!.setTitle(BusUtil.getLineName(mLineName) ?: "")
        initTitle()
        // Without a line id there is nothing to request, so the screen shows a toast and closes
        // before any listener or adapter is set up.
        if (TextUtils.isEmpty(mLineId)) {
            ToastUtil.showShort("站点Id为空")
            finish()
            return
        }

        mBinding.llSwitch.setOnClickListener(this)
        mBinding.llLeftFloatStop.setOnClickListener(this)
        mBinding.llRightFloatStop.setOnClickListener(this)
        mBinding.tvCollect.setOnClickListener(this)
        mBinding.llRefresh.setOnClickListener(this)
        mBinding.llRemind.setOnClickListener(this)
        mBinding.llTakeBus.setOnClickListener(this)
        mBinding.llCarInfo.setOnClickListener(this)

        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        mBinding.rvList.layoutManager = manager
        mAdapter = LineStationsAdapter(ArrayList(), this)
        mAdapter?.setOnItemClickListener(this)
        mBinding.rvList.adapter = mAdapter
        mBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            // Compares mCurrentIndex with the fully visible range on every scroll and calls
            // onStateChange only when the state changes. Example: visible range 3..8 with
            // mCurrentIndex 1 gives LEFT_INVISIBLE, so the left float appears.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val firstPosition = manager.findFirstCompletelyVisibleItemPosition()
                val lastPosition = manager.findLastCompletelyVisibleItemPosition()
                val oldState = mCurrentState
                mCurrentState = if (mCurrentIndex < firstPosition) {
                    CURRENT_STATION_LEFT_INVISIBLE
                } else if (mCurrentIndex > lastPosition) {
                    CURRENT_STATION_RIGHT_INVISIBLE
                } else {
                    CURRENT_STATION_CENTER_VISIBLE
                }
                if (oldState != mCurrentState) {
                    onStateChange(mCurrentState)
                }
            }
        })

        (mBinding.ivFirstSignal.drawable as AnimationDrawable).start()
        (mBinding.ivSecondSignal.drawable as AnimationDrawable).start()
    }

    /**
     * Adds a text option with an icon to the title bar, sized from the icon's minimum bounds.
     * Tapping it hands a fixed scheme string to SchemeUtils.
     */
    private fun initTitle() {
        val tvRight = TextView(this)
        tvRight.text = "反馈"
        tvRight.textSize = 14F
        tvRight.setTextColor(ContextCompat.getColor(tvRight.context, R.color.bus_live_nearby_stations))
        val drawable = tvRight.resources.getDrawable(R.drawable.icon_error_correction)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        tvRight.setCompoundDrawables(drawable, null, null, null)
        tvRight.compoundDrawablePadding = getPx(2)
        tvRight.setPadding(0, 0, getPx(12), 0)
        tvRight.gravity = Gravity.CENTER
        titleBar?.addOption(tvRight)?.setOnOptionItemClickListener { _, _ ->
            SchemeUtils.startCommonJump("shiyan://uniapp?appId=__UNI__XXXXXXX&page=pages/index/index?action=redirect&auth=1")
        }
    }

    /**
     * The left and right states each show only their own float. The centre state hides both.
     */
    fun onStateChange(state: Int) {
        when (state) {
            CURRENT_STATION_LEFT_INVISIBLE -> {
                mBinding.llLeftFloatStop.visibility = View.VISIBLE
            }
            CURRENT_STATION_CENTER_VISIBLE -> {
                mBinding.llLeftFloatStop.visibility = View.GONE
                mBinding.llRightFloatStop.visibility = View.GONE
            }
            CURRENT_STATION_RIGHT_INVISIBLE -> {
                mBinding.llRightFloatStop.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The first request shows the loading dialog, which updateLineDetail dismisses. Auto refresh
     * is scheduled only when the cached frequency is not the none setting.
     */
    override fun initData() {
        showLoadingDialog()
        mViewModel?.lineDetail(mLineId!!, mStationId)
        mRefreshInterval = CacheDataUtil.getRefreshFrequency()
        if (mRefreshInterval != AppConfig.USERCENTER_AUTO_SETTING_NONE) {
            mHandler.postDelayed(mRefreshRunnable, mRefreshInterval * 1000L)
        }

        // Passes firstRefresh and then clears it, so only the first response, or the first after a
        // switch, recentres the list.
        mViewModel?.lineDetailLiveData?.observe(this, Observer {
            updateLineDetail(it, firstRefresh)
            firstRefresh = false
        })
        mViewModel?.mCollectedLiveData?.observe(this, Observer {
            updateCollectState(it)
        })
        mViewModel?.mRemindedLiveData?.observe(this, Observer {
            updateRemindState(it)
        })
    }

    /**
     * Fills the header card for one station. order is the station's 1-based position, compared
     * against each bus's busOrder. Both updateLineDetail and updateSelectStation call it, so it
     * must cope with being called again for another station.
     */
    private fun updateLineInfo(lineDetailResponse: LineDetailResponse, order: Int, currentStation: BusStop) {
        val line = lineDetailResponse.line!!
        //括号替换为竖排形式，去掉末尾的左括号
        val stopName = currentStation.stopName
            ?.let {
                if (it.contains("(")) it.replace("(", "\ufe35") else it
            }
            ?.let {
                if (it.contains("（")) it.replace("（", "\ufe35") else it
            }
            ?.let {
                if (it.contains(")")) it.replace(")", "\ufe36") else it
            }
            ?.let {
                if (it.contains("）")) it.replace("）", "\ufe36") else it
            }?.let {
                if (it.endsWith("\ufe35")) it.substring(0, it.length - 1) else it
            }
        // The full-width current-stop label keeps the original name, while both floats get the
        // vertical form.
        mBinding.tvCurrentStop.text = currentStation.stopName
        mBinding.tvLeftFloatStop.text = stopName
        mBinding.tvRightFloatStop.text = stopName
        // Uses the same two colours as updateRemindState, so the first distance matches the
        // station's remind flag.
        mBinding.tvFirstDistance.setTextColor(Color.parseColor(if (currentStation.isRemind) "#FE6D12" else "#32CAA6"))
        mBinding.tvLineName.text = line.lineName
        mBinding.tvDepartName.text = line.startStop
        mBinding.tvArriveName.text = line.endStop
        val firstBusDistance = getDistanceDesc(currentStation.firstBusDistance ?: "")
        val secondBusDistance = getDistanceDesc(currentStation.secondBusDistance ?: "")
        mBinding.tvFisrtTime.text = firstBusDistance
        mBinding.tvSecondTime.text = secondBusDistance
        mBinding.vFirstDivider.visibility = if (TextUtils.isEmpty(firstBusDistance)) View.GONE else View.VISIBLE
        mBinding.vSecondDivider.visibility = if (TextUtils.isEmpty(secondBusDistance)) View.GONE else View.VISIBLE
        // Builds the service line as first bus, last bus, then a price part only when a price
        // exists. The whole line is hidden when the first-bus time is empty, even if a price is
        // present.
        val earlyTime = if (TextUtils.isEmpty(line.earlyHour)) "" else line.earlyHour
        val lastTime = if (TextUtils.isEmpty(line.lastHour)) "" else line.lastHour
        val price = if (TextUtils.isEmpty(line.price)) "" else line.price
        val time = StringBuffer("首 $earlyTime 末 $lastTime")
        if (!TextUtils.isEmpty(price)) {
            time.append("  |  票价：约${price}元")
        }
        mBinding.tvRunTime.text = time
        mBinding.tvRunTime.visibility = if (TextUtils.isEmpty(earlyTime)) View.GONE else View.VISIBLE
        // Keeps only buses at or before this station. Example: order 5 with buses at 3, 6 and 5
        // keeps 5 and 3. Sorting by busOrder from high to low then puts 5 first, the closest, and
        // 3 second.
        val busList = ArrayList<BusLive>()
        busList.addAll(lineDetailResponse.busInfo!!)
        val iterator = busList.iterator()
        while (iterator.hasNext()) {//除去已经路过的车辆
            if (iterator.next().busOrder > order) {
                iterator.remove()
            }
        }
        busList.sortWith(Comparator<BusLive> { o1, o2 ->
            o2.busOrder - o1.busOrder
        })
        // Two or more buses fill both slots. One bus hides the second slot with INVISIBLE, so the
        // layout keeps its space. None shows the no-data text instead of the live block.
        if (busList.size > 1) {
            mBinding.rlCard.setBackgroundResource(R.drawable.bg_line_detail_card)
            mBinding.llLiveData.visibility = View.VISIBLE
            mBinding.tvNodataDesc.visibility = View.GONE
            mBinding.tvPrefix.visibility = View.VISIBLE
            mBinding.tvSuffix.visibility = View.VISIBLE
            mBinding.tvSuffix.text = "最近2辆"
            mBinding.llSecondBus.visibility = View.VISIBLE
            val firstBus = busList[0]
            val secondBus = busList[1]
            updateDistance(mBinding.tvFirstDistance, firstBus, order)
            updateDistance(mBinding.tvSecondDistance, secondBus, order)
        } else if (busList.size > 0) {
            mBinding.rlCard.setBackgroundResource(R.drawable.bg_line_detail_card)
            mBinding.llLiveData.visibility = View.VISIBLE
            mBinding.tvNodataDesc.visibility = View.GONE
            mBinding.tvPrefix.visibility = View.VISIBLE
            mBinding.tvSuffix.visibility = View.VISIBLE
            mBinding.tvSuffix.text = "最近1辆"
            val firstBus = busList[0]
            updateDistance(mBinding.tvFirstDistance, firstBus, order)
            mBinding.llSecondBus.visibility = View.INVISIBLE
        } else {
            mBinding.rlCard.setBackgroundResource(R.drawable.bg_line_detail_card)
            mBinding.tvPrefix.visibility = View.GONE
            mBinding.tvSuffix.visibility = View.GONE
            mBinding.llLiveData.visibility = View.GONE
            mBinding.tvNodataDesc.visibility = View.VISIBLE
        }
    }

    /**
     * Turns a metre count string into text. Empty, "0", "-1" and unparsable input all give "".
     * Values of 1000 or more are shown in kilometres with one decimal, so "1500" becomes 约1.5公里;
     * smaller values stay in metres, so "800" becomes 约800米.
     */
    private fun getDistanceDesc(distance: String): String {
        return if (TextUtils.isEmpty(distance)) {
            ""
        } else {
            if (TextUtils.equals("0", distance) || TextUtils.equals("-1", distance)) {
                ""
            } else {
                try {
                    val distanceNum = Integer.parseInt(distance)
                    if (distanceNum >= 1000) {
                        return String.format("约%.1f公里", distanceNum * 1.0f/ 1000)
                    }
                    return String.format("约%d米", distanceNum)
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                ""
            }
        }
    }

    /**
     * A bus at the station's own order shows as arrived or arriving, depending on arrived == 1.
     * Otherwise it shows the number of stops left. Example: order 5 and busOrder 3 give "2站后",
     * with the span enlarging the digits "2" to getPx(22).
     */
    private fun updateDistance(textView: TextView?, lineBusInfo: BusLive, order: Int) {
        val busOrder = lineBusInfo.busOrder
        if (busOrder == order) {
            if (lineBusInfo.arrived == 1) {
                textView!!.text = "车已到站"
            } else {
                textView!!.text = "即将到站"
            }
        } else {
            val distance = order - busOrder
            val content = distance.toString()
            val text = String.format("%s站后", content)
            textView!!.text = text
            val spannable = SpannableString(textView.text)
            spannable.setSpan(AbsoluteSizeSpan(getPx(22)), 0, content.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = spannable
        }
    }

    /**
     * Stores the response and quits early if it has no line or stations. It then adopts the
     * response's line and reverse ids, so after a switch the timer and later clicks use the new
     * direction.
     */
    private fun updateLineDetail(lineDetailResponse: LineDetailResponse, foreRefresh: Boolean) {
        dismissLoadingDialog()
        this.mLineDetailResponse = lineDetailResponse
        if (!this.isLineDetailValid()) return
        mLineId = this.mLineDetailResponse?.line?.lineId
        mReverseLineId = this.mLineDetailResponse?.line?.reverseId
        // The view model's current index must be a valid position in stations, or the lookup below
        // throws.
        val currentIndex = mViewModel?.mCurrentStationIndex!!
        val currentStop = this.mLineDetailResponse?.stations!![currentIndex]
        mCurrentIndex = currentIndex
        // Passes the index plus one because busOrder values are compared as 1-based positions.
        updateLineInfo(this.mLineDetailResponse!!, currentIndex + 1, currentStop)
        mAdapter?.updateStations(this.mLineDetailResponse?.stations)
        if (foreRefresh) {
            // Posted so that the scroll runs after the adapter's new data has been laid out.
            mBinding.rvList.post {
                mBinding.rvList.scrollToCenter(currentIndex)
            }
        }
        // The remind and collect checks report back through mRemindedLiveData and
        // mCollectedLiveData, which update the buttons.
        mViewModel?.checkRemindState()
        mViewModel?.checkAsCollected(mLineId, currentStop.stopId)
        mViewModel?.saveHistoryLine(this.mLineDetailResponse?.line!!)
    }

    /**
     * When collected, the icon is removed and only the selected state and label show it.
     */
    private fun updateCollectState(collected: Boolean) {
        mBinding.tvCollect.isSelected = collected
        mBinding.tvCollect.setCompoundDrawables(if (collected) null else getCollectDrawable(),null,null,null)
        mBinding.tvCollect.text = if (collected) "已收藏" else "收藏"
    }

    private fun getCollectDrawable(): Drawable {
        val drawable = resources.getDrawable(R.drawable.icon_collect)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        return drawable
    }

    /**
     * Also recolours the first distance text, so it stays in step with the colour set in
     * updateLineInfo.
     */
    private fun updateRemindState(remind: Boolean) {
        mBinding.ivRemind.setImageResource(if (remind) R.drawable.icon_remind_focus else R.drawable.icon_remind_default)
        mBinding.tvFirstDistance.setTextColor(Color.parseColor(if (remind) "#FE6D12" else "#32CAA6"))
        mBinding.tvRemind.text = if (remind) "开启" else "提醒"
        mBinding.llRemind.isSelected = remind
    }

    /**
     * Tapping the current station does nothing. Otherwise the floats are hidden because the list
     * is about to centre the tapped station. The local state is updated first, and then a fresh
     * request is made for the new mStationId.
     */
    override fun onItemClick(view: View?, position: Int) {
        if (position == mCurrentIndex) return
        mBinding.llLeftFloatStop.visibility = View.GONE
        mBinding.llRightFloatStop.visibility = View.GONE
        mBinding.rvList.post {
            mBinding.rvList.scrollToCenter(position)
        }
        updateSelectStation(position)
        mViewModel?.lineDetail(mLineId!!, mStationId, true)
    }

    /**
     * Type 2 sends the tapped station's arrivedBusList and type 3 sends its leavedBusList, each
     * under its own type as the map key. This is the same shape that ll_car_info builds for all
     * stations.
     */
    override fun onBusIconClick(view: View?, position: Int, type: Int) {
        when (type) {
            2 -> {
                ARouter.getInstance().build("/bus_live/CarInfoActivity")
                    .withInt("current_info", mCurrentIndex)
                    .withString("station_info", GsonUtils.toJson(this.mLineDetailResponse?.stations))
                    .withSerializable("line_info", this.mLineDetailResponse?.line)
                    .withString("bus_list", GsonUtils.toJson(mapOf (2 to this.mLineDetailResponse?.stations!![position].arrivedBusList)))
                    .navigation()
            }
            3 -> {
                ARouter.getInstance().build("/bus_live/CarInfoActivity")
                    .withInt("current_info", mCurrentIndex)
                    .withString("station_info", GsonUtils.toJson(this.mLineDetailResponse?.stations))
                    .withSerializable("line_info", this.mLineDetailResponse?.line)
                    .withString("bus_list", GsonUtils.toJson(mapOf (3 to this.mLineDetailResponse?.stations!![position].leavedBusList)))
                    .navigation()
            }
        }
    }

    /**
     * mSelectStationIndex on the view model is set here, before onItemClick makes its request. The
     * collect and remind buttons are filled from the station's own flags, so they are right before
     * the next response arrives.
     */
    private fun updateSelectStation(position: Int) {
        if (!isLineDetailValid()) return
        val currentBusStop = this.mLineDetailResponse?.stations!![position]
        mViewModel?.mSelectStationIndex = position
        mStationId = currentBusStop.stopId
        mStationLatitude = currentBusStop.latitude.toDouble()
        mStationLongitude = currentBusStop.longitude.toDouble()
        mCurrentIndex = position
        updateLineInfo(this.mLineDetailResponse!!, position + 1, currentBusStop)
        mAdapter?.updateStations(this.mLineDetailResponse?.stations)
        updateCollectState(currentBusStop.isCollected)
        updateRemindState(currentBusStop.isRemind)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ll_switch -> {
                if (TextUtils.isEmpty(mReverseLineId)) {
                    ToastUtil.showShort("该线路无反向线路")
                    return
                }
                // Resetting firstRefresh makes the reversed line's first response recentre the
                // list.
                isLinePositive = !isLinePositive
                firstRefresh = true
                mViewModel?.lineDetail(mReverseLineId!!, mStationId)
            }
            R.id.ll_left_float_stop, R.id.ll_right_float_stop -> {
                mBinding.rvList.scrollToCenter(mCurrentIndex)
            }
            // Not logged in opens the login screen and returns. The selected state is toggled
            // right away for immediate feedback, and mCollectedLiveData later sets the final
            // state.
            R.id.tv_collect -> {
                if (!UserInfoManager.isLogin()) {
                    ARouter.getInstance().build("/user_center/LoginActivity").navigation()
                    return
                }
                if (!isLineDetailValid()) return
                if (mBinding.tvCollect.isSelected) {
                    mViewModel?.checkRemind(mLineId!!)
                } else {
                    mViewModel?.collectLine(mLineDetailResponse, false)
                }
                mBinding.tvCollect.isSelected = !mBinding.tvCollect.isSelected
            }
            R.id.ll_refresh -> {
                rotateRefresh()
                mViewModel?.lineDetail(mLineId!!, mStationId, true)
            }
            R.id.ll_remind -> {
                if (!UserInfoManager.isLogin()) {
                    ARouter.getInstance().build("/user_center/LoginActivity").navigation()
                    return
                }
                if (!isLineDetailValid()) return
                // mCurrentIndex follows the selected station, so remind acts on the station the
                // user last chose.
                val currentInfo = this.mLineDetailResponse!!.stations!![mCurrentIndex]
                if (currentInfo.isRemind) {
                    mViewModel?.unRemind(mLineDetailResponse!!.line?.lineId!!, currentInfo.stopId!!)
                } else {
                    mViewModel?.handleRemind()
                }
            }
            R.id.ll_take_bus -> {
                SchemeUtils.startCommonJump("/app/native/tab", false, hashMapOf("index" to 2))
            }
            // Merges arrived buses from every station under key 2 and left buses under key 3.
            // LinkedHashMap keeps keys in the order they first appear, and each list is created
            // only when a station has buses of that kind.
            R.id.ll_car_info -> {
                val totalNum = LinkedHashMap<Int, MutableList<BusLive>>()
                for (stop in this.mLineDetailResponse!!.stations!!) {
                    if (stop.arrivedBusList != null) {
                        totalNum.getOrPut(2, { ArrayList() }).addAll(stop.arrivedBusList!!)
                    }
                    if (stop.leavedBusList != null) {
                        totalNum.getOrPut(3, { ArrayList() }).addAll(stop.leavedBusList!!)
                    }
                }
                ARouter.getInstance().build("/bus_live/CarInfoActivity")
                    .withInt("current_info", mCurrentIndex)
                    .withString("station_info", GsonUtils.toJson(this.mLineDetailResponse?.stations))
                    .withSerializable("line_info", mLineDetailResponse?.line)
                    .withString("bus_list", GsonUtils.toJson(totalNum))
                    .navigation()
            }
        }
    }

    /**
     * A response with a null line, null stations or an empty stations list fails the check, and
     * callers return before indexing into stations.
     */
    private fun isLineDetailValid(): Boolean {
        return mLineDetailResponse != null
                && mLineDetailResponse?.line != null
                && mLineDetailResponse?.stations != null
                && !mLineDetailResponse?.stations!!.isEmpty()
    }

    /**
     * Spins the refresh icon once. Both the timer and the manual refresh call it, so either kind
     * of refresh gives the same feedback.
     */
    private fun rotateRefresh() {
        val animation = AnimationUtils.loadAnimation(this, R.anim.image_rotate)
        val interpolator = LinearInterpolator()
        animation.interpolator = interpolator
        mBinding.ivRefresh.startAnimation(animation)
    }

    /**
     * Removes every pending callback, including the repeating refresh, so no request fires after
     * the screen is gone. Both signal animations are stopped before super.onDestroy.
     */
    override fun onDestroy() {
        mHandler.removeCallbacksAndMessages(null)
        mCompositeDisposable?.clear()
        mExecutor.shutdown()
        val firstDrawable = mBinding.ivFirstSignal.drawable
        val secondDrawable = mBinding.ivSecondSignal.drawable
        if (firstDrawable is AnimationDrawable) {
            firstDrawable.stop()
        }
        if (secondDrawable is AnimationDrawable) {
            secondDrawable.stop()
        }
        super.onDestroy()
    }

    /**
     * Returns a copy of the text with one grey foreground span covering all of it.
     */
    private fun changeColor(text: String): SpannableString {
        val spannableString = SpannableString(text)
        spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#A0A8BA")), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getTitleBarMode(): Int {
        return 2
    }
}
