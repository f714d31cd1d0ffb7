/*
 * Holds shared constants: the web host and its hash-route base address, integer request-state
 * codes, event and bundle key names, font asset paths, a date pattern and the names of the
 * loading-animation frames in day and night versions. The frame-name arrays are built on first
 * access, not at class load.
 */
package com.pellavia.comm

object Constants {

    const val V_HOST = "https://h5.portal.example/"

    /**
     * Built at compile time from V_HOST with the app/#/ hash-route prefix appended.
     */
    const val  V_URL = "${V_HOST}app/#/"

    /**
     * Success is zero, so it does not clash with the state codes 1 to 5 below.
     */
    const val REQUEST_SUCCESS = 0

    // 加载中
    const val BEFORE = 1

    // 请求成功
    const val COMPLETE = 2

    // 请求失败
    const val ERROR = 3

    // 请求数据为空
    const val EMPTY = 4

    // 更新界面状态
    const val STATE_LAYOUT = 5

    // 加载图片名
    private const val LOADING_IMAGE_NAME = "ic_progress"

    // 夜间加载图片名后缀
    const val NIGHT_SUFFIX = "_night"

    // 加载图片个数
    private const val LOADING_IMAGE_COUNT = 17

    // 加载图片信息
    val LOADING_IMAGES: Array<String> by lazy {
        Array(LOADING_IMAGE_COUNT) {
            // Indices start at 0, so adding 1 gives 17 names from ic_progress1 to ic_progress17.
            LOADING_IMAGE_NAME + (it + 1)
        }
    }

    // 夜间加载图片信息
    val LOADING_NIGHT_IMAGES: Array<String> by lazy {
        Array(LOADING_IMAGE_COUNT) {
            // The suffix comes after the frame number, so index 0 gives ic_progress1_night,
            // matching position 0 in LOADING_IMAGES.
            LOADING_IMAGE_NAME + (it + 1) + NIGHT_SUFFIX
        }
    }

    // 字体文件位置
    const val FONT_PATH = "fonts/FZBIAOYSJW.TTF"

    // 字体文件位置
    const val FONT2_PATH = "fonts/FZTYH_GBK.TTF"

    // 时间格式
    const val PATTERN = "yyyy-MM-dd"

    const val INDEX = "index"

    const val DATA = "data"

    // event栏目标识
    const val COLUMN = "column"

    // event栏目错误标识
    const val COLUMN_ERROR = "columnError"

    // 开启新闻列表页
    const val COLUMN_NEW = "columnMew"

    // 切换城市栏目
    const val SWITCH_CITY_COLUMN = "switchCityColumn"

    // 刷新列表置顶
    const val EVENT_NEWS_LIST_TOP = "eventNewsListTop"

    // 刷新tab下滑切换动画
    const val NEWS_LIST_TOP_CHANGE = "newsListTopChange"

    // tab背景是否使用网络背景
    const val TAB_BG_CHANGE = "tabBgChange"

    // 详情页面加载完成
    const val ON_PAGE_FINISHED = "ON_PAGE_FINISHED"

    // 详情页面收藏
    const val COLLECTION = "COLLECTION"

    const val LIVE = "LIVE"

    // 屏幕状态
    const val SCREEN_STATUS = "SCREEN_STATUS"

    // 领导信息传递
    const val LEADER_INFO = "LEADER_INFO"

    // 用户登录变化
    const val LOGIN_CHANGE = "LOGIN_CHANGE"

    // 扫码结果
    const val SCAN_RESULT = "SCAN_RESULT"

    // 滚动
    const val SCROLL = "SCROLL"
    // 视频播放结束
    const val VIDEO_PLAY_END = "videoPlayEnd"
    // 影像播放认证
    const val AUTH_KEY = "auth"
    // 影像播放标识
    const val CONTENT_ID_KEY = "contentid"

    // 评论地址
    const val COMMENT_URL = "http://www.comments.example/smapp/comment/goComment?contentid=%d&siteid=631"
     // TTS文件下载地址
    const val TTS_DOWNLOAD_URL = "http://203.0.113.10:3000/download?filename="

}
