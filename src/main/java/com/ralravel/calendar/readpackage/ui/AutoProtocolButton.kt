package com.ralravel.calendar.readpackage.ui

import android.content.Context
import android.util.AttributeSet
import com.hjq.shape.view.ShapeButton

/** The confirm button of the auto-renewal agreement dialog. */
class AutoProtocolButton(context: Context, attrs: AttributeSet?) : ShapeButton(context, attrs)
