package com.pellavia.www.company.gpga.news.ui.view

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.pellavia.comm.base.BaseFragment
import com.pellavia.www.company.gpga.news.databinding.FragHeaderQrCodeBinding
import com.pellavia.www.company.gpga.news.entity.HeaderEntity

/** The QR code of an account's ("DATA") page address. */
class HeaderQrCodeFragment : BaseFragment<FragHeaderQrCodeBinding>() {
    @JvmField
    var info: HeaderEntity? = null

    override fun initView() {
        val url = info?.url.orEmpty().ifEmpty { return }
        val matrix = QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, 400, 400)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.RGB_565)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) bitmap.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        binding.qrIv.setImageBitmap(bitmap)
        binding.urlTv.text = url
    }
}
