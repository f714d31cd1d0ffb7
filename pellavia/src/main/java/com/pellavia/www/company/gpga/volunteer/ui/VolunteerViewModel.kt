/*
 * Exposes volunteer data to the UI through StateLiveData fields. Each field is filled by one
 * request method, which hands the base class's launchUI or launchUIPage a response lambda and the
 * target LiveData. Every request unwraps the API payload with !!, so a null data value throws
 * inside the lambda instead of posting null. Punching in reads the login and location from
 * UserManager at call time and signs the form with a check string hashed by MD5 twice. The
 * companion also formats the span between two timestamps.
 */
package com.pellavia.www.company.gpga.volunteer.ui

import com.baidu.location.BDLocation
import com.pellavia.comm.PAGE_SIZE
import com.pellavia.comm.base.StateLiveData
import com.pellavia.comm.entity.VolunteerUserEntity
import com.pellavia.www.company.gpga.volunteer.base.BaseVolunteerViewModel
import com.pellavia.www.company.gpga.volunteer.entity.VolunteerProjectEntity
import com.pellavia.www.company.gpga.volunteer.entity.VolunteerPunchEntity
import com.pellavia.www.company.gpga.volunteer.entity.VolunteerUserItemEntity

import java.security.MessageDigest
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

import com.pellavia.comm.utils.UserManager

class VolunteerViewModel : BaseVolunteerViewModel() {

  /**
   * 志愿景程列表数据
   */
  val getVolunteerProjectLiveData = StateLiveData<List<VolunteerProjectEntity>>()

  /**
   * 志愿景程详情
   */
  val getVolunteerProjectDetailsLiveData = StateLiveData<VolunteerProjectEntity>()

  /**
   * 获取志愿当前用户信息
   */
  val getVolunteerUserInfoLiveData = StateLiveData<VolunteerUserEntity>()

  /**
   * 获取志愿注册用户
   */
  val getVolunteerUserListLiveData = StateLiveData<List<VolunteerUserItemEntity>>()

  /**
   * 百度地图
   */
  val locationLiveData = StateLiveData<BDLocation>()

  /**
   * 参与志愿成功
   */
  val punchLiveData = StateLiveData<VolunteerPunchEntity>()

  /**
   * 获取志愿者个人信息
   */
  fun getVolunteerInfo(uid: Int) {
    launchUI(response = { mApi.getVolunteerInfo(uid).data!! }, liveData = getVolunteerUserInfoLiveData)
  }

  /**
   * 获取志愿者公益景程
   */
  fun getVolunteerProject(page: Int = 1, pageSize: Int = PAGE_SIZE) {
    // The same page number goes both to launchUIPage and into the request map, while pageSize only
    // goes into the map.
    launchUIPage(page = page, response = {
      mutableMapOf(
          "page" to "$page",
          "pagesize" to "$pageSize"
      ).apply {
        // The uid key is added only when thirdUid is non-null; otherwise the request is sent
        // without it.
        UserManager.loginInfo.thirdUid?.let {
          put("uid", "${it.toInt()}")
        }
      }.let {
        mApi.getVolunteerProject(it).data!!
      }
    }, liveData = getVolunteerProjectLiveData)
  }

  /**
   * 获取志愿者公益景程详情
   */
  fun getVolunteerProjectDetails(pid: Int) {
    launchUI(response = { mApi.getVolunteerProjectDetails(pid).data!! }, liveData = getVolunteerProjectDetailsLiveData)
  }

  /**
   * 获取志愿注册用户
   */
  fun getVolunteerUserList(uid: Int) {
    launchUI(response = { mApi.getVolunteerUserList(uid).data!! }, liveData = getVolunteerUserListLiveData)
  }

  /**
   * 参与志愿
   */
  fun volunteerPunch(pid: String, bj: String) {
    // z_id, a_id and c_id are asserted non-null, so missing login fields throw before any request.
    // thirdUid is not asserted, so a null value would be sent as the text "null" in both uid and
    // cm.
    launchUI(response = {
      val loginInfo = UserManager.loginInfo
      val location = UserManager.location
      val thirdUid = loginInfo.thirdUid
      val z_id = loginInfo.z_id!!
      val a_id = loginInfo.a_id!!
      val c_id = loginInfo.c_id!!
      val cm = getCm(pid, thirdUid.toString(), z_id, bj)
      mutableMapOf(
          "pid" to pid,
          "uid" to thirdUid.toString(),
          "lat" to location.latitude.toString(),
          "lng" to location.longitude.toString(),
          "zid" to z_id,
          "cid" to c_id,
          "bj" to bj,
          "aid" to a_id,
          "cm" to cm
      ).let {
        mApi.volunteerPunch(it).data!!
      }
    }, liveData = punchLiveData)
  }

  /**
   * 校验串：拼接参数后做两次 MD5
   */
  private fun getCm(pid: String, uid: String, zid: String, bj: String): String {
    // The parts are joined with literal plus signs in the fixed order pid, uid, zid, bj, for
    // example "7+42+3+1".
    val cm = "$pid+$uid+$zid+$bj"
    // The second pass hashes the 32-character lowercase hex text of the first digest, not its raw
    // bytes.
    return getMessageDigest(getMessageDigest(cm))
  }

  companion object {
    private fun bytesToHexString(bs: ByteArray): String {
      val sb = StringBuilder()
      for (aB in bs) {
        // Masking with 0xFF turns a negative byte such as -1 into 255 ("ff") instead of a
        // sign-extended int. A single-digit result gets a leading zero so every byte yields two
        // characters.
        val temp = Integer.toHexString(0xFF and aB.toInt())
        if (temp.length == 1) {
          sb.append('0')
        }
        sb.append(temp)
      }
      return sb.toString()
    }

    private fun getMessageDigest(s: String): String {
      return try {
        val md5 = MessageDigest.getInstance("MD5")
        md5.update(s.toByteArray())
        bytesToHexString(md5.digest())
      } catch (e: Exception) {
        e.printStackTrace()
        ""
      }
    }

    fun getDistanceTime(startTime: String, endTime: String): String {
      var hours = 0L
      var minutes = 0L
      var seconds = 0L
      try {
        // Both inputs must match "yyyy-MM-dd HH:mm:ss". If either fails to parse, all three parts
        // stay zero.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
        val time1 = simpleDateFormat.parse(startTime).time
        val time2 = simpleDateFormat.parse(endTime).time
        val diff: Long = time2 - time1
        // For example, a diff of 3,725,000 ms gives hours 1, minutes 62 − 60 = 2, and seconds 3725
        // − 3600 − 120 = 5.
        hours = diff / (1000 * 60 * 60)
        minutes = diff / (1000 * 60) - hours * 60
        seconds = diff / 1000 - hours * 60 * 60 - minutes * 60
      } catch (e: ParseException) {
        e.printStackTrace()
      }
      // Hours are not wrapped at 24, so a span longer than a day shows a total such as 49小时.
      return "${hours}小时${minutes}分${seconds}秒"
    }
  }

}
