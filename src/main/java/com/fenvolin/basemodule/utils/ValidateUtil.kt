package com.fenvolin.basemodule.utils

/**
 * Checks and masks of user input.
 */
object ValidateUtil {
    private val PHONE = Regex("^1[3-9]\\d{9}$")

    /**
     * Whether the text is an 11-digit mainland mobile number.
     */
    fun isPhone(phone: CharSequence?): Boolean {
        return phone != null && PHONE.matches(phone)
    }

    /**
     * Hides the middle four digits of a mobile number ("138****1111"); any other text is returned
     * unchanged, null as "".
     */
    fun mobileEncrypt(mobile: String?): String {
        if (mobile == null) return ""
        if (!isPhone(mobile)) return mobile
        return mobile.substring(0, 3) + "****" + mobile.substring(7)
    }
}
