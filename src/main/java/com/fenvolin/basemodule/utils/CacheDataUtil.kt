/*
 * Wraps the SpUtil key-value store for app settings and cached objects. Simple values go straight
 * through a typed get or put under one key each. Arbitrary objects go through saveData and
 * getData, which store JSON text Base64-encoded. The uniapp list, notice IDs and remind versions
 * are stored as plain Gson JSON, with in-memory copies alongside. deviceID and the phone fields
 * are kept in memory only, so they are empty again after the process restarts.
 */
package com.fenvolin.basemodule.utils

import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fenvolin.basemodule.constants.AppConfig
import com.fenvolin.basemodule.extension.toJson
import com.fenvolin.basemodule.extension.toModel
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.model.UniappInfo

object CacheDataUtil {
    /**
     * Every read and write in this object goes through this store.
     */
    private val spUtil: SpUtil = SpUtil
    private val sGson = Gson()
    private const val DEFAULT_VERSION_CODE = -1
    private const val VERSION_CODE = "version_code"
    private const val OLD_VERSION_CODE = "old_version_code"
    private const val USER_AVATAR = "user_avatar"
    private const val PUSH_TOKEN = "push_token"
    private const val HOT_AD_INFO = "hot_ad_info"
    private const val OPEN_AD_INFO = "open_ad_info"
    private const val UNIAPP = "uniapp"
    private const val APP_NOTICE_IDS = "app_notice_ids"
    private const val APP_UPDATE_REMIND_VERSION = "app_update_remind_version"
    private const val APP_UPDATE_DIALOG_LAST_UPDATE_TIME = "app_update_dialog_last_update_time"
    private const val APP_UPDATE_DIALOG_LAST_UPDATE_VERSION = "app_update_dialog_last_update_version"
    private const val HOME_PAGE_MESSAGE_READ_TIME = "home_page_message_read_time"
    private const val REQUEST_PERMISSIONS = "request_permissions"
    private const val IS_FIRST_OPEN_ELECTRIC_CARD_DIALOG = "is_first_open_electric_dialog"
    private const val JDY_USER_NAME = "JDY_USER_NAME"
    private const val NFC_CARD_UID = "nfc_card_uid"

    private const val IS_INNER_WORKER = "IS_INNER_WORKER"

    var deviceID = ""
    /**
     * Memory copy for getUniappList, filled by setUniAppList or by the first non-empty read from
     * storage.
     */
    private var mUniAppInfos: List<UniappInfo>? = null

    var phoneVersion = ""

    var phoneModel = ""

    var phoneManufacturer = ""

    /**
     * Returned by the getters only when the stored JSON is empty, and cleared by the setters on
     * empty input.
     */
    private var mNoticeIDs: MutableList<Int> = ArrayList()
    private var mAppUpdateRemindVersions: MutableList<Int> = ArrayList()


    fun <D> saveData(key: String?, d: D?) {
        // A null value is ignored, so the earlier stored value stays; removeDataForKey deletes it.
        if (d == null) return
        val json = d.toJson()
        // Base64.DEFAULT inserts line breaks, which the matching DEFAULT decode in getData
        // accepts.
        val encode = Base64.encodeToString(json.toByteArray(), Base64.DEFAULT)
        // A null key throws NullPointerException through the !! operator.
        spUtil.put(key!!, encode)
    }

    fun <D> getData(key: String?, clazz: Class<D>): D? {
        val string = spUtil.getString(key!!)
        // A missing or empty string returns null at once, without decoding.
        return if (TextUtils.isEmpty(string)) return null else try {
            val decode = Base64.decode(string.toByteArray(), Base64.DEFAULT)
            // Malformed Base64 throws IllegalArgumentException, which is caught below and turned
            // into null.
            String(decode).toModel(clazz) as D?
        } catch (iae: IllegalArgumentException) {
            iae.printStackTrace()
            null
        }
    }

    var versionCode: Int
        get() = spUtil.getInt(VERSION_CODE, DEFAULT_VERSION_CODE)
        set(version) {
            spUtil.put(VERSION_CODE, version)
        }

    var oldVersionCode: Int
        get() = spUtil.getInt(OLD_VERSION_CODE, DEFAULT_VERSION_CODE)
        set(version) {
            spUtil.put(OLD_VERSION_CODE, version)
        }

    var userAvatar: String?
        get() = spUtil.getString(USER_AVATAR,"")
        set(avatarUrl) {
            spUtil.put(USER_AVATAR, avatarUrl)
        }

    // Callers use the getX()/setX() form, so these values are functions, not properties.
    fun getPushToken(): String? = spUtil.getString(PUSH_TOKEN,"")
    fun setPushToken(avatarUrl: String?) {
        spUtil.put(PUSH_TOKEN, avatarUrl)
    }

    fun getRemindRing(): String? = spUtil.getString("usercenter_remind_ring","")
    fun setRemindRing(path: String?) {
        spUtil.put("usercenter_remind_ring", path)
    }

    fun getRemindAhead(): Int = spUtil.getInt("usercenter_remind", AppConfig.USERCENTER_REMIND_AHEAD_0)
    fun setRemindAhead(ahead: Int) {
        spUtil.put("usercenter_remind", ahead)
    }

    fun getRefreshFrequency(): Int = spUtil.getInt("usercenter_refresh", AppConfig.USERCENTER_AUTO_SETTING_10)
    fun setRefreshFrequency(refreshFrequency: Int) {
        spUtil.put("usercenter_refresh", refreshFrequency)
    }

    fun setHotAdInfo(view: View?) {
    }

    var openAdInfo: ConfigBlock?
        get() = getData(OPEN_AD_INFO, ConfigBlock::class.java)
        set(configBlock) = saveData(OPEN_AD_INFO, configBlock)

