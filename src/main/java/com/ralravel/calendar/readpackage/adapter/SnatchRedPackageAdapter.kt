/*
 * Binds each Int item to a red-package tile, loading one of two images with Glide and using one
 * flag to set both the hint's visibility and whether the tile is enabled.
 */
package com.ralravel.calendar.readpackage.adapter

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralravel.calendar.R

/**
 * 描述　:抢红包
 */
class SnatchRedPackageAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.item_snatch_red_package) {


    override fun convert(holder: BaseViewHolder, item: Int) {
        val imageView = holder.getView<ImageView>(R.id.iv_image)
        var isGone = true
        // Only 0 shows the opened image and the hint and disables the tile; any other value, such
        // as 1, does the reverse.
        if (item == 0) {
            Glide.with(imageView).load(R.mipmap.ic_red_package_open).into(imageView)
            isGone = false
        } else {
            Glide.with(imageView).load(R.mipmap.ic_red_package_no_open).into(imageView)
        }
        holder.setGone(R.id.tv_hint, isGone)
        holder.itemView.isEnabled = isGone
    }
}
