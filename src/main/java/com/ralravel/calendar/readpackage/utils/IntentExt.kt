/*
 * Returns the same intent for chaining; a repeated key keeps the last value.
 */
package com.ralravel.calendar.readpackage.utils

import android.content.Intent

/** Puts each pair into the intent as a string extra. */
fun Intent.withArguments(vararg params: Pair<String, String>): Intent {
    for ((key, value) in params) putExtra(key, value)
    return this
}