    fun clearOpenAdInfo(){
        spUtil.removeValueForKey(OPEN_AD_INFO)
    }


    fun setUniAppList(uniAppInfoList: List<UniappInfo>?) {
        // A null or empty list is ignored, keeping both the memory and stored lists.
        if (uniAppInfoList == null || uniAppInfoList.isEmpty()) return
        mUniAppInfos = uniAppInfoList
        val stringJson = sGson.toJson(uniAppInfoList)
        spUtil.put(UNIAPP, stringJson)
    }

    fun getUniappList(): List<UniappInfo>? {
        // An empty memory copy also triggers a reread, so a list cleared in memory is reloaded
        // from storage.
        if (mUniAppInfos == null || mUniAppInfos!!.isEmpty()) {
            val json = spUtil.getString(UNIAPP, "")
            if (!TextUtils.isEmpty(json)) {
                // The TypeToken keeps the element type, so Gson builds UniappInfo objects instead
                // of generic maps.
                val type = object : TypeToken<List<UniappInfo?>?>() {}.type
                mUniAppInfos = sGson.fromJson(json, type)
            }
        }
        return mUniAppInfos
    }


    fun getNoticeIDs(): MutableList<Int>? {
        val json = spUtil.getString(APP_NOTICE_IDS, "")
        if (!TextUtils.isEmpty(json)) {
            val type = object : TypeToken<List<Int?>?>() {}.type
            // Each call parses a fresh list rather than returning mNoticeIDs, so edits to the
            // result are kept only once passed back to setNoticeIDs.
            return sGson.fromJson(json, type)
        }
        return mNoticeIDs
    }
    fun setNoticeIDs(noticeIDs: MutableList<Int>?) {
        if (noticeIDs != null && noticeIDs.isNotEmpty()) {
            // Keeps the caller's list by reference.
            mNoticeIDs = noticeIDs
            val json = sGson.toJson(noticeIDs)
            spUtil.put(APP_NOTICE_IDS, json)
        } else {
            // Empty input is stored as an empty string rather than "[]", which makes the getter
            // fall back to the cleared memory list.
            mNoticeIDs.clear()
            spUtil.put(APP_NOTICE_IDS, "")
        }
    }

    /**
     * Returns 0 when no read time has been saved.
     */
    fun getHomePageMessageLastReadDate(): Long = spUtil.getLong(HOME_PAGE_MESSAGE_READ_TIME, 0L)
    fun setHomePageMessageLastReadDate(date: Long) {
        spUtil.put(HOME_PAGE_MESSAGE_READ_TIME, date)
    }

    fun asRequestPermissions(): Boolean {
        return spUtil.getBoolean(REQUEST_PERMISSIONS, false)
    }

    fun setRequestPermissions(agree: Boolean) {
        spUtil.put(REQUEST_PERMISSIONS, agree)
    }

    fun removeDataForKey(key: String?) {
        // A null key throws NullPointerException through the !! operator.
        spUtil.removeValueForKey(key!!)
    }

    var appUpdateDialogLastUpdateTime: String
        get() = spUtil.getString(APP_UPDATE_DIALOG_LAST_UPDATE_TIME, "")
        set(dateTime) {
            spUtil.put(APP_UPDATE_DIALOG_LAST_UPDATE_TIME, dateTime)
        }

    var appUpdateDialogLastUpdateVersion: Int
        get() = spUtil.getInt(APP_UPDATE_DIALOG_LAST_UPDATE_VERSION, 0)
        set(version) {
            spUtil.put(APP_UPDATE_DIALOG_LAST_UPDATE_VERSION, version)
        }

    var appUpdateRemindVersions: MutableList<Int>? // 不提醒 版本
        get() {
            val json = spUtil.getString(APP_UPDATE_REMIND_VERSION, "")
            if (!TextUtils.isEmpty(json)) {
                val type = object : TypeToken<List<Int?>?>() {}.type
                // Same read pattern as getNoticeIDs: a fresh parse each call, with the memory list
                // used only when storage is empty.
                return sGson.fromJson(json, type)
            }
            return mAppUpdateRemindVersions
        }
        set(appUpdateRemindVersions) {
            if (appUpdateRemindVersions != null && appUpdateRemindVersions.isNotEmpty()) {
                mAppUpdateRemindVersions = appUpdateRemindVersions
                val json = sGson.toJson(appUpdateRemindVersions)
                spUtil.put(APP_UPDATE_REMIND_VERSION, json)
            } else {
                // Empty input clears the memory list and stores an empty string, as setNoticeIDs
                // does.
                mAppUpdateRemindVersions.clear()
                spUtil.put(APP_UPDATE_REMIND_VERSION, "")
            }
        }

    fun setNfcCardUid(cardUid: String?) {
        spUtil.put(NFC_CARD_UID, cardUid)
    }

    // Used as a property (CacheDataUtil.isFirstOpenElectricCardDialog = true).
    var isFirstOpenElectricCardDialog: Boolean
        get() = spUtil.getBoolean(IS_FIRST_OPEN_ELECTRIC_CARD_DIALOG, false)
        set(value) {
        spUtil.put(IS_FIRST_OPEN_ELECTRIC_CARD_DIALOG, value)
    }

    fun getJdyUserName(): String = spUtil.getString(JDY_USER_NAME)
    fun setJdyUserName(value: String) {
            spUtil.put(JDY_USER_NAME, value)
        }

    fun isInnerWorker(): Boolean {
        // Returns false when the flag has never been set.
        return spUtil.getBoolean(IS_INNER_WORKER, false)
    }

    fun setInnerWorker(value: Boolean) {
        spUtil.put(IS_INNER_WORKER, value)
    }

    const val USED_CARD_INFO = "used_card_info"

}
